/*
 * Declares two ranged attributes for the melody school through a deferred register. On the mod
 * event bus, it attaches both to every entity type that the attribute modification event offers.
 * The ATTRIBUTES register must itself be registered with the mod bus, or the holders never
 * resolve.
 */
package net.fentarel.tunes_n_tomes.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.RangedAttribute;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.EntityAttributeModificationEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

@EventBusSubscriber(modid = "tunes_n_tomes", bus = EventBusSubscriber.Bus.MOD)
public class TAttributeRegistry {
    /**
     * The attribute ids form under the tunes_n_tomes namespace, matching the translation keys
     * below.
     */
    public static final DeferredRegister<Attribute> ATTRIBUTES = DeferredRegister.create(Registries.ATTRIBUTE, "tunes_n_tomes");

    // 1.0 is the neutral multiplier of the school's power and resistance.
    public static final DeferredHolder<Attribute, Attribute> MELODY_SPELL_POWER = ATTRIBUTES.register("melody_spell_power",
            () -> new RangedAttribute("attribute.tunes_n_tomes.melody_spell_power", 1.0, 0.0, 10.0));
    /**
     * Same shape as spell power: default 1.0, with RangedAttribute clamping values to 0 through
     * 10.
     */
    public static final DeferredHolder<Attribute, Attribute> MELODY_MAGIC_RESIST = ATTRIBUTES.register("melody_magic_resist",
            () -> new RangedAttribute("attribute.tunes_n_tomes.melody_magic_resist", 1.0, 0.0, 10.0));

    // Every living entity type gets both attributes, so school power and effect modifiers find them.
    @SubscribeEvent
    public static void onAttributeModify(EntityAttributeModificationEvent event) {
        // getTypes lists the entity types that already have attribute suppliers; both attributes
        // are added next to each type's existing ones.
        for (var type : event.getTypes()) {
            event.add(type, MELODY_SPELL_POWER);
            event.add(type, MELODY_MAGIC_RESIST);
        }
    }
}
