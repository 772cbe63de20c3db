/*
 * Tells GeckoLib where the red arrow's geometry, animations and texture live. Each getter ignores
 * its entity argument and returns a fixed constant, so every red arrow renders from the same
 * assets.
 */
package net.fentarel.tunes_n_tomes.entity.red_arrow;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class RedArrowModel extends GeoModel<RedArrowEntity> {
    public static final ResourceLocation MODEL = ResourceLocation.fromNamespaceAndPath("tunes_n_tomes","geo/red_arrow.geo.json");
    public static final ResourceLocation ANIMATIONS = ResourceLocation.fromNamespaceAndPath("tunes_n_tomes","animations/red_arrow.animation.json");
    /**
     * The red ball effect model uses this same texture sheet, so editing it changes both.
     */
    public static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("tunes_n_tomes","textures/entity/cadenza_combo_vfx.png");

    @Override
    public ResourceLocation getModelResource(RedArrowEntity object) {
        return MODEL;
    }

    @Override
    public ResourceLocation getTextureResource(RedArrowEntity mob) {return TEXTURE;}

    @Override
    public ResourceLocation getAnimationResource(RedArrowEntity animatable) {
        return ANIMATIONS;
    }
}
