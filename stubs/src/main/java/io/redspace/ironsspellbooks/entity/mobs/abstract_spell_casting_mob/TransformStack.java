// Stand-in for the spell library's TransformStack: only what tunes_n_tomes calls.
package io.redspace.ironsspellbooks.entity.mobs.abstract_spell_casting_mob;

import java.util.ArrayDeque;
import java.util.Deque;

public class TransformStack {
    private final Deque<Runnable> stack = new ArrayDeque<>();

    public void pushStack(Runnable transform) { stack.push(transform); }

    public void popStack() {
        while (!stack.isEmpty()) stack.pop().run();
    }
}
