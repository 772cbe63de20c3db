/*
 * Draws the fortissimo charge entity with GeckoLib through FortissimoChargeModel. The constructor
 * sets the shadow radius to 0 so no ground shadow is drawn, and adds GeckoLib's auto-glowing layer
 * over the base model.
 */
package net.fentarel.tunes_n_tomes.entity.fortissimo;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;
import software.bernie.geckolib.renderer.layer.AutoGlowingGeoLayer;

public class FortissimoChargeRenderer extends GeoEntityRenderer<FortissimoChargeEntity> {
    public FortissimoChargeRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new FortissimoChargeModel());
        this.shadowRadius = 0f;
        addRenderLayer(new AutoGlowingGeoLayer<>(this));
    }
}
