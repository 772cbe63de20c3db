/*
 * Defines the harp weapon as a spell staff that never stacks, shows epic rarity and takes its
 * attribute modifiers from the MELODY_STAFF tier.
 */
package net.fentarel.tunes_n_tomes.item;

import io.redspace.ironsspellbooks.api.item.weapons.ExtendedSwordItem;
import io.redspace.ironsspellbooks.item.weapons.StaffItem;
import io.redspace.ironsspellbooks.util.ItemPropertiesHelper;

import net.fentarel.tunes_n_tomes.util.StaffTier;
import net.minecraft.world.item.Rarity;

public class BardHarp extends StaffItem {

    public BardHarp() {
        super(ItemPropertiesHelper.equipment().stacksTo(1).rarity(Rarity.EPIC)
                .attributes(ExtendedSwordItem.createAttributes(StaffTier.MELODY_STAFF)));
    }
}
