// Stand-in for the game's TextureManager: only what tunes_n_tomes calls.
package net.minecraft.client.renderer.texture;

public class TextureManager {
}
