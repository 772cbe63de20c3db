// Stand-in for the spell library's Utils: only what tunes_n_tomes calls.
package io.redspace.ironsspellbooks.api.util;

import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import java.math.*;
import net.minecraft.core.Holder;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.phys.Vec3;

public class Utils {
    public static final RandomSource random = RandomSource.create();

    // Cut (not rounded) to the given decimal places, trailing zeros dropped.
    public static String stringTruncation(double value, int places) {
        return BigDecimal.valueOf(value).setScale(places, RoundingMode.DOWN).stripTrailingZeros().toPlainString();
    }

    // Ticks as seconds, e.g. "15s".
    public static String timeFromTicks(float ticks, int places) {
        return stringTruncation(ticks / 20, places) + "s";
    }

    // Unchanged up to 1, then growing ever slower towards 2.
    public static double softCapFormula(double x) {
        return x <= 1 ? x : 2 - 1 / x;
    }

    public static void handleSpellTeleport(AbstractSpell spell, Entity entity, Vec3 pos) {
        entity.teleportTo(pos.x, pos.y, pos.z);
    }

    // The attribute's value, or the fallback for an entity without it.
    public static double attribute(LivingEntity entity, Holder<Attribute> attribute, double fallback) {
        AttributeInstance instance = entity.getAttribute(attribute);
        return instance == null ? fallback : instance.getValue();
    }
}
