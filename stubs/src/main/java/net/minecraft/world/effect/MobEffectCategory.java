// Stand-in for the game's MobEffectCategory: only what tunes_n_tomes calls.
package net.minecraft.world.effect;

public enum MobEffectCategory {
    BENEFICIAL, HARMFUL, NEUTRAL
}
