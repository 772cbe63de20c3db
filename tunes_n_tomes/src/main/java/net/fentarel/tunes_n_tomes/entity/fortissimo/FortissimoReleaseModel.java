/*
 * Tells GeckoLib which geometry, texture and animation files draw the fortissimo release entity.
 * Each getter ignores the entity passed and returns the same constant, so all instances look
 * alike. It uses the same geometry and texture as FortissimoChargeModel, and only the animation
 * file sets the two apart.
 */
package net.fentarel.tunes_n_tomes.entity.fortissimo;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class FortissimoReleaseModel extends GeoModel<FortissimoReleaseEntity> {
    public static final ResourceLocation MODEL = ResourceLocation.fromNamespaceAndPath("tunes_n_tomes", "geo/fortissimo.geo.json");
    public static final ResourceLocation ANIMATIONS = ResourceLocation.fromNamespaceAndPath("tunes_n_tomes", "animations/fortissimo_release.animation.json");
    public static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("tunes_n_tomes", "textures/entity/grand_performance_vfx.png");

    @Override
    public ResourceLocation getModelResource(FortissimoReleaseEntity object) {
        return MODEL;
    }

    @Override
    public ResourceLocation getTextureResource(FortissimoReleaseEntity mob) {
        return TEXTURE;
    }

    @Override
    public ResourceLocation getAnimationResource(FortissimoReleaseEntity animatable) {
        return ANIMATIONS;
    }
}
