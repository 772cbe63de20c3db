/*
 * Casts instantly: a ray goes out from the caster to a reach set by spell power and stops at
 * blocks. If the first thing it hits is a living entity, that entity gets the encore effect for
 * 100 ticks. A hit on a block, on nothing or on a non-living entity applies nothing, and the base
 * cast handling runs either way.
 */
package net.fentarel.tunes_n_tomes.spells;

import io.redspace.ironsspellbooks.api.config.DefaultConfig;
import io.redspace.ironsspellbooks.api.magic.MagicData;
import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.api.spells.CastSource;
import io.redspace.ironsspellbooks.api.spells.CastType;
import io.redspace.ironsspellbooks.api.spells.SpellRarity;
import io.redspace.ironsspellbooks.api.util.RaycastBuilder;
import io.redspace.ironsspellbooks.api.util.Utils;

import java.util.List;

import net.fentarel.tunes_n_tomes.registry.TEffectRegistry;
import net.fentarel.tunes_n_tomes.registry.TSchoolRegistry;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

// Puts encore on the living entity the caster looks at.
public class EncoreSpell extends AbstractSpell {
    // Ticks the target has to stop casting before the effect runs out.
    private static final int ENCORE_DURATION = 100;
    private final ResourceLocation spellId = ResourceLocation.fromNamespaceAndPath("tunes_n_tomes", "encore");
    private final DefaultConfig defaultConfig;

    public EncoreSpell() {
        this.defaultConfig = new DefaultConfig()
                .setMinRarity(SpellRarity.UNCOMMON)
                .setSchoolResource(TSchoolRegistry.MELODY_RESOURCE)
                .setMaxLevel(3)
                .setCooldownSeconds(20.0)
                .build();

        // Spell power is the reach in blocks.
        this.baseSpellPower = 10;
        // Reach is 10 plus 5 a level: 20 blocks at level 3 before scaling.
        this.spellPowerPerLevel = 5;

        // Mana is 30 plus 5 a level: 40 at level 3.
        this.baseManaCost = 30;
        this.manaCostPerLevel = 5;

        this.castTime = 0;
    }

    @Override
    public DefaultConfig getDefaultConfig() {
        return defaultConfig;
    }

    @Override
    public CastType getCastType() {
        return CastType.INSTANT;
    }

    @Override
    public ResourceLocation getSpellResource() {
        return spellId;
    }

    @Override
    public void onCast(Level world, int spellLevel, LivingEntity entity, CastSource castSource, MagicData playerMagicData) {
        // Blocks stop the ray, so a target behind a wall is missed; growing entity boxes by 0.25
        // makes small targets easier to catch.
        HitResult raycastResult = RaycastBuilder.begin(world, entity)
                .range(getSpellPower(spellLevel, entity))
                .checkForBlocks(true)
                .bbInflation(0.25f)
                .build();
        // The type check has to come before the cast to EntityHitResult, which a block or miss
        // result would fail.
        if (raycastResult.getType() == HitResult.Type.ENTITY && ((EntityHitResult) raycastResult).getEntity() instanceof LivingEntity target) {
            // 100 ticks is five seconds at 20 ticks a second.
            target.addEffect(new MobEffectInstance(TEffectRegistry.ENCORE, ENCORE_DURATION));
        }

        super.onCast(world, spellLevel, entity, castSource, playerMagicData);
    }

    @Override
    public List<MutableComponent> getUniqueInfo(int spellLevel, LivingEntity caster) {
        return List.of(Component.translatable("ui.irons_spellbooks.distance", Utils.stringTruncation(getSpellPower(spellLevel, caster), 1)));
    }
}
