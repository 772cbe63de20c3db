// Stand-in for the spell library's ICastData: only what tunes_n_tomes calls.
package io.redspace.ironsspellbooks.api.spells;

public interface ICastData {
}
