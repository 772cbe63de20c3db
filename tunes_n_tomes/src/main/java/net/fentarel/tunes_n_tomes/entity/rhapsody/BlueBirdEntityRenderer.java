/*
 * Draws BlueBirdEntity through the shared GeoLivingEntityRenderer with BlueBirdEntityModel's fixed
 * resources, no ground shadow and an added glow layer.
 */
package net.fentarel.tunes_n_tomes.entity.rhapsody;

import io.redspace.ironsspellbooks.render.GeoLivingEntityRenderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.layer.AutoGlowingGeoLayer;

public class BlueBirdEntityRenderer extends GeoLivingEntityRenderer<BlueBirdEntity> {

    public BlueBirdEntityRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new BlueBirdEntityModel());
        this.shadowRadius = 0f;
        this.addRenderLayer(new AutoGlowingGeoLayer(this));
    }

}
