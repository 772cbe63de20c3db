/*
 * Checks in one test that loading the mod through GameHost fills each registry and client hook it
 * uses. One helper counts registry ids whose namespace is the mod's id, so entries from the game
 * or other mods are ignored. Another asks GeckoLib's render provider for a helmet's armor renderer
 * and returns that renderer's model. GameHost.load() runs first because every count and lookup
 * after it reads state that loading fills in.
 */
package net.fentarel.tunes_n_tomes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.redspace.ironsspellbooks.api.registry.SchoolRegistry;
import io.redspace.ironsspellbooks.api.registry.SpellRegistry;

import java.util.Map;

import net.fentarel.tunes_n_tomes.entity.armor.BardArmorModel;
import net.fentarel.tunes_n_tomes.entity.armor.MelodicMasteryArmorModel;
import net.fentarel.tunes_n_tomes.network.SyncSoundMarkerDataPacket;
import net.fentarel.tunes_n_tomes.registry.TItemRegistry;
import net.fentarel.tunes_n_tomes.screen.SoundMarkerOverlay;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import org.junit.jupiter.api.Test;
import software.bernie.geckolib.renderer.GeoArmorRenderer;
import standin.GameHost;

class ModLoadTest {
    /**
     * Looks up the registry for the key through Registry.of and counts the ids in the mod's
     * namespace. The raw cast lets one helper take both vanilla and Iron's Spells registry keys.
     * For example, a registry holding one minecraft id and one tunes_n_tomes id gives 1.
     */
    private static long count(ResourceKey<? extends Registry<?>> key) {
        @SuppressWarnings({"unchecked", "rawtypes"})
        Map<ResourceLocation, ?> entries = Registry.of((ResourceKey) key).entries();
        return entries.keySet().stream().filter(id -> id.getNamespace().equals(TunesNTomesMod.MODID)).count();
    }

    // The model of the renderer that GeckoLib's render provider gives for a worn piece.
    private static Object armorModel(Item piece) {
        // Passes null for the wearer and the base model and HEAD as the slot, then reads only the
        // model field. The cast to GeoArmorRenderer must hold for both helmets checked below.
        return ((GeoArmorRenderer<?>) GameHost.renderProviders.get(piece).getGeoArmorRenderer(null, new ItemStack(piece), EquipmentSlot.HEAD, null)).model;
    }

    @Test
    void loadingRegistersEveryPartOfTheMod() {
        GameHost.load();
        // Each count covers only tunes_n_tomes ids, so adding or removing a registration in any of
        // these registries means updating the matching number here.
        assertEquals(16, count(SpellRegistry.SPELL_REGISTRY_KEY));
        assertEquals(26, count(Registries.ENTITY_TYPE));
        assertEquals(7, count(Registries.MOB_EFFECT));
        assertEquals(12, count(Registries.ITEM));
        assertEquals(28, count(Registries.SOUND_EVENT));
        assertEquals(6, count(Registries.PARTICLE_TYPE));
        assertEquals(2, count(Registries.ATTRIBUTE));
        assertEquals(1, count(SchoolRegistry.SCHOOL_REGISTRY_KEY));
        assertEquals(1, count(NeoForgeRegistries.ATTACHMENT_TYPES));
        assertEquals(1, count(Registries.CREATIVE_MODE_TAB));
        // The SERVER config slot of the mod container must hold the mod's SPEC, and the marker cap
        // must read 4 right after load.
        assertEquals(TunesNTomesConfig.SPEC, GameHost.container.configs.get(ModConfig.Type.SERVER));
        assertEquals(4, TunesNTomesConfig.MAX_SOUND_MARKERS.get());
        // The sync packet must be registered in the server-to-client direction, keyed by its
        // payload type id.
        assertTrue(PayloadRegistrar.TO_CLIENT.containsKey(SyncSoundMarkerDataPacket.TYPE.id()));

        // Client checks: a config screen factory, 6 particle providers matching the 6 particle
        // types counted above, and 26 entity renderers matching the 26 entity types.
        assertNotNull(GameHost.container.getExtensionPoint(IConfigScreenFactory.class));
        assertEquals(6, GameHost.particleProviders.providers.size());
        assertEquals(26, GameHost.renderers.renderers.size());
        assertInstanceOf(BardArmorModel.class, armorModel(TItemRegistry.BARD_HELMET.get()));
        assertInstanceOf(MelodicMasteryArmorModel.class, armorModel(TItemRegistry.MELODIC_MASTERY_HELMET.get()));
        // The layer is looked up by its full id, so renaming the layer's path breaks this lookup.
        assertInstanceOf(SoundMarkerOverlay.class,
                GameHost.guiLayers.layers.get(ResourceLocation.fromNamespaceAndPath(TunesNTomesMod.MODID, "sound_marker_overlay")));
    }
}
