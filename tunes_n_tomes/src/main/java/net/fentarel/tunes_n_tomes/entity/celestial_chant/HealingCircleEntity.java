/*
 * A healing zone whose work is done only on the server. The owner is kept as a UUID and looked up
 * again on each pulse. Clients only animate it, through a clamped controller that plays the intro
 * once and then repeats one section.
 */
package net.fentarel.tunes_n_tomes.entity.celestial_chant;

import java.util.UUID;

import net.fentarel.tunes_n_tomes.registry.TEntityRegistry;
import net.fentarel.tunes_n_tomes.registry.TSoundRegistry;
import net.fentarel.tunes_n_tomes.util.ClampedAnimationController;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

// Once a second heals its owner and the owner's allies inside the radius, for its duration in ticks.
public class HealingCircleEntity extends Entity implements GeoEntity {
    private static final double RADIUS = 4;
    /**
     * Resolved through the server level on each pulse. If no living entity with this id is in the
     * level, the pulse is skipped but the circle keeps running until its duration ends.
     */
    private UUID ownerUUID;
    private int duration;
    private float healAmount;

    public HealingCircleEntity(EntityType<?> entityType, Level level) {
        super(entityType, level);
        this.setNoGravity(true);
        this.noPhysics = true;
    }

    public HealingCircleEntity(Level level, LivingEntity owner, int duration, float healAmount) {
        this(TEntityRegistry.HEALING_CIRCLE.get(), level);
        this.ownerUUID = owner.getUUID();
        this.duration = duration;
        this.healAmount = healAmount;
    }

    @Override
    public void tick() {
        super.tick();
        if (level() instanceof ServerLevel serverLevel) {
            // Uses > rather than >=. With duration 100, the circle still pulses at tickCount 100
            // and is discarded at 101.
            if (tickCount > duration) {
                discard();
            } else if (tickCount % 20 == 0 && serverLevel.getEntity(ownerUUID) instanceof LivingEntity owner) {
                // The box is grown by RADIUS to gather candidates. The filter then keeps those
                // within squared distance 16 (4 times 4) of the circle's position, a sphere rather
                // than the box's corners. The owner is matched directly as well as through
                // isAlliedTo.
                for (LivingEntity target : level().getEntitiesOfClass(LivingEntity.class, getBoundingBox().inflate(RADIUS),
                        e -> (e == owner || owner.isAlliedTo(e)) && e.distanceToSqr(this) <= RADIUS * RADIUS)) {
                    target.heal(healAmount);
                }
                // Plays one sound per pulse, even when nobody was healed. A null player means
                // every nearby player hears it.
                level().playSound(null, getX(), getY(), getZ(), TSoundRegistry.HEALING_AURA.get(), getSoundSource(), 1.0f, 1.0f);
            }
        }
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
    }

    // Not saved: after a reload it has no owner or duration and ends at once.
    @Override
    protected void readAdditionalSaveData(CompoundTag pCompound) {
    }

    @Override
    protected void addAdditionalSaveData(CompoundTag pCompound) {
    }

    private final RawAnimation animation = RawAnimation.begin().thenLoop("healing_circle");

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // The intro runs once up to 3 s, then 1 s to 3 s loops.
        controllers.add(new ClampedAnimationController<>(this, "controller", 0, 1.0, 3.0, this::predicate));
    }

    /**
     * Sets the same animation every frame, which does not restart it; CONTINUE keeps it playing.
     */
    private PlayState predicate(AnimationState<HealingCircleEntity> event) {
        event.getController().setAnimation(animation);
        return PlayState.CONTINUE;
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    /**
     * Created while fields initialise; the same instance must be returned on every call.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
}
