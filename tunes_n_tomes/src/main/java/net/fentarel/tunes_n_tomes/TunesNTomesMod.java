/*
 * Mod entry point. The constructor attaches each deferred registry to the mod event bus,
 * subscribes this instance to the game event bus, adds the common setup and creative tab
 * listeners, and registers the server config. Armor sets are registered later, during common
 * setup, through enqueueWork. id() builds resource locations in the mod's namespace for the rest
 * of the mod.
 */
package net.fentarel.tunes_n_tomes;

import com.mojang.logging.LogUtils;

import net.fentarel.tunes_n_tomes.registry.TArmorSets;
import net.fentarel.tunes_n_tomes.registry.TAttachmentRegistry;
import net.fentarel.tunes_n_tomes.registry.TAttributeRegistry;
import net.fentarel.tunes_n_tomes.registry.TCreativeTab;
import net.fentarel.tunes_n_tomes.registry.TEffectRegistry;
import net.fentarel.tunes_n_tomes.registry.TEntityRegistry;
import net.fentarel.tunes_n_tomes.registry.TItemRegistry;
import net.fentarel.tunes_n_tomes.registry.TParticleRegistry;
import net.fentarel.tunes_n_tomes.registry.TSchoolRegistry;
import net.fentarel.tunes_n_tomes.registry.TSoundRegistry;
import net.fentarel.tunes_n_tomes.registry.TSpellRegistry;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.server.ServerStartingEvent;

import org.jetbrains.annotations.NotNull;
import org.slf4j.Logger;

@Mod(TunesNTomesMod.MODID)
public class TunesNTomesMod {

    public static final String MODID = "tunes_n_tomes";
    public static final Logger LOGGER = LogUtils.getLogger();

    /**
     * NeoForge supplies the mod's own bus and container; registries must be attached here, before
     * the registration events fire, or their entries are never registered.
     */
    public TunesNTomesMod(IEventBus modEventBus, ModContainer modContainer) {
        // Register the commonSetup method for modloading

        modEventBus.addListener(this::commonSetup);

        // Most registries expose a register(bus) helper, while attributes and schools hand over
        // their deferred register directly.
        TAttachmentRegistry.register(modEventBus);
        TAttributeRegistry.ATTRIBUTES.register(modEventBus);
        TCreativeTab.register(modEventBus);
        TEffectRegistry.register(modEventBus);
        TEntityRegistry.register(modEventBus);
        TItemRegistry.register(modEventBus);
        TParticleRegistry.register(modEventBus);
        TSchoolRegistry.SCHOOLS.register(modEventBus);
        TSoundRegistry.register(modEventBus);
        TSpellRegistry.register(modEventBus);

        // Register ourselves for server and other game events we are interested in.
        NeoForge.EVENT_BUS.register(this);

        modEventBus.addListener(this::addCreative);

        // Registered as a SERVER config, so the values in TunesNTomesConfig are loaded per world
        // on the server side.
        modContainer.registerConfig(ModConfig.Type.SERVER, TunesNTomesConfig.SPEC);
    }

    private void commonSetup(final FMLCommonSetupEvent event) {
        // enqueueWork defers TArmorSets.register to the main thread, outside the parallel setup
        // phase.
        event.enqueueWork(TArmorSets::register);
    }

    private void addCreative(BuildCreativeModeTabContentsEvent event)
    {

    }

    @SubscribeEvent
    public void onServerStarting(ServerStartingEvent event) {

    }

    /**
     * Example: id("melody_magic") yields tunes_n_tomes:melody_magic; a path with characters a
     * resource location does not allow makes fromNamespaceAndPath throw.
     */
    public static ResourceLocation id(@NotNull String path){
        return ResourceLocation.fromNamespaceAndPath(MODID, path);
    }

}
