package net.fentarel.tunes_n_tomes.entity.segno_marker;

import io.redspace.ironsspellbooks.api.magic.MagicData;
import io.redspace.ironsspellbooks.api.registry.SpellRegistry;
import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.api.spells.CastType;
import io.redspace.ironsspellbooks.api.spells.SpellData;
import io.redspace.ironsspellbooks.capabilities.magic.TargetEntityCastData;
import io.redspace.ironsspellbooks.entity.mobs.abstract_spell_casting_mob.AbstractSpellCastingMob;

import java.util.Optional;
import java.util.UUID;

import javax.annotation.Nullable;

import net.fentarel.tunes_n_tomes.TunesNTomesConfig;
import net.fentarel.tunes_n_tomes.registry.TEntityRegistry;
import net.fentarel.tunes_n_tomes.util.SoundMarkerManager;
import net.minecraft.core.Holder;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import software.bernie.geckolib.animation.AnimatableManager;

/**
 * Segno Marker - A spectral musical notation sign (segno) that can cast a stored spell on behalf of its owner.
 * <p>
 * Lifecycle:
 * 1. Hovers in place, rotating, for a configurable duration
 * 2. Resonates - renders as the owner player and casts the stored spell
 * 3. Discarded when its lifetime expires
 */
public class SegnoMarkerEntity extends AbstractSpellCastingMob {
    // Synced entity data accessors
    private static final EntityDataAccessor<Boolean> DATA_RESONATING =
            SynchedEntityData.defineId(SegnoMarkerEntity.class, EntityDataSerializers.BOOLEAN);
    /**
     * The owner is kept in synced data, not a plain field, so the client renderer can find the
     * owner player while resonating.
     */
    private static final EntityDataAccessor<Optional<UUID>> DATA_OWNER_UUID =
            SynchedEntityData.defineId(SegnoMarkerEntity.class, EntityDataSerializers.OPTIONAL_UUID);
    /**
     * Ticks left in the current resonance. The server counts it down once per tick and ends
     * resonance after it reaches 0.
     */
    private static final EntityDataAccessor<Integer> DATA_RESONANCE_TICKS =
            SynchedEntityData.defineId(SegnoMarkerEntity.class, EntityDataSerializers.INT);

    // Lifecycle tracking
    private int lifetimeTicks = 0;
    /**
     * In ticks: config seconds × 20, e.g. 30 s → 600 ticks. Replaced by the saved value on load.
     */
    private int maxLifetimeTicks; // Calculated from config

    // The visual rotation for the marker
    private float rotationAngle = 0;

    /**
     * Non-null means a delayed resonance is queued, and scheduleResonance ignores further requests
     * until it fires.
     */
    private AbstractSpell pendingSpell = null;
    private int pendingSpellLevel = 0;
    private int pendingResonanceDelay = 0;
    /**
     * Set for both immediate and delayed triggers, and cleared once triggerResonance has tried to
     * resolve it.
     */
    private UUID pendingTargetUUID = null;

    public SegnoMarkerEntity(EntityType<? extends PathfinderMob> entityType, Level level) {
        super(entityType, level);
        // No gravity and noPhysics keep the marker fixed where it was spawned.
        this.setNoGravity(true);
        this.noPhysics = true;

        this.maxLifetimeTicks = TunesNTomesConfig.MARKER_DURATION_SECONDS.get() * 20;
    }

    /**
     * Constructor with owner.
     * @param level The level
     * @param owner The entity that owns the marker
     */
    public SegnoMarkerEntity(Level level, LivingEntity owner) {
        // Delegates first so gravity, physics and lifetime are set before the owner is assigned.
        this(TEntityRegistry.SEGNO_MARKER.get(), level);
        this.setOwnerUUID(owner.getUUID());

        // Read the lifetime from the config
        this.maxLifetimeTicks = TunesNTomesConfig.MARKER_DURATION_SECONDS.get() * 20;
    }

