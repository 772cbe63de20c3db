// Stand-in for the loader's ViewportEvent: only what tunes_n_tomes calls.
package net.neoforged.neoforge.client.event;

import net.neoforged.bus.api.Event;

public abstract class ViewportEvent extends Event {
    /**
     * Carries no camera or yaw, unlike the loader's event; only pitch and roll can change.
     */
    public static class ComputeCameraAngles extends ViewportEvent {
        private final float partialTick;
        private float pitch, roll;

        public ComputeCameraAngles(float partialTick, float pitch, float roll) {
            this.partialTick = partialTick;
            this.pitch = pitch;
            this.roll = roll;
        }

        public float getPartialTick() {
            return partialTick;
        }

        public float getPitch() {
            return pitch;
        }

        public void setPitch(float pitch) {
            this.pitch = pitch;
        }

        public float getRoll() {
            return roll;
        }

        public void setRoll(float roll) {
            this.roll = roll;
        }
    }
}
