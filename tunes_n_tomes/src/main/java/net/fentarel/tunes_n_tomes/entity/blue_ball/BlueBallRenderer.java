/*
 * Renders BlueBallEntity through BlueBallModel with no shadow and with glowing texture parts.
 */
package net.fentarel.tunes_n_tomes.entity.blue_ball;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;
import software.bernie.geckolib.renderer.layer.AutoGlowingGeoLayer;

public class BlueBallRenderer extends GeoEntityRenderer<BlueBallEntity> {
    public BlueBallRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new BlueBallModel());
        // A zero shadow radius means no ground shadow is drawn under it.
        this.shadowRadius = 0;
        addRenderLayer(new AutoGlowingGeoLayer<>(this));
    }
}
