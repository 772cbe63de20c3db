// Stand-in for the spell library's CastType: only what tunes_n_tomes calls.
package io.redspace.ironsspellbooks.api.spells;

public enum CastType { NONE, INSTANT, LONG, CONTINUOUS }
