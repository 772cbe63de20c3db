// Stand-in for the game's TagsProvider: only what tunes_n_tomes calls.
package net.minecraft.data.tags;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

public abstract class TagsProvider<T> implements DataProvider {
    private final PackOutput output;
    private final CompletableFuture<HolderLookup.Provider> lookupProvider;
    private final Map<TagKey<T>, TagAppender<T>> tags = new LinkedHashMap<>();

    protected TagsProvider(PackOutput output, ResourceKey<? extends Registry<T>> registry, CompletableFuture<HolderLookup.Provider> lookupProvider,
                           String modId, ExistingFileHelper existingFileHelper) {
        this.output = output;
        this.lookupProvider = lookupProvider;
    }

    protected abstract void addTags(HolderLookup.Provider provider);

    protected TagAppender<T> tag(TagKey<T> tag) {
        return tags.computeIfAbsent(tag, t -> new TagAppender<>());
    }

    @Override
    public void run() {
        addTags(lookupProvider.join());
        tags.forEach((tag, appender) -> {
            JsonObject json = new JsonObject();
            json.add("values", appender.values);
            // Only the registry's path names the folder; for a registry outside the minecraft
            // namespace the game also puts its namespace there.
            DataProvider.saveStable(json, output.dataJson("tags/" + tag.registry().location().getPath(), tag.location()));
        });
    }

    public static class TagAppender<T> {
        private final JsonArray values = new JsonArray();

        public TagAppender<T> add(ResourceKey<T> key) {
            values.add(key.location().toString());
            return this;
        }
    }
}
