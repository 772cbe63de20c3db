/*
 * Keeps a player's sound marker ids in the order they were added, so the front of the list is
 * always the oldest. The ids round-trip through NBT as a list of UUID strings under the key
 * "markers". Callers set the cap on each addMarker call, and the id it returns is the one that
 * fell off the front.
 */
package net.fentarel.tunes_n_tomes.data;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.nbt.Tag;
import net.neoforged.neoforge.common.util.INBTSerializable;

/**
 * The ids of a player's sound markers, oldest first. Saved with the player.
 */
public class PlayerSoundMarkerData implements INBTSerializable<CompoundTag> {
    private final List<UUID> markerIds = new ArrayList<>();

    /**
     * Adds a marker; when the list already holds max ids the oldest is dropped and returned.
     */
    @Nullable
    public UUID addMarker(UUID markerId, int max) {
        // Only one id is removed per call. With max 3 and [a, b, c], adding d leaves [b, c, d] and
        // returns a. A list already holding 5 ids stays at 5. With max 0 and an empty list,
        // removeFirst throws.
        UUID evicted = markerIds.size() >= max ? markerIds.removeFirst() : null;
        markerIds.add(markerId);
        return evicted;
    }

    /**
     * Returns the field itself, so changes made through it alter the saved data.
     */
    public List<UUID> getMarkerIds() {
        return markerIds;
    }

    public int getMarkerCount() {
        return markerIds.size();
    }

    /**
     * Removes the first equal id only; an unknown id leaves the list unchanged.
     */
    public void removeMarker(UUID markerId) {
        markerIds.remove(markerId);
    }

    public void clear() {
        markerIds.clear();
    }

    @Override
    public CompoundTag serializeNBT(HolderLookup.Provider provider) {
        ListTag list = new ListTag();
        for (UUID id : markerIds) list.add(StringTag.valueOf(id.toString()));
        CompoundTag tag = new CompoundTag();
        tag.put("markers", list);
        return tag;
    }

    @Override
    public void deserializeNBT(HolderLookup.Provider provider, CompoundTag tag) {
        // Clearing first makes loading replace the current ids instead of appending to them.
        markerIds.clear();
        ListTag list = tag.getList("markers", Tag.TAG_STRING);
        // A missing "markers" key reads as an empty list. A stored string that is not a UUID makes
        // UUID.fromString throw.
        for (int i = 0; i < list.size(); i++) markerIds.add(UUID.fromString(list.getString(i)));
    }
}
