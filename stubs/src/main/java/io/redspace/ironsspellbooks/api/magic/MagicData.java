// Stand-in for the spell library's MagicData: only what tunes_n_tomes calls.
package io.redspace.ironsspellbooks.api.magic;

import io.redspace.ironsspellbooks.api.registry.*;
import io.redspace.ironsspellbooks.api.spells.*;
import io.redspace.ironsspellbooks.api.util.Utils;
import io.redspace.ironsspellbooks.capabilities.magic.*;
import java.util.*;
import javax.annotation.Nullable;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

// One per living entity: mana, cooldowns, recasts and the cast in progress.
public class MagicData {
    /**
     * MagicData lives in a weak map keyed by entity in this stub, while the library keeps it as a
     * data attachment on the entity.
     */
    private static final Map<LivingEntity, MagicData> DATA = new WeakHashMap<>();
    private final PlayerCooldowns cooldowns = new PlayerCooldowns();
    private final PlayerRecasts recasts = new PlayerRecasts();
    private float mana;
    @Nullable
    private SpellData castingSpell;
    private CastSource castSource;
    private int castDuration, castTicks;
    private boolean triggerCooldown, recastAtStart;
    @Nullable
    private ICastData additionalCastData;

    private MagicData(LivingEntity entity) {
        mana = maxMana(entity);
    }

    public static MagicData getPlayerMagicData(LivingEntity entity) {
        return DATA.computeIfAbsent(entity, MagicData::new);
    }

    private static float maxMana(LivingEntity entity) {
        return (float) Utils.attribute(entity, AttributeRegistry.MAX_MANA, 100);
    }

    public float getMana() { return mana; }
    public void setMana(float mana) { this.mana = mana; }
    public PlayerCooldowns getPlayerCooldowns() { return cooldowns; }
    public PlayerRecasts getPlayerRecasts() { return recasts; }
    public boolean isCasting() { return castingSpell != null; }
    @Nullable public SpellData getCastingSpell() { return castingSpell; }
    @Nullable public ICastData getAdditionalCastData() { return additionalCastData; }
    public void setAdditionalCastData(@Nullable ICastData data) { additionalCastData = data; }
    public void resetAdditionalCastData() { additionalCastData = null; }

    // Instant casts run and end at once; the others are carried on by tick.
    public void startCast(AbstractSpell spell, int spellLevel, Level level, LivingEntity entity, CastSource source, boolean triggerCooldown) {
        castingSpell = new SpellData(spell, spellLevel);
        castSource = source;
        castDuration = spell.getEffectiveCastTime(spellLevel, entity);
        castTicks = 0;
        this.triggerCooldown = triggerCooldown;
        recastAtStart = recasts.hasRecastForSpell(spell);
        spell.onServerPreCast(level, spellLevel, entity, this);
        if (spell.getCastType() == CastType.INSTANT) {
            spell.onCast(level, spellLevel, entity, source, this);
            endCast(level, entity, false);
        }
    }

    // Each server tick: mana regeneration, cooldowns, recast expiry, then the cast in progress.
    public void tick(Level level, LivingEntity entity) {
        mana = Math.min(maxMana(entity), mana + maxMana(entity) * 0.0025f * (float) Utils.attribute(entity, AttributeRegistry.MANA_REGEN, 1));
        cooldowns.tick();
        for (RecastInstance expired : recasts.tick())
            cooldowns.addCooldown(SpellRegistry.getSpell(expired.getSpellId()), entity);
        if (castingSpell == null) return;
        AbstractSpell spell = castingSpell.getSpell();
        int spellLevel = castingSpell.getLevel();
        castTicks++;
        spell.onServerCastTick(level, spellLevel, entity, this);
        // Each cast tick of a continuous cast is paid for; a caster who cannot pay stops casting.
        if (isCasting() && spell.getCastType() == CastType.CONTINUOUS && castTicks % 10 == 0) {
            int cost = castSource.consumesMana() ? spell.getManaCost(spellLevel) : 0;
            if (mana < cost) endCast(level, entity, true);
            else {
                mana -= cost;
                spell.onCast(level, spellLevel, entity, castSource, this);
            }
        }
        if (isCasting() && castTicks >= castDuration) {
            if (spell.getCastType() == CastType.LONG) spell.onCast(level, spellLevel, entity, castSource, this);
            endCast(level, entity, false);
        }
    }

    public void cancelCast(Level level, LivingEntity entity) {
        if (isCasting()) endCast(level, entity, true);
    }

    // A cast that used a recast starts the cooldown only when its recasts are spent.
    private void endCast(Level level, LivingEntity entity, boolean cancelled) {
        AbstractSpell spell = castingSpell.getSpell();
        int spellLevel = castingSpell.getLevel();
        castingSpell = null;
        additionalCastData = null;
        spell.onServerCastComplete(level, spellLevel, entity, this, cancelled);
        boolean done = recastAtStart ? recasts.useRecast(spell.getSpellId()) : !recasts.hasRecastForSpell(spell);
        if (triggerCooldown && done) cooldowns.addCooldown(spell, entity);
    }
}
