/*
 * Tests the melody school through a GameHost whose level, players, mobs, ticks, sounds and HUD
 * draws the tests drive and read. The helpers reset cooldown and mana before a cast, list live
 * entities of a type, read a player's stored marker ids, count balls by owner, equip armor and
 * rebuild the creative tab. The tests cover the tab and harp stats, swift melody marking and
 * teleporting, marker placement and eviction, echoes from markers, marker persistence and expiry,
 * the HUD counter, and encore.
 */
package net.fentarel.tunes_n_tomes;

import static net.fentarel.tunes_n_tomes.registry.TItemRegistry.*;
import static org.junit.jupiter.api.Assertions.*;

import io.redspace.ironsspellbooks.api.config.DefaultConfig;
import io.redspace.ironsspellbooks.api.magic.MagicData;
import io.redspace.ironsspellbooks.api.spells.*;

import java.util.List;
import java.util.UUID;
import java.util.function.Supplier;
import java.util.stream.StreamSupport;

import net.fentarel.tunes_n_tomes.data.ClientSoundMarkerData;
import net.fentarel.tunes_n_tomes.entity.blue_ball.BlueBallEntity;
import net.fentarel.tunes_n_tomes.entity.segno_marker.SegnoMarkerEntity;
import net.fentarel.tunes_n_tomes.registry.*;
import net.fentarel.tunes_n_tomes.util.StaffTier;
import net.minecraft.client.Minecraft;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.*;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;
import standin.GameHost;

class MelodyJobsTest {
    /**
     * JUnit makes a new instance for each test by default, so every test starts with its own host
     * and a player at the origin.
     */
    private final GameHost host = GameHost.load();
    private final ServerPlayer player = host.addPlayer(Vec3.ZERO);

    // As a player whose cooldown has run out, with mana to spare.
    private boolean cast(ServerPlayer caster, String spell) {
        MagicData data = MagicData.getPlayerMagicData(caster);
        // Clearing the cooldown first lets a test cast the same spell several times in a row.
        data.getPlayerCooldowns().removeCooldown("tunes_n_tomes:" + spell);
        data.setMana(100);
        return host.cast(caster, spell, 1);
    }

    private static <T> List<T> all(GameHost in, Class<T> type) {
        return StreamSupport.stream(in.level.getAllEntities().spliterator(), false)
                .filter(e -> type.isInstance(e) && !e.isRemoved()).map(type::cast).toList();
    }

    private List<SegnoMarkerEntity> markers() {
        return all(host, SegnoMarkerEntity.class);
    }

    private static List<UUID> markerIds(ServerPlayer owner) {
        return owner.getData(TAttachmentRegistry.SOUND_MARKER_DATA.get()).getMarkerIds();
    }

    private long balls(Entity owner) {
        // The owner is compared by reference. Passing a marker counts the balls that marker owns;
        // passing the player counts the player's own balls.
        return all(host, BlueBallEntity.class).stream().filter(b -> b.getOwner() == owner).count();
    }

    @SafeVarargs
    private void wear(Supplier<Item>... pieces) {
        EquipmentSlot[] slots = {EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET};
        // The pieces go head, chest, legs, feet in that order. Fewer than four arguments throws
        // once the array runs out.
        for (int i = 0; i < 4; i++) player.setItemSlot(slots[i], new ItemStack(pieces[i].get()));
    }

    private static List<Item> tabItems() {
        CreativeModeTab tab = TCreativeTab.MAIN_TAB.get();
        // The contents are rebuilt on every call, so a config change made mid-test shows up.
        tab.buildContents(new CreativeModeTab.ItemDisplayParameters());
        return tab.getDisplayItems().stream().map(ItemStack::getItem).toList();
    }

