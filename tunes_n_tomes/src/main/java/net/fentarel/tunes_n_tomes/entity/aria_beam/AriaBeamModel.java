/*
 * Points GeckoLib at the aria beam's model, animation and texture files under the tunes_n_tomes
 * namespace. Every beam shares the same three files.
 */
package net.fentarel.tunes_n_tomes.entity.aria_beam;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class AriaBeamModel extends GeoModel<AriaBeamEntity> {
    /**
     * Paths are relative to the tunes_n_tomes assets folder; renaming a resource file there needs
     * the matching path changed here.
     */
    public static final ResourceLocation MODEL = ResourceLocation.fromNamespaceAndPath("tunes_n_tomes", "geo/aria_beam.geo.json");
    public static final ResourceLocation ANIMATIONS = ResourceLocation.fromNamespaceAndPath("tunes_n_tomes", "animations/aria_beam.animation.json");
    public static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("tunes_n_tomes", "textures/entity/aria_beam.png");

    @Override
    public ResourceLocation getModelResource(AriaBeamEntity object) {
        return MODEL;
    }

    @Override
    public ResourceLocation getTextureResource(AriaBeamEntity object) {
        return TEXTURE;
    }

    @Override
    public ResourceLocation getAnimationResource(AriaBeamEntity animatable) {
        return ANIMATIONS;
    }
}
