// Stand-in for the game's MobCategory: only what tunes_n_tomes calls.
package net.minecraft.world.entity;

public enum MobCategory {
    MONSTER, CREATURE, MISC
}
