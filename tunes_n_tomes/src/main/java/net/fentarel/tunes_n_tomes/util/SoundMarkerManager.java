/*
 * Coordinates segno markers placed by spell casts. A cast can spawn a marker at the caster's feet
 * when their sneak state matches the config and the spell is not tagged non-markable; the id
 * addMarker evicts beyond the cap is removed and the client is synced. For a player in a full
 * sound armor set, the cast spell is then scheduled to resonate from every other marker after a
 * distance-based delay. Ids are kept in the player's attachment while the entities live in the
 * level, so removal, expiry and cleanup update one or both, finding entities by scanning the
 * level.
 */
package net.fentarel.tunes_n_tomes.util;

import io.redspace.ironsspellbooks.api.magic.MagicData;
import io.redspace.ironsspellbooks.api.registry.SpellRegistry;
import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.api.spells.CastType;
import io.redspace.ironsspellbooks.capabilities.magic.TargetEntityCastData;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.annotation.Nullable;

import net.fentarel.tunes_n_tomes.TunesNTomesConfig;
import net.fentarel.tunes_n_tomes.data.PlayerSoundMarkerData;
import net.fentarel.tunes_n_tomes.entity.segno_marker.SegnoMarkerEntity;
import net.fentarel.tunes_n_tomes.network.SyncSoundMarkerDataPacket;
import net.fentarel.tunes_n_tomes.registry.TAttachmentRegistry;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.PacketDistributor;

/**
 * Central manager for sound marker logic.
 */
public class SoundMarkerManager {
    /**
     * Holds the id of the continuous spell each player is channeling, so repeated cast callbacks
     * during one channel are processed once; onPlayerStopCasting and cleanupPlayerMarkers clear
     * it.
     */
    private static final Map<UUID, String> activeCastTracker = new ConcurrentHashMap<>();


    /**
     * Called when a player casts ANY sound spell.
     * Handles marker placement and delayed resonance.
     */
    public static void onSoundSpellCast(ServerPlayer player, String spellId, int spellLevel) {
        UUID playerUUID = player.getUUID();

        AbstractSpell spell = SpellRegistry.getSpell(spellId);

        // Only continuous spells use the tracker: the first call records the id, later calls with
        // the same id return early, and a different continuous spell replaces the entry.
        // Channeling one spell across many callbacks therefore places one marker and schedules
        // resonance once until the stop event clears the entry.
        if (spell != null && spell.getCastType() == CastType.CONTINUOUS) {
            String tracked = activeCastTracker.get(playerUUID);

            if (spellId.equals(tracked)) {
                return;
            }

            activeCastTracker.put(playerUUID, spellId);
        }

        ServerLevel level = (ServerLevel) player.level();
        PlayerSoundMarkerData markerData = player.getData(TAttachmentRegistry.SOUND_MARKER_DATA.get());

        // Place marker
        boolean shouldPlaceMarker = shouldPlaceMarker(player);
        // Stays null when no marker is placed, so the resonance loop then skips no id.
        SegnoMarkerEntity newMarker = null;

        if (shouldPlaceMarker && !isSpellNotMarkable(spellId)) {
            newMarker = new SegnoMarkerEntity(level, player);
            newMarker.setPos(player.getX(), player.getY(), player.getZ());
            level.addFreshEntity(newMarker);

            // Track in data
            int maxMarkers = TunesNTomesConfig.MAX_SOUND_MARKERS.get();
            // Evicting through addMarker keeps the stored ids within MAX_SOUND_MARKERS; the
            // returned id's entity is discarded right after.
            UUID removedMarkerId = markerData.addMarker(newMarker.getUUID(), maxMarkers);

            if (removedMarkerId != null) {
                removeMarkerEntity(level, removedMarkerId);
            }

            syncMarkerData(player);
        }

        // Trigger resonance on all markers except the newly placed one
        if (spell != null && ArmorSetUtils.hasCompleteSoundSet(player) && !HelperMethods.isSpellInTag(spell, ModTags.RESONANCE_BLACKLIST)) {
            // Get owner's current target if it's a TargetEntityCastData
            UUID ownerTargetUUID = null;
            // The caster's current target, when their cast data holds one, is handed to every
            // marker so resonance aims at the same entity; otherwise null.
            MagicData ownerMagicData = MagicData.getPlayerMagicData(player);
            if (ownerMagicData.getAdditionalCastData() instanceof TargetEntityCastData targetData) {
                ownerTargetUUID = targetData.getTargetUUID();
            }

            // Tracked ids whose marker entity is not found in the level are passed over without
            // scheduling anything.
            for (UUID markerId : markerData.getMarkerIds()) {
                // Skip the newly placed marker
                if (newMarker != null && markerId.equals(newMarker.getUUID())) {
                    continue;
                }

                Entity entity = level.getEntity(findEntityByUUID(level, markerId));
                if (entity == null) {
                    // Not found by id lookup, search through all entities
                    for (Entity e : level.getAllEntities()) {
                        if (e instanceof SegnoMarkerEntity marker && marker.getUUID().equals(markerId)) {
                            int delayTicks = calculateResonanceDelay(player, marker);
                            marker.scheduleResonance(spell, spellLevel, delayTicks, ownerTargetUUID);
                            break;
                        }
                    }
                } else if (entity instanceof SegnoMarkerEntity marker) {
                    int delayTicks = calculateResonanceDelay(player, marker);
                    marker.scheduleResonance(spell, spellLevel, delayTicks, ownerTargetUUID);
                }
            }
        }
    }

