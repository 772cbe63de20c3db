// Stand-in for the game's MobEffect: only what tunes_n_tomes calls.
package net.minecraft.world.effect;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;

public class MobEffect {
    private final List<Entry> modifiers = new ArrayList<>();

    /**
     * Category and color are dropped; the game's effect keeps both.
     */
    protected MobEffect(MobEffectCategory category, int color) {
    }

    public MobEffect addAttributeModifier(Holder<Attribute> attribute, ResourceLocation id, double amount, AttributeModifier.Operation operation) {
        modifiers.add(new Entry(attribute, id, amount, operation));
        return this;
    }

    // The amount grows with the level: amount x (amplifier + 1).
    public void addAttributeModifiers(LivingEntity entity, int amplifier) {
        for (Entry e : modifiers) {
            AttributeInstance instance = entity.getAttribute(e.attribute);
            if (instance != null) {
                instance.removeModifier(e.id);
                instance.addTransientModifier(new AttributeModifier(e.id, e.amount * (amplifier + 1), e.operation));
            }
        }
    }

    public void removeAttributeModifiers(LivingEntity entity) {
        for (Entry e : modifiers) {
            AttributeInstance instance = entity.getAttribute(e.attribute);
            if (instance != null) instance.removeModifier(e.id);
        }
    }

    public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
        return false;
    }

    public boolean applyEffectTick(LivingEntity entity, int amplifier) {
        return true;
    }

    public void onEffectAdded(LivingEntity entity, int amplifier) {
    }

    private record Entry(Holder<Attribute> attribute, ResourceLocation id, double amount, AttributeModifier.Operation operation) {
    }
}
