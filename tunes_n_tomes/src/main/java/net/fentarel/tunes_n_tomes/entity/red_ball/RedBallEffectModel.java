/*
 * Points GeckoLib at the geometry, animation and texture for the red ball effect entity. Each
 * getter ignores the instance it is given and returns the same constant, so every effect entity
 * renders alike.
 */
package net.fentarel.tunes_n_tomes.entity.red_ball;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class RedBallEffectModel extends GeoModel<RedBallEffectEntity> {
    public static final ResourceLocation MODEL = ResourceLocation.fromNamespaceAndPath("tunes_n_tomes","geo/red_ball_effect.geo.json");
    public static final ResourceLocation ANIMATIONS = ResourceLocation.fromNamespaceAndPath("tunes_n_tomes","animations/red_ball_effect.animation.json");
    /**
     * The red arrow model uses this same texture sheet, so one edit affects both.
     */
    public static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("tunes_n_tomes","textures/entity/cadenza_combo_vfx.png");

    @Override
    public ResourceLocation getModelResource(RedBallEffectEntity object) {
        return MODEL;
    }

    @Override
    public ResourceLocation getTextureResource(RedBallEffectEntity mob) {return TEXTURE;}


    @Override
    public ResourceLocation getAnimationResource(RedBallEffectEntity animatable) {
        return ANIMATIONS;
    }
}
