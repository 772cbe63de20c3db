// Stand-in for the game's LivingEntity: only what tunes_n_tomes calls.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.Holder;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class LivingEntity extends Entity {
    private final Map<Attribute, AttributeInstance> attributes = new LinkedHashMap<>();
    private final Map<MobEffect, MobEffectInstance> activeEffects = new LinkedHashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private float health;
    private float absorption;
    private boolean dead;
    public int invulnerableTime;
    public int hurtTime;
    public float yBodyRot;
    public float yHeadRot;
    @Nullable
    private LivingEntity lastHurtMob;
    @Nullable
    private LivingEntity lastHurtByMob;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        DefaultAttributes.getSupplier(type).values().forEach((h, v) -> attributes.put(h.value(), new AttributeInstance(h, v)));
        health = getMaxHealth();
    }

    public static AttributeSupplier.Builder createLivingAttributes() {
        return AttributeSupplier.builder().add(Attributes.MAX_HEALTH).add(Attributes.KNOCKBACK_RESISTANCE)
                .add(Attributes.MOVEMENT_SPEED).add(Attributes.ARMOR).add(Attributes.MAX_ABSORPTION);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
    }

    @Override
    public void tick() {
        super.tick();
        if (invulnerableTime > 0) invulnerableTime--;
        if (hurtTime > 0) hurtTime--;
        travel(getDeltaMovement());
        if (!level().isClientSide) tickEffects();
    }

    // Moves by the motion, which then fades; there are no blocks.
    public void travel(Vec3 motion) {
        setPos(position().add(motion));
        setDeltaMovement(motion.scale(0.6));
    }

    protected void tickEffects() {
        for (MobEffectInstance instance : new ArrayList<>(activeEffects.values())) {
            if (activeEffects.get(instance.getEffect().value()) == instance && !instance.tick(this)) {
                removeEffect(instance.getEffect());
            }
        }
    }

    @Nullable
    public AttributeInstance getAttribute(Holder<Attribute> attribute) {
        return attributes.get(attribute.value());
    }

    public double getAttributeValue(Holder<Attribute> attribute) {
        AttributeInstance instance = getAttribute(attribute);
        if (instance == null) throw new IllegalArgumentException("Can't find attribute " + attribute.value().getDescriptionId());
        return instance.getValue();
    }

    public boolean addEffect(MobEffectInstance instance) {
        return addEffect(instance, null);
    }

    // Adds or replaces the effect; its modifiers apply before onEffectAdded runs.
    public boolean addEffect(MobEffectInstance instance, @Nullable Entity source) {
        // Always returns true and replaces an existing instance outright, unlike the game, which
        // first checks that the effect can apply to this entity and merges into an existing
        // instance, keeping the longer or stronger one.
        MobEffect effect = instance.getEffect().value();
        MobEffectInstance old = activeEffects.put(effect, instance);
        if (old != null) effect.removeAttributeModifiers(this);
        effect.addAttributeModifiers(this, instance.getAmplifier());
        if (old == null) effect.onEffectAdded(this, instance.getAmplifier());
        return true;
    }

    public void forceAddEffect(MobEffectInstance instance, @Nullable Entity source) {
        addEffect(instance, source);
    }

    public boolean hasEffect(Holder<MobEffect> effect) {
        return activeEffects.containsKey(effect.value());
    }

    @Nullable
    public MobEffectInstance getEffect(Holder<MobEffect> effect) {
        return activeEffects.get(effect.value());
    }

    // Health and absorption above the lowered maxima are cut back to them.
    public boolean removeEffect(Holder<MobEffect> effect) {
        MobEffectInstance removed = activeEffects.remove(effect.value());
        if (removed == null) return false;
        effect.value().removeAttributeModifiers(this);
        setHealth(health);
        setAbsorptionAmount(absorption);
        return true;
    }

    public Collection<MobEffectInstance> getActiveEffects() {
        return activeEffects.values();
    }

    public float getHealth() { return health; }
    public void setHealth(float health) { this.health = Math.max(0, Math.min(getMaxHealth(), health)); }
    public float getMaxHealth() { return (float) getAttributeValue(Attributes.MAX_HEALTH); }
    public float getAbsorptionAmount() { return absorption; }
    public float getMaxAbsorption() { return (float) getAttributeValue(Attributes.MAX_ABSORPTION); }
    public void setAbsorptionAmount(float amount) { absorption = Math.max(0, Math.min(getMaxAbsorption(), amount)); }

    public void heal(float amount) {
        if (isAlive()) setHealth(health + amount);
    }

    @Override
    public boolean isAlive() {
        return !dead && super.isAlive();
    }

    @Override
    public boolean isPickable() {
        return isAlive();
    }

    @Override
    public boolean isPushable() {
        return isAlive();
    }

    // Absorption takes the damage first; 10 ticks after a hit the entity cannot be hurt again.
    @Override
    public boolean hurt(DamageSource source, float amount) {
        // Armor and effects never reduce the damage here, and a second hit inside the window is
        // refused outright, whereas the game lets a larger hit through for the difference.
        if (isInvulnerable() || !isAlive() || level().isClientSide || invulnerableTime > 10) return false;
        invulnerableTime = 20;
        hurtTime = 10;
        float absorbed = Math.min(absorption, amount);
        absorption -= absorbed;
        setHealth(health - (amount - absorbed));
        if (source.getEntity() instanceof LivingEntity attacker) {
            lastHurtByMob = attacker;
            attacker.lastHurtMob = this;
        }
        if (health <= 0) {
            // The entity is removed at once here; the game runs its death handling and keeps the
            // body through a death animation first.
            dead = true;
            discard();
        }
        return true;
    }

    public void knockback(double strength, double x, double z) {
        // Knockback resistance is ignored and vertical motion is kept, unlike the game, which
        // scales strength by the resistance and lifts an entity that is on the ground.
        Vec3 dir = new Vec3(x, 0, z).normalize().scale(strength);
        Vec3 motion = getDeltaMovement();
        setDeltaMovement(motion.x / 2 - dir.x, motion.y, motion.z / 2 - dir.z);
    }

    @Nullable
    public LivingEntity getLastHurtMob() { return lastHurtMob; }
    public void setLastHurtMob(@Nullable Entity entity) { lastHurtMob = entity instanceof LivingEntity l ? l : null; }
    @Nullable
    public LivingEntity getLastHurtByMob() { return lastHurtByMob; }

    public ItemStack getItemBySlot(EquipmentSlot slot) {
        return equipment.getOrDefault(slot, ItemStack.EMPTY);
    }

    // The main-hand item's attribute modifiers apply while it is held.
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        if (slot == EquipmentSlot.MAINHAND) heldModifiers(getMainHandItem(), false);
        equipment.put(slot, stack);
        if (slot == EquipmentSlot.MAINHAND) heldModifiers(stack, true);
    }

    private void heldModifiers(ItemStack stack, boolean add) {
        // Each entry applies whatever its slot group, where the game applies only entries whose
        // group matches the slot.
        if (stack.isEmpty() || stack.getItem().properties().attributeModifiers == null) return;
        for (var entry : stack.getItem().properties().attributeModifiers.modifiers()) {
            AttributeInstance instance = getAttribute(entry.attribute());
            if (instance == null) continue;
            if (add) instance.addTransientModifier(entry.modifier());
            else instance.removeModifier(entry.modifier().id());
        }
    }

    public ItemStack getMainHandItem() {
        return getItemBySlot(EquipmentSlot.MAINHAND);
    }

    @Override
    protected void addAdditionalSaveData(CompoundTag tag) {
        tag.putFloat("Health", health);
    }

    @Override
    protected void readAdditionalSaveData(CompoundTag tag) {
        if (tag.contains("Health")) health = tag.getFloat("Health");
    }
}