    /**
     * Dropping the entry lets the next cast of the same continuous spell be processed again.
     */
    public static void onPlayerStopCasting(ServerPlayer player) {
        activeCastTracker.remove(player.getUUID());
    }

    /**
     * Checks if the player's sneaking state matches the config for placing markers
     */
    private static boolean shouldPlaceMarker(ServerPlayer player) {
        // With MARKER_WITH_SHIFT true, markers are placed only while sneaking; with it false, only
        // while not sneaking.
        boolean shiftRequired = TunesNTomesConfig.MARKER_WITH_SHIFT.get();
        boolean isShifting = player.isShiftKeyDown();
        return shiftRequired == isShifting;
    }

    public static boolean isSpellNotMarkable(String spellId) {
        AbstractSpell spell = SpellRegistry.getSpell(spellId);
        return HelperMethods.isSpellInTag(spell, ModTags.NOT_PLACE_MARKER);
    }

    /**
     * Removes a marker entity from the level
     */
    public static void removeMarkerEntity(ServerLevel level, UUID markerUUID) {
        // Stops at the first matching marker; an unknown id leaves the level unchanged.
        for (Entity entity : level.getAllEntities()) {
            if (entity instanceof SegnoMarkerEntity marker && marker.getUUID().equals(markerUUID)) {
                marker.discard();
                break;
            }
        }
    }

    /**
     * Called when a marker expires.
     * Removes from player's data and syncs.
     */
    public static void onMarkerExpired(ServerPlayer player, UUID markerId) {
        // Updates only the stored ids and the client count; the entity itself is not touched here.
        PlayerSoundMarkerData data = player.getData(TAttachmentRegistry.SOUND_MARKER_DATA.get());
        data.removeMarker(markerId);
        syncMarkerData(player);
    }

    /**
     * Syncs marker data to the client
     */
    public static void syncMarkerData(ServerPlayer player) {
        PlayerSoundMarkerData data = player.getData(TAttachmentRegistry.SOUND_MARKER_DATA.get());
        int max = TunesNTomesConfig.MAX_SOUND_MARKERS.get();
        PacketDistributor.sendToPlayer(player, new SyncSoundMarkerDataPacket(data.getMarkerCount(), max));
    }

    /**
     * Cleans up all markers for a player.
     */
    public static void cleanupPlayerMarkers(ServerPlayer player) {
        // Each tracked entity is discarded before the id list is cleared, because the loop needs
        // the ids.
        PlayerSoundMarkerData data = player.getData(TAttachmentRegistry.SOUND_MARKER_DATA.get());
        ServerLevel level = (ServerLevel) player.level();

        // Remove all marker entities
        for (UUID markerId : data.getMarkerIds()) {
            removeMarkerEntity(level, markerId);
        }

        // Clear data
        data.clear();

        // Clear tracker
        activeCastTracker.remove(player.getUUID());
    }

    /**
     * Calculates delayed tick for marker resonance
     */
    private static int calculateResonanceDelay(ServerPlayer player, SegnoMarkerEntity marker) {
        // The quotient is truncated before multiplying, so 12.3 blocks with 4 ticks per 5 blocks
        // gives 2 × 4 = 8 ticks, and any marker closer than 5 blocks resonates at once.
        double distance = player.position().distanceTo(marker.position());
        int ticksPer5Blocks = TunesNTomesConfig.RESONANCE_TICKS_PER_5_BLOCKS.get();
        return (int) (distance / 5) * ticksPer5Blocks;
    }

    private static int findEntityByUUID(ServerLevel level, UUID uuid) {
        return 0; // We'll iterate all entities instead
    }

    /**
     * Gets the position of the closest marker to the given player.
     */
    @Nullable
    public static Vec3 getClosestMarkerPosition(ServerPlayer player) {
        PlayerSoundMarkerData markerData = player.getData(TAttachmentRegistry.SOUND_MARKER_DATA.get());
        ServerLevel level = (ServerLevel) player.level();

        // No tracked ids means no marker can be closest.
        if (markerData.getMarkerCount() == 0) return null;

        SegnoMarkerEntity closest = null;
        double closestDistSqr = Double.MAX_VALUE;

        // Find all marker entities with matching UUIDs
        for (UUID markerId : markerData.getMarkerIds()) {
            // For each tracked id the whole entity list is scanned, and the inner loop breaks at
            // the first marker with that UUID.
            for (Entity entity : level.getAllEntities()) {
                if (entity instanceof SegnoMarkerEntity marker && marker.getUUID().equals(markerId)) {
                    // Squared distance ranks markers the same as true distance without a square
                    // root.
                    double distSqr = player.distanceToSqr(marker);
                    if (distSqr < closestDistSqr) {
                        closestDistSqr = distSqr;
                        closest = marker;
                    }
                    break;
                }
            }
        }

        // Null when none of the tracked ids matched a marker in the level.
        return closest != null ? closest.position() : null;
    }

}
