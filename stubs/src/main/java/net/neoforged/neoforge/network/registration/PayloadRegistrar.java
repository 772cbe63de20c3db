// Stand-in for the loader's PayloadRegistrar: only what tunes_n_tomes calls. Keeps the client-bound channels.
package net.neoforged.neoforge.network.registration;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.handling.IPayloadHandler;

public class PayloadRegistrar {
    public static final Map<ResourceLocation, Channel<?>> TO_CLIENT = new HashMap<>();
    private final String version;
    private final boolean optional;

    public PayloadRegistrar(String version) {
        this(version, false);
    }

    private PayloadRegistrar(String version, boolean optional) {
        this.version = version;
        this.optional = optional;
    }

    public PayloadRegistrar versioned(String version) {
        return new PayloadRegistrar(version, optional);
    }

    public PayloadRegistrar optional() {
        return new PayloadRegistrar(version, true);
    }

    public <T extends CustomPacketPayload> PayloadRegistrar playToClient(CustomPacketPayload.Type<T> type,
            StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
        // Only stores the channel in the static map by payload id, without the loader's network
        // registration; a repeated id replaces the entry.
        TO_CLIENT.put(type.id(), new Channel<>(version, optional, codec, handler));
        return this;
    }

    public record Channel<T extends CustomPacketPayload>(String version, boolean optional,
            StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
    }
}
