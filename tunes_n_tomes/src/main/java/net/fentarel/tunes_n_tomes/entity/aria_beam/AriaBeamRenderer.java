/*
 * Draws the aria beam with its GeckoLib model, casts no ground shadow and adds a glowing layer.
 */
package net.fentarel.tunes_n_tomes.entity.aria_beam;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;
import software.bernie.geckolib.renderer.layer.AutoGlowingGeoLayer;

public class AriaBeamRenderer extends GeoEntityRenderer<AriaBeamEntity> {
    public AriaBeamRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new AriaBeamModel());
        this.shadowRadius = 0;
        // The glowing layer draws the texture's glow parts lit regardless of world light.
        addRenderLayer(new AutoGlowingGeoLayer<>(this));
    }
}
