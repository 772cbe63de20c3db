/*
 * Holds the resource key that names the melody spell power upgrade orb type,
 * tunes_n_tomes:melody_power, in the Iron's Spellbooks upgrade orb registry.
 */
package net.fentarel.tunes_n_tomes.registry;

import io.redspace.ironsspellbooks.item.armor.UpgradeOrbType;
import io.redspace.ironsspellbooks.registries.UpgradeOrbTypeRegistry;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class TUpgradeOrbRegistry {
    public static ResourceKey<UpgradeOrbType> MELODY_SPELL_POWER = ResourceKey.create(UpgradeOrbTypeRegistry.UPGRADE_ORB_REGISTRY_KEY,
            ResourceLocation.fromNamespaceAndPath("tunes_n_tomes", "melody_power"));
}