    /**
     * Prepare entity attributes for the marker.
     */
    public static AttributeSupplier.Builder prepareAttributes() {
        // One health point and no movement. Damage never lands anyway, since hurt always returns
        // false.
        return LivingEntity.createLivingAttributes()
                .add(Attributes.MAX_HEALTH, 1.0)
                .add(Attributes.MOVEMENT_SPEED, 0.0)
                .add(Attributes.ATTACK_DAMAGE, 0.0)
                .add(Attributes.FOLLOW_RANGE, 0.0)
                .add(Attributes.FOLLOW_RANGE, 64);
    }

    protected void registerGoals() {
        // No AI
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        builder.define(DATA_RESONATING, false);
        builder.define(DATA_OWNER_UUID, Optional.empty());
        builder.define(DATA_RESONANCE_TICKS, 0);
    }

    /**
     * Set the owner of this marker.
     */
    public void setOwnerUUID(UUID uuid) {
        this.entityData.set(DATA_OWNER_UUID, Optional.ofNullable(uuid));
    }

    /**
     * Get the owner's UUID.
     */
    @Nullable
    public UUID getOwnerUUID() {
        return this.entityData.get(DATA_OWNER_UUID).orElse(null);
    }

    /**
     * Get the owner player entity, if they're in the same level.
     */
    @Nullable
    public Player getOwnerPlayer() {
        UUID ownerUUID = getOwnerUUID();
        if (ownerUUID == null) return null;
        return this.level().getPlayerByUUID(ownerUUID);
    }

    /**
     * Check if the marker is currently resonating.
     */
    public boolean isResonating() {
        return this.entityData.get(DATA_RESONATING);
    }

    /**
     * Set the resonating state.
     */
    public void setResonating(boolean resonating) {
        this.entityData.set(DATA_RESONATING, resonating);
    }

    /**
     * Get remaining resonance ticks.
     */
    public int getResonanceTicks() {
        return this.entityData.get(DATA_RESONANCE_TICKS);
    }

    /**
     * Set resonance duration ticks.
     */
    public void setResonanceTicks(int ticks) {
        this.entityData.set(DATA_RESONANCE_TICKS, ticks);
    }

    /**
     * Server only. Does nothing while resonating or while a spell is pending, so at most one cast
     * is queued at a time. A delay of 0 or less casts at once; otherwise tick counts it down. The
     * target UUID is stored before the branch so both paths can use it.
     */
    public void scheduleResonance(AbstractSpell spell, int spellLevel, int delayTicks, @Nullable UUID targetUUID) {
        if (!this.level().isClientSide) {
            if (this.isResonating() || this.pendingSpell != null) return;

            this.pendingTargetUUID = targetUUID;

            if (delayTicks <= 0) {
                triggerResonance(spell, spellLevel);
            } else {
                this.pendingSpell = spell;
                this.pendingSpellLevel = spellLevel;
                this.pendingResonanceDelay = delayTicks;
            }
        }
    }

