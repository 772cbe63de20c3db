/*
 * Maps every BlueBallEffectEntity to one fixed geometry, animation and texture for GeckoLib
 * rendering. The three locations are built once as public static constants. Each getter returns
 * its constant and ignores the entity passed in.
 */
package net.fentarel.tunes_n_tomes.entity.blue_ball;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class BlueBallEffectModel extends GeoModel<BlueBallEffectEntity> {
    /**
     * These fields are static, so every call returns the same shared instance, and other classes
     * can read the locations without creating a model.
     */
    public static final ResourceLocation MODEL = ResourceLocation.fromNamespaceAndPath("tunes_n_tomes", "geo/blue_effect.geo.json");
    public static final ResourceLocation ANIMATIONS = ResourceLocation.fromNamespaceAndPath("tunes_n_tomes", "animations/blue_effect.animation.json");
    /**
     * The texture file name does not follow the entity's name, so renaming assets means editing
     * this path directly.
     */
    public static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("tunes_n_tomes", "textures/entity/cadenza_combo_vfx.png");

    @Override
    public ResourceLocation getModelResource(BlueBallEffectEntity object) {
        return MODEL;
    }

    @Override
    public ResourceLocation getTextureResource(BlueBallEffectEntity mob) {
        return TEXTURE;
    }

    @Override
    public ResourceLocation getAnimationResource(BlueBallEffectEntity animatable) {
        return ANIMATIONS;
    }
}
