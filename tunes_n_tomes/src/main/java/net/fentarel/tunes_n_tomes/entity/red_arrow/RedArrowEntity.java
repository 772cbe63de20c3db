/*
 * Implements a gravity-free projectile that damages each living entity it crosses once and is not
 * removed by entity hits. When the base projectile reports an entity hit, onHitEntity damages that
 * entity and then scans the rest of this tick's movement for more targets. It records every struck
 * id in hitIds, and canHitEntity, the projectile hit filter that the scan also uses, skips those
 * ids. Block hits are left to the base class. No trail, impact particles or impact sound are
 * produced, and a GeckoLib controller loops the arrow animation.
 */
package net.fentarel.tunes_n_tomes.entity.red_arrow;

import io.redspace.ironsspellbooks.damage.DamageSources;
import io.redspace.ironsspellbooks.entity.spells.AbstractMagicProjectile;

import java.util.HashSet;
import java.util.Optional;
import java.util.Set;

import net.fentarel.tunes_n_tomes.registry.TEntityRegistry;
import net.fentarel.tunes_n_tomes.registry.TSpellRegistry;
import net.minecraft.core.Holder;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * The piercing solo arrow: passes through every entity on its path, damaging each once, and flies
 * on until its lifetime ends.
 */
public class RedArrowEntity extends AbstractMagicProjectile implements GeoEntity {
    /**
     * Shared by every arrow; it only names the looping clip.
     */
    private static final RawAnimation LOOP = RawAnimation.begin().thenLoop("arrow_red");
    /**
     * Runtime ids of every entity already damaged; never cleared, so an entity is struck at most
     * once per arrow, and kept only in memory.
     */
    private final Set<Integer> hitIds = new HashSet<>();
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public RedArrowEntity(EntityType<? extends AbstractMagicProjectile> entityType, Level level) {
        super(entityType, level);
        this.setNoGravity(true);
    }

    public RedArrowEntity(Level level, LivingEntity shooter) {
        this(TEntityRegistry.RED_ARROW.get(), level);
        setOwner(shooter);
    }

    @Override
    public void trailParticles() {
    }

    @Override
    public void impactParticles(double x, double y, double z) {
    }

    @Override
    public float getSpeed() {
        // Faster than the chord blast note, which returns 1.0.
        return 1.5f;
    }

    @Override
    public Optional<Holder<SoundEvent>> getImpactSound() {
        return Optional.empty();
    }

    // Entities already pierced are passed through.
    @Override
    protected boolean canHitEntity(Entity entity) {
        return super.canHitEntity(entity) && !hitIds.contains(entity.getId());
    }

    // A projectile hits one entity a tick; the arrow goes on through the others its step crosses.
    @Override
    protected void onHitEntity(EntityHitResult entityHitResult) {
        super.onHitEntity(entityHitResult);
        // The scanned segment runs from the current position to where this tick's motion would
        // carry the arrow.
        Vec3 from = position(), to = from.add(getDeltaMovement());
        // The loop starts with the hit the base class found, then asks ProjectileUtil for the
        // nearest remaining living target on the segment. The search box is the segment's bounds
        // grown by 1 plus the arrow width, and getBbWidth()/2 widens each target's box. It stops
        // when the query returns null. Example: three zombies in a row give the base hit plus two
        // scans, and the third scan returns null.
        for (EntityHitResult hit = entityHitResult; hit != null; hit = ProjectileUtil.getEntityHitResult(level(), this, from, to,
                new AABB(from, to).inflate(1 + getBbWidth()), e -> e instanceof LivingEntity && canHitEntity(e), getBbWidth() / 2)) {
            // Recording the id is what ends the loop: without it, canHitEntity would let the next
            // query return this same entity again.
            hitIds.add(hit.getEntity().getId());
            // Every pierced entity takes the full damage value; it does not fall off from one
            // target to the next.
            DamageSources.applyDamage(hit.getEntity(), damage, TSpellRegistry.PIERCING_SOLO_SPELL.get().getDamageSource(this, getOwner()));
        }
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // Transition time 0 and the same loop set on every poll, so the arrow always shows it.
        controllers.add(new AnimationController<>(this, "controller", 0, event -> {
            event.getController().setAnimation(LOOP);
            return PlayState.CONTINUE;
        }));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }
}
