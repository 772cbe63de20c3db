/*
 * Tells GeckoLib where the note projectile's geometry, texture and animation files are, returning
 * the same three locations for every note instance whatever its state.
 */
package net.fentarel.tunes_n_tomes.entity.chord_blast;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class DefaultNoteEntityModel extends GeoModel<DefaultNoteEntity> {
    /**
     * All three paths are in the tunes_n_tomes namespace, so they resolve inside the mod's own
     * assets, and a renamed file must be changed here as well.
     */
    public static final ResourceLocation MODEL = ResourceLocation.fromNamespaceAndPath("tunes_n_tomes", "geo/default_note.geo.json");
    public static final ResourceLocation ANIMATIONS = ResourceLocation.fromNamespaceAndPath("tunes_n_tomes", "animations/default_note.animation.json");
    public static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("tunes_n_tomes", "textures/entity/default_note.png");

    @Override
    public ResourceLocation getModelResource(DefaultNoteEntity object) {
        return MODEL;
    }

    @Override
    public ResourceLocation getTextureResource(DefaultNoteEntity object) {
        return TEXTURE;
    }

    @Override
    public ResourceLocation getAnimationResource(DefaultNoteEntity animatable) {
        return ANIMATIONS;
    }
}