    /**
     * Server only, and a no-op while already resonating. Resonance lasts the effective cast time
     * plus 20 ticks, e.g. cast time 40 → 60 ticks. The cast time is measured against the owner if
     * present, else against the marker.
     */
    public void triggerResonance(AbstractSpell spell, int spellLevel) {
        if (!this.level().isClientSide) {
            if (this.isResonating()) return;

            Player owner = getOwnerPlayer();
            int spellCastTime;

            if (owner != null) {
                spellCastTime = spell.getEffectiveCastTime(spellLevel, owner) + 20;
            } else {
                spellCastTime = spell.getEffectiveCastTime(spellLevel, this) + 20;
            }

            this.setResonating(true);
            this.setResonanceTicks(spellCastTime);

            // Resolve the target for the stored spell
            LivingEntity resolvedTarget = null;

            // Targets are resolved only when the owner is a ServerPlayer in this level. Otherwise
            // the cast starts with no target.
            if (owner instanceof ServerPlayer serverPlayer) {
                // This branch runs only on the server side, where the level is a ServerLevel.
                ServerLevel serverLevel = (ServerLevel) this.level();

                // 1. Try to recover entity via saved UUID
                if (this.pendingTargetUUID != null) {
                    Entity stored = serverLevel.getEntity(this.pendingTargetUUID);
                    // A stored target that is gone or dead is skipped, so the fallbacks below are
                    // tried.
                    if (stored instanceof LivingEntity living && living.isAlive()) {
                        resolvedTarget = living;
                    }
                }

                // 2. Otherwise fall back to the owner's current cast target
                if (resolvedTarget == null) {
                    MagicData ownerMagicData = MagicData.getPlayerMagicData(serverPlayer);
                    if (ownerMagicData.getAdditionalCastData() instanceof TargetEntityCastData targetData) {
                        LivingEntity castTarget = targetData.getTarget(serverLevel);
                        if (castTarget != null && castTarget.isAlive()) {
                            resolvedTarget = castTarget;
                        }
                    }
                }

                // 3. Last resort: use the owner's last hurt/hurt by entity.
                if (resolvedTarget == null) {
                    resolvedTarget = getOwnerTarget(owner);
                }
            }

            // Apply the target to the marker and stash it in AdditionalCastData so the spell can pick it up
            if (resolvedTarget != null) {
                // Set both as the mob's target and as TargetEntityCastData, so target-based spells
                // read the same entity.
                this.setTarget(resolvedTarget);

                MagicData markerMagicData = this.getMagicData();
                markerMagicData.setAdditionalCastData(new TargetEntityCastData(resolvedTarget));
            }

            // Clean transient target state
            this.pendingTargetUUID = null;

            // Now start the cast from the marker itself
            this.initiateCastSpell(spell, spellLevel);
        }
    }

    /**
     * Get the target of the owner player.
     * Reading another player's combat data requires a ServerPlayer instead of a generic Player.
     */
    @Nullable
    private LivingEntity getOwnerTarget(Player owner) {
        // Only server players have reliable server-side targeting data
        if (owner instanceof ServerPlayer serverPlayer) {
            // Try last hurt mob first (what they were attacking)
            LivingEntity lastHurt = serverPlayer.getLastHurtMob();
            // A dead last-hurt mob falls through to the attacker check.
            if (lastHurt != null && lastHurt.isAlive()) {
                return lastHurt;
            }

            // Try last hurt by mob (what attacked them)
            LivingEntity lastAttacker = serverPlayer.getLastHurtByMob();
            if (lastAttacker != null && lastAttacker.isAlive()) {
                return lastAttacker;
            }
        }

        return null;
    }

