// Stand-in for the spell library's AbstractMagicProjectile: only what tunes_n_tomes calls.
package io.redspace.ironsspellbooks.entity.spells;

import java.util.Optional;
import net.minecraft.core.Holder;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.projectile.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.*;

// Flies by its motion, hits the nearest living entity on each tick's path and ends after its lifetime.
public abstract class AbstractMagicProjectile extends Projectile {
    protected static final int EXPIRE_TIME = 15 * 20;
    protected float damage;

    public AbstractMagicProjectile(EntityType<? extends AbstractMagicProjectile> type, Level level) {
        super(type, level);
    }

    public abstract void trailParticles();
    public abstract void impactParticles(double x, double y, double z);
    public abstract float getSpeed();
    public abstract Optional<Holder<SoundEvent>> getImpactSound();

    public void setDamage(float damage) { this.damage = damage; }

    public void shoot(Vec3 direction) {
        setDeltaMovement(direction.normalize().scale(getSpeed()));
    }

    protected void doImpactSound(Holder<SoundEvent> sound) {
        level().playSound(null, getX(), getY(), getZ(), sound, SoundSource.NEUTRAL, 2, 1);
    }

    protected void onHitEntity(EntityHitResult result) {
    }

    protected void onHitBlock(BlockHitResult result) {
    }

    @Override
    public void tick() {
        super.tick();
        if (tickCount > EXPIRE_TIME) {
            discard();
            return;
        }
        if (!isNoGravity()) setDeltaMovement(getDeltaMovement().add(0, -0.05, 0));
        if (level().isClientSide) trailParticles();
        Vec3 from = position(), to = from.add(getDeltaMovement());
        // Only living entities are searched for and blocks are never traced, so onHitBlock is not
        // reached from this tick; the library's projectile also stops on blocks in its path.
        EntityHitResult hit = ProjectileUtil.getEntityHitResult(level(), this, from, to, new AABB(from, to).inflate(1 + getBbWidth()),
                e -> e instanceof LivingEntity && canHitEntity(e), getBbWidth() / 2);
        if (hit != null) {
            if (!level().isClientSide) getImpactSound().ifPresent(this::doImpactSound);
            impactParticles(hit.getLocation().x, hit.getLocation().y, hit.getLocation().z);
            onHitEntity(hit);
        }
        if (!isRemoved()) setPos(to);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
    }

    @Override
    protected void addAdditionalSaveData(CompoundTag tag) {
        tag.putFloat("Damage", damage);
    }

    @Override
    protected void readAdditionalSaveData(CompoundTag tag) {
        damage = tag.getFloat("Damage");
    }
}
