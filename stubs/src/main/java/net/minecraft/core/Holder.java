// Stand-in for the game's Holder: only what tunes_n_tomes calls.
package net.minecraft.core;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

public interface Holder<T> {
    T value();

    // The registry id, or null for a holder outside any registry.
    default ResourceLocation id() {
        return null;
    }

    default boolean is(TagKey<T> tag) {
        return id() != null && tag.contains(id());
    }

    static <T> Holder<T> direct(T value) {
        return () -> value;
    }
}
