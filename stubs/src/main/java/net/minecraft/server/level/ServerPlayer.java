// Stand-in for the game's ServerPlayer: only what tunes_n_tomes calls.
package net.minecraft.server.level;

import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    /**
     * Made with the player here; the game sets it when the player joins.
     */
    public final ServerGamePacketListenerImpl connection = new ServerGamePacketListenerImpl();

    public ServerPlayer(ServerLevel level) {
        super(EntityType.PLAYER, level);
    }

}
