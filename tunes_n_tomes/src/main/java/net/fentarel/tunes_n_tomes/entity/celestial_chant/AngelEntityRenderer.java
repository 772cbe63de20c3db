/*
 * Draws the angel with its GeckoLib model, no ground shadow and a glowing layer for its lit
 * texture parts.
 */
package net.fentarel.tunes_n_tomes.entity.celestial_chant;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;
import software.bernie.geckolib.renderer.layer.AutoGlowingGeoLayer;

public class AngelEntityRenderer extends GeoEntityRenderer<AngelEntity> {
    public AngelEntityRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new AngelEntityModel());
        // A zero radius turns the shadow off.
        this.shadowRadius = 0f;
        addRenderLayer(new AutoGlowingGeoLayer<>(this));
    }
}
