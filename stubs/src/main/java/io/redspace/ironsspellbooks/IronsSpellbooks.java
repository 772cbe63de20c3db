// Stand-in for the spell library's main class: only what tunes_n_tomes calls.
package io.redspace.ironsspellbooks;

import io.redspace.ironsspellbooks.api.registry.AttributeRegistry;
import io.redspace.ironsspellbooks.player.ServerPlayerEvents;
import io.redspace.ironsspellbooks.registries.*;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityAttributeModificationEvent;

public class IronsSpellbooks {
    /**
     * The mod loader builds the library's own main class as a mod, but this stub has to be set up
     * by calling this static method by hand.
     */
    public static void register(IEventBus modBus) {
        AttributeRegistry.ATTRIBUTES.register(modBus);
        SoundRegistry.SOUNDS.register(modBus);
        CreativeTabRegistry.TABS.register(modBus);
        modBus.addListener(IronsSpellbooks::addAttributes);
        NeoForge.EVENT_BUS.register(ServerPlayerEvents.class);
    }

    // Every living entity gets the library's attributes.
    private static void addAttributes(EntityAttributeModificationEvent event) {
        for (var type : event.getTypes())
            AttributeRegistry.ATTRIBUTES.getEntries().forEach(attribute -> event.add(type, attribute));
    }
}
