/*
 * Builds the GeckoLib renderer for BlueBallHitEntity from BlueBallHitModel, with no ground shadow
 * and an added glow layer.
 */
package net.fentarel.tunes_n_tomes.entity.blue_ball;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;
import software.bernie.geckolib.renderer.layer.AutoGlowingGeoLayer;

public class BlueBallHitRenderer extends GeoEntityRenderer<BlueBallHitEntity> {
    public BlueBallHitRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new BlueBallHitModel());
        // A radius of zero stops a shadow from being drawn under the hit effect.
        this.shadowRadius = 0;
        addRenderLayer(new AutoGlowingGeoLayer<>(this));
    }
}
