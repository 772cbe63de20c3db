/*
 * Draws the hope burst entity with GeckoLib through HopeBurstModel. The constructor sets the
 * shadow radius to 0 so no shadow is drawn, then adds GeckoLib's auto-glowing layer over the base
 * model.
 */
package net.fentarel.tunes_n_tomes.entity.hymn_of_hope;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;
import software.bernie.geckolib.renderer.layer.AutoGlowingGeoLayer;

public class HopeBurstRenderer extends GeoEntityRenderer<HopeBurstEntity> {
    public HopeBurstRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new HopeBurstModel());
        this.shadowRadius = 0f;
        addRenderLayer(new AutoGlowingGeoLayer<>(this));
    }
}
