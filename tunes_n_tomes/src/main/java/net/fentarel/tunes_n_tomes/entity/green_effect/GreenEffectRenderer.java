/*
 * Draws the green effect entity with GeckoLib through GreenEffectModel. The constructor sets the
 * shadow radius to 0 so no shadow appears, and adds GeckoLib's auto-glowing layer over the base
 * model.
 */
package net.fentarel.tunes_n_tomes.entity.green_effect;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;
import software.bernie.geckolib.renderer.layer.AutoGlowingGeoLayer;

public class GreenEffectRenderer extends GeoEntityRenderer<GreenEffectEntity> {
    public GreenEffectRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new GreenEffectModel());
        this.shadowRadius = 0f;
        addRenderLayer(new AutoGlowingGeoLayer<>(this));
    }
}
