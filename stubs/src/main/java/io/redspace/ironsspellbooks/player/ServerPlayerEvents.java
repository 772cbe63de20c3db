// Stand-in for the spell library's ServerPlayerEvents: only what tunes_n_tomes calls.
package io.redspace.ironsspellbooks.player;

import io.redspace.ironsspellbooks.api.magic.MagicData;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

public class ServerPlayerEvents {
    // Carries each server player's casting, mana, cooldowns and recasts forward one tick.
    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Pre event) {
        if (event.getEntity() instanceof ServerPlayer player)
            MagicData.getPlayerMagicData(player).tick(player.level(), player);
    }
}
