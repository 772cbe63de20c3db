/*
 * Points GeckoLib at the healing circle's model, animation and texture files under the
 * tunes_n_tomes namespace. The animation file holds the intro and the looped section that the
 * entity's controller clamps to.
 */
package net.fentarel.tunes_n_tomes.entity.celestial_chant;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class HealingCircleEntityModel extends GeoModel<HealingCircleEntity> {
    /**
     * Paths are relative to the tunes_n_tomes assets folder; renaming a resource file needs the
     * path changed here.
     */
    public static final ResourceLocation MODEL = ResourceLocation.fromNamespaceAndPath("tunes_n_tomes", "geo/healing_circle.geo.json");
    public static final ResourceLocation ANIMATIONS = ResourceLocation.fromNamespaceAndPath("tunes_n_tomes", "animations/healing_circle.animation.json");
    public static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("tunes_n_tomes", "textures/entity/healing_circle.png");

    @Override
    public ResourceLocation getModelResource(HealingCircleEntity object) {
        return MODEL;
    }

    @Override
    public ResourceLocation getTextureResource(HealingCircleEntity mob) {
        return TEXTURE;
    }

    @Override
    public ResourceLocation getAnimationResource(HealingCircleEntity animatable) {
        return ANIMATIONS;
    }
}
