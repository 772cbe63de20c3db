/*
 * Carries a player's current and maximum sound marker counts over the network and copies them into
 * ClientSoundMarkerData on arrival. The codec sends encoding through write and decoding through
 * the buffer constructor, so both must keep the same field order: current first, then max.
 */
package net.fentarel.tunes_n_tomes.network;

import net.fentarel.tunes_n_tomes.data.ClientSoundMarkerData;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public class SyncSoundMarkerDataPacket implements CustomPacketPayload {
    public static final CustomPacketPayload.Type<SyncSoundMarkerDataPacket> TYPE = new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath("tunes_n_tomes", "sync_sound_marker_data"));
    public static final StreamCodec<RegistryFriendlyByteBuf, SyncSoundMarkerDataPacket> STREAM_CODEC = CustomPacketPayload.codec(
            (packet, buf) -> packet.write(buf),
            buf -> new SyncSoundMarkerDataPacket(buf)
    );

    private final int currentMarkers;
    private final int maxMarkers;

    public SyncSoundMarkerDataPacket(int currentMarkers, int maxMarkers) {
        this.currentMarkers = currentMarkers;
        this.maxMarkers = maxMarkers;
    }

    public SyncSoundMarkerDataPacket(FriendlyByteBuf buffer) {
        // Reads in the order write emits them; swapping these two reads would swap the counts on
        // the receiving side.
        this.currentMarkers = buffer.readVarInt();
        this.maxMarkers = buffer.readVarInt();
    }

    /**
     * Variable-length ints keep small non-negative counts to one byte each, while a negative count
     * would take five bytes.
     */
    public void write(FriendlyByteBuf buffer) {
        buffer.writeVarInt(currentMarkers);
        buffer.writeVarInt(maxMarkers);
    }

    /**
     * enqueueWork defers the update to the receiving side's main game thread instead of applying
     * it inside the handler call.
     */
    public static void handle(SyncSoundMarkerDataPacket packet, IPayloadContext context) {
        context.enqueueWork(() -> {
            // Update client-side sound marker data
            ClientSoundMarkerData.setMarkerInfo(packet.currentMarkers, packet.maxMarkers);
        });
    }

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
