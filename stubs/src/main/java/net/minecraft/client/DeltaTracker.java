// Stand-in for the game's DeltaTracker: only what tunes_n_tomes calls.
package net.minecraft.client;

public class DeltaTracker {
    public float partialTick;

    public float getGameTimeDeltaPartialTick(boolean runsNormally) {
        return partialTick;
    }
}
