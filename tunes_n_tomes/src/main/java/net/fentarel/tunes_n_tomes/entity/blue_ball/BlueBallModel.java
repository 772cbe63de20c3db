/*
 * Maps every BlueBallEntity to one fixed texture, geometry and animation file for GeckoLib. Each
 * getter returns a static constant and ignores the entity passed in.
 */
package net.fentarel.tunes_n_tomes.entity.blue_ball;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class BlueBallModel extends GeoModel<BlueBallEntity> {

    /**
     * The texture is the same sonic_boom_vfx file that BlueBallHitModel uses, so the projectile
     * and its hit effect share one image.
     */
    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("tunes_n_tomes", "textures/entity/sonic_boom_vfx.png");
    private static final ResourceLocation MODEL = ResourceLocation.fromNamespaceAndPath("tunes_n_tomes", "geo/blue_ball.geo.json");
    /**
     * Only the animation location is public, so other classes can read it. The texture and
     * geometry locations stay private to this model.
     */
    public static final ResourceLocation ANIMS = ResourceLocation.fromNamespaceAndPath("tunes_n_tomes", "animations/blue_ball.animation.json");

    @Override
    public ResourceLocation getTextureResource(BlueBallEntity object) {
        return TEXTURE;

    }

    @Override
    public ResourceLocation getModelResource(BlueBallEntity object) {
        return MODEL;
    }

    @Override
    public ResourceLocation getAnimationResource(BlueBallEntity animatable) {
        return ANIMS;
    }
}