    @Test
    void creativeTabAndHarp() {
        List<Item> bard = List.of(MELODY_RUNE.get(), MELODY_UPGRADE_ORB.get(), MELODY_SPELL_BOOK.get(), BARD_HARP.get(),
                BARD_HELMET.get(), BARD_CHESTPLATE.get(), BARD_LEGGINGS.get(), BARD_BOOTS.get());
        assertEquals(bard, tabItems());
        TunesNTomesConfig.ENABLE_POSTGAME_ARMORSETS.set(true);
        // With postgame sets enabled, the same eight items still come first, and the four mastery
        // pieces follow at positions 8 to 11.
        assertEquals(bard, tabItems().subList(0, 8));
        assertEquals(List.of(MELODIC_MASTERY_HELMET.get(), MELODIC_MASTERY_CHESTPLATE.get(), MELODIC_MASTERY_LEGGINGS.get(),
                MELODIC_MASTERY_BOOTS.get()), tabItems().subList(8, 12));

        AbstractSpell slumber = TSpellRegistry.SLUMBER_NOTE_SPELL.get();
        // This is read before the harp is held, so it is the power without the staff's bonus.
        float power = slumber.getSpellPower(1, player);
        player.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(BARD_HARP.get()));
        // Base attack damage 1 plus the tier's 3 gives 4, and base speed 4 plus -3 gives 1.
        assertEquals(1 + StaffTier.MELODY_STAFF.getAttackDamageBonus(), player.getAttributeValue(Attributes.ATTACK_DAMAGE));
        assertEquals(4 + StaffTier.MELODY_STAFF.getSpeed(), player.getAttributeValue(Attributes.ATTACK_SPEED));
        // The staff's 0.15 multiply-base modifier scales the level 1 power by 1.15.
        assertEquals(power * 1.15f, slumber.getSpellPower(1, player), 1e-4);
    }

    @Test
    void swiftMelodyMarksThenTeleports() {
        host.addMob(new Vec3(0, 0, 5));
        assertTrue(cast(player, "swift_melody"));
        // not_place_marker keeps the cast from also marking the caster's feet
        assertEquals(new Vec3(0, 0, 5), markers().getFirst().position());
        assertEquals(1, markers().size());
        assertTrue(host.soundsPlayed.stream().anyMatch(s -> s.sound() == TSoundRegistry.CLEF.get()));
        assertTrue(MagicData.getPlayerMagicData(player).getPlayerRecasts().hasRecastForSpell(TSpellRegistry.SWIFT_MELODY_SPELL.get()));
        assertEquals(1, ClientSoundMarkerData.getCurrentMarkers());

        player.setPos(3, 0, 0);
        assertTrue(host.cast(player, "swift_melody", 1));
        assertEquals(new Vec3(0, 0, 5), player.position());
        // The sound plays twice: first where the player left from, then at the marker.
        assertEquals(List.of(new Vec3(3, 0, 0), new Vec3(0, 0, 5)), host.soundsPlayed.stream()
                .filter(s -> s.sound() == TSoundRegistry.DAL_SEGNO.get()).map(s -> s.pos()).toList());

        // A miss: one block short of the range (10 at level 1), at eye height.
        GameHost empty = GameHost.load();
        assertTrue(empty.cast(empty.addPlayer(Vec3.ZERO), "swift_melody", 1));
        assertEquals(new Vec3(0, 1.62, 9).distanceTo(all(empty, SegnoMarkerEntity.class).getFirst().position()), 0, 1e-4);
    }

    @Test
    void melodyCastsMarkTheFeetAndEvictTheOldest() {
        // With a cap of two markers, the last slumber note cast below evicts the oldest.
        TunesNTomesConfig.MAX_SOUND_MARKERS.set(2);
        cast(player, "slumber_note");
        SegnoMarkerEntity first = markers().getFirst();
        assertEquals(player.position(), first.position());
        player.setShiftKeyDown(true);
        // While MARKER_WITH_SHIFT is off, holding shift suppresses the marker, so the count stays
        // at one.
        cast(player, "slumber_note");
        assertEquals(1, markers().size());
        TunesNTomesConfig.MARKER_WITH_SHIFT.set(true);
        cast(player, "slumber_note");
        cast(player, "dal_segno");
        AbstractSpell otherSchool = new AbstractSpell() {
            public ResourceLocation getSpellResource() { return ResourceLocation.fromNamespaceAndPath("irons_spellbooks", "spark"); }
            public DefaultConfig getDefaultConfig() { return new DefaultConfig(); }
            public CastType getCastType() { return CastType.INSTANT; }
            public SchoolType getSchoolType() {
                return new SchoolType(ResourceLocation.fromNamespaceAndPath("irons_spellbooks", "lightning"), null, null, null, null, null, null);
            }
        };
        assertTrue(otherSchool.attemptInitiateCast(ItemStack.EMPTY, 1, host.level, player, CastSource.SPELLBOOK, true, "mainhand"));
        assertEquals(2, markers().size());
        // Neither the dal_segno cast nor the lightning cast added a marker; otherwise the cap of
        // two would already have evicted the first.
        assertFalse(first.isRemoved());

        cast(player, "slumber_note");
        assertTrue(first.isRemoved());
        // The owner's stored ids list the remaining markers in the same order as the level's
        // entities.
        assertEquals(markers().stream().map(Entity::getUUID).toList(), markerIds(player));
        assertEquals(2, ClientSoundMarkerData.getCurrentMarkers());
    }

    @Test
    void markersEchoMelodyCastsOnlyWithAFullSet() {
        Mob mob = host.addMob(new Vec3(8, 0, 0));
        cast(player, "slumber_note");
        SegnoMarkerEntity far = markers().getFirst();
        player.setPos(0, 0, 10);
        cast(player, "slumber_note");
        SegnoMarkerEntity near = markers().getLast();
        host.tick(25);
        assertFalse(far.isResonating());

        wear(BARD_HELMET, BARD_CHESTPLATE, BARD_LEGGINGS, BARD_BOOTS);
        // The last hurt mob is what the markers aim their echoes at, as the target assertions
        // below show.
        player.setLastHurtMob(mob);
        // A step off the near marker, out of its echo's way.
        player.setPos(-1, 0, 10);
        cast(player, "slumber_note");
        assertEquals(1, balls(near));
        assertSame(mob, near.getTarget());
        // 10 blocks away: (10 / 5) * 10 ticks
        host.tick(19);
        assertEquals(0, balls(far));
        host.tick(1);
        assertEquals(1, balls(far));
        assertSame(mob, far.getTarget());

        host.tick(30);
        // Both echoes were aimed at the mob.
        assertEquals(20 - 2 * TSpellRegistry.SLUMBER_NOTE_SPELL.get().getSpellPower(1, near), mob.getHealth(), 1e-4);
        cast(player, "encore");
        assertFalse(near.isResonating());

        // A continuous echo ends with the owner's cast.
        wear(MELODIC_MASTERY_HELMET, MELODIC_MASTERY_CHESTPLATE, MELODIC_MASTERY_LEGGINGS, MELODIC_MASTERY_BOOTS);
        cast(player, "harmonic_aria");
        host.tick(5);
        assertTrue(near.isCasting());
        MagicData.getPlayerMagicData(player).cancelCast(host.level, player);
        host.tick(1);
        assertFalse(near.isCasting() || near.isResonating());
    }

    @Test
    void markerLifecycle() {
        TunesNTomesConfig.MARKER_DURATION_SECONDS.set(10);
        Mob mob = host.addMob(new Vec3(0, 0, 5));
        cast(player, "slumber_note");
        SegnoMarkerEntity marker = markers().getFirst();
        // The marker takes no damage, cannot be moved by a mob's push or a direct push, and cannot
        // become a mob's target, so the mob keeps the player as its target.
        assertFalse(marker.hurt(TSpellRegistry.SLUMBER_NOTE_SPELL.get().getDamageSource(player), 5));
        mob.push(marker);
        marker.push(1, 0, 0);
        mob.setTarget(player);
        mob.setTarget(marker);
        assertSame(player, mob.getTarget());
        host.tick(100);
        // At 100 ticks the marker is 5 seconds into its 10-second life, still alive and still at
        // the origin.
        assertEquals(Vec3.ZERO, marker.position());

        // Saved with an echo pending (15 blocks away: 30 ticks), loaded while the config says 600 s.
        wear(BARD_HELMET, BARD_CHESTPLATE, BARD_LEGGINGS, BARD_BOOTS);
        player.setPos(0, 0, 15);
        cast(player, "slumber_note");
        // The save is taken 100 ticks into the marker's life, with an echo 30 ticks away.
        CompoundTag saved = marker.saveWithoutId(new CompoundTag());
        marker.discard();
        TunesNTomesConfig.MARKER_DURATION_SECONDS.set(600);
        SegnoMarkerEntity loaded = new SegnoMarkerEntity(TEntityRegistry.SEGNO_MARKER.get(), host.level);
        loaded.load(saved);
        host.level.addFreshEntity(loaded);
        host.tick(29);
        assertFalse(loaded.isResonating());
        host.tick(1);
        // The echo fires exactly 30 ticks after the cast, so the delay survives the save and load.
        assertTrue(loaded.isResonating());

        host.tick(69);
        assertFalse(loaded.isRemoved());
        host.tick(1);
        // Removal comes at 100 + 30 + 70 = 200 ticks, which is the 10 seconds in force when the
        // marker was saved, not the 600 set before loading.
        assertTrue(loaded.isRemoved());
        // The marker placed from (0, 0, 15) remains, so one id is left.
        assertEquals(1, markerIds(player).size());
        assertEquals("message.tunes_n_tomes.marker_expired", player.messages.getLast().getString());
        assertEquals(1, ClientSoundMarkerData.getCurrentMarkers());

        ServerPlayer reloaded = new ServerPlayer(host.level);
        reloaded.load(player.saveWithoutId(new CompoundTag()));
        // Marker ids are part of the player's saved data and come back on load.
        assertEquals(markerIds(player), markerIds(reloaded));
        TunesNTomesConfig.MAX_SOUND_MARKERS.set(6);
        host.respawn(player);
        // After the respawn, the client-side marker data holds the new cap of 6.
        assertEquals(6, ClientSoundMarkerData.getMaxMarkers());

        ServerPlayer other = host.addPlayer(new Vec3(30, 0, 0));
        cast(other, "slumber_note");
        SegnoMarkerEntity othersMarker = markers().getLast();
        host.logout(other);
        // Logging out removes the player's markers from the world and empties its id list.
        assertTrue(othersMarker.isRemoved());
        assertEquals(0, markerIds(other).size());
    }

    @Test
    void hudShowsTheCountInItsColour() {
        ResourceLocation icon = ResourceLocation.fromNamespaceAndPath("tunes_n_tomes", "textures/gui/segno_icon.png");
        // These are the expected text colours for counts 1 to 4 against a cap of 4: one value at 1
        // and 2, another at 3, and a third at the cap.
        int[] colours = {0x55FF55, 0x55FF55, 0xFFFFFF, 0xFFFF55};
        for (int i = 1; i <= 4; i++) {
            cast(player, "slumber_note");
            host.frame();
            assertEquals(List.of(icon), host.gui.blits);
            assertEquals(i + "/4", host.gui.strings.getFirst().text());
            assertEquals(colours[i - 1], host.gui.strings.getFirst().color());
        }
        Minecraft.getInstance().options.hideGui = true;
        host.frame();
        assertTrue(host.gui.strings.isEmpty());
        Minecraft.getInstance().options.hideGui = false;
        host.respawn(player);
        host.frame();
        assertTrue(host.gui.blits.isEmpty() && host.gui.strings.isEmpty());
    }

    @Test
    void encoreRecastsTheLastSpellOnce() {
        cast(player, "slumber_note");
        player.addEffect(new MobEffectInstance(TEffectRegistry.ENCORE, 100));
        host.tick(2);
        // The original ball plus one recast appear within two ticks, and the recast uses up the
        // effect.
        assertEquals(2, balls(player));
        assertFalse(player.hasEffect(TEffectRegistry.ENCORE));

        ServerPlayer noSpellYet = host.addPlayer(new Vec3(20, 0, 0));
        noSpellYet.addEffect(new MobEffectInstance(TEffectRegistry.ENCORE, 100));
        host.tick(5);
        // With no spell cast yet there is nothing to repeat, so the effect stays.
        assertTrue(noSpellYet.hasEffect(TEffectRegistry.ENCORE));
    }
}
