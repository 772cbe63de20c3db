/*
 * Generates the item tag tunes_n_tomes:melody_focus, which holds the melody rune, as a data file
 * during data generation.
 */
package net.fentarel.tunes_n_tomes.datagen;

import java.util.concurrent.CompletableFuture;

import net.fentarel.tunes_n_tomes.registry.TItemRegistry;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.PackOutput;
import net.minecraft.data.tags.TagsProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

public class ItemTagProvider extends TagsProvider<Item> {
    // The melody school's focus items.
    public static final TagKey<Item> MELODY_FOCUS = TagKey.create(Registries.ITEM, ResourceLocation.fromNamespaceAndPath("tunes_n_tomes", "melody_focus"));

    public ItemTagProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider, ExistingFileHelper existingFileHelper) {
        // The registry key and mod id tell the base provider which registry the tags cover and
        // under which namespace to write them.
        super(output, Registries.ITEM, lookupProvider, "tunes_n_tomes", existingFileHelper);
    }

    @Override
    protected void addTags(HolderLookup.Provider provider) {
        // Adds the rune by its resource key, which is what TagsProvider's appender takes, not by
        // the item object.
        tag(MELODY_FOCUS).add(TItemRegistry.MELODY_RUNE.getKey());
    }
}
