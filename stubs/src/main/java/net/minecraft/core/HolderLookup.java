// Stand-in for the game's HolderLookup: only what tunes_n_tomes calls.
package net.minecraft.core;

public interface HolderLookup {
    interface Provider {
    }
}
