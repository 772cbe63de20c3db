/*
 * Takes all its flight and hit behaviour from DefaultNoteEntity. Its only override is the particle
 * its trail emits.
 */
package net.fentarel.tunes_n_tomes.entity.chord_blast;

import io.redspace.ironsspellbooks.entity.spells.AbstractMagicProjectile;

import net.fentarel.tunes_n_tomes.registry.TEntityRegistry;
import net.fentarel.tunes_n_tomes.registry.TParticleRegistry;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

/**
 * The side notes of a chord blast: a default note with black-note particles.
 */
public class BlackNoteEntity extends DefaultNoteEntity {
    public BlackNoteEntity(EntityType<? extends AbstractMagicProjectile> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * Used at cast time: it resolves the registered type and records the shooter as the
     * projectile's owner.
     */
    public BlackNoteEntity(Level level, LivingEntity shooter) {
        this(TEntityRegistry.BLACK_NOTE.get(), level);
        setOwner(shooter);
    }

    @Override
    protected ParticleOptions trailParticle() {
        return TParticleRegistry.BLACK_NOTE_PARTICLE.get();
    }
}
