// Stand-in for the game's EntityDataSerializer: only what tunes_n_tomes calls.
package net.minecraft.network.syncher;

public interface EntityDataSerializer<T> {
}
