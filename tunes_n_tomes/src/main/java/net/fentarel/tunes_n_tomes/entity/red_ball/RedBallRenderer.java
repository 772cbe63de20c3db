/*
 * Draws RedBallEntity through the GeckoLib RedBallModel with no shadow, and adds an auto-glowing
 * layer built on this renderer.
 */
package net.fentarel.tunes_n_tomes.entity.red_ball;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;
import software.bernie.geckolib.renderer.layer.AutoGlowingGeoLayer;

public class RedBallRenderer extends GeoEntityRenderer<RedBallEntity> {
    public RedBallRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new RedBallModel());
        // A zero radius means the game draws no shadow under the ball.
        this.shadowRadius = 0;
        addRenderLayer(new AutoGlowingGeoLayer<>(this));
    }
}
