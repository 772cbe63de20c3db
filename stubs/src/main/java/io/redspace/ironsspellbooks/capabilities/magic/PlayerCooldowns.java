// Stand-in for the spell library's PlayerCooldowns: only what tunes_n_tomes calls.
package io.redspace.ironsspellbooks.capabilities.magic;

import io.redspace.ironsspellbooks.api.registry.AttributeRegistry;
import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.api.util.Utils;
import java.util.*;
import net.minecraft.world.entity.LivingEntity;

// Ticks left per spell id.
public class PlayerCooldowns {
    private final Map<String, Integer> cooldowns = new HashMap<>();

    // Cooldown reduction 1 keeps the spell's cooldown; each 0.1 above or below takes or adds 10 %.
    public void addCooldown(AbstractSpell spell, LivingEntity entity) {
        int ticks = (int) (spell.getSpellCooldown() * Math.max(0, 2 - Utils.attribute(entity, AttributeRegistry.COOLDOWN_REDUCTION, 1)));
        if (ticks > 0) cooldowns.put(spell.getSpellId(), ticks);
    }

    public boolean isOnCooldown(AbstractSpell spell) { return cooldowns.containsKey(spell.getSpellId()); }
    public boolean removeCooldown(String spellId) { return cooldowns.remove(spellId) != null; }

    public void tick() {
        cooldowns.replaceAll((id, ticks) -> ticks - 1);
        cooldowns.values().removeIf(ticks -> ticks <= 0);
    }
}
