/*
 * Points GeckoLib at the black note's model, animation and texture files under the tunes_n_tomes
 * namespace. Every black note projectile shares them.
 */
package net.fentarel.tunes_n_tomes.entity.chord_blast;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class BlackNoteEntityModel extends GeoModel<BlackNoteEntity> {
    /**
     * Paths are relative to the tunes_n_tomes assets folder; renaming a resource file needs the
     * matching path changed here.
     */
    public static final ResourceLocation MODEL = ResourceLocation.fromNamespaceAndPath("tunes_n_tomes", "geo/black_note.geo.json");
    public static final ResourceLocation ANIMATIONS = ResourceLocation.fromNamespaceAndPath("tunes_n_tomes", "animations/black_note.animation.json");
    public static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("tunes_n_tomes", "textures/entity/black_note.png");

    @Override
    public ResourceLocation getModelResource(BlackNoteEntity object) {
        return MODEL;
    }

    @Override
    public ResourceLocation getTextureResource(BlackNoteEntity object) {
        return TEXTURE;
    }

    @Override
    public ResourceLocation getAnimationResource(BlackNoteEntity animatable) {
        return ANIMATIONS;
    }
}
