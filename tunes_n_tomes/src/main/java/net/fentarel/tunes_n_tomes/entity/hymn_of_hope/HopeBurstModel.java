/*
 * Tells GeckoLib which geometry, texture and animation files draw the hope burst entity. Each
 * getter returns a fixed constant, so every instance shares the same resources. Geometry and
 * texture match HopeShieldModel, so both effects draw one mesh and one texture sheet; only the
 * animation file differs.
 */
package net.fentarel.tunes_n_tomes.entity.hymn_of_hope;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class HopeBurstModel extends GeoModel<HopeBurstEntity> {
    public static final ResourceLocation MODEL = ResourceLocation.fromNamespaceAndPath("tunes_n_tomes", "geo/hymn_of_hope.geo.json");
    public static final ResourceLocation ANIMATIONS = ResourceLocation.fromNamespaceAndPath("tunes_n_tomes", "animations/hope_burst.animation.json");
    public static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("tunes_n_tomes", "textures/entity/melodic_shield_vfx.png");

    @Override
    public ResourceLocation getModelResource(HopeBurstEntity object) {
        return MODEL;
    }

    @Override
    public ResourceLocation getTextureResource(HopeBurstEntity mob) {
        return TEXTURE;
    }

    @Override
    public ResourceLocation getAnimationResource(HopeBurstEntity animatable) {
        return ANIMATIONS;
    }
}
