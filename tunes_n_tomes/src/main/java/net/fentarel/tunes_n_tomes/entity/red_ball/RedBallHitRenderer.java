/*
 * Renders the red ball's hit entity through GeckoLib with RedBallHitModel, without a shadow, and
 * adds an auto-glowing layer that draws the texture's glowmask at full brightness.
 */
package net.fentarel.tunes_n_tomes.entity.red_ball;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;
import software.bernie.geckolib.renderer.layer.AutoGlowingGeoLayer;

public class RedBallHitRenderer extends GeoEntityRenderer<RedBallHitEntity> {
    public RedBallHitRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new RedBallHitModel());
        this.shadowRadius = 0f;
        addRenderLayer(new AutoGlowingGeoLayer<>(this));
    }
}
