package net.fentarel.tunes_n_tomes.entity;

import io.redspace.ironsspellbooks.damage.DamageSources;

import net.fentarel.tunes_n_tomes.registry.TEntityRegistry;
import net.fentarel.tunes_n_tomes.registry.TParticleRegistry;
import net.fentarel.tunes_n_tomes.registry.TSoundRegistry;
import net.fentarel.tunes_n_tomes.registry.TSpellRegistry;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

/**
 * The grand finale's blast: once its fuse has burnt the server damages every living entity inside
 * its box that is not an ally of the owner, and the entity is gone. Owner and damage are not saved.
 */
public class HarpExplosionEntity extends Entity {
    private static final int FUSE = 20;
    private LivingEntity owner;
    private float damage;

    public HarpExplosionEntity(EntityType<?> entityType, Level level) {
        super(entityType, level);
        this.setNoGravity(true);
        this.noPhysics = true;
    }

    public HarpExplosionEntity(Level level, LivingEntity owner, float damage) {
        this(TEntityRegistry.HARP_EXPLOSION.get(), level);
        this.owner = owner;
        this.damage = damage;
    }

    @Override
    public void tick() {
        super.tick();
        if (level() instanceof ServerLevel serverLevel && tickCount >= FUSE) {
            // One loaded from a save has no owner and goes out without damage.
            if (owner != null) {
                for (LivingEntity target : level().getEntitiesOfClass(LivingEntity.class, getBoundingBox(),
                        e -> e != owner && !e.isAlliedTo(owner))) {
                    DamageSources.applyDamage(target, damage, TSpellRegistry.GRAND_FINALE_SPELL.get().getDamageSource(this, owner));
                }
            }
            serverLevel.sendParticles(TParticleRegistry.HARP_EXPLOSION_PARTICLE.get(), getX(), getY() + 0.5, getZ(), 1, 0, 0, 0, 0);
            serverLevel.sendParticles(TParticleRegistry.DESTRUCTION_SYMPHONY_PARTICLE.get(), getX(), getY() + 0.5, getZ(), 30, getBbWidth() / 2, 0.5, getBbWidth() / 2, 0.1);
            level().playSound(null, getX(), getY(), getZ(), TSoundRegistry.HARP_EXPLOSION.get(), getSoundSource(), 3.0f, 1.0f);
            discard();
        }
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
}
