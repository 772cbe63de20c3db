// Stand-in for the spell library's SpellData: only what tunes_n_tomes calls.
package io.redspace.ironsspellbooks.api.spells;

public record SpellData(AbstractSpell spell, int level) {
    public AbstractSpell getSpell() { return spell; }
    public int getLevel() { return level; }
}
