// Stand-in for the spell library's UpgradeOrbTypeRegistry: only what tunes_n_tomes calls.
package io.redspace.ironsspellbooks.registries;

import io.redspace.ironsspellbooks.item.armor.UpgradeOrbType;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class UpgradeOrbTypeRegistry {
    public static final ResourceKey<Registry<UpgradeOrbType>> UPGRADE_ORB_REGISTRY_KEY =
            ResourceKey.createRegistryKey(ResourceLocation.fromNamespaceAndPath("irons_spellbooks", "upgrade_orb_type"));
}
