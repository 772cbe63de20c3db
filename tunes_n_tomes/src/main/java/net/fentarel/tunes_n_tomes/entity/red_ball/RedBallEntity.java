/*
 * A magic projectile with gravity turned off that flies at a fixed speed and plays the clef sound
 * on impact. On the server it leaves a RedBallHitEntity where it lands, and on both sides it then
 * removes itself. An entity hit applies damage through the clamor note spell's damage source, and
 * a living target that takes that damage is also deafened. GeckoLib renders it: one controller
 * loops a single animation, and the instance cache is returned whenever GeckoLib asks for it.
 */
package net.fentarel.tunes_n_tomes.entity.red_ball;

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

public class RedBallEntity extends AbstractMagicProjectile implements GeoEntity {
    /**
     * The other constructors chain here, so every ball has gravity switched off.
     */
    public RedBallEntity(EntityType<? extends AbstractMagicProjectile> entityType, Level level){
        super(entityType, level);
        this.setNoGravity(true);
    }

    public RedBallEntity(EntityType<? extends AbstractMagicProjectile> entityType, Level levelIn, LivingEntity shooter) {
        this(entityType, levelIn);
        setOwner(shooter);
    }

    /**
     * Takes the entity type from TEntityRegistry.RED_BALL and records the shooter as owner, which
     * onHitEntity later passes to the damage source.
     */
    public RedBallEntity(Level levelIn, LivingEntity shooter) {
        this(TEntityRegistry.RED_BALL.get(),levelIn, shooter);
    }

    /**
     * Both particle hooks are empty, so the ball spawns no trail or impact particles, and its look
     * comes only from the GeckoLib model.
     */
    @Override
    public void trailParticles() {
    }

    @Override
    public void impactParticles(double x, double y, double z) {
    }

    @Override
    public float getSpeed() {
        return 1.2f;
    }

    @Override
    public Optional<Holder<SoundEvent>> getImpactSound() {
        return Optional.of(TSoundRegistry.CLEF);
    }

    /**
     * Plays at the ball's position with no excluded player, so every nearby player hears it.
     * Volume is 2.0, and pitch is 0.9 plus a random 0 to 0.4. For example, 0.9 + 0.25 gives 1.15,
     * and the pitch stays below 1.3.
     */
    @Override
    protected void doImpactSound(Holder<SoundEvent> sound) {
        this.level().playSound(null, this.getX(), this.getY(), this.getZ(), sound, SoundSource.NEUTRAL, 2.0f, 0.9f + Utils.random.nextFloat() * 0.4f);
    }

    protected void onHitBlock(BlockHitResult blockHitResult) {
        super.onHitBlock(blockHitResult);

        // Only the server adds the hit entity, so it is created once and reaches clients through
        // normal entity syncing.
        if (!this.level().isClientSide) {
            RedBallHitEntity hit = new RedBallHitEntity(this.level());
            hit.moveTo(blockHitResult.getLocation());
            level().addFreshEntity(hit);
        }

        // Runs on both sides, so the ball disappears after the first block it hits.
        this.discard();
    }

    @Override
    protected void onHitEntity(EntityHitResult entityHitResult) {
        super.onHitEntity(entityHitResult);

        // damage is the value inherited from AbstractMagicProjectile, and the owner is credited
        // through the spell's damage source. Deafness is added only when applyDamage returns true.
        if(DamageSources.applyDamage(entityHitResult.getEntity(), damage, TSpellRegistry.CLAMOR_NOTE_SPELL.get().getDamageSource(this, getOwner()))){
            if(entityHitResult.getEntity() instanceof LivingEntity livingEntity){
                // 100 ticks is five seconds at the standard 20 ticks per second.
                livingEntity.addEffect(new MobEffectInstance(TEffectRegistry.DEAFENED, 100));
            }
        }

        if (!this.level().isClientSide) {
            RedBallHitEntity hit = new RedBallHitEntity(this.level());
            // The hit entity is placed at the target's position rather than at the exact impact
            // point.
            hit.moveTo(entityHitResult.getEntity().position());
            level().addFreshEntity(hit);
        }

        this.discard();
    }

    /**
     * Setting the previous rotation equal to the new one keeps render interpolation from sweeping
     * in from the old angle on the next frame.
     */
    public void setRotation(float x, float y) {
        this.setXRot(x);
        this.xRotO = x;
        this.setYRot(y);
        this.yRotO = y;
    }

    /**
     * The controller calls this on each animation update. It keeps the single looping clip set and
     * always returns CONTINUE, so the ball animates for as long as it exists.
     */
    private PlayState animationPredicate(AnimationState event) {
        var controller = event.getController();
        controller.setAnimation(ANIMATION_LOOP);
        return PlayState.CONTINUE;
    }

    /**
     * ball_red must name an animation in the file that RedBallModel supplies. The predicate reads
     * this field only when it is invoked, after construction.
     */
    private final RawAnimation ANIMATION_LOOP = RawAnimation.begin().thenLoop("ball_red");

    /**
     * Zero transition ticks starts the loop without blending. registerControllers gives this
     * single controller to GeckoLib.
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
     * Holds GeckoLib state for this instance, is created with the entity, and is returned by
     * getAnimatableInstanceCache.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
}
