// Stand-in for the spell library's RecastInstance: only what tunes_n_tomes calls.
package io.redspace.ironsspellbooks.capabilities.magic;

import io.redspace.ironsspellbooks.api.spells.CastSource;
import io.redspace.ironsspellbooks.api.spells.ICastData;
import javax.annotation.Nullable;

public class RecastInstance {
    private final String spellId;
    int remainingRecasts, ticksToLive;

    /**
     * Spell level, cast source and cast data are ignored here, while the library's RecastInstance
     * keeps them.
     */
    public RecastInstance(String spellId, int spellLevel, int remainingRecasts, int ticksToLive, CastSource castSource, @Nullable ICastData castData) {
        this.spellId = spellId;
        this.remainingRecasts = remainingRecasts;
        this.ticksToLive = ticksToLive;
    }

    public String getSpellId() { return spellId; }
}
