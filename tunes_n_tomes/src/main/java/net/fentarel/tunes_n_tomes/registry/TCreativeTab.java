/*
 * Registers the mod's creative tab, placed after the Iron's Spellbooks equipment tab and shown
 * with the harp as its icon. The contents are listed when the game builds the tab, so the postgame
 * armor is included or left out by the config value at that moment. register must be given the mod
 * event bus before MAIN_TAB or any item holder it uses is read.
 */
package net.fentarel.tunes_n_tomes.registry;

import io.redspace.ironsspellbooks.registries.CreativeTabRegistry;

import net.fentarel.tunes_n_tomes.TunesNTomesConfig;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

@SuppressWarnings("removal")
public class TCreativeTab {

    private static final DeferredRegister<CreativeModeTab> TABS = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "tunes_n_tomes");

    public static void register(IEventBus eventBus) {
        TABS.register(eventBus);
    }

    /**
     * The icon is given as a supplier, so the harp holder is only resolved when the icon is first
     * needed, after items are registered.
     */
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> MAIN_TAB = TABS.register(
            "tunes_n_tomes_main",
            () -> CreativeModeTab.builder()
                    .title(Component.translatable("itemGroup.tunes_n_tomes.main_tab"))
                    .withTabsBefore(CreativeTabRegistry.EQUIPMENT_TAB.getId())
                    .icon(() -> new ItemStack(TItemRegistry.BARD_HARP.get()))
                    .displayItems((enabledFeatures, entries) -> {
                        // Entries appear in this order in the tab: rune, upgrade orb, spell book,
                        // harp, then the bard armor from helmet to boots.
                        entries.accept(TItemRegistry.MELODY_RUNE.get());
                        entries.accept(TItemRegistry.MELODY_UPGRADE_ORB.get());
                        entries.accept(TItemRegistry.MELODY_SPELL_BOOK.get());
                        entries.accept(TItemRegistry.BARD_HARP.get());
                        entries.accept(TItemRegistry.BARD_HELMET.get());
                        entries.accept(TItemRegistry.BARD_CHESTPLATE.get());
                        entries.accept(TItemRegistry.BARD_LEGGINGS.get());
                        entries.accept(TItemRegistry.BARD_BOOTS.get());

                        // Only add if enabled
                        if (TunesNTomesConfig.ENABLE_POSTGAME_ARMORSETS.get()) {
                            entries.accept(TItemRegistry.MELODIC_MASTERY_HELMET.get());
                            entries.accept(TItemRegistry.MELODIC_MASTERY_CHESTPLATE.get());
                            entries.accept(TItemRegistry.MELODIC_MASTERY_LEGGINGS.get());
                            entries.accept(TItemRegistry.MELODIC_MASTERY_BOOTS.get());
                        }

                    })
                    .build());
}
