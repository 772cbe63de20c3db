// Stand-in for the spell library's AbstractSpellCastingMob: only what tunes_n_tomes calls.
package io.redspace.ironsspellbooks.entity.mobs.abstract_spell_casting_mob;

import io.redspace.ironsspellbooks.api.magic.MagicData;
import io.redspace.ironsspellbooks.api.spells.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;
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

    public MagicData getMagicData() { return MagicData.getPlayerMagicData(this); }
    public boolean isCasting() { return getMagicData().isCasting(); }

    public void initiateCastSpell(AbstractSpell spell, int spellLevel) {
        MagicData data = getMagicData();
        if (!level().isClientSide && !data.isCasting() && spell.checkPreCastConditions(level(), spellLevel, this, data))
            data.startCast(spell, spellLevel, level(), this, CastSource.MOB, false);
    }

    public void cancelCast() { getMagicData().cancelCast(level(), this); }

    @Override
    public void tick() {
        super.tick();
        if (!level().isClientSide) getMagicData().tick(level(), this);
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() { return cache; }
}
