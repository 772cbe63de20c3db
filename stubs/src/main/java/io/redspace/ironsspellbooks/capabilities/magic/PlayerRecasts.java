// Stand-in for the spell library's PlayerRecasts: only what tunes_n_tomes calls.
package io.redspace.ironsspellbooks.capabilities.magic;

import io.redspace.ironsspellbooks.api.magic.MagicData;
import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import java.util.*;

// Active recasts by spell id; each runs out when used up or when its ticks to live pass.
public class PlayerRecasts {
    private final Map<String, RecastInstance> recasts = new HashMap<>();

    public boolean hasRecastForSpell(AbstractSpell spell) { return recasts.containsKey(spell.getSpellId()); }

    public void addRecast(RecastInstance recast, MagicData magicData) {
        recasts.put(recast.getSpellId(), recast);
    }

    // Uses one recast up; true when none are left (or the recast is gone).
    public boolean useRecast(String spellId) {
        RecastInstance recast = recasts.get(spellId);
        if (recast != null && --recast.remainingRecasts > 0) return false;
        recasts.remove(spellId);
        return true;
    }

    // Returns the recasts that expired this tick.
    public List<RecastInstance> tick() {
        List<RecastInstance> expired = new ArrayList<>();
        recasts.values().removeIf(r -> --r.ticksToLive <= 0 && expired.add(r));
        return expired;
    }
}
