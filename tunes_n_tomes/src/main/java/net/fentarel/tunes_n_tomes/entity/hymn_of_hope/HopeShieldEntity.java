/*
 * Provides a shield entity that follows a living owner and loops an aura animation. Each tick it
 * moves to the owner's position. The server discards it once its age passes its duration, when the
 * owner has none of three listed effects, or when the owner has died. The owner is resolved lazily
 * and then cached: the server looks it up by a saved UUID, and the client by an entity id synced
 * through entity data. Overrides keep it out of physics and combat.
 */
package net.fentarel.tunes_n_tomes.entity.hymn_of_hope;

import java.util.UUID;

import javax.annotation.Nullable;

import net.fentarel.tunes_n_tomes.registry.TEffectRegistry;
import net.fentarel.tunes_n_tomes.registry.TEntityRegistry;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

public class HopeShieldEntity extends Entity implements GeoEntity {

    @Nullable
    private LivingEntity owner;
    @Nullable
    private UUID ownerUUID;
    /**
     * Lifetime in ticks. The default 20 * 15 gives 300 ticks, fifteen seconds at twenty ticks per
     * second.
     */
    private int duration = 20 * 15;
    /**
     * The owner's network id is synced to clients so they can find the owner without a UUID. A
     * value of -1 means the shield has no owner.
     */
    private static final EntityDataAccessor<Integer> OWNER_ID = SynchedEntityData.defineId(HopeShieldEntity.class, EntityDataSerializers.INT);
    private int age;

    public HopeShieldEntity(EntityType<?> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * Calls the registry constructor first so synced data is defined before setOwner writes
     * OWNER_ID.
     */
    public HopeShieldEntity(Level level, LivingEntity owner){
        this(TEntityRegistry.HOPE_SHIELD.get(), level);
        this.setOwner(owner);
    }

    /**
     * Works like the two-argument form but replaces the default 300-tick lifetime.
     */
    public HopeShieldEntity(Level level, LivingEntity owner, int duration){
        this(TEntityRegistry.HOPE_SHIELD.get(), level);
        this.setOwner(owner);
        this.duration = duration;
    }

    @Override
    public boolean isPushedByFluid() {
        return false;
    }

    @Override
    public boolean isOnFire() {
        return false;
    }

    @Override
    public boolean canCollideWith(Entity entity) {
        return false;
    }

    @Override
    public boolean canBeHitByProjectile() {
        return false;
    }

    @Override
    public boolean hurt(DamageSource pSource, float pAmount) {
        return false;
    }

    @Override
    public boolean isInvulnerable() {
        return true;
    }

    @Override
    public boolean isPushable() {
        return false;
    }

    @Override
    public void push(Entity pEntity) {}

    @Override
    public boolean canBeCollidedWith() {
        return false;
    }

    @Override
    public boolean canChangeDimensions(Level oldLevel, Level newLevel) {
        return false;
    }

    @Override
    public void tick() {
        super.tick();

        // Keep the position in step with the owner
        if (this.getOwner() != null) {
            // Runs on both sides, so the client copy tracks the owner by itself.
            this.setPos(this.getOwner().position());
        }

        // Only the server decides removal. Discarding on the server also removes the entity from
        // clients.
        if(!level().isClientSide){
            // The check runs before age++. With a duration of 300, the tick that sees age 301, the
            // 302nd tick, discards the shield.
            if(age > duration) {
                discard();
            }

            // If the owner cannot be resolved yet, only the age limit applies.
            if(getOwner() != null) {
                boolean hasValidEffect = getOwner().getActiveEffects().stream()
                        .anyMatch(this::isHopeEffect);

                if(!hasValidEffect) {
                    discard();
                }
            }

            if(getOwner() != null && !getOwner().isAlive()) {
                discard();
            }
        }
        age++;
    }

    private boolean isHopeEffect(MobEffectInstance effectInstance){
        return effectInstance.is(TEffectRegistry.HARDENED) ||
                effectInstance.is(TEffectRegistry.VALOR) ||
                effectInstance.is(TEffectRegistry.LAST_STAND);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        builder.define(OWNER_ID, -1);
    }

    @Override
    public void readAdditionalSaveData(CompoundTag pCompound) {
        this.age = pCompound.getInt("Age");
        this.duration = pCompound.getInt("Duration");
        if (pCompound.hasUUID("Owner")) {
            this.ownerUUID = pCompound.getUUID("Owner");
        }
    }

    @Override
    public void addAdditionalSaveData(CompoundTag pCompound) {
        pCompound.putInt("Age", this.age);
        pCompound.putInt("Duration", this.duration);
        if (this.ownerUUID != null) {
            pCompound.putUUID("Owner", this.ownerUUID);
        }
    }

    /**
     * Sets the direct reference, the UUID used for saving and server lookup, and the client
     * network id together. Passing null clears all three, with -1 as the id.
     */
    public void setOwner(@Nullable LivingEntity pOwner) {
        this.owner = pOwner;
        this.ownerUUID = pOwner == null ? null : pOwner.getUUID();
        this.entityData.set(OWNER_ID, pOwner == null ? -1 : pOwner.getId());
    }

    /**
     * Resolves the owner on first need. If the lookup fails or finds a non-living entity, the
     * owner stays null and the next call tries again.
     */
    @Nullable
    public LivingEntity getOwner() {
        if (this.owner == null) {
            if (this.level() instanceof ServerLevel && this.ownerUUID != null) {
                Entity entity = ((ServerLevel) this.level()).getEntity(this.ownerUUID);
                if (entity instanceof LivingEntity) {
                    this.owner = (LivingEntity) entity;
                }
            } else if (this.level().isClientSide) {
                int id = this.entityData.get(OWNER_ID);
                if (id != -1) {
                    Entity entity = this.level().getEntity(id);
                    if (entity instanceof LivingEntity) {
                        this.owner = (LivingEntity) entity;
                    }
                }
            }
        }
        return this.owner;
    }

    /**
     * Loops the aura_shield animation. It is built once per entity and applied by idlePredicate.
     */
    private final RawAnimation idle = RawAnimation.begin().thenLoop("aura_shield");

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        controllers.add(new AnimationController<>(this, "idle", 0, this::idlePredicate));
    }

    /**
     * Always sets the aura loop and returns CONTINUE, so the animation never stops.
     */
    private PlayState idlePredicate(AnimationState event){
        event.getController().setAnimation(idle);
        return PlayState.CONTINUE;
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    /**
     * Per-instance GeckoLib cache that holds this entity's animation controller state.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
}
