// Stand-in for the game's Window: only what tunes_n_tomes calls.
package com.mojang.blaze3d.platform;

public class Window {
    public int width = 854, height = 480, guiScale = 2;

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getGuiScaledHeight() {
        return height / guiScale;
    }
}
