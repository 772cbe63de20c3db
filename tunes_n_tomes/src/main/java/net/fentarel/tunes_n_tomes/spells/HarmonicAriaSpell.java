/*
 * Defines a continuous spell whose cast handler traces a ray from the caster, damages a living
 * entity if the ray stops on one, and then spawns a beam entity at the caster's eyes facing its
 * look. The damage and the beam are independent, so the beam is added whether or not anything was
 * hit. The damage and the tooltip line both read the same level-scaled spell power.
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
import io.redspace.ironsspellbooks.damage.DamageSources;

import java.util.List;

import net.fentarel.tunes_n_tomes.entity.aria_beam.AriaBeamEntity;
import net.fentarel.tunes_n_tomes.registry.TSchoolRegistry;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/**
 * Continuous cast: each cast tick a beam runs along the caster's look and damages the living
 * entity it meets.
 */
public class HarmonicAriaSpell extends AbstractSpell {
    private final ResourceLocation spellId = ResourceLocation.fromNamespaceAndPath("tunes_n_tomes", "harmonic_aria");
    private final DefaultConfig defaultConfig;
    /**
     * Ray length in blocks. The beam entity is placed without reference to it, so changing this
     * value does not change the beam.
     */
    private static final float RANGE = 20;

    public HarmonicAriaSpell() {
        this.defaultConfig = new DefaultConfig()
                .setMinRarity(SpellRarity.UNCOMMON)
                .setSchoolResource(TSchoolRegistry.MELODY_RESOURCE)
                .setMaxLevel(5)
                .setCooldownSeconds(10.0)
                .build();

        // Spell power is the damage of each cast tick.
        this.baseSpellPower = 2;
        this.spellPowerPerLevel = 1;

        this.baseManaCost = 10;
        this.manaCostPerLevel = 2;

        // The value is in ticks, so 100 is five seconds at the game's 20 ticks per second.
        this.castTime = 100;
    }

    @Override
    public DefaultConfig getDefaultConfig() {
        return defaultConfig;
    }

    @Override
    public CastType getCastType() {
        return CastType.CONTINUOUS;
    }

    @Override
    public ResourceLocation getSpellResource() {
        return spellId;
    }

    @Override
    public void onCast(Level world, int spellLevel, LivingEntity entity, CastSource castSource, MagicData playerMagicData) {
        // Blocks are checked, so a wall between caster and target ends the ray and nothing is
        // damaged. Entity boxes are widened by 0.25 so that a slightly off aim still connects.
        HitResult hit = RaycastBuilder.begin(world, entity)
                .range(RANGE)
                .checkForBlocks(true)
                .bbInflation(0.25f)
                .build();
        // Only the first thing the ray meets counts. An entity hit that is not a LivingEntity
        // takes no damage.
        if (hit.getType() == HitResult.Type.ENTITY && ((EntityHitResult) hit).getEntity() instanceof LivingEntity target) {
            DamageSources.applyDamage(target, getSpellPower(spellLevel, entity), getDamageSource(entity));
        }

        Vec3 eyes = entity.getEyePosition();
        AriaBeamEntity beam = new AriaBeamEntity(world);
        // Yaw and pitch are copied from the caster so the beam points where the ray was traced.
        beam.moveTo(eyes.x, eyes.y, eyes.z, entity.getYRot(), entity.getXRot());
        world.addFreshEntity(beam);

        super.onCast(world, spellLevel, entity, castSource, playerMagicData);
    }

    @Override
    public List<MutableComponent> getUniqueInfo(int spellLevel, LivingEntity caster) {
        return List.of(Component.translatable("ui.irons_spellbooks.damage", Utils.stringTruncation(getSpellPower(spellLevel, caster), 1)));
    }
}
