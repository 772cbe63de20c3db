/*
 * Reuses BardArmorItem's leather stats, stacking and lazy renderer setup, changing only the model:
 * createRenderer builds a GeckoLib armor renderer on MelodicMasteryArmorModel.
 */
package net.fentarel.tunes_n_tomes.item.armor;

import net.fentarel.tunes_n_tomes.entity.armor.MelodicMasteryArmorModel;
import net.minecraft.world.item.ArmorItem;

import software.bernie.geckolib.renderer.GeoArmorRenderer;

/**
 * One piece of the postgame melodic mastery set, drawn with MelodicMasteryArmorModel.
 */
public class MelodicMasteryArmorItem extends BardArmorItem {
    public MelodicMasteryArmorItem(ArmorItem.Type type) {
        // Passes the slot type straight through.
        super(type);
    }

    @Override
    protected GeoArmorRenderer<?> createRenderer() {
        return new GeoArmorRenderer<>(new MelodicMasteryArmorModel());
    }
}