    @Override
    public void tick() {
        super.tick();

        // Spins unless it is casting with a target. Runs on both client and server, so each side
        // advances its own angle by 2 degrees per tick.
        if ((!this.isCasting() || this.getTarget() == null)) {
            // Rotate the marker - update both Y rotation and body rotation
            this.rotationAngle += 2.0f;
            // Keeps the angle within [0, 360).
            if (this.rotationAngle >= 360.0f) {
                this.rotationAngle -= 360.0f;
            }
            this.setYRot(this.rotationAngle);
            this.yBodyRot = rotationAngle;
            this.yHeadRot = rotationAngle;
        }

        // Server-side lifecycle management
        if (!this.level().isClientSide) {
            // Lifetime is counted only on the server. Expiry cuts off any pending or active
            // resonance.
            this.lifetimeTicks++;

            if (this.lifetimeTicks >= this.maxLifetimeTicks) {
                expireMarker();
                // Stop here so nothing else runs on a discarded marker.
                return;
            }

            if (this.pendingSpell != null) {
                // A delay of N fires on the Nth server tick after scheduling, e.g. 3 → third tick.
                this.pendingResonanceDelay--;
                if (this.pendingResonanceDelay <= 0) {
                    // Time to trigger
                    AbstractSpell spell = this.pendingSpell;
                    // Values are copied and the pending state is cleared before triggering, so no
                    // stale pending spell is left behind to block later scheduleResonance calls.
                    int level = this.pendingSpellLevel;

                    // Clear pending state
                    this.pendingSpell = null;
                    this.pendingSpellLevel = 0;
                    this.pendingResonanceDelay = 0;

                    // Trigger the actual resonance now
                    triggerResonance(spell, level);
                }
            }

            if (this.isResonating()) {
                int remaining = this.getResonanceTicks();

                if (remaining > 0) {
                    // One tick is used per server tick. When it hits 0, the next tick clears
                    // resonating.
                    this.setResonanceTicks(remaining - 1);

                    if (this.isCasting()) {
                        Player owner = this.getOwnerPlayer();
                        if (owner instanceof ServerPlayer serverPlayer) {
                            MagicData data = MagicData.getPlayerMagicData(serverPlayer);
                            // The marker's own current spell, not the owner's.
                            SpellData spell = this.getMagicData().getCastingSpell();

                            // For continuous spells, use data.isCasting() to distinguish
                            // between when the player is actually holding the key vs. 
                            // when they've released it
                            if (spell != null && spell.getSpell().getCastType() == CastType.CONTINUOUS) {

                                // A continuous cast follows the owner's input. Once the owner
                                // stops casting, the marker cancels and ends resonance at once
                                // instead of waiting for the ticks to run out.
                                if (!data.isCasting()) {
                                    this.cancelCast();
                                    this.setResonating(false);
                                    this.setResonanceTicks(0);
                                }
                                // If the player is still holding the button, don't touch anything
                                // The spell will continue naturally until the player release it
                            }
                        }
                    }

                } else {
                    // Ends resonance when the ticks run out. Nothing here cancels an ongoing cast.
                    this.setResonating(false);
                }
            }
        }
    }

    /**
     * Expires the marker without resonating.
     */
    private void expireMarker() {
        // The tracking removal and message happen only when the owner is a ServerPlayer in this
        // level. The marker is discarded either way.
        Player owner = getOwnerPlayer();
        if (owner instanceof ServerPlayer serverPlayer) {
            // Remove from sound marker tracking
            SoundMarkerManager.onMarkerExpired(serverPlayer, this.getUUID());

            serverPlayer.displayClientMessage(
                    Component.translatable("message.tunes_n_tomes.marker_expired"),
                    true
            );
        }
        this.discard();
    }

    @Override
    public boolean isAlliedTo(Entity entity) {
        // Beyond the superclass, allies are the owner, the owner's allies and other markers with
        // the same owner. An ownerless marker relies only on the superclass.
        if (super.isAlliedTo(entity)) return true;

        Player owner = getOwnerPlayer();
        if (owner == null) return false;

        // Same player
        if (entity.is(owner)) return true;

        // Actual ally
        if (owner.isAlliedTo(entity)) return true;

        // Other markers owned by the same player
        if (entity instanceof SegnoMarkerEntity otherMarker) {
            UUID otherOwner = otherMarker.getOwnerUUID();
            // Matches only on an equal non-null owner UUID.
            return otherOwner != null && otherOwner.equals(this.getOwnerUUID());
        }

        return false;
    }

    // Make the entity pass through blocks and entities
    public boolean isPickable() {
        return false;
    }

    public boolean canCollideWith(Entity pEntity) {
        return false;
    }

    public boolean canBeHitByProjectile() {
        return false;
    }

    /**
     * Refuses every effect. hasEffect likewise always reports none.
     */
    public boolean addEffect(MobEffectInstance pEffectInstance, @Nullable Entity pEntity) {
        return false;
    }

    @Override
    public boolean hasEffect(Holder<MobEffect> effect) {
        return false;
    }

