/*
 * Provides a flying companion mob tied to an owner by UUID. tick works only on the server: it
 * discards the bird once tickCount passes lifetime or the owner cannot be found alive, and
 * otherwise steers the bird toward a moving point on a circle above the owner. Every
 * CHIRP_INTERVAL ticks it plays a chirp and gives the owner the cheered effect for longer than the
 * gap, so the effect holds for as long as the bird lives. isAlliedTo looks up the owner the same
 * way to share its alliances, and a GeckoLib controller loops the fly animation.
 */
package net.fentarel.tunes_n_tomes.entity.rhapsody;

import java.util.UUID;

import net.fentarel.tunes_n_tomes.registry.TEffectRegistry;
import net.fentarel.tunes_n_tomes.registry.TEntityRegistry;
import net.fentarel.tunes_n_tomes.registry.TSoundRegistry;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

// Circles above its owner's head and cheers it with every chirp, until its lifetime ends or the owner
// is gone. Not saved: after a reload it ends at once.
public class BlueBirdEntity extends PathfinderMob implements GeoEntity {
    /**
     * Ticks between chirps; also the base of the effect duration below.
     */
    private static final int CHIRP_INTERVAL = 60;
    /**
     * Set only by the owner constructor; tick and isAlliedTo resolve it to an entity again on
     * every call instead of holding a reference.
     */
    private UUID ownerUUID;
    /**
     * Maximum age in ticks, compared with tickCount on every server tick.
     */
    private int lifetime;

    public BlueBirdEntity(EntityType<? extends PathfinderMob> entityType, Level level) {
        super(entityType, level);
        this.setNoGravity(true);
        // With noPhysics the bird passes through blocks, which suits the setPos steering in tick,
        // since that does no collision.
        this.noPhysics = true;
    }

    public BlueBirdEntity(Level level, LivingEntity owner, int lifetime) {
        this(TEntityRegistry.BLUE_BIRD.get(), level);
        this.ownerUUID = owner.getUUID();
        this.lifetime = lifetime;
    }

    /**
     * Must be registered for the bird's type, since tick reads MOVEMENT_SPEED through
     * getAttributeValue.
     */
    public static AttributeSupplier.Builder prepareAttributes() {
        // Speed is the most it flies in one tick.
        return LivingEntity.createLivingAttributes()
                .add(Attributes.MAX_HEALTH, 4.0)
                .add(Attributes.MOVEMENT_SPEED, 0.6);
    }

    @Override
    public void tick() {
        super.tick();
        // Steering, discarding and chirps run only here; clients just receive the resulting
        // positions and sounds.
        if (level() instanceof ServerLevel serverLevel) {
            // The pattern binds owner only when the lookup yields a LivingEntity, and the rest of
            // the tick relies on that binding.
            if (tickCount > lifetime || !(serverLevel.getEntity(ownerUUID) instanceof LivingEntity owner) || !owner.isAlive()) {
                discard();
                return;
            }
            // Each bird takes its own spot on a circle above the owner's head.
            double angle = tickCount * 0.1 + getId();
            // Target point is the owner's position plus 1.5 times (cos, sin) of angle, raised 0.5
            // above the owner's head. angle grows 0.1 radian a tick, so one lap takes about 63
            // ticks, and adding getId() offsets each bird's phase.
            Vec3 toSpot = owner.position().add(Math.cos(angle) * 1.5, owner.getBbHeight() + 0.5, Math.sin(angle) * 1.5).subtract(position());
            double speed = getAttributeValue(Attributes.MOVEMENT_SPEED);
            // Moves at most speed blocks a tick: a far spot is approached along the unit vector
            // scaled to speed, and a near one is reached exactly. Example with speed 0.6: a spot
            // 2.0 away gives a 0.6 step, and a spot 0.3 away gives a 0.3 step that lands on it.
            setPos(position().add(toSpot.length() > speed ? toSpot.normalize().scale(speed) : toSpot));
            // tickCount is already at least 1 here, so the first chirp comes at tick 60 and not on
            // spawn.
            if (tickCount % CHIRP_INTERVAL == 0) {
                level().playSound(null, getX(), getY(), getZ(), TSoundRegistry.BIRD_CHIRP.get(), getSoundSource(), 1.0f, 1.0f);
                // 60 + 20 = 80 ticks, refreshed every 60, so each renewal arrives 20 ticks before
                // the previous effect would end.
                owner.addEffect(new MobEffectInstance(TEffectRegistry.CHEERED, CHIRP_INTERVAL + 20));
            }
        }
    }

    // Allied to its owner and the owner's allies.
    @Override
    public boolean isAlliedTo(Entity entity) {
        // On the client no owner lookup is made, so only the base alliance rules apply there.
        Entity owner = level() instanceof ServerLevel serverLevel ? serverLevel.getEntity(ownerUUID) : null;
        // && binds tighter than ||, so the owner checks run only after an owner has been found.
        return super.isAlliedTo(entity) || owner != null && (entity == owner || owner.isAlliedTo(entity));
    }

    // Rays and projectiles pass through it.
    @Override
    public boolean isPickable() {
        return false;
    }

    private final RawAnimation fly = RawAnimation.begin().thenLoop("fly");

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        controllers.add(new AnimationController<>(this, "controller", 0, this::predicate));
    }

    /**
     * Sets the same looping clip on every poll and never stops it.
     */
    private PlayState predicate(AnimationState<BlueBirdEntity> event) {
        event.getController().setAnimation(fly);
        return PlayState.CONTINUE;
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    /**
     * One cache per bird, created with this bird as the animatable.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
}
