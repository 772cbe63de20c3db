// Stand-in for the game's Rarity: only what tunes_n_tomes calls.
package net.minecraft.world.item;

public enum Rarity {
    COMMON, UNCOMMON, RARE, EPIC
}
