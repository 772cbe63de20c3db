// Stand-in for the game's Packet: only what tunes_n_tomes calls.
package net.minecraft.network.protocol;

public interface Packet<T> {
}
