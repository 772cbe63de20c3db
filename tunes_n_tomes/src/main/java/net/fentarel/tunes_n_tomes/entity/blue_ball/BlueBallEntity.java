/*
 * Defines a magic projectile that flies without gravity. When it hits an entity, it deals damage
 * through the slumber note spell's damage source. If that damage lands on a living target that is
 * not deafened, the target gets a 100-tick sleepy effect. Any impact, whether on a block or an
 * entity, spawns a BlueBallHitEntity at the impact point on the server side only, then discards
 * the projectile. GeckoLib plays a looping animation through one controller that
 * registerControllers adds, and each instance keeps its own animation cache.
 */
package net.fentarel.tunes_n_tomes.entity.blue_ball;

import io.redspace.ironsspellbooks.api.util.Utils;
import io.redspace.ironsspellbooks.damage.DamageSources;
import io.redspace.ironsspellbooks.entity.spells.AbstractMagicProjectile;

import java.util.Optional;

import net.fentarel.tunes_n_tomes.registry.TEffectRegistry;
import net.fentarel.tunes_n_tomes.registry.TEntityRegistry;
import net.fentarel.tunes_n_tomes.registry.TSoundRegistry;
import net.fentarel.tunes_n_tomes.registry.TSpellRegistry;
import net.minecraft.core.Holder;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

public class BlueBallEntity extends AbstractMagicProjectile implements GeoEntity {

    public BlueBallEntity(EntityType<? extends AbstractMagicProjectile> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
        // Gravity is turned off here, so the other constructors, which chain to this one, also get
        // a straight flight path.
        this.setNoGravity(true);
    }

    public BlueBallEntity(EntityType<? extends AbstractMagicProjectile> entityType, Level levelIn, LivingEntity shooter) {
        this(entityType, levelIn);
        this.setOwner(shooter);
    }

    public BlueBallEntity(Level levelIn, LivingEntity shooter) {
        // Takes the entity type from the registry, so callers only need the level and the shooter.
        this(TEntityRegistry.BLUE_BALL.get(), levelIn, shooter);
    }

    /**
     * Left empty, so the projectile emits no trail particles and its look comes from the GeckoLib
     * model alone.
     */
    @Override
    public void trailParticles() {
    }

    /**
     * Left empty, so impacts emit no particles and the spawned hit entity carries the impact
     * visual.
     */
    @Override
    public void impactParticles(double x, double y, double z) {
    }

    @Override
    public float getSpeed() {
        return 0.8f;
    }

    @Override
    public Optional<Holder<SoundEvent>> getImpactSound() {
        return Optional.of(TSoundRegistry.CLEF);
    }

    @Override
    protected void doImpactSound(Holder<SoundEvent> sound) {
        // A null player makes the server send the sound to every nearby player, including the
        // shooter. Volume is 2, and pitch is drawn from 0.9 up to 1.3. For example, a nextFloat of
        // 0.5 gives 0.9 + 0.2 = 1.1.
        level().playSound(null, getX(), getY(), getZ(), sound, SoundSource.NEUTRAL, 2, (0.9f + Utils.random.nextFloat() * .4f));
    }

    @Override
    protected void onHitBlock(BlockHitResult blockHitResult) {
        super.onHitBlock(blockHitResult);
        // The hit entity is spawned only on the server, so a single copy exists and is synced to
        // clients instead of being duplicated on each side.
        if(!this.level().isClientSide){
            BlueBallHitEntity hit = new BlueBallHitEntity(level());
            hit.moveTo(blockHitResult.getLocation());
            level().addFreshEntity(hit);
        }
        // The discard runs on both sides, so the projectile ends at the first block it touches.
        this.discard();
    }

    @Override
    protected void onHitEntity(EntityHitResult entityHitResult) {
        super.onHitEntity(entityHitResult);

        // The damage field is inherited from the base projectile. The sleepy effect is applied
        // only when applyDamage reports that the damage actually landed.
        if (DamageSources.applyDamage(entityHitResult.getEntity(), damage, TSpellRegistry.SLUMBER_NOTE_SPELL.get().getDamageSource(this, this.getOwner()))) {
            if (entityHitResult.getEntity() instanceof LivingEntity livingEntity) {
                // Deafened targets are skipped. The effect lasts 100 ticks, which is 5 seconds at
                // 20 ticks per second.
                if (!livingEntity.hasEffect(TEffectRegistry.DEAFENED)) {
                    livingEntity.addEffect(new MobEffectInstance(TEffectRegistry.SLEEPY, 100));
                }
            }
        }

        if(!this.level().isClientSide){
            BlueBallHitEntity hit = new BlueBallHitEntity(level());
            // The hit entity is placed at the struck entity's position, its feet, rather than at
            // the exact contact point.
            hit.moveTo(entityHitResult.getEntity().position());
            level().addFreshEntity(hit);
        }

        this.discard();
    }

    /**
     * The previous-tick rotations are set as well, so interpolation does not swing the projectile
     * from its old angle on the first rendered frame.
     */
    public void setRotation(float x, float y) {
        setXRot(x);
        this.xRotO = x;
        setYRot(y);
        this.yRotO = y;
    }

    /**
     * The same loop is set on every call and CONTINUE is always returned, so the animation never
     * stops while the entity exists.
     */
    private PlayState animationPredicate(AnimationState event) {
        AnimationController controller = event.getController();
        controller.setAnimation(ANIMATION_LOOP);

        return PlayState.CONTINUE;
    }

    private final RawAnimation ANIMATION_LOOP = RawAnimation.begin().thenLoop("ball_blue");

    /**
     * A transition length of 0 starts the loop without blending. The predicate reads
     * ANIMATION_LOOP when it is called, after all field initializers have run.
     */
    private final AnimationController controller = new AnimationController(this, "blue_ball_controller", 0, this::animationPredicate);

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        controllers.add(controller);
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    /**
     * This field is initialized when the instance is constructed, before any GeckoLib call to
     * getAnimatableInstanceCache, so the getter never returns null.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
}
