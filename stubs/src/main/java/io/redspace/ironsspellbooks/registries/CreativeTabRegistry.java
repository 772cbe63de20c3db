// Stand-in for the spell library's CreativeTabRegistry: only what tunes_n_tomes calls.
package io.redspace.ironsspellbooks.registries;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class CreativeTabRegistry {
    public static final DeferredRegister<CreativeModeTab> TABS = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "irons_spellbooks");

    /**
     * Has a title only; the library's tab also has an icon and items.
     */
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> EQUIPMENT_TAB = TABS.register("spellbook_equipment_tab",
            () -> CreativeModeTab.builder().title(Component.translatable("itemGroup.irons_spellbooks.spellbook_equipment_tab")).build());
}
