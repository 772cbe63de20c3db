// Stand-in for the loader's AttachmentType: only what tunes_n_tomes calls.
package net.neoforged.neoforge.attachment;

import java.util.Collection;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public class AttachmentType<T> {
    private final Supplier<T> defaultValue;
    private final boolean serializable;

    private AttachmentType(Supplier<T> defaultValue, boolean serializable) {
        this.defaultValue = defaultValue;
        this.serializable = serializable;
    }

    public static <T> Builder<T> builder(Supplier<T> defaultValue) {
        return new Builder<>(defaultValue, false);
    }

    public static <T> Builder<T> serializable(Supplier<T> defaultValue) {
        return new Builder<>(defaultValue, true);
    }

    public T create() { return defaultValue.get(); }
    public boolean isSerializable() { return serializable; }

    public String name() {
        return String.valueOf(Registry.of(NeoForgeRegistries.ATTACHMENT_TYPES).getKey(this));
    }

    public static Collection<AttachmentType<?>> all() {
        return Registry.of(NeoForgeRegistries.ATTACHMENT_TYPES).entries().values();
    }

    public static class Builder<T> {
        private final Supplier<T> defaultValue;
        private final boolean serializable;

        private Builder(Supplier<T> defaultValue, boolean serializable) {
            this.defaultValue = defaultValue;
            this.serializable = serializable;
        }

        public AttachmentType<T> build() {
            return new AttachmentType<>(defaultValue, serializable);
        }
    }
}
