/*
 * Sets up every item of the mod in one deferred register under the tunes_n_tomes namespace: the
 * harp, a plain rune, a melody upgrade orb, a spell book and two four-piece armor sets. Each field
 * holds a holder whose item is only built when NeoForge fires the item registry event. So register
 * must be called with the mod event bus during mod setup, and a holder's get() works only after
 * that event has run.
 */
package net.fentarel.tunes_n_tomes.registry;

import io.redspace.ironsspellbooks.item.SpellBook;
import io.redspace.ironsspellbooks.item.UpgradeOrbItem;

import net.fentarel.tunes_n_tomes.item.BardHarp;
import net.fentarel.tunes_n_tomes.item.armor.BardArmorItem;
import net.fentarel.tunes_n_tomes.item.armor.MelodicMasteryArmorItem;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class TItemRegistry {
    /**
     * Must stay above the holder fields: static initializers run in source order, so the
     * ITEMS.register calls below would meet a null register otherwise.
     */
    private static final DeferredRegister<Item> ITEMS = DeferredRegister.create(Registries.ITEM, "tunes_n_tomes");

    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }

    public static final DeferredHolder<Item, Item> BARD_HARP = ITEMS.register("bard_harp", BardHarp::new);
    public static final DeferredHolder<Item, Item> MELODY_RUNE = ITEMS.register("melody_rune", () -> new Item(new Item.Properties()));
    /**
     * The orb is tied to the melody spell power upgrade from TUpgradeOrbRegistry, which is only
     * read when this supplier runs at registration.
     */
    public static final DeferredHolder<Item, Item> MELODY_UPGRADE_ORB = ITEMS.register("melody_upgrade_orb",
            () -> new UpgradeOrbItem(TUpgradeOrbRegistry.MELODY_SPELL_POWER, new Item.Properties()));
    public static final DeferredHolder<Item, Item> MELODY_SPELL_BOOK = ITEMS.register("melody_spell_book", () -> new SpellBook(10));

    /**
     * All four pieces share one item class and differ only in their ArmorItem.Type slot; the
     * melodic mastery set below works the same way.
     */
    public static final DeferredHolder<Item, Item> BARD_HELMET = ITEMS.register("bard_helmet", () -> new BardArmorItem(ArmorItem.Type.HELMET));
    public static final DeferredHolder<Item, Item> BARD_CHESTPLATE = ITEMS.register("bard_chestplate", () -> new BardArmorItem(ArmorItem.Type.CHESTPLATE));
    public static final DeferredHolder<Item, Item> BARD_LEGGINGS = ITEMS.register("bard_leggings", () -> new BardArmorItem(ArmorItem.Type.LEGGINGS));
    public static final DeferredHolder<Item, Item> BARD_BOOTS = ITEMS.register("bard_boots", () -> new BardArmorItem(ArmorItem.Type.BOOTS));

    public static final DeferredHolder<Item, Item> MELODIC_MASTERY_HELMET = ITEMS.register("melodic_mastery_helmet", () -> new MelodicMasteryArmorItem(ArmorItem.Type.HELMET));
    public static final DeferredHolder<Item, Item> MELODIC_MASTERY_CHESTPLATE = ITEMS.register("melodic_mastery_chestplate", () -> new MelodicMasteryArmorItem(ArmorItem.Type.CHESTPLATE));
    public static final DeferredHolder<Item, Item> MELODIC_MASTERY_LEGGINGS = ITEMS.register("melodic_mastery_leggings", () -> new MelodicMasteryArmorItem(ArmorItem.Type.LEGGINGS));
    public static final DeferredHolder<Item, Item> MELODIC_MASTERY_BOOTS = ITEMS.register("melodic_mastery_boots", () -> new MelodicMasteryArmorItem(ArmorItem.Type.BOOTS));
}
