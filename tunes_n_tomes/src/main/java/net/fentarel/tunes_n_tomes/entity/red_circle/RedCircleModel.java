/*
 * Gives GeckoLib the red circle's geometry, animation and texture as fixed constants under the
 * tunes_n_tomes namespace. The entity passed to each getter is ignored, so every red circle
 * renders from the same assets.
 */
package net.fentarel.tunes_n_tomes.entity.red_circle;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class RedCircleModel extends GeoModel<RedCircleEntity> {
    public static final ResourceLocation MODEL = ResourceLocation.fromNamespaceAndPath("tunes_n_tomes","geo/red_circle.geo.json");
    public static final ResourceLocation ANIMATIONS = ResourceLocation.fromNamespaceAndPath("tunes_n_tomes","animations/red_circle.animation.json");
    /**
     * Unlike the other red entity models, this one draws from the chord_cycle_vfx sheet.
     */
    public static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("tunes_n_tomes","textures/entity/chord_cycle_vfx.png");

    @Override
    public ResourceLocation getModelResource(RedCircleEntity object) {
        return MODEL;
    }

    @Override
    public ResourceLocation getTextureResource(RedCircleEntity mob) {return TEXTURE;}


    @Override
    public ResourceLocation getAnimationResource(RedCircleEntity animatable) {
        return ANIMATIONS;
    }
}
