/*
 * Registers the mod's spell-effect and projectile entity types under the "tunes_n_tomes" namespace
 * through one NeoForge deferred register. Each public holder is created as the class statically
 * initialises. That queues a supplier that builds the EntityType from a constructor factory, a
 * hitbox size and a tracking range. Nothing is built until register(IEventBus) has attached the
 * register to the mod bus and the entity-type registry event fires, and a holder only resolves to
 * a real EntityType after that event. Every entry uses a tracking range of 64, and all but one use
 * the MISC category.
 */
package net.fentarel.tunes_n_tomes.registry;

import net.fentarel.tunes_n_tomes.entity.HarpExplosionEntity;
import net.fentarel.tunes_n_tomes.entity.aria_beam.AriaBeamEntity;
import net.fentarel.tunes_n_tomes.entity.blue_ball.BlueBallEffectEntity;
import net.fentarel.tunes_n_tomes.entity.blue_ball.BlueBallEntity;
import net.fentarel.tunes_n_tomes.entity.blue_ball.BlueBallHitEntity;
import net.fentarel.tunes_n_tomes.entity.blue_circle.BlueCircleEntity;
import net.fentarel.tunes_n_tomes.entity.celestial_chant.AngelEntity;
import net.fentarel.tunes_n_tomes.entity.celestial_chant.HealingCircleEntity;
import net.fentarel.tunes_n_tomes.entity.chord_blast.BlackNoteEntity;
import net.fentarel.tunes_n_tomes.entity.chord_blast.DefaultNoteEntity;
import net.fentarel.tunes_n_tomes.entity.fortissimo.FortissimoChargeEntity;
import net.fentarel.tunes_n_tomes.entity.fortissimo.FortissimoReleaseEntity;
import net.fentarel.tunes_n_tomes.entity.green_effect.GreenEffectEntity;
import net.fentarel.tunes_n_tomes.entity.hymn_of_hope.HopeBurstEntity;
import net.fentarel.tunes_n_tomes.entity.hymn_of_hope.HopeShieldEntity;
import net.fentarel.tunes_n_tomes.entity.red_arrow.RedArrowEntity;
import net.fentarel.tunes_n_tomes.entity.red_ball.RedBallEffectEntity;
import net.fentarel.tunes_n_tomes.entity.red_ball.RedBallEntity;
import net.fentarel.tunes_n_tomes.entity.red_ball.RedBallHitEntity;
import net.fentarel.tunes_n_tomes.entity.red_circle.RedCircleEntity;
import net.fentarel.tunes_n_tomes.entity.rhapsody.BlueBirdEntity;
import net.fentarel.tunes_n_tomes.entity.segno_marker.SegnoMarkerEntity;
import net.fentarel.tunes_n_tomes.entity.ult_strings.UltStrings1Entity;
import net.fentarel.tunes_n_tomes.entity.ult_strings.UltStrings2Entity;
import net.fentarel.tunes_n_tomes.entity.ult_strings.UltStrings3Entity;
import net.fentarel.tunes_n_tomes.entity.ult_strings.UltStrings4Entity;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class TEntityRegistry {
    /**
     * It must stay above every holder, because static fields initialise in text order; if it moved
     * below them, each ENTITIES.register call would hit a null field and class loading would fail.
     * Being private, the register is reachable from outside only through register(IEventBus) and
     * the holders.
     */
    private static final DeferredRegister<EntityType<?>> ENTITIES = DeferredRegister.create(Registries.ENTITY_TYPE, "tunes_n_tomes");

    /**
     * Call this with the mod event bus before the entity-type registry event. The call loads the
     * class, so every holder below is queued before the register subscribes. Without it no type is
     * ever built and every holder stays unbound, and NeoForge rejects attaching the same register
     * to a second bus.
     */
    public static void register(IEventBus eventBus) {
        ENTITIES.register(eventBus);
    }


    /**
     * This is the template for every entry. The first string is the registry path, and the builder
     * lambda runs only when the registry event fires. sized(width, height) sets the hitbox in
     * blocks. clientTrackingRange counts chunks, so 64 allows tracking up to 64 × 16 = 1024
     * blocks, though the server also caps it by its view distance. The id passed to build, here
     * "tunes_n_tomes:default_note" from ResourceLocation.toString(), repeats the namespace and
     * path by hand, so renaming an entry means changing both strings together.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<DefaultNoteEntity>> DEFAULT_NOTE =
            ENTITIES.register("default_note", () -> EntityType.Builder.of(DefaultNoteEntity::new, MobCategory.MISC)
                    .sized(1f, 1f)
                    .clientTrackingRange(64)
                    .build(ResourceLocation.fromNamespaceAndPath("tunes_n_tomes", "default_note").toString()));

    /**
     * This has the same 1 × 1 box and range as the default note; the two types differ only in the
     * class their factory constructs.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<BlackNoteEntity>> BLACK_NOTE =
            ENTITIES.register("black_note", () -> EntityType.Builder.of(BlackNoteEntity::new, MobCategory.MISC)
                    .sized(1f, 1f)
                    .clientTrackingRange(64)
                    .build(ResourceLocation.fromNamespaceAndPath("tunes_n_tomes", "black_note").toString()));

    /**
     * The four ult_strings entries are separate types, each with its own class and path suffix 1
     * to 4, sharing size and range. Any added one needs a path of its own, since DeferredRegister
     * throws on a repeated name during class initialisation.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<UltStrings1Entity>> ULT_STRINGS_1 =
            ENTITIES.register("ult_strings_1", () -> EntityType.Builder.of(UltStrings1Entity::new, MobCategory.MISC)
                    .sized(1f, 1f)
                    .clientTrackingRange(64)
                    .build(ResourceLocation.fromNamespaceAndPath("tunes_n_tomes", "ult_strings_1").toString()));

    public static final DeferredHolder<EntityType<?>, EntityType<UltStrings2Entity>> ULT_STRINGS_2 =
            ENTITIES.register("ult_strings_2", () -> EntityType.Builder.of(UltStrings2Entity::new, MobCategory.MISC)
                    .sized(1f, 1f)
                    .clientTrackingRange(64)
                    .build(ResourceLocation.fromNamespaceAndPath("tunes_n_tomes", "ult_strings_2").toString()));

    public static final DeferredHolder<EntityType<?>, EntityType<UltStrings3Entity>> ULT_STRINGS_3 =
            ENTITIES.register("ult_strings_3", () -> EntityType.Builder.of(UltStrings3Entity::new, MobCategory.MISC)
                    .sized(1f, 1f)
                    .clientTrackingRange(64)
                    .build(ResourceLocation.fromNamespaceAndPath("tunes_n_tomes", "ult_strings_3").toString()));

    public static final DeferredHolder<EntityType<?>, EntityType<UltStrings4Entity>> ULT_STRINGS_4 =
            ENTITIES.register("ult_strings_4", () -> EntityType.Builder.of(UltStrings4Entity::new, MobCategory.MISC)
                    .sized(1f, 1f)
                    .clientTrackingRange(64)
                    .build(ResourceLocation.fromNamespaceAndPath("tunes_n_tomes", "ult_strings_4").toString()));

    /**
     * The hitbox is 4 blocks on both horizontal axes and 1.2 tall. Because an entity's box is
     * centred on its x and z, it covers a 4 × 4 footprint around the entity, sixteen times the
     * area of the 1 × 1 entries.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<HarpExplosionEntity>> HARP_EXPLOSION =
            ENTITIES.register("harp_explosion", () -> EntityType.Builder.of(HarpExplosionEntity::new, MobCategory.MISC)
                    .sized(4f, 1.2f)
                    .clientTrackingRange(64)
                    .build(ResourceLocation.fromNamespaceAndPath("tunes_n_tomes", "harp_explosion").toString()));

    public static final DeferredHolder<EntityType<?>, EntityType<HealingCircleEntity>> HEALING_CIRCLE =
            ENTITIES.register("healing_circle", () -> EntityType.Builder.of(HealingCircleEntity::new, MobCategory.MISC)
                    .sized(1f, 1f)
                    .clientTrackingRange(64)
                    .build(ResourceLocation.fromNamespaceAndPath("tunes_n_tomes", "healing_circle").toString()));

    public static final DeferredHolder<EntityType<?>, EntityType<AngelEntity>> ANGEL =
            ENTITIES.register("angel", () -> EntityType.Builder.of(AngelEntity::new, MobCategory.MISC)
                    .sized(1f, 1f)
                    .clientTrackingRange(64)
                    .build(ResourceLocation.fromNamespaceAndPath("tunes_n_tomes", "angel").toString()));

    /**
     * This is the one entry in CREATURE rather than MISC, and it has the smallest box, 0.1 × 0.1
     * blocks. Minecraft groups entities by this category when counting them against natural-spawn
     * caps, so this type is counted with passive animals.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<BlueBirdEntity>> BLUE_BIRD =
            ENTITIES.register("blue_bird", () -> EntityType.Builder.of(BlueBirdEntity::new, MobCategory.CREATURE)
                    .sized(0.1f, 0.1f)
                    .clientTrackingRange(64)
                    .build(ResourceLocation.fromNamespaceAndPath("tunes_n_tomes", "blue_bird").toString()));

    /**
     * This box is one block wide and two tall, twice the height of the note entries. The same 1 ×
     * 2 shape is used by blue_ball_effect, red_ball_effect and green_effect.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<SegnoMarkerEntity>> SEGNO_MARKER =
            ENTITIES.register("segno_marker", () -> EntityType.Builder.of(SegnoMarkerEntity::new, MobCategory.MISC)
                    .sized(1f, 2f)
                    .clientTrackingRange(64)
                    .build(ResourceLocation.fromNamespaceAndPath("tunes_n_tomes", "segno_marker").toString()));

    /**
     * The blue ball comes as three separate types: ball, hit and effect. The red trio below
     * mirrors it with identical sizes: 1 × 1 for ball and hit, 1 × 2 for effect.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<BlueBallEntity>> BLUE_BALL =
            ENTITIES.register("blue_ball", () -> EntityType.Builder.of(BlueBallEntity::new, MobCategory.MISC)
                    .sized(1f, 1f)
                    .clientTrackingRange(64)
                    .build(ResourceLocation.fromNamespaceAndPath("tunes_n_tomes", "blue_ball").toString()));

    public static final DeferredHolder<EntityType<?>, EntityType<BlueBallHitEntity>> BLUE_BALL_HIT =
            ENTITIES.register("blue_ball_hit", () -> EntityType.Builder.of(BlueBallHitEntity::new, MobCategory.MISC)
                    .sized(1f, 1f)
                    .clientTrackingRange(64)
                    .build(ResourceLocation.fromNamespaceAndPath("tunes_n_tomes", "blue_ball_hit").toString()));

    public static final DeferredHolder<EntityType<?>, EntityType<BlueBallEffectEntity>> BLUE_BALL_EFFECT =
            ENTITIES.register("blue_ball_effect", () -> EntityType.Builder.of(BlueBallEffectEntity::new, MobCategory.MISC)
                    .sized(1f, 2f)
                    .clientTrackingRange(64)
                    .build(ResourceLocation.fromNamespaceAndPath("tunes_n_tomes", "blue_ball_effect").toString()));

    public static final DeferredHolder<EntityType<?>, EntityType<RedBallEntity>> RED_BALL =
            ENTITIES.register("red_ball", () -> EntityType.Builder.of(RedBallEntity::new, MobCategory.MISC)
                    .sized(1f, 1f)
                    .clientTrackingRange(64)
                    .build(ResourceLocation.fromNamespaceAndPath("tunes_n_tomes", "red_ball").toString()));

    public static final DeferredHolder<EntityType<?>, EntityType<RedBallHitEntity>> RED_BALL_HIT =
            ENTITIES.register("red_ball_hit", () -> EntityType.Builder.of(RedBallHitEntity::new, MobCategory.MISC)
                    .sized(1f, 1f)
                    .clientTrackingRange(64)
                    .build(ResourceLocation.fromNamespaceAndPath("tunes_n_tomes", "red_ball_hit").toString()));

    public static final DeferredHolder<EntityType<?>, EntityType<RedBallEffectEntity>> RED_BALL_EFFECT =
            ENTITIES.register("red_ball_effect", () -> EntityType.Builder.of(RedBallEffectEntity::new, MobCategory.MISC)
                    .sized(1f, 2f)
                    .clientTrackingRange(64)
                    .build(ResourceLocation.fromNamespaceAndPath("tunes_n_tomes", "red_ball_effect").toString()));

    /**
     * The shield and the burst are two independent types with the same 1 × 1 box; neither
     * registration refers to the other.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<HopeShieldEntity>> HOPE_SHIELD =
            ENTITIES.register("hope_shield", () -> EntityType.Builder.of(HopeShieldEntity::new, MobCategory.MISC)
                    .sized(1f, 1f)
                    .clientTrackingRange(64)
                    .build(ResourceLocation.fromNamespaceAndPath("tunes_n_tomes", "hope_shield").toString()));

    public static final DeferredHolder<EntityType<?>, EntityType<HopeBurstEntity>> HOPE_BURST =
            ENTITIES.register("hope_burst", () -> EntityType.Builder.of(HopeBurstEntity::new, MobCategory.MISC)
                    .sized(1f, 1f)
                    .clientTrackingRange(64)
                    .build(ResourceLocation.fromNamespaceAndPath("tunes_n_tomes", "hope_burst").toString()));

    public static final DeferredHolder<EntityType<?>, EntityType<BlueCircleEntity>> BLUE_CIRCLE =
            ENTITIES.register("blue_circle", () -> EntityType.Builder.of(BlueCircleEntity::new, MobCategory.MISC)
                    .sized(1f, 1f)
                    .clientTrackingRange(64)
                    .build(ResourceLocation.fromNamespaceAndPath("tunes_n_tomes", "blue_circle").toString()));

    /**
     * Charge and release are registered as two distinct types, both 1 × 1, so each has its own
     * class and registry path.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<FortissimoChargeEntity>> FORTISSIMO_CHARGE =
            ENTITIES.register("fortissimo_charge", () -> EntityType.Builder.of(FortissimoChargeEntity::new, MobCategory.MISC)
                    .sized(1f, 1f)
                    .clientTrackingRange(64)
                    .build(ResourceLocation.fromNamespaceAndPath("tunes_n_tomes", "fortissimo_charge").toString()));

    public static final DeferredHolder<EntityType<?>, EntityType<FortissimoReleaseEntity>> FORTISSIMO_RELEASE =
            ENTITIES.register("fortissimo_release", () -> EntityType.Builder.of(FortissimoReleaseEntity::new, MobCategory.MISC)
                    .sized(1f, 1f)
                    .clientTrackingRange(64)
                    .build(ResourceLocation.fromNamespaceAndPath("tunes_n_tomes", "fortissimo_release").toString()));

    public static final DeferredHolder<EntityType<?>, EntityType<GreenEffectEntity>> GREEN_EFFECT =
            ENTITIES.register("green_effect", () -> EntityType.Builder.of(GreenEffectEntity::new, MobCategory.MISC)
                    .sized(1f, 2f)
                    .clientTrackingRange(64)
                    .build(ResourceLocation.fromNamespaceAndPath("tunes_n_tomes", "green_effect").toString()));

    public static final DeferredHolder<EntityType<?>, EntityType<AriaBeamEntity>> ARIA_BEAM =
            ENTITIES.register("aria_beam", () -> EntityType.Builder.of(AriaBeamEntity::new, MobCategory.MISC)
                    .sized(1f, 1f)
                    .clientTrackingRange(64)
                    .build(ResourceLocation.fromNamespaceAndPath("tunes_n_tomes", "aria_beam").toString()));

    /**
     * At 1 × 3 this is the tallest hitbox here, reaching three blocks up from the entity's feet
     * while staying one block wide.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<RedArrowEntity>> RED_ARROW =
            ENTITIES.register("red_arrow", () -> EntityType.Builder.of(RedArrowEntity::new, MobCategory.MISC)
                    .sized(1f, 3f)
                    .clientTrackingRange(64)
                    .build(ResourceLocation.fromNamespaceAndPath("tunes_n_tomes", "red_arrow").toString()));

    /**
     * An added entry follows the same template. Its static initialiser queues it as the class
     * loads, so it only needs to be declared in this class with a path not used above.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<RedCircleEntity>> RED_CIRCLE =
            ENTITIES.register("red_circle", () -> EntityType.Builder.of(RedCircleEntity::new, MobCategory.MISC)
                    .sized(1f, 1f)
                    .clientTrackingRange(64)
                    .build(ResourceLocation.fromNamespaceAndPath("tunes_n_tomes", "red_circle").toString()));
}
