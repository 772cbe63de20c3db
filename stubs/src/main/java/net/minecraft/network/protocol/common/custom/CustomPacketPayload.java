// Stand-in for the game's CustomPacketPayload: only what tunes_n_tomes calls.
package net.minecraft.network.protocol.common.custom;

import java.util.function.BiConsumer;
import java.util.function.Function;

import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.ResourceLocation;

public interface CustomPacketPayload {
    Type<? extends CustomPacketPayload> type();

    static <B, T extends CustomPacketPayload> StreamCodec<B, T> codec(BiConsumer<T, B> writer, Function<B, T> reader) {
        return new StreamCodec<>() {
            public T decode(B buffer) { return reader.apply(buffer); }
            public void encode(B buffer, T value) { writer.accept(value, buffer); }
        };
    }

    record Type<T extends CustomPacketPayload>(ResourceLocation id) {
    }
}
