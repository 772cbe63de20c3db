// Stand-in for the game's Attributes: only what tunes_n_tomes calls.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.core.Holder;

/**
 * These holders are direct, with no id, so they match no tag, unlike the game's registered
 * attribute holders.
 */
public class Attributes {
    public static final Holder<Attribute> MAX_HEALTH = of("generic.max_health", 20, 1, 1024);
    public static final Holder<Attribute> MOVEMENT_SPEED = of("generic.movement_speed", 0.7, 0, 1024);
    public static final Holder<Attribute> ATTACK_DAMAGE = of("generic.attack_damage", 2, 0, 2048);
    public static final Holder<Attribute> ATTACK_SPEED = of("generic.attack_speed", 4, 0, 1024);
    public static final Holder<Attribute> FOLLOW_RANGE = of("generic.follow_range", 32, 0, 2048);
    public static final Holder<Attribute> MAX_ABSORPTION = of("generic.max_absorption", 0, 0, 2048);
    public static final Holder<Attribute> KNOCKBACK_RESISTANCE = of("generic.knockback_resistance", 0, 0, 1);
    public static final Holder<Attribute> ARMOR = of("generic.armor", 0, 0, 30);

    private static Holder<Attribute> of(String name, double value, double min, double max) {
        return Holder.direct(new RangedAttribute("attribute.name." + name, value, min, max));
    }
}
