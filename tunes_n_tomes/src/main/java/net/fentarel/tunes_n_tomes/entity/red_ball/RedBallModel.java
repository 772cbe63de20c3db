/*
 * Maps every red ball projectile to one fixed geometry, texture and animation file for GeckoLib,
 * no matter which instance is passed in.
 */
package net.fentarel.tunes_n_tomes.entity.red_ball;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class RedBallModel extends GeoModel<RedBallEntity> {
    /**
     * The hit model uses this same sheet, so the ball and its impact share one texture.
     */
    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("tunes_n_tomes", "textures/entity/sonic_boom_vfx.png");
    private static final ResourceLocation MODEL = ResourceLocation.fromNamespaceAndPath("tunes_n_tomes", "geo/red_ball.geo.json");
    /**
     * This file must define the ball_red animation that RedBallEntity's controller loops.
     */
    public static final ResourceLocation ANIMS = ResourceLocation.fromNamespaceAndPath("tunes_n_tomes", "animations/red_ball.animation.json");

    @Override
    public ResourceLocation getTextureResource(RedBallEntity object) {
        return TEXTURE;
    }

    @Override
    public ResourceLocation getModelResource(RedBallEntity object) {
        return MODEL;
    }

    @Override
    public ResourceLocation getAnimationResource(RedBallEntity animatable) {
        return ANIMS;
    }
}
