// Stand-in for the spell library's AbstractSpellCastingMob: only what tunes_n_tomes calls.
package io.redspace.ironsspellbooks.entity.mobs.abstract_spell_casting_mob;

import io.redspace.ironsspellbooks.api.magic.MagicData;
import io.redspace.ironsspellbooks.api.spells.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

// A mob that casts as a player does, without mana, cooldowns or the cast event.
public abstract class AbstractSpellCastingMob extends PathfinderMob implements GeoEntity {
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    protected AbstractSpellCastingMob(EntityType<? extends PathfinderMob> type, Level level) {
        super(type, level);
    }

    /**
     * Registers no animation controllers, so no cast animation plays; the library's caster mob
     * registers its own controllers here.
     */
    public MagicData getMagicData() { return MagicData.getPlayerMagicData(this); }
    public boolean isCasting() { return getMagicData().isCasting(); }

    public void initiateCastSpell(AbstractSpell spell, int spellLevel) {
        MagicData data = getMagicData();
        if (!level().isClientSide && !data.isCasting() && spell.checkPreCastConditions(level(), spellLevel, this, data)) {
            faceTarget();
            data.startCast(spell, spellLevel, level(), this, CastSource.MOB, false);
        }
    }

    // A casting mob turns to its target, eyes to eyes, when the cast starts and on each cast tick.
    private void faceTarget() {
        LivingEntity target = getTarget();
        if (target == null) return;
        Vec3 d = target.getEyePosition().subtract(getEyePosition());
        setYRot((float) Math.toDegrees(Math.atan2(-d.x, d.z)));
        setXRot((float) Math.toDegrees(-Math.atan2(d.y, Math.sqrt(d.x * d.x + d.z * d.z))));
        yBodyRot = yHeadRot = getYRot();
    }

    public void cancelCast() { getMagicData().cancelCast(level(), this); }

    @Override
    public void tick() {
        super.tick();
        if (level().isClientSide) return;
        if (isCasting()) faceTarget();
        getMagicData().tick(level(), this);
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() { return cache; }
}
