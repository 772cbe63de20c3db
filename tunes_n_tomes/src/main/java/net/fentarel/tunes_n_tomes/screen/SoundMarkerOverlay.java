/*
 * Draws a small HUD counter in the bottom-left corner showing how many sound markers the local
 * player holds against the maximum. Both numbers are read from ClientSoundMarkerData on every
 * frame. Nothing is drawn when no player or level is loaded, when the GUI is hidden, or when the
 * current count is zero or below.
 */
package net.fentarel.tunes_n_tomes.screen;

import com.mojang.blaze3d.systems.RenderSystem;

import net.fentarel.tunes_n_tomes.data.ClientSoundMarkerData;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.LayeredDraw;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class SoundMarkerOverlay implements LayeredDraw.Layer {
    private static final ResourceLocation SEGNO_ICON =
            ResourceLocation.fromNamespaceAndPath("tunes_n_tomes", "textures/gui/segno_icon.png");

    private static final int X_OFFSET = 10;
    private static final int Y_OFFSET_FROM_BOTTOM = 30;

    @Override
    public void render(GuiGraphics guiGraphics, DeltaTracker deltaTracker) {
        Minecraft mc = Minecraft.getInstance();
        if (mc.player == null || mc.level == null) return;
        if (mc.options.hideGui) return;


        int currentMarkers = ClientSoundMarkerData.getCurrentMarkers();
        int maxMarkers = ClientSoundMarkerData.getMaxMarkers();

        if (currentMarkers <= 0) return;

        // Example: a scaled height of 240 puts the top of the 16x16 icon at y 210, and the text
        // sits 20 pixels right of it and 4 pixels down.
        int screenHeight = mc.getWindow().getGuiScaledHeight();
        int x = X_OFFSET;
        int y = screenHeight - Y_OFFSET_FROM_BOTTOM;

        // Blending is turned on so the icon's transparent pixels let the world show through, and
        // turned off again after the text is drawn.
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();

        guiGraphics.blit(SEGNO_ICON, x, y, 0.0F, 0.0F, 16, 16, 16, 16);

        int textColor = getTextColor(currentMarkers, maxMarkers);
        Component markerText = Component.literal(currentMarkers + "/" + maxMarkers);

        guiGraphics.drawString(mc.font, markerText, x + 20, y + 4, textColor, true);

        RenderSystem.disableBlend();
    }

    /**
     * With a maximum of 3: a count of 3 or more gives yellow, 2 gives white, and 1 gives green.
     */
    private int getTextColor(int current, int max) {
        if (current >= max) {
            return 0xFFFF55;
        } else if (current >= max - 1) {
            return 0xFFFFFF;
        } else {
            return 0x55FF55;
        }
    }
}
