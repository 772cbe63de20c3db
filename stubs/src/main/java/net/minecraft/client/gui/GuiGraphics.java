// Stand-in for the game's GuiGraphics: only what tunes_n_tomes calls.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

// Records what is drawn.
public class GuiGraphics {
    public final List<ResourceLocation> blits = new ArrayList<>();
    public final List<Text> strings = new ArrayList<>();

    public void blit(ResourceLocation texture, int x, int y, float u, float v, int width, int height,
                     int textureWidth, int textureHeight) {
        blits.add(texture);
    }

    /**
     * Drops the shadow flag and returns nothing; the game's method draws and returns an int.
     */
    public void drawString(Font font, Component text, int x, int y, int color, boolean shadow) {
        strings.add(new Text(text.getString(), x, y, color));
    }

    public record Text(String text, int x, int y, int color) {
    }
}
