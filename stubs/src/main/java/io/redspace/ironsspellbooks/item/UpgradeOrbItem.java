// Stand-in for the spell library's UpgradeOrbItem: only what tunes_n_tomes calls.
package io.redspace.ironsspellbooks.item;

import io.redspace.ironsspellbooks.item.armor.UpgradeOrbType;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;

public class UpgradeOrbItem extends Item {
    private final ResourceKey<UpgradeOrbType> upgradeType;

    public UpgradeOrbItem(ResourceKey<UpgradeOrbType> upgradeType, Item.Properties properties) {
        super(properties);
        this.upgradeType = upgradeType;
    }
}
