/*
 * Defines a gravity-free spell projectile that flies at speed 1.0 and leaves a musical-note
 * particle wherever the base projectile asks for its trail. AbstractMagicProjectile moves it,
 * checks collisions and calls back into onHitBlock and onHitEntity. A block hit removes the note.
 * An entity hit deals the inherited damage value through the chord blast spell's damage source and
 * then removes it. A GeckoLib controller keeps the looping note animation playing.
 */
package net.fentarel.tunes_n_tomes.entity.chord_blast;

import io.redspace.ironsspellbooks.damage.DamageSources;
import io.redspace.ironsspellbooks.entity.spells.AbstractMagicProjectile;

import java.util.Optional;

import net.fentarel.tunes_n_tomes.registry.TEntityRegistry;
import net.fentarel.tunes_n_tomes.registry.TParticleRegistry;
import net.fentarel.tunes_n_tomes.registry.TSpellRegistry;
import net.minecraft.core.Holder;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * A chord blast note: flies straight, trails note particles and damages the first entity it hits.
 */
public class DefaultNoteEntity extends AbstractMagicProjectile implements GeoEntity {
    /**
     * Built once and shared by every note, since it only names the looping clip.
     */
    private static final RawAnimation LOOP = RawAnimation.begin().thenLoop("note");
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public DefaultNoteEntity(EntityType<? extends AbstractMagicProjectile> entityType, Level level) {
        super(entityType, level);
        this.setNoGravity(true);
    }

    /**
     * Constructor for spawning code: it fills in the registered type and records the caster as
     * owner, which the damage source reads later.
     */
    public DefaultNoteEntity(Level level, LivingEntity shooter) {
        this(TEntityRegistry.DEFAULT_NOTE.get(), level);
        setOwner(shooter);
    }

    /**
     * Protected hook, so a subclass can trail a different particle without copying trailParticles.
     */
    protected ParticleOptions trailParticle() {
        return TParticleRegistry.MUSICAL_NOTE_PARTICLE.get();
    }

    @Override
    public void trailParticles() {
        // Zero velocity: each particle starts at rest where the note was, so the trail traces the
        // note's past positions.
        level().addParticle(trailParticle(), getX(), getY(), getZ(), 0, 0, 0);
    }

    /**
     * Kept empty, so a hit shows no burst.
     */
    @Override
    public void impactParticles(double x, double y, double z) {
    }

    @Override
    public float getSpeed() {
        return 1.0f;
    }

    @Override
    public Optional<Holder<SoundEvent>> getImpactSound() {
        return Optional.empty();
    }

    @Override
    protected void onHitBlock(BlockHitResult blockHitResult) {
        super.onHitBlock(blockHitResult);
        // Discarded after the base handling, so the note ends on the first block it touches.
        discard();
    }

    @Override
    protected void onHitEntity(EntityHitResult entityHitResult) {
        super.onHitEntity(entityHitResult);
        // The damage source takes this note as the direct cause and getOwner() as the caster, so
        // kills and resistances are credited to the chord blast spell.
        DamageSources.applyDamage(entityHitResult.getEntity(), damage, TSpellRegistry.CHORD_BLAST_SPELL.get().getDamageSource(this, getOwner()));
        // Removed after the first entity, so one note never damages two targets.
        discard();
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // Transition time 0, and the same loop is set on every poll, so the note never shows
        // another pose.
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
