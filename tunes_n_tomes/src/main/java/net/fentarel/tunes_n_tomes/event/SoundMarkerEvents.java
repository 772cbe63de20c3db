/*
 * Server-side glue between game events and SoundMarkerManager. Casts from the Melody school are
 * passed on with spell id and level. Every player tick where the player is not casting reports a
 * stop, so the manager sees this call on each such tick, not only once. Markers are cleaned up on
 * logout, and marker data is re-synced when a player entity is cloned.
 */
package net.fentarel.tunes_n_tomes.event;

import io.redspace.ironsspellbooks.api.events.SpellOnCastEvent;
import io.redspace.ironsspellbooks.api.magic.MagicData;

import net.fentarel.tunes_n_tomes.registry.TSchoolRegistry;
import net.fentarel.tunes_n_tomes.util.SoundMarkerManager;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

@EventBusSubscriber(modid = "tunes_n_tomes")
public class SoundMarkerEvents {

    @SubscribeEvent
    public static void onSoundSpellCast(SpellOnCastEvent event) {
        if(event.getEntity() instanceof ServerPlayer player){
            if (player.level().isClientSide) {
                return;
            }

            // Spells from any other school are ignored here.
            if (event.getSchoolType() != TSchoolRegistry.MELODY.get()) {
                return;
            }

            SoundMarkerManager.onSoundSpellCast(player, event.getSpellId(), event.getSpellLevel());
        }
    }

    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        if(event.getEntity() instanceof ServerPlayer player){
            MagicData magicData = MagicData.getPlayerMagicData(player);
            // This fires on every tick while the player is idle, not only at the moment casting
            // ends.
            if (!magicData.isCasting()){
                SoundMarkerManager.onPlayerStopCasting(player);
            }
        }
    }

    @SubscribeEvent
    public static void onPlayerLogout(PlayerEvent.PlayerLoggedOutEvent event) {
        if (event.getEntity() instanceof ServerPlayer serverPlayer) {
            // Removes the departing player's markers so they do not remain in the world without an
            // owner.
            SoundMarkerManager.cleanupPlayerMarkers(serverPlayer);
        }
    }

    @SubscribeEvent
    public static void onPlayerClone(PlayerEvent.Clone event) {
        if (event.getEntity() instanceof ServerPlayer newPlayer) {
            // A clone creates a new ServerPlayer, for example on respawn, so marker data is synced
            // again onto the new entity.
            SoundMarkerManager.syncMarkerData(newPlayer);
        }
    }
}
