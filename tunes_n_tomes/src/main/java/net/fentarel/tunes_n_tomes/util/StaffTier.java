/*
 * Holds one staff's melee damage bonus, attack speed and extra attribute modifiers as fixed
 * values, which it returns through the weapon tier interface.
 */
package net.fentarel.tunes_n_tomes.util;

import io.redspace.ironsspellbooks.api.item.weapons.ExtendedWeaponTier;
import io.redspace.ironsspellbooks.item.weapons.AttributeContainer;

import net.fentarel.tunes_n_tomes.registry.TAttributeRegistry;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;

/**
 * Melee damage bonus, attack speed and extra attributes of a staff.
 */
public class StaffTier implements ExtendedWeaponTier {
    // Damage 3, speed -3 (one swing every 1.0 s) and +15% melody spell power.
    public static final StaffTier MELODY_STAFF = new StaffTier(3, -3,
            new AttributeContainer(TAttributeRegistry.MELODY_SPELL_POWER, 0.15, AttributeModifier.Operation.ADD_MULTIPLIED_BASE));

    /**
     * Added to the player's base attack damage of 1, this gives 4 with the harp, as the test
     * checks.
     */
    private final float damage;
    private final float speed;
    private final AttributeContainer[] attributes;

    public StaffTier(float damage, float speed, AttributeContainer... attributes) {
        this.damage = damage;
        this.speed = speed;
        // The varargs array is kept as passed and returned by getAdditionalAttributes, so a caller
        // that changes it also changes the tier.
        this.attributes = attributes;
    }

    @Override
    public float getAttackDamageBonus() {
        return damage;
    }

    @Override
    public float getSpeed() {
        return speed;
    }

    @Override
    public AttributeContainer[] getAdditionalAttributes() {
        return attributes;
    }
}
