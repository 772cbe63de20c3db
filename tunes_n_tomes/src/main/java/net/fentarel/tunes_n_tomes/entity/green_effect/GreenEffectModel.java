/*
 * Tells GeckoLib which geometry, texture and animation files draw the green effect entity. Each
 * getter returns a fixed constant whatever entity is passed, so every instance uses one set of
 * resources. The geometry and animation files are named for the green effect, while the texture
 * comes from cadenza_combo_vfx.png.
 */
package net.fentarel.tunes_n_tomes.entity.green_effect;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class GreenEffectModel extends GeoModel<GreenEffectEntity> {
    public static final ResourceLocation MODEL = ResourceLocation.fromNamespaceAndPath("tunes_n_tomes", "geo/green_effect.geo.json");
    public static final ResourceLocation ANIMATIONS = ResourceLocation.fromNamespaceAndPath("tunes_n_tomes", "animations/green_effect.animation.json");
    public static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("tunes_n_tomes", "textures/entity/cadenza_combo_vfx.png");

    @Override
    public ResourceLocation getModelResource(GreenEffectEntity object) {
        return MODEL;
    }

    @Override
    public ResourceLocation getTextureResource(GreenEffectEntity mob) {
        return TEXTURE;
    }

    @Override
    public ResourceLocation getAnimationResource(GreenEffectEntity animatable) {
        return ANIMATIONS;
    }
}
