// Stand-in for the spell library's DamageSources: only what tunes_n_tomes calls.
package io.redspace.ironsspellbooks.damage;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;

public class DamageSources {
    // True when the damage landed.
    public static boolean applyDamage(Entity target, float amount, DamageSource source) {
        return target.hurt(source, amount);
    }
}
