/*
 * Tells GeckoLib which texture, geometry and animation files to use for a BlueBirdEntity. Each of
 * the three getters ignores the instance passed in and returns the same fixed resource location
 * for every bird.
 */
package net.fentarel.tunes_n_tomes.entity.rhapsody;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class BlueBirdEntityModel extends GeoModel<BlueBirdEntity> {
    private static final ResourceLocation TEXTURE =
            ResourceLocation.fromNamespaceAndPath("tunes_n_tomes", "textures/entity/blue_bird.png");
    private static final ResourceLocation MODEL =
            ResourceLocation.fromNamespaceAndPath("tunes_n_tomes", "geo/blue_bird.geo.json");
    /**
     * Unlike the other two locations, ANIMS is public, so code outside this model can reach the
     * animation file without an instance.
     */
    public static final ResourceLocation ANIMS = ResourceLocation
            .fromNamespaceAndPath("tunes_n_tomes", "animations/blue_bird.animation.json");

    @Override
    public ResourceLocation getTextureResource(BlueBirdEntity object) {
        return TEXTURE;
    }

    @Override
    public ResourceLocation getModelResource(BlueBirdEntity object) {
        return MODEL;
    }

    @Override
    public ResourceLocation getAnimationResource(BlueBirdEntity animatable) {
        return ANIMS;
    }
}
