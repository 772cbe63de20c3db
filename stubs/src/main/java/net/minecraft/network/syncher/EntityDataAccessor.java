// Stand-in for the game's EntityDataAccessor: only what tunes_n_tomes calls.
package net.minecraft.network.syncher;

public record EntityDataAccessor<T>(int id, EntityDataSerializer<T> serializer) {
}
