// Stand-in for the spell library's SpellRarity: only what tunes_n_tomes calls.
package io.redspace.ironsspellbooks.api.spells;

public enum SpellRarity { COMMON, UNCOMMON, RARE, EPIC, LEGENDARY }
