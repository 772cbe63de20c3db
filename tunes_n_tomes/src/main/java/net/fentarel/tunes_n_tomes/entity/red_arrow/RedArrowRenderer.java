/*
 * Draws red arrows through GeckoLib with RedArrowModel, with no ground shadow and an auto-glowing
 * layer that draws the texture's glowmask at full brightness.
 */
package net.fentarel.tunes_n_tomes.entity.red_arrow;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;
import software.bernie.geckolib.renderer.layer.AutoGlowingGeoLayer;

public class RedArrowRenderer extends GeoEntityRenderer<RedArrowEntity> {
    public RedArrowRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new RedArrowModel());
        this.shadowRadius = 0f;
        addRenderLayer(new AutoGlowingGeoLayer<>(this));
    }
}
