/*
 * Supplies GeckoLib with the geometry, texture and animation locations used to draw the melodic
 * mastery armor. Geometry and texture come from this mod's namespace, and the animation file is
 * the same irons_spellbooks one the bard armor model uses. No getter reads its item argument, so
 * all melodic mastery armor items share these assets.
 */
package net.fentarel.tunes_n_tomes.entity.armor;

import net.fentarel.tunes_n_tomes.item.armor.MelodicMasteryArmorItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class MelodicMasteryArmorModel extends GeoModel<MelodicMasteryArmorItem> {
    @Override
    public ResourceLocation getModelResource(MelodicMasteryArmorItem object) {
        return ResourceLocation.fromNamespaceAndPath("tunes_n_tomes", "geo/melodic_mastery_armor.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(MelodicMasteryArmorItem object) {
        return ResourceLocation.fromNamespaceAndPath("tunes_n_tomes", "textures/models/armor/melodic_mastery_armor.png");
    }

    @Override
    public ResourceLocation getAnimationResource(MelodicMasteryArmorItem animatable) {
        // This path is identical to the bard armor model's, so a change to that animation file
        // affects both armor sets.
        return ResourceLocation.fromNamespaceAndPath("irons_spellbooks", "animations/wizard_armor_animation.json");
    }
}
