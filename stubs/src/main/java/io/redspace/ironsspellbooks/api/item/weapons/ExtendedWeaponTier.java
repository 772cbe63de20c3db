// Stand-in for the spell library's ExtendedWeaponTier: only what tunes_n_tomes calls.
package io.redspace.ironsspellbooks.api.item.weapons;

import io.redspace.ironsspellbooks.item.weapons.AttributeContainer;

public interface ExtendedWeaponTier {
    float getAttackDamageBonus();

    // Added to the base attack speed (4).
    float getSpeed();

    AttributeContainer[] getAdditionalAttributes();
}
