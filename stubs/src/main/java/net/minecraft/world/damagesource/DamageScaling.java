// Stand-in for the game's DamageScaling: only what tunes_n_tomes calls.
package net.minecraft.world.damagesource;

public enum DamageScaling {
    NEVER, WHEN_CAUSED_BY_LIVING_NON_PLAYER, ALWAYS
}
