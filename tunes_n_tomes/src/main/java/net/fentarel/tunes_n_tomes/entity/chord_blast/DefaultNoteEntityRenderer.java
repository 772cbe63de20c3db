/*
 * Draws note projectiles through GeckoLib with DefaultNoteEntityModel, casts no ground shadow, and
 * adds an auto-glowing layer so the model's glowing parts render bright.
 */
package net.fentarel.tunes_n_tomes.entity.chord_blast;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;
import software.bernie.geckolib.renderer.layer.AutoGlowingGeoLayer;

public class DefaultNoteEntityRenderer extends GeoEntityRenderer<DefaultNoteEntity> {
    public DefaultNoteEntityRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new DefaultNoteEntityModel());
        this.shadowRadius = 0;
        addRenderLayer(new AutoGlowingGeoLayer<>(this));
    }
}
