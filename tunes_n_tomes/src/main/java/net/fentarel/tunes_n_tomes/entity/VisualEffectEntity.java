/*
 * Base for timed spell visuals: subclasses give a lifetime in ticks and one GeckoLib animation.
 * The server discards the entity once tickCount reaches that lifetime, and clients only play the
 * animation through a single controller that sets it on every frame. Nothing is synced or saved,
 * so the lifetime and animation come only from the subclass constructor.
 */
package net.fentarel.tunes_n_tomes.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * Shared part of the short-lived spell visuals: no gravity or collision, cannot be hurt, plays one
 * animation and is discarded by the server once its lifetime in ticks has passed.
 */
public abstract class VisualEffectEntity extends Entity implements GeoEntity {
    /**
     * Ticks the entity exists before the server removes it; 20 ticks make one second.
     */
    private final int lifetime;
    private final RawAnimation animation;

    protected VisualEffectEntity(EntityType<?> entityType, Level level, int lifetime, RawAnimation animation) {
        super(entityType, level);
        this.lifetime = lifetime;
        this.animation = animation;
        this.setNoGravity(true);
        this.noPhysics = true;
    }

    @Override
    public void tick() {
        super.tick();
        // Checked on the server only; clients see the removal and never discard it themselves.
        // tickCount is not saved, so a visual reloaded from a save runs its full lifetime again.
        if (!level().isClientSide && tickCount >= lifetime) {
            discard();
        }
    }

    /**
     * Returning false ignores every damage source.
     */
    @Override
    public boolean hurt(DamageSource pSource, float pAmount) {
        return false;
    }

    /**
     * Other entities neither push it nor collide with it, so it cannot block or shove them.
     */
    @Override
    public boolean isPushable() {
        return false;
    }

    @Override
    public boolean canBeCollidedWith() {
        return false;
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
    }

    @Override
    protected void readAdditionalSaveData(CompoundTag pCompound) {
    }

    @Override
    protected void addAdditionalSaveData(CompoundTag pCompound) {
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // Transition length 0 starts the animation with no blending.
        controllers.add(new AnimationController<>(this, "controller", 0, this::predicate));
    }

    private PlayState predicate(AnimationState<VisualEffectEntity> event) {
        // Setting the same RawAnimation each frame does not restart it. A thenPlay animation runs
        // once and a thenLoop one repeats.
        event.getController().setAnimation(animation);
        return PlayState.CONTINUE;
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    /**
     * Created while fields initialise; getAnimatableInstanceCache must return this one instance on
     * every call.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
}
