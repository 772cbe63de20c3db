// Stand-in for the game's DamageType: only what tunes_n_tomes calls.
package net.minecraft.world.damagesource;

public record DamageType(String msgId, DamageScaling scaling, float exhaustion) {
}
