// Stand-in for the game's ClientboundStopSoundPacket: only what tunes_n_tomes calls.
package net.minecraft.network.protocol.game;

import javax.annotation.Nullable;

import net.minecraft.network.protocol.Packet;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;

public class ClientboundStopSoundPacket implements Packet<Object> {
    @Nullable
    private final ResourceLocation name;

    /**
     * The source is dropped and no getter returns it, unlike the game's packet.
     */
    public ClientboundStopSoundPacket(@Nullable ResourceLocation name, @Nullable SoundSource source) {
        this.name = name;
    }

    @Nullable
    public ResourceLocation getName() { return name; }
}
