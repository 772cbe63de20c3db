// Stand-in for the spell library's DamageSources: only what tunes_n_tomes calls.
package io.redspace.ironsspellbooks.damage;

import io.redspace.ironsspellbooks.api.registry.SchoolRegistry;
import io.redspace.ironsspellbooks.api.spells.SchoolType;
import io.redspace.ironsspellbooks.api.util.Utils;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class DamageSources {
    // True when the damage landed. There is none between allies; the amount is scaled by the
    // target's resistance to the source's school (1 leaves it, more lowers it).
    public static boolean applyDamage(Entity target, float amount, DamageSource source) {
        Entity attacker = source.getEntity();
        if (attacker != null && (attacker.isAlliedTo(target) || target.isAlliedTo(attacker))) return false;
        if (target instanceof LivingEntity living) {
            for (SchoolType school : standin.GameHost.registry(SchoolRegistry.SCHOOL_REGISTRY_KEY).entries().values())
                if (source.is(school.getDamageType()))
                    amount *= (float) (2 - Utils.softCapFormula(Utils.attribute(living, school.resistanceAttribute(), 1)));
        }
        return target.hurt(source, amount);
    }
}
