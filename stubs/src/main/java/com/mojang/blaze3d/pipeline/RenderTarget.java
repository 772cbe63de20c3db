// Stand-in for the game's RenderTarget: only what tunes_n_tomes calls.
package com.mojang.blaze3d.pipeline;

public class RenderTarget {
    public void bindWrite(boolean setViewport) {
    }
}
