/*
 * Maps every BlueCircleEntity to one fixed geometry, animation and texture for GeckoLib rendering.
 * The three locations are public static constants built once, and each getter returns its constant
 * without reading the entity.
 */
package net.fentarel.tunes_n_tomes.entity.blue_circle;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class BlueCircleModel extends GeoModel<BlueCircleEntity> {
    public static final ResourceLocation MODEL = ResourceLocation.fromNamespaceAndPath("tunes_n_tomes","geo/blue_circle.geo.json");
    public static final ResourceLocation ANIMATIONS = ResourceLocation.fromNamespaceAndPath("tunes_n_tomes","animations/blue_circle.animation.json");
    /**
     * The texture file name does not follow the entity's name, so renaming assets means editing
     * this path by hand.
     */
    public static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("tunes_n_tomes","textures/entity/chord_cycle_vfx.png");

    @Override
    public ResourceLocation getModelResource(BlueCircleEntity object) {
        return MODEL;
    }

    @Override
    public ResourceLocation getTextureResource(BlueCircleEntity mob) {
        return TEXTURE;
    }

    @Override
    public ResourceLocation getAnimationResource(BlueCircleEntity animatable) {
        return ANIMATIONS;
    }
}
