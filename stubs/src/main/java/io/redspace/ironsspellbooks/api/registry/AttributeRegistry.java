// Stand-in for the spell library's AttributeRegistry: only what tunes_n_tomes calls.
package io.redspace.ironsspellbooks.api.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.RangedAttribute;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

// Put on every living entity by IronsSpellbooks.
public class AttributeRegistry {
    public static final DeferredRegister<Attribute> ATTRIBUTES = DeferredRegister.create(Registries.ATTRIBUTE, "irons_spellbooks");

    /**
     * This stub registers only four attributes, while the library also registers its per-school
     * power and resistance attributes and others.
     */
    public static final DeferredHolder<Attribute, Attribute> MAX_MANA = register("max_mana", 100, 0, 1000000);
    public static final DeferredHolder<Attribute, Attribute> MANA_REGEN = register("mana_regen", 1, 0, 100);
    public static final DeferredHolder<Attribute, Attribute> COOLDOWN_REDUCTION = register("cooldown_reduction", 1, -100, 100);
    public static final DeferredHolder<Attribute, Attribute> SPELL_POWER = register("spell_power", 1, 0, 100);

    private static DeferredHolder<Attribute, Attribute> register(String name, double value, double min, double max) {
        return ATTRIBUTES.register(name, () -> new RangedAttribute("attribute.irons_spellbooks." + name, value, min, max));
    }
}
