// Stand-in for the game's Tag: only what tunes_n_tomes calls.
package net.minecraft.nbt;

public interface Tag {
    int TAG_STRING = 8;
    int TAG_COMPOUND = 10;

    Tag copy();
}
