// Stand-in for the spell library's UpgradeOrbType: only what tunes_n_tomes calls.
package io.redspace.ironsspellbooks.item.armor;

import net.minecraft.core.Holder;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;

public record UpgradeOrbType(Holder<Attribute> attribute, double amount, AttributeModifier.Operation operation) {
}
