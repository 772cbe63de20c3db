/*
 * Points GeckoLib at the angel's model, animation and texture files under the tunes_n_tomes
 * namespace. Every angel shares them.
 */
package net.fentarel.tunes_n_tomes.entity.celestial_chant;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class AngelEntityModel extends GeoModel<AngelEntity> {
    /**
     * Paths are relative to the tunes_n_tomes assets folder; renaming a resource file needs the
     * path changed here.
     */
    public static final ResourceLocation MODEL = ResourceLocation.fromNamespaceAndPath("tunes_n_tomes", "geo/angel.geo.json");
    public static final ResourceLocation ANIMATIONS = ResourceLocation.fromNamespaceAndPath("tunes_n_tomes", "animations/angel.animation.json");
    public static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("tunes_n_tomes", "textures/entity/angel.png");

    @Override
    public ResourceLocation getModelResource(AngelEntity object) {
        return MODEL;
    }

    @Override
    public ResourceLocation getTextureResource(AngelEntity mob) {
        return TEXTURE;
    }

    @Override
    public ResourceLocation getAnimationResource(AngelEntity animatable) {
        return ANIMATIONS;
    }
}
