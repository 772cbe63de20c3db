// Stand-in for the spell library's SpellOnCastEvent: only what tunes_n_tomes calls.
package io.redspace.ironsspellbooks.api.events;

import io.redspace.ironsspellbooks.api.spells.CastSource;
import io.redspace.ironsspellbooks.api.spells.SchoolType;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;

// Posted on the game bus before a player's cast starts; a cancel stops the cast.
public class SpellOnCastEvent extends Event implements ICancellableEvent {
    private final Player entity;
    private final String spellId;
    private final int spellLevel;
    private final SchoolType schoolType;
    private final CastSource castSource;

    public SpellOnCastEvent(Player entity, String spellId, int spellLevel, SchoolType schoolType, CastSource castSource) {
        this.entity = entity;
        this.spellId = spellId;
        this.spellLevel = spellLevel;
        this.schoolType = schoolType;
        this.castSource = castSource;
    }

    public Player getEntity() { return entity; }
    public String getSpellId() { return spellId; }
    public int getSpellLevel() { return spellLevel; }
    public SchoolType getSchoolType() { return schoolType; }
}
