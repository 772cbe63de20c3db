/*
 * Draws black note projectiles with their GeckoLib model and no ground shadow, and adds a layer
 * for the glowing texture parts.
 */
package net.fentarel.tunes_n_tomes.entity.chord_blast;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;
import software.bernie.geckolib.renderer.layer.AutoGlowingGeoLayer;

public class BlackNoteEntityRenderer extends GeoEntityRenderer<BlackNoteEntity> {
    public BlackNoteEntityRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new BlackNoteEntityModel());
        this.shadowRadius = 0;
        // The glowing layer draws the glow parts lit regardless of the light around the note.
        addRenderLayer(new AutoGlowingGeoLayer<>(this));
    }
}
