/*
 * On the mod bus's data event, registers two providers that share one pack output and one registry
 * lookup future. Both are gated on server data being requested, so a client-only data run writes
 * neither.
 */
package net.fentarel.tunes_n_tomes.datagen;

import java.util.Set;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.RegistrySetBuilder;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.DataGenerator;
import net.minecraft.data.PackOutput;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.common.data.DatapackBuiltinEntriesProvider;
import net.neoforged.neoforge.data.event.GatherDataEvent;

// The mod's data generation: the damage types from TDamageTypes.bootstrap and the item tags.
@EventBusSubscriber(modid = "tunes_n_tomes", bus = EventBusSubscriber.Bus.MOD)
public class DataGenerators {
    @SubscribeEvent
    public static void gatherData(GatherDataEvent event) {
        DataGenerator generator = event.getGenerator();
        PackOutput output = generator.getPackOutput();
        CompletableFuture<HolderLookup.Provider> lookupProvider = event.getLookupProvider();

        // The RegistrySetBuilder runs TDamageTypes.bootstrap to build damage type entries, which
        // are written as datapack JSON. The namespace set keeps output to entries under
        // tunes_n_tomes.
        generator.addProvider(event.includeServer(), new DatapackBuiltinEntriesProvider(output, lookupProvider,
                new RegistrySetBuilder().add(Registries.DAMAGE_TYPE, TDamageTypes::bootstrap), Set.of("tunes_n_tomes")));
        // The existing file helper lets the tag provider check referenced files during generation.
        generator.addProvider(event.includeServer(), new ItemTagProvider(output, lookupProvider, event.getExistingFileHelper()));
    }
}
