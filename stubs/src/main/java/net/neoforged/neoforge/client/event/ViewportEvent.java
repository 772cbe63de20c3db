// Stand-in for the loader's ViewportEvent: only what tunes_n_tomes calls.
package net.neoforged.neoforge.client.event;

import net.neoforged.bus.api.Event;

public abstract class ViewportEvent extends Event {
    public static class ComputeCameraAngles extends ViewportEvent {
        private final float partialTick;
        private float yaw, pitch, roll;

        public ComputeCameraAngles(float partialTick, float yaw, float pitch, float roll) {
            this.partialTick = partialTick;
            this.yaw = yaw;
            this.pitch = pitch;
            this.roll = roll;
        }

        public float getPartialTick() {
            return partialTick;
        }

        public float getYaw() {
            return yaw;
        }

        public void setYaw(float yaw) {
            this.yaw = yaw;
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
