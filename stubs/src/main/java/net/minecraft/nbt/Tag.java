// Stand-in for the game's Tag: only what tunes_n_tomes calls.
package net.minecraft.nbt;

public interface Tag {
    int TAG_STRING = 8;
}
