/*
 * Same setup as the red ball renderer, here for RedCircleEntity with RedCircleModel: no shadow and
 * an auto-glowing layer.
 */
package net.fentarel.tunes_n_tomes.entity.red_circle;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;
import software.bernie.geckolib.renderer.layer.AutoGlowingGeoLayer;

public class RedCircleRenderer extends GeoEntityRenderer<RedCircleEntity> {
    public RedCircleRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new RedCircleModel());
        // A zero radius means the game draws no shadow under the circle.
        this.shadowRadius = 0;
        addRenderLayer(new AutoGlowingGeoLayer<>(this));
    }
}
