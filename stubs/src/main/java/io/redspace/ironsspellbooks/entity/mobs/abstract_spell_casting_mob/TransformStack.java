// Stand-in for the spell library's TransformStack: only what tunes_n_tomes calls. Nothing pushes onto it here.
package io.redspace.ironsspellbooks.entity.mobs.abstract_spell_casting_mob;

public class TransformStack {
    public void popStack() {
    }
}
