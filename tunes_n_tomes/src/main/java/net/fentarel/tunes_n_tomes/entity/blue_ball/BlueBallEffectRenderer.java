/*
 * Builds the GeckoLib renderer for BlueBallEffectEntity from BlueBallEffectModel, with no ground
 * shadow and an added glow layer.
 */
package net.fentarel.tunes_n_tomes.entity.blue_ball;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;
import software.bernie.geckolib.renderer.layer.AutoGlowingGeoLayer;

public class BlueBallEffectRenderer extends GeoEntityRenderer<BlueBallEffectEntity> {
    public BlueBallEffectRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new BlueBallEffectModel());
        // A radius of zero stops a shadow from being drawn under the effect.
        this.shadowRadius = 0;
        // GeckoLib's auto-glowing layer draws the model's glowmask texture at full brightness over
        // the base render.
        addRenderLayer(new AutoGlowingGeoLayer<>(this));
    }
}
