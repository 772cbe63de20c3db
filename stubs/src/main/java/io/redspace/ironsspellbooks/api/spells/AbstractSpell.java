// Stand-in for the spell library's AbstractSpell: only what tunes_n_tomes calls.
package io.redspace.ironsspellbooks.api.spells;

import io.redspace.ironsspellbooks.api.config.DefaultConfig;
import io.redspace.ironsspellbooks.api.events.SpellOnCastEvent;
import io.redspace.ironsspellbooks.api.magic.MagicData;
import io.redspace.ironsspellbooks.api.registry.*;
import io.redspace.ironsspellbooks.api.util.*;
import java.util.*;
import javax.annotation.Nullable;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.*;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;

public abstract class AbstractSpell {
    protected int baseSpellPower, spellPowerPerLevel, baseManaCost, manaCostPerLevel, castTime;

    public abstract ResourceLocation getSpellResource();
    public abstract DefaultConfig getDefaultConfig();
    public abstract CastType getCastType();

    public String getSpellId() { return getSpellResource().toString(); }
    public String getSpellName() { return getSpellResource().getPath(); }
    public SchoolType getSchoolType() { return SchoolRegistry.getSchool(getDefaultConfig().schoolResource); }
    /**
     * Max level and cooldown come straight from the default config here, while the library reads
     * them from its server spell config, which a server can change.
     */
    public int getMaxLevel() { return getDefaultConfig().maxLevel; }
    public int getSpellCooldown() { return (int) (getDefaultConfig().cooldownInSeconds * 20); }
    public int getManaCost(int level) { return baseManaCost + manaCostPerLevel * (level - 1); }
    public int getCastTime(int level) { return castTime; }
    public int getEffectiveCastTime(int level, @Nullable LivingEntity entity) { return getCastTime(level); }
    public int getRecastCount(int level, @Nullable LivingEntity entity) { return 0; }
    public Optional<SoundEvent> getCastStartSound() { return Optional.empty(); }
    public Optional<SoundEvent> getCastFinishSound() { return Optional.empty(); }
    public AnimationHolder getCastStartAnimation() { return AnimationHolder.none(); }
    public List<MutableComponent> getUniqueInfo(int level, LivingEntity caster) { return List.of(); }

    // Spell power and school power attributes; 1 for no caster.
    public float getEntityPowerMultiplier(@Nullable LivingEntity entity) {
        return entity == null ? 1 : (float) (Utils.attribute(entity, AttributeRegistry.SPELL_POWER, 1) * getSchoolType().getPowerFor(entity));
    }

    public float getSpellPower(int level, @Nullable Entity caster) {
        return (baseSpellPower + spellPowerPerLevel * (level - 1)) * getEntityPowerMultiplier(caster instanceof LivingEntity l ? l : null);
    }

    public DamageSource getDamageSource(Entity projectile, @Nullable Entity attacker) {
        return new DamageSource(getSchoolType().getDamageType(), projectile, attacker);
    }

    public DamageSource getDamageSource(Entity attacker) { return getDamageSource(attacker, attacker); }

    public boolean checkPreCastConditions(Level level, int spellLevel, LivingEntity entity, MagicData magicData) { return true; }

    public void onCast(Level level, int spellLevel, LivingEntity entity, CastSource castSource, MagicData magicData) {
        getCastFinishSound().ifPresent(s -> level.playSound(null, entity.getX(), entity.getY(), entity.getZ(), s, SoundSource.PLAYERS, 2f, 1f));
    }

    public void onServerPreCast(Level level, int spellLevel, LivingEntity entity, @Nullable MagicData magicData) {
        getCastStartSound().ifPresent(s -> level.playSound(null, entity.getX(), entity.getY(), entity.getZ(), s, SoundSource.PLAYERS, 2f, 1f));
    }

    public void onServerCastTick(Level level, int spellLevel, LivingEntity entity, @Nullable MagicData magicData) {
    }

    public void onServerCastComplete(Level level, int spellLevel, LivingEntity entity, MagicData magicData, boolean cancelled) {
    }

    // Cooldown and mana are skipped while the spell has a recast; the event may cancel the cast.
    // A continuous cast pays its mana on each cast tick instead (MagicData.tick).
    public boolean attemptInitiateCast(ItemStack stack, int spellLevel, Level level, Player player, CastSource castSource,
                                       boolean triggerCooldown, String castingEquipmentSlot) {
        MagicData data = MagicData.getPlayerMagicData(player);
        boolean recast = data.getPlayerRecasts().hasRecastForSpell(this);
        int mana = castSource.consumesMana() && !recast ? getManaCost(spellLevel) : 0;
        if (data.isCasting() || !recast && data.getPlayerCooldowns().isOnCooldown(this) || data.getMana() < mana
                || !checkPreCastConditions(level, spellLevel, player, data)
                || NeoForge.EVENT_BUS.post(new SpellOnCastEvent(player, getSpellId(), spellLevel, getSchoolType(), castSource)).isCanceled())
            return false;
        if (getCastType() != CastType.CONTINUOUS) data.setMana(data.getMana() - mana);
        data.startCast(this, spellLevel, level, player, castSource, triggerCooldown);
        return true;
    }
}
