// Stand-in for the game's TextureAtlasSprite: only what tunes_n_tomes calls.
package net.minecraft.client.renderer.texture;

public class TextureAtlasSprite {
}
