/*
 * Remembers the latest spell id and level for each player UUID in a static concurrent map. track
 * overwrites the entry, get returns null until a player has one, and clear drops it by UUID.
 */
package net.fentarel.tunes_n_tomes.util;

import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.annotation.Nullable;

import net.minecraft.server.level.ServerPlayer;

public class LastSpellTracker {
    // Thread-Safe
    private static final ConcurrentHashMap<UUID, SpellRecord> lastSpells = new ConcurrentHashMap<>();

    public static void track(ServerPlayer player, String spellId, int spellLevel) {
        lastSpells.put(player.getUUID(), new SpellRecord(spellId, spellLevel));
    }

    @Nullable
    public static SpellRecord get(ServerPlayer player) {
        return lastSpells.get(player.getUUID());
    }

    public static void clear(UUID playerUUID) {
        lastSpells.remove(playerUUID);
    }

    public record SpellRecord(String spellId, int spellLevel) {}
}
