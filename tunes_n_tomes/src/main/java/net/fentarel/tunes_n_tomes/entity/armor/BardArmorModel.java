/*
 * Supplies GeckoLib with the geometry, texture and animation locations used to draw the bard
 * armor. Geometry and texture are in the tunes_n_tomes namespace, while the animation file is in
 * the irons_spellbooks namespace. Each getter ignores its item argument and builds a new location
 * on every call, so every bard armor item resolves to the same assets.
 */
package net.fentarel.tunes_n_tomes.entity.armor;

import net.fentarel.tunes_n_tomes.item.armor.BardArmorItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class BardArmorModel extends GeoModel<BardArmorItem> {
    @Override
    public ResourceLocation getModelResource(BardArmorItem object) {
        return ResourceLocation.fromNamespaceAndPath("tunes_n_tomes", "geo/bard_armor.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(BardArmorItem object) {
        return ResourceLocation.fromNamespaceAndPath("tunes_n_tomes", "textures/models/armor/bard_armor.png");
    }

    @Override
    public ResourceLocation getAnimationResource(BardArmorItem animatable) {
        // This location resolves only when assets under the irons_spellbooks namespace are loaded.
        return ResourceLocation.fromNamespaceAndPath("irons_spellbooks", "animations/wizard_armor_animation.json");
    }
}
