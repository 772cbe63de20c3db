// Stand-in for the game's TagKey: only what tunes_n_tomes calls. Tags are read from data files on the class path.
package net.minecraft.tags;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.net.URL;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public record TagKey<T>(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
    public static <T> TagKey<T> create(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
        return new TagKey<>(registry, location);
    }

    private static final Map<TagKey<?>, Set<String>> LOADED = new ConcurrentHashMap<>();

    public boolean contains(ResourceLocation id) {
        return LOADED.computeIfAbsent(this, TagKey::load).contains(id.toString());
    }

    // Read once, as the game loads tags: every file of this tag on the class path, merged
    // (data/ns/tags/[registry ns/]registry path/name.json).
    private Set<String> load() {
        ResourceLocation reg = registry.location();
        String folder = reg.getNamespace().equals("minecraft") ? reg.getPath() : reg.getNamespace() + "/" + reg.getPath();
        Set<String> values = new HashSet<>();
        try {
            for (URL url : Collections.list(TagKey.class.getClassLoader().getResources(
                    "data/" + location.getNamespace() + "/tags/" + folder + "/" + location.getPath() + ".json"))) {
                try (InputStreamReader reader = new InputStreamReader(url.openStream())) {
                    for (JsonElement value : JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("values")) {
                        values.add(value.getAsString());
                    }
                }
            }
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        return values;
    }
}
