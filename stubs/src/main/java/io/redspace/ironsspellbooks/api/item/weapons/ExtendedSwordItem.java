// Stand-in for the spell library's ExtendedSwordItem: only what tunes_n_tomes calls.
package io.redspace.ironsspellbooks.api.item.weapons;

import io.redspace.ironsspellbooks.item.weapons.AttributeContainer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.component.ItemAttributeModifiers;

public class ExtendedSwordItem {
    // The tier's damage and speed, and its extra attributes, all in the main hand.
    public static ItemAttributeModifiers createAttributes(ExtendedWeaponTier tier) {
        ItemAttributeModifiers.Builder builder = ItemAttributeModifiers.builder()
                .add(Attributes.ATTACK_DAMAGE, new AttributeModifier(ResourceLocation.withDefaultNamespace("base_attack_damage"),
                        tier.getAttackDamageBonus(), AttributeModifier.Operation.ADD_VALUE), EquipmentSlotGroup.MAINHAND)
                .add(Attributes.ATTACK_SPEED, new AttributeModifier(ResourceLocation.withDefaultNamespace("base_attack_speed"),
                        tier.getSpeed(), AttributeModifier.Operation.ADD_VALUE), EquipmentSlotGroup.MAINHAND);
        for (AttributeContainer c : tier.getAdditionalAttributes())
            builder.add(c.attribute(), new AttributeModifier(ResourceLocation.fromNamespaceAndPath("irons_spellbooks", "weapon_bonus"),
                    c.value(), c.operation()), EquipmentSlotGroup.MAINHAND);
        return builder.build();
    }
}
