// Stand-in for the spell library's SchoolRegistry: only what tunes_n_tomes calls.
package io.redspace.ironsspellbooks.api.registry;

import io.redspace.ironsspellbooks.api.spells.SchoolType;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class SchoolRegistry {
    public static final ResourceKey<Registry<SchoolType>> SCHOOL_REGISTRY_KEY =
            ResourceKey.createRegistryKey(ResourceLocation.fromNamespaceAndPath("irons_spellbooks", "schools"));

    public static SchoolType getSchool(ResourceLocation id) {
        return standin.GameHost.registry(SCHOOL_REGISTRY_KEY).get(id);
    }
}
