// Stand-in for the spell library's SpellRegistry: only what tunes_n_tomes calls.
package io.redspace.ironsspellbooks.api.registry;

import io.redspace.ironsspellbooks.api.config.DefaultConfig;
import io.redspace.ironsspellbooks.api.spells.*;
import net.minecraft.core.Registry;
import net.minecraft.resources.*;

public class SpellRegistry {
    public static final ResourceKey<Registry<AbstractSpell>> SPELL_REGISTRY_KEY =
            ResourceKey.createRegistryKey(ResourceLocation.fromNamespaceAndPath("irons_spellbooks", "spells"));
    public static final Registry<AbstractSpell> REGISTRY = Registry.of(SPELL_REGISTRY_KEY);
    private static final AbstractSpell NONE = new AbstractSpell() {
        public ResourceLocation getSpellResource() { return ResourceLocation.fromNamespaceAndPath("irons_spellbooks", "none"); }
        public DefaultConfig getDefaultConfig() { return new DefaultConfig(); }
        public CastType getCastType() { return CastType.NONE; }
    };

    public static AbstractSpell none() { return NONE; }

    public static AbstractSpell getSpell(String id) {
        return getSpell(ResourceLocation.parse(id));
    }

    public static AbstractSpell getSpell(ResourceLocation id) {
        AbstractSpell spell = REGISTRY.get(id);
        return spell == null ? NONE : spell;
    }
}
