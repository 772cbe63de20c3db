// Stand-in for the loader's AttachmentType: only what tunes_n_tomes calls.
package net.neoforged.neoforge.attachment;

import java.util.Collection;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public class AttachmentType<T> {
    private final Supplier<T> defaultValue;

    private AttachmentType(Supplier<T> defaultValue) {
        this.defaultValue = defaultValue;
    }

    // Saved with its holder.
    public static <T> Builder<T> serializable(Supplier<T> defaultValue) {
        return new Builder<>(defaultValue);
    }

    public T create() { return defaultValue.get(); }

    /**
     * Neither this nor all() exists on the loader's AttachmentType; both read the attachment
     * registry.
     */
    public String name() {
        return String.valueOf(Registry.of(NeoForgeRegistries.ATTACHMENT_TYPES).getKey(this));
    }

    public static Collection<AttachmentType<?>> all() {
        return Registry.of(NeoForgeRegistries.ATTACHMENT_TYPES).entries().values();
    }

    public static class Builder<T> {
        private final Supplier<T> defaultValue;

        private Builder(Supplier<T> defaultValue) {
            this.defaultValue = defaultValue;
        }

        public AttachmentType<T> build() {
            return new AttachmentType<>(defaultValue);
        }
    }
}
