/*
 * Maps every BlueBallHitEntity to one fixed geometry, animation and texture for GeckoLib. The
 * locations are public static constants, and each getter returns its constant without reading the
 * entity.
 */
package net.fentarel.tunes_n_tomes.entity.blue_ball;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class BlueBallHitModel extends GeoModel<BlueBallHitEntity> {
    public static final ResourceLocation MODEL = ResourceLocation.fromNamespaceAndPath("tunes_n_tomes","geo/blue_ball_hit.geo.json");
    public static final ResourceLocation ANIMATIONS = ResourceLocation.fromNamespaceAndPath("tunes_n_tomes","animations/blue_ball_hit.animation.json");
    /**
     * This texture file is also used by BlueBallModel, so editing it changes both the projectile
     * and its hit effect.
     */
    public static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("tunes_n_tomes","textures/entity/sonic_boom_vfx.png");

    @Override
    public ResourceLocation getModelResource(BlueBallHitEntity object) {
        return MODEL;
    }

    @Override
    public ResourceLocation getTextureResource(BlueBallHitEntity mob) {
        return TEXTURE;
    }

    @Override
    public ResourceLocation getAnimationResource(BlueBallHitEntity animatable) {
        return ANIMATIONS;
    }
}
