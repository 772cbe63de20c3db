/*
 * Tells GeckoLib which geometry, texture and animation files draw the fortissimo charge entity.
 * Each getter ignores its argument and returns a fixed constant, so every instance shares one set
 * of resources. The geometry and texture are the same as in FortissimoReleaseModel; only the
 * animation file differs.
 */
package net.fentarel.tunes_n_tomes.entity.fortissimo;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class FortissimoChargeModel extends GeoModel<FortissimoChargeEntity> {
    public static final ResourceLocation MODEL = ResourceLocation.fromNamespaceAndPath("tunes_n_tomes", "geo/fortissimo.geo.json");
    public static final ResourceLocation ANIMATIONS = ResourceLocation.fromNamespaceAndPath("tunes_n_tomes", "animations/fortissimo_charge.animation.json");
    public static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("tunes_n_tomes", "textures/entity/grand_performance_vfx.png");

    @Override
    public ResourceLocation getModelResource(FortissimoChargeEntity object) {
        return MODEL;
    }

    @Override
    public ResourceLocation getTextureResource(FortissimoChargeEntity mob) {
        return TEXTURE;
    }

    @Override
    public ResourceLocation getAnimationResource(FortissimoChargeEntity animatable) {
        return ANIMATIONS;
    }
}
