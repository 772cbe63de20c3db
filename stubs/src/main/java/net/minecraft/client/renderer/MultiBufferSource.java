// Stand-in for the game's MultiBufferSource: only what tunes_n_tomes calls.
package net.minecraft.client.renderer;

public interface MultiBufferSource {
}
