// Stand-in for the game's BootstrapContext: only what tunes_n_tomes calls.
package net.minecraft.data.worldgen;

import net.minecraft.resources.ResourceKey;

public interface BootstrapContext<T> {
    void register(ResourceKey<T> key, T value);
}
