/*
 * Client-only entry point for the same mod id. Its constructor registers NeoForge's built-in
 * ConfigurationScreen as the mod's config screen factory, which gives the config values an in-game
 * editing screen. The class is also subscribed to the client event bus for client setup.
 */
package net.fentarel.tunes_n_tomes;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

// This class will not load on dedicated servers. Accessing client side code from here is safe.
@Mod(value = TunesNTomesMod.MODID, dist = Dist.CLIENT)
@EventBusSubscriber(modid = TunesNTomesMod.MODID, value = Dist.CLIENT)
public class TunesNTomesModClient {
    public TunesNTomesModClient(ModContainer container) {
        // The cast tells the compiler which functional interface the constructor reference
        // ConfigurationScreen::new has to implement.
        container.registerExtensionPoint(IConfigScreenFactory.class, (IConfigScreenFactory) ConfigurationScreen::new);
    }

    @SubscribeEvent
    static void onClientSetup(FMLClientSetupEvent event) {
    }
}
