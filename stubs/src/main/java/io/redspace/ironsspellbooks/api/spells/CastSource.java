// Stand-in for the spell library's CastSource: only what tunes_n_tomes calls.
package io.redspace.ironsspellbooks.api.spells;

public enum CastSource {
    SPELLBOOK, SWORD, SCROLL, MOB, COMMAND, NONE;

    public boolean consumesMana() { return this == SPELLBOOK || this == SWORD; }
}
