/*
 * Draws the first strings entity through a single UltStrings1EntityModel. It casts no ground
 * shadow and adds GeckoLib's auto-glowing layer for an emissive pass over the model.
 */
package net.fentarel.tunes_n_tomes.entity.ult_strings;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;
import software.bernie.geckolib.renderer.layer.AutoGlowingGeoLayer;

public class UltStrings1EntityRenderer extends GeoEntityRenderer<UltStrings1Entity> {
    public UltStrings1EntityRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new UltStrings1EntityModel());
        this.shadowRadius = 0f;

        this.addRenderLayer(new AutoGlowingGeoLayer(this));
    }
}
