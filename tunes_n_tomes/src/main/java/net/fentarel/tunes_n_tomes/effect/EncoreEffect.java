/*
 * Status effect that recasts the player's last spell. Each server tick it checks whether its
 * player holder is idle; if so, it reads the spell id and level recorded by LastSpellTracker,
 * clears that spell's cooldown, starts the cast from the main hand and then removes itself. While
 * the player is still casting, or nothing is recorded, it keeps retrying every tick until it runs
 * out.
 */
package net.fentarel.tunes_n_tomes.effect;

import io.redspace.ironsspellbooks.api.magic.MagicData;
import io.redspace.ironsspellbooks.api.registry.SpellRegistry;
import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.api.spells.CastSource;
import io.redspace.ironsspellbooks.effect.ISyncedMobEffect;
import io.redspace.ironsspellbooks.effect.MagicMobEffect;

import net.fentarel.tunes_n_tomes.registry.TEffectRegistry;
import net.fentarel.tunes_n_tomes.util.LastSpellTracker;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class EncoreEffect extends MagicMobEffect implements ISyncedMobEffect {
    public EncoreEffect(MobEffectCategory category, int color) {
        super(category, color);
    }

    @Override
    public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
        // Runs every tick, so the recast starts on the first tick the player stops casting.
        return true;
    }

    @Override
    public boolean applyEffectTick(LivingEntity entity, int amplifier) {
        // Non-player holders never trigger a recast; the effect simply runs out.
        if (!entity.level().isClientSide && entity instanceof ServerPlayer player) {
            MagicData magicData = MagicData.getPlayerMagicData(player);

            // Skipped while a cast is in progress so the recast does not start on top of it.
            if (!magicData.isCasting()) {
                LastSpellTracker.SpellRecord record = LastSpellTracker.get(player);
                // With no record the effect stays in place and is checked again next tick.
                if (record != null) {
                    // Get the spell
                    AbstractSpell spell = SpellRegistry.getSpell(record.spellId());

                    // An unknown id resolves to none; nothing is cast then, but the effect is
                    // still removed below.
                    if (spell != SpellRegistry.none()) {
                        // Cancel cooldown
                        magicData.getPlayerCooldowns().removeCooldown(record.spellId());
                        spell.attemptInitiateCast(
                                player.getMainHandItem(),
                                record.spellLevel(),
                                player.level(),
                                player,
                                CastSource.MOB,
                                false,
                                "mainhand"
                        );
                    }
                    // Removed whether or not the cast started, so one application fires at most
                    // one recast.
                    player.removeEffect(TEffectRegistry.ENCORE);
                }
            }
        }

        return super.applyEffectTick(entity, amplifier);
    }
}
