/*
 * Draws hope shield entities through GeckoLib with HopeShieldModel, with the ground shadow turned
 * off and an auto-glowing layer so the shield's glowing parts render bright.
 */
package net.fentarel.tunes_n_tomes.entity.hymn_of_hope;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;
import software.bernie.geckolib.renderer.layer.AutoGlowingGeoLayer;

public class HopeShieldRenderer extends GeoEntityRenderer<HopeShieldEntity> {
    public HopeShieldRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new HopeShieldModel());
        this.shadowRadius = 0f;
        addRenderLayer(new AutoGlowingGeoLayer<>(this));
    }
}
