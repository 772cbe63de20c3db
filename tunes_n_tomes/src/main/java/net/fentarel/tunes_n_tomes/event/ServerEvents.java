/*
 * Common-side listeners. On each spell cast by a server player, the spell id and level are
 * recorded in LastSpellTracker. That record is cleared by UUID when the player logs out, so
 * entries do not outlive the session. Separately, mobs whose type carries the
 * CANNOT_TARGET_MARKERS tag are stopped from switching their target to a segno marker.
 */
package net.fentarel.tunes_n_tomes.event;

import io.redspace.ironsspellbooks.api.events.SpellOnCastEvent;

import net.fentarel.tunes_n_tomes.entity.segno_marker.SegnoMarkerEntity;
import net.fentarel.tunes_n_tomes.util.LastSpellTracker;
import net.fentarel.tunes_n_tomes.util.ModTags;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingChangeTargetEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

@EventBusSubscriber(modid = "tunes_n_tomes")
public class ServerEvents {

    @SubscribeEvent
    public static void onSpellCasted(SpellOnCastEvent event){
        if (event.getEntity() instanceof ServerPlayer player && !player.level().isClientSide) {
            LastSpellTracker.track(player, event.getSpellId(), event.getSpellLevel());
        }
    }

    @SubscribeEvent
    public static void onLivingChangeTarget(LivingChangeTargetEvent event) {
        // Only targeting of a segno marker is examined. All other target changes pass through
        // untouched.
        if (event.getNewAboutToBeSetTarget() instanceof SegnoMarkerEntity) {
            LivingEntity attacker = event.getEntity();

            if (attacker.getType().is(ModTags.CANNOT_TARGET_MARKERS)) {
                // Cancelling the event leaves the mob's current target in place instead of
                // switching it to the marker.
                event.setCanceled(true);
            }
        }
    }

    @SubscribeEvent
    public static void onPlayerLogout(PlayerEvent.PlayerLoggedOutEvent event) {
        if (!event.getEntity().level().isClientSide &&
                event.getEntity() instanceof ServerPlayer serverPlayer) {
            LastSpellTracker.clear(serverPlayer.getUUID());
        }
    }
}
