/*
 * Registers the mod's status effects, each built lazily by a supplier, most with attribute
 * modifiers attached. Nearly every amount uses ADD_MULTIPLIED_TOTAL, which scales the attribute's
 * final value by one plus the amount, so such modifiers combine by multiplication rather than
 * addition; HARDENED's absorption bonus is the one flat ADD_VALUE. register must be handed the mod
 * event bus before any holder here is read.
 */
package net.fentarel.tunes_n_tomes.registry;

import io.redspace.ironsspellbooks.api.registry.AttributeRegistry;
import io.redspace.ironsspellbooks.effect.MagicMobEffect;

import net.fentarel.tunes_n_tomes.effect.CheeredEffect;
import net.fentarel.tunes_n_tomes.effect.DeafenedEffect;
import net.fentarel.tunes_n_tomes.effect.EncoreEffect;
import net.fentarel.tunes_n_tomes.effect.HardenedEffect;
import net.fentarel.tunes_n_tomes.effect.LastStandEffect;
import net.fentarel.tunes_n_tomes.effect.SleepyEffect;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class TEffectRegistry {

    /**
     * The holders below attach to this register; their effects are only created when the registry
     * event fires, calling each supplier then.
     */
    public static final DeferredRegister<MobEffect> MOB_EFFECT_DEFERRED_REGISTER = DeferredRegister.create(Registries.MOB_EFFECT, "tunes_n_tomes");

    public static void register(IEventBus eventBus) {
        MOB_EFFECT_DEFERRED_REGISTER.register(eventBus);
    }

    //Bird Effects:
    public static final DeferredHolder<MobEffect, MobEffect> CHEERED = MOB_EFFECT_DEFERRED_REGISTER.register("cheered", () -> new CheeredEffect(MobEffectCategory.BENEFICIAL, 14270531)
            .addAttributeModifier(TAttributeRegistry.MELODY_SPELL_POWER, ResourceLocation.fromNamespaceAndPath("tunes_n_tomes", "effect.bird_buff_melody_power"), 0.15, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL)
            .addAttributeModifier(AttributeRegistry.COOLDOWN_REDUCTION, ResourceLocation.fromNamespaceAndPath("tunes_n_tomes", "effect.bird_buff_cast_reduction"), 0.1, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL));

    /**
     * Besides the -0.25 cooldown reduction and -0.1 mana regen, the -0.7 movement and attack speed
     * modifiers leave 30 percent of each value; for example a player's 0.1 base walk speed becomes
     * 0.1 × 0.3 = 0.03.
     */
    public static final DeferredHolder<MobEffect, MobEffect> SLEEPY = MOB_EFFECT_DEFERRED_REGISTER.register("sleepy", () -> new SleepyEffect(MobEffectCategory.HARMFUL, 13695487)
            .addAttributeModifier(AttributeRegistry.MANA_REGEN, ResourceLocation.fromNamespaceAndPath("tunes_n_tomes", "sleepy.mana_regen"), -0.1, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL)
            .addAttributeModifier(AttributeRegistry.COOLDOWN_REDUCTION, ResourceLocation.fromNamespaceAndPath("tunes_n_tomes", "effect.sleepy_cooldown_reduction"), -0.25, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL)
            .addAttributeModifier(Attributes.MOVEMENT_SPEED, ResourceLocation.fromNamespaceAndPath("tunes_n_tomes", "effect.sleepy_movement_speed"), -0.7, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL)
            .addAttributeModifier(Attributes.ATTACK_SPEED, ResourceLocation.fromNamespaceAndPath("tunes_n_tomes", "effect.sleepy_attack_speed"), -0.7, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL));

    /**
     * Carries no attribute modifiers, so everything this effect does lies in EncoreEffect itself.
     */
    public static final DeferredHolder<MobEffect, MobEffect> ENCORE = MOB_EFFECT_DEFERRED_REGISTER.register("encore", () -> new EncoreEffect(MobEffectCategory.HARMFUL, 13695487));
    /**
     * A single -0.1 multiplier scales movement speed to 90 percent, e.g. a 0.1 walk speed becomes
     * 0.09.
     */
    public static final DeferredHolder<MobEffect, MobEffect> DEAFENED = MOB_EFFECT_DEFERRED_REGISTER.register("deafened", () -> new DeafenedEffect(MobEffectCategory.HARMFUL, 13695487)
            .addAttributeModifier(Attributes.MOVEMENT_SPEED, ResourceLocation.fromNamespaceAndPath("tunes_n_tomes", "deafened.slowness"), -0.1, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL));

    /**
     * Uses MagicMobEffect directly with no subclass of its own; the movement and attack speed
     * modifiers share one id, which works because each attribute keeps its own modifier map.
     */
    public static final DeferredHolder<MobEffect, MobEffect> VALOR = MOB_EFFECT_DEFERRED_REGISTER.register("valor", () -> new MagicMobEffect(MobEffectCategory.BENEFICIAL, 14270531)
            .addAttributeModifier(Attributes.MOVEMENT_SPEED, ResourceLocation.fromNamespaceAndPath("tunes_n_tomes", "valor.speed"), 0.1, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL)
            .addAttributeModifier(Attributes.ATTACK_SPEED, ResourceLocation.fromNamespaceAndPath("tunes_n_tomes", "valor.speed"), 0.1, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL)
            .addAttributeModifier(AttributeRegistry.MANA_REGEN, ResourceLocation.fromNamespaceAndPath("tunes_n_tomes", "valor.mana_regen"), 0.1, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL));

    /**
     * ADD_VALUE raises the absorption cap by a flat 1 point regardless of other modifiers, while
     * mana regen is scaled by 1.1.
     */
    public static final DeferredHolder<MobEffect, MobEffect> HARDENED = MOB_EFFECT_DEFERRED_REGISTER.register("hardened", () -> new HardenedEffect(MobEffectCategory.BENEFICIAL, 14270531)
            .addAttributeModifier(Attributes.MAX_ABSORPTION, ResourceLocation.fromNamespaceAndPath("tunes_n_tomes", "hardened.absorption"), 1, AttributeModifier.Operation.ADD_VALUE)
            .addAttributeModifier(AttributeRegistry.MANA_REGEN, ResourceLocation.fromNamespaceAndPath("tunes_n_tomes", "hardened.mana_regen"), 0.1, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL));

    /**
     * Both modifiers are penalties; with LAST_STAND and SLEEPY active together, their two -0.1
     * mana regen multipliers leave 0.9 × 0.9 = 0.81 of the value, not 0.8.
     */
    public static final DeferredHolder<MobEffect, MobEffect> LAST_STAND = MOB_EFFECT_DEFERRED_REGISTER.register("last_stand", () -> new LastStandEffect(MobEffectCategory.BENEFICIAL, 14270531)
            .addAttributeModifier(AttributeRegistry.MANA_REGEN, ResourceLocation.fromNamespaceAndPath("tunes_n_tomes", "last_stand.mana_regen"), -0.1, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL)
            .addAttributeModifier(AttributeRegistry.COOLDOWN_REDUCTION, ResourceLocation.fromNamespaceAndPath("tunes_n_tomes", "last_stand.cooldown_reduction"), -0.1, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL));
}
