// Stand-in for the game's ItemLike: only what tunes_n_tomes calls.
package net.minecraft.world.item;

public interface ItemLike {
    Item asItem();
}
