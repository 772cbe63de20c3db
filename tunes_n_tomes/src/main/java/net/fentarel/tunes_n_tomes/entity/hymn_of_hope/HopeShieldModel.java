/*
 * Tells GeckoLib which geometry, texture and animation files draw the hope shield entity. Each
 * getter returns a fixed constant for every instance. Geometry and texture are the same as in
 * HopeBurstModel. The animation file must hold the aura_shield animation that HopeShieldEntity
 * loops.
 */
package net.fentarel.tunes_n_tomes.entity.hymn_of_hope;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class HopeShieldModel extends GeoModel<HopeShieldEntity> {
    public static final ResourceLocation MODEL = ResourceLocation.fromNamespaceAndPath("tunes_n_tomes", "geo/hymn_of_hope.geo.json");
    public static final ResourceLocation ANIMATIONS = ResourceLocation.fromNamespaceAndPath("tunes_n_tomes", "animations/hope_shield.animation.json");
    public static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("tunes_n_tomes", "textures/entity/melodic_shield_vfx.png");

    @Override
    public ResourceLocation getModelResource(HopeShieldEntity object) {
        return MODEL;
    }

    @Override
    public ResourceLocation getTextureResource(HopeShieldEntity mob) {
        return TEXTURE;
    }

    @Override
    public ResourceLocation getAnimationResource(HopeShieldEntity animatable) {
        return ANIMATIONS;
    }
}
