/*
 * Supplies GeckoLib with fixed geometry, animation and texture locations for the hit entity that a
 * red ball leaves where it strikes. The entity argument is never read, so every hit renders the
 * same way.
 */
package net.fentarel.tunes_n_tomes.entity.red_ball;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class RedBallHitModel extends GeoModel<RedBallHitEntity> {
    public static final ResourceLocation MODEL = ResourceLocation.fromNamespaceAndPath("tunes_n_tomes","geo/red_ball_hit.geo.json");
    public static final ResourceLocation ANIMATIONS = ResourceLocation.fromNamespaceAndPath("tunes_n_tomes","animations/red_ball_hit.animation.json");
    /**
     * The red ball itself uses this same sonic_boom_vfx sheet.
     */
    public static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("tunes_n_tomes","textures/entity/sonic_boom_vfx.png");

    @Override
    public ResourceLocation getModelResource(RedBallHitEntity object) {
        return MODEL;
    }

    @Override
    public ResourceLocation getTextureResource(RedBallHitEntity mob) {return TEXTURE;}


    @Override
    public ResourceLocation getAnimationResource(RedBallHitEntity animatable) {
        return ANIMATIONS;
    }
}
