// Stand-in for the game's RegistryFriendlyByteBuf: only what tunes_n_tomes calls.
package net.minecraft.network;

public class RegistryFriendlyByteBuf extends FriendlyByteBuf {
}
