/*
 * Renders the blue circle through BlueCircleModel with no shadow and with glowing texture parts.
 */
package net.fentarel.tunes_n_tomes.entity.blue_circle;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;
import software.bernie.geckolib.renderer.layer.AutoGlowingGeoLayer;

public class BlueCircleRenderer extends GeoEntityRenderer<BlueCircleEntity> {
    public BlueCircleRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new BlueCircleModel());
        // A zero shadow radius means no ground shadow is drawn under it.
        this.shadowRadius = 0;
        addRenderLayer(new AutoGlowingGeoLayer<>(this));
    }
}
