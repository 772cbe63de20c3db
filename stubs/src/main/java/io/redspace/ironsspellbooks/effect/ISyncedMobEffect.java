// Stand-in for the spell library's ISyncedMobEffect: only what tunes_n_tomes calls.
package io.redspace.ironsspellbooks.effect;

public interface ISyncedMobEffect {
}