    @Override
    public boolean hurt(DamageSource pSource, float pAmount) {
        return false; // Markers cannot be damaged
    }

    public boolean isInvulnerable() {
        return true;
    }

    public boolean isPushable() {
        return false; // Cannot be pushed by entities
    }

    public boolean canBeLeashed() {
        return false;
    }

    public void travel(Vec3 pTravelVector) {
        // Markers do not move
    }

    public void push(Entity pEntity) {
        // Override entity push
    }

    protected void pushEntities() {
        // Marker does not push other entities
    }

    public boolean canBeCollidedWith() {
        return false;
    }

    /**
     * The marker never leaves the level it was placed in.
     */
    public boolean canChangeDimensions(Level pLevel, Level pNewLevel) {
        return false;
    }

    // Save data
    @Override
    public void addAdditionalSaveData(CompoundTag compound) {
        super.addAdditionalSaveData(compound);
        compound.putInt("lifetimeTicks", lifetimeTicks);
        compound.putInt("maxLifetimeTicks", maxLifetimeTicks);
        if (getOwnerUUID() != null) {
            compound.putUUID("ownerUUID", getOwnerUUID());
        }
        compound.putBoolean("resonating", isResonating());
        compound.putInt("resonanceTicks", getResonanceTicks());

        // Save pending spell data
        if (pendingSpell != null) {
            // Stored by spell id and looked up again through SpellRegistry on load.
            compound.putString("pendingSpellId", pendingSpell.getSpellId());
            compound.putInt("pendingSpellLevel", pendingSpellLevel);
            compound.putInt("pendingResonanceDelay", pendingResonanceDelay);
        }

        // Save pending target
        if (pendingTargetUUID != null) {
            compound.putUUID("pendingTargetUUID", pendingTargetUUID);
        }
    }

    @Override
    public void readAdditionalSaveData(CompoundTag compound) {
        super.readAdditionalSaveData(compound);
        lifetimeTicks = compound.getInt("lifetimeTicks");
        // Restores the saved lifetime, so a later config change does not alter markers already
        // placed.
        maxLifetimeTicks = compound.getInt("maxLifetimeTicks");
        if (compound.hasUUID("ownerUUID")) {
            setOwnerUUID(compound.getUUID("ownerUUID"));
        }
        setResonating(compound.getBoolean("resonating"));
        setResonanceTicks(compound.getInt("resonanceTicks"));

        // Load pending spell data
        if (compound.contains("pendingSpellId")) {
            this.pendingSpell = SpellRegistry.getSpell(compound.getString("pendingSpellId"));
            this.pendingSpellLevel = compound.getInt("pendingSpellLevel");
            this.pendingResonanceDelay = compound.getInt("pendingResonanceDelay");
        }

        // Load pending target
        if (compound.hasUUID("pendingTargetUUID")) {
            this.pendingTargetUUID = compound.getUUID("pendingTargetUUID");
        }
    }

    /**
     * Get the current rotation angle (for renderer).
     */
    public float getRotationAngle() {
        return rotationAngle;
    }

    /**
     * Get the remaining seconds until expiration (for UI/debug).
     */
    public int getRemainingSeconds() {
        // Integer division rounds down: 599 ticks left → 29 seconds. The result never goes below
        // 0.
        return Math.max(0, (maxLifetimeTicks - lifetimeTicks) / 20);
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllerRegistrar) {
        super.registerControllers(controllerRegistrar);
    }

    /**
     * These overrides all return false, turning off the caster-mob head, leg, arm and bobbing
     * animations.
     */
    public boolean shouldBeExtraAnimated() {
        return false;
    }

    public boolean shouldAlwaysAnimateHead() {
        return false;
    }

    public boolean shouldAlwaysAnimateLegs() {
        return false;
    }

    public boolean shouldPointArmsWhileCasting() {
        return false;
    }

    public boolean bobBodyWhileWalking() {
        return false;
    }
}
