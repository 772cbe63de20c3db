// Stand-in for the loader's PacketDistributor: only what tunes_n_tomes calls. The one client is the mirrored player's.
package net.neoforged.neoforge.network;

import java.util.concurrent.CompletableFuture;

import net.minecraft.client.Minecraft;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public class PacketDistributor {
    // Writes the payload with its codec, reads it back and runs the client handler.
    @SuppressWarnings("unchecked")
    public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload) {
        PayloadRegistrar.Channel<CustomPacketPayload> channel = (PayloadRegistrar.Channel<CustomPacketPayload>) PayloadRegistrar.TO_CLIENT.get(payload.type().id());
        if (channel == null) throw new IllegalStateException("Unregistered payload " + payload.type().id());
        Player client = Minecraft.getInstance().player;
        if (client == null || !client.getUUID().equals(player.getUUID())) return;
        RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf();
        channel.codec().encode(buf, payload);
        channel.handler().handle(channel.codec().decode(buf), work -> {
            work.run();
            return CompletableFuture.completedFuture(null);
        });
    }
}
