// Stand-in for the game's LightTexture: only what tunes_n_tomes calls.
package net.minecraft.client.renderer;

public class LightTexture {
    // Block light 15 and sky light 15, packed.
    public static final int FULL_BRIGHT = 15 << 20 | 15 << 4;
}
