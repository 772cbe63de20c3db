/*
 * Gives GeckoLib fixed texture, geometry and animation locations for SegnoMarkerEntity. Every
 * marker gets the same three files, whatever state it is in.
 */
package net.fentarel.tunes_n_tomes.entity.segno_marker;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class SegnoMarkerModel extends GeoModel<SegnoMarkerEntity> {
    private static final ResourceLocation TEXTURE =
            ResourceLocation.fromNamespaceAndPath("tunes_n_tomes", "textures/entity/segno_base.png");
    private static final ResourceLocation MODEL =
            ResourceLocation.fromNamespaceAndPath("tunes_n_tomes", "geo/segno_base.geo.json");
    /**
     * The animation file is named segno_marker, not segno_base like the texture and geometry, so
     * the two names are not interchangeable.
     */
    private static final ResourceLocation ANIMS =
            ResourceLocation.fromNamespaceAndPath("tunes_n_tomes", "animations/segno_marker.animation.json");

    @Override
    public ResourceLocation getTextureResource(SegnoMarkerEntity entity) {
        return TEXTURE;
    }

    @Override
    public ResourceLocation getModelResource(SegnoMarkerEntity entity) {
        return MODEL;
    }

    @Override
    public ResourceLocation getAnimationResource(SegnoMarkerEntity entity) {
        return ANIMS;
    }
}
