// Stand-in host: plays the game and its loader for tunes_n_tomes (mod loading, a server and a client world, players).
package standin;

import io.redspace.ironsspellbooks.IronsSpellbooks;
import io.redspace.ironsspellbooks.api.registry.SchoolRegistry;
import io.redspace.ironsspellbooks.api.registry.SpellRegistry;
import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.api.spells.CastSource;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.DataGenerator;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterGuiLayersEvent;
import net.neoforged.neoforge.client.event.RegisterParticleProvidersEvent;
import net.neoforged.neoforge.client.event.RenderLevelStageEvent;
import net.neoforged.neoforge.client.event.ViewportEvent;
import net.neoforged.neoforge.client.event.sound.PlaySoundEvent;
import net.neoforged.neoforge.common.ModConfigSpec;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.data.event.GatherDataEvent;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.event.entity.EntityAttributeModificationEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.server.ServerStartingEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import net.neoforged.neoforge.registries.RegisterEvent;
import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.animatable.client.GeoRenderProvider;

public class GameHost {
    public static IEventBus modBus;
    public static ModContainer container;
    public static RegisterParticleProvidersEvent particleProviders;
    public static EntityRenderersEvent.RegisterRenderers renderers;
    public static RegisterGuiLayersEvent guiLayers;
    public static final Map<Item, GeoRenderProvider> renderProviders = new HashMap<>();

    public final ServerLevel level = new ServerLevel();
    public final ClientLevel clientLevel = new ClientLevel();
    public final List<ServerLevel.PlayedSound> soundsPlayed = level.sounds;
    public final List<ServerLevel.SentParticles> particlesSent = level.particles;
    public final List<SoundInstance> clientSoundsPlayed = new ArrayList<>();
    public ViewportEvent.ComputeCameraAngles camera;
    public GuiGraphics gui;
    private ServerPlayer mirrored;

    // Loads the mod once per run; each call gives a fresh world with the configs at their defaults.
    public static synchronized GameHost load() {
        if (modBus == null) loadMod();
        // Configs go back to their defaults on every call instead of being read from config files
        // as in the game, so each host starts from the same settings.
        container.configs.values().forEach(ModConfigSpec::resetToDefaults);
        return new GameHost();
    }

    // The data run: loads the mod, posts GatherDataEvent and runs the providers it added into outputDir.
    public static void runData(Path outputDir) {
        load();
        DataGenerator generator = new DataGenerator(outputDir);
        modBus.post(new GatherDataEvent(generator));
        generator.run();
    }

    private GameHost() {
        Minecraft mc = Minecraft.getInstance();
        mc.level = clientLevel;
        mc.player = null;
        mc.options.hideGui = false;
        // Each sound the server level reports is posted straight to the client's PlaySoundEvent,
        // where the game sends it only to nearby players' clients; a sound the event leaves null
        // is not recorded.
        level.soundListener = sound -> {
            PlaySoundEvent event = NeoForge.EVENT_BUS.post(new PlaySoundEvent(new SimpleSoundInstance(sound.sound(), sound.source(),
                    sound.volume(), sound.pitch(), sound.pos().x, sound.pos().y, sound.pos().z)));
            if (event.getSound() != null) clientSoundsPlayed.add(event.getSound());
        };
    }

    @SuppressWarnings("unchecked")
    public static <T> Registry<T> registry(ResourceKey<? extends Registry<T>> key) {
        return Registry.of(key);
    }

    private static void loadMod() {
        // The event bus logs through log4j's API; its simple logger stands in for the game's logging setup.
        System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
        modBus = BusBuilder.builder().markerType(IModBusEvent.class).build();
        IronsSpellbooks.register(modBus);
        List<Class<?>> classes = scanModClasses();
        for (Class<?> type : classes) {
            Mod mod = type.getAnnotation(Mod.class);
            if (mod != null && mod.dist().length > 1) construct(type);
        }
        for (Class<?> type : classes) {
            Mod mod = type.getAnnotation(Mod.class);
            // A class marked for one side is built whatever side that is, though Dist.CLIENT is
            // passed; the loader on a client skips server-only classes.
            if (mod != null && mod.dist().length == 1) construct(type);
            EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
            // Subscribers are bound whatever sides the annotation lists, where the loader binds
            // them only on those sides.
            if (subscriber != null && subscriber.modid().equals(container.getModId())) subscribe(type);
        }
        registry(Registries.ENTITY_TYPE).register(ResourceLocation.withDefaultNamespace("player"), EntityType.PLAYER);
        registry(Registries.ENTITY_TYPE).register(ResourceLocation.withDefaultNamespace("zombie"), EntityType.ZOMBIE);
        // One RegisterEvent per key, in this order; registries not listed never fire it, so a
        // DeferredRegister for any other registry stays unbound and its holders throw on get.
        for (ResourceKey<? extends Registry<?>> key : List.of(Registries.ATTRIBUTE, Registries.SOUND_EVENT, Registries.PARTICLE_TYPE,
                Registries.MOB_EFFECT, Registries.ENTITY_TYPE, Registries.ITEM, Registries.CREATIVE_MODE_TAB,
                NeoForgeRegistries.ATTACHMENT_TYPES, SchoolRegistry.SCHOOL_REGISTRY_KEY, SpellRegistry.SPELL_REGISTRY_KEY)) {
            modBus.post(new RegisterEvent(key));
        }
        DefaultAttributes.SUPPLIERS.put(EntityType.PLAYER, Player.createAttributes().build());
        DefaultAttributes.SUPPLIERS.put(EntityType.ZOMBIE, Monster.createMonsterAttributes().build());
        modBus.post(new EntityAttributeCreationEvent());
        modBus.post(new EntityAttributeModificationEvent());
        modBus.post(new RegisterPayloadHandlersEvent());
        modBus.post(new FMLCommonSetupEvent()).enqueued.forEach(Runnable::run);
        particleProviders = modBus.post(new RegisterParticleProvidersEvent());
        renderers = modBus.post(new EntityRenderersEvent.RegisterRenderers());
        guiLayers = modBus.post(new RegisterGuiLayersEvent());
        modBus.post(new FMLClientSetupEvent());
        // GeckoLib asks each animatable item for its render provider when the client starts.
        registry(Registries.ITEM).entries().values().forEach(item -> {
            if (item instanceof GeoItem geoItem) geoItem.createGeoRenderer(provider -> renderProviders.put(item, provider));
        });
        registry(Registries.CREATIVE_MODE_TAB).entries().forEach((id, tab) -> {
            tab.buildContents(new CreativeModeTab.ItemDisplayParameters());
            modBus.post(new BuildCreativeModeTabContentsEvent(ResourceKey.create(Registries.CREATIVE_MODE_TAB, id), tab));
        });
        // Posted once per run, not for each host that load returns, so later worlds see no
        // ServerStartingEvent.
        NeoForge.EVENT_BUS.post(new ServerStartingEvent());
    }

    // The mod id from META-INF/neoforge.mods.toml and every class file in the folder beside it.
    private static List<Class<?>> scanModClasses() {
        try {
            URL toml = GameHost.class.getClassLoader().getResource("META-INF/neoforge.mods.toml");
            if (toml == null) throw new IllegalStateException("No META-INF/neoforge.mods.toml on the class path");
            String text;
            try (InputStream in = toml.openStream()) {
                text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            Matcher id = Pattern.compile("modId\\s*=\\s*\"([a-z0-9_]+)\"").matcher(text);
            if (!id.find()) throw new IllegalStateException("No modId in " + toml);
            container = new ModContainer(id.group(1));
            Path root = Path.of(toml.toURI()).getParent().getParent();
            List<Class<?>> classes = new ArrayList<>();
            try (Stream<Path> files = Files.walk(root)) {
                for (Path file : files.filter(f -> f.toString().endsWith(".class")).sorted(Comparator.naturalOrder()).toList()) {
                    String name = root.relativize(file).toString().replace(java.io.File.separatorChar, '.').replaceAll("\\.class$", "");
                    classes.add(Class.forName(name, false, GameHost.class.getClassLoader()));
                }
            }
            return classes;
        } catch (IOException | ReflectiveOperationException | java.net.URISyntaxException e) {
            throw new IllegalStateException("Could not load the mod", e);
        }
    }

    // Builds a @Mod class with the parameters its constructor declares.
    private static void construct(Class<?> type) {
        try {
            Constructor<?> constructor = type.getConstructors()[0];
            Object[] args = new Object[constructor.getParameterCount()];
            Class<?>[] params = constructor.getParameterTypes();
            for (int i = 0; i < args.length; i++) {
                // Dist is always CLIENT here, and a parameter of any type other than the bus,
                // container or Dist gets null.
                args[i] = params[i] == IEventBus.class ? modBus : params[i] == ModContainer.class ? container : params[i] == Dist.class ? Dist.CLIENT : null;
            }
            constructor.newInstance(args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Could not construct " + type, e);
        }
    }

    // Each static @SubscribeEvent method goes to the mod bus for mod-bus events, else to the game bus.
    @SuppressWarnings("unchecked")
    private static void subscribe(Class<?> type) {
        for (Method method : type.getDeclaredMethods()) {
            if (!method.isAnnotationPresent(SubscribeEvent.class) || !Modifier.isStatic(method.getModifiers())) continue;
            Class<? extends Event> eventType = (Class<? extends Event>) method.getParameterTypes()[0];
            IEventBus bus = IModBusEvent.class.isAssignableFrom(eventType) ? modBus : NeoForge.EVENT_BUS;
            method.setAccessible(true);
            bus.addListener((Class<Event>) eventType, (Consumer<Event>) event -> {
                try {
                    method.invoke(null, event);
                } catch (java.lang.reflect.InvocationTargetException e) {
                    throw e.getCause() instanceof RuntimeException r ? r : new IllegalStateException(e.getCause());
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            });
        }
    }

    // A server player looking along +Z; the first one is also the client's player.
    public ServerPlayer addPlayer(Vec3 pos) {
        ServerPlayer player = new ServerPlayer(level);
        player.setPos(pos);
        level.addFreshEntity(player);
        Minecraft mc = Minecraft.getInstance();
        // Only the first player gets a client player to follow; players added later exist on the
        // server alone.
        if (mc.player == null) {
            LocalPlayer local = new LocalPlayer(clientLevel);
            local.setUUID(player.getUUID());
            clientLevel.addFreshEntity(local);
            mc.player = local;
            mirrored = player;
            syncClient();
        }
        return player;
    }

    // A plain hostile mob.
    public Mob addMob(Vec3 pos) {
        Mob mob = EntityType.ZOMBIE.create(level);
        mob.setPos(pos);
        level.addFreshEntity(mob);
        return mob;
    }

    // The spell `id`, in this mod's namespace unless it names one; SpellRegistry.none() for an unknown id.
    public static AbstractSpell spell(String spellId) {
        return SpellRegistry.getSpell(spellId.contains(":") ? spellId : container.getModId() + ":" + spellId);
    }

    // As the cast key: the spell `id` cast with the main hand's item.
    public boolean cast(ServerPlayer player, String spellId, int spellLevel) {
        return spell(spellId).attemptInitiateCast(player.getMainHandItem(), spellLevel, level, player, CastSource.SPELLBOOK, true, "mainhand");
    }

    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            level.tick();
            syncClient();
            NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
            frame();
        }
    }

    // One client frame: the level stage, the camera, then the GUI layers.
    public void frame() {
        NeoForge.EVENT_BUS.post(new RenderLevelStageEvent(RenderLevelStageEvent.Stage.AFTER_LEVEL));
        LocalPlayer local = Minecraft.getInstance().player;
        camera = NeoForge.EVENT_BUS.post(new ViewportEvent.ComputeCameraAngles(Minecraft.getInstance().getTimer().getGameTimeDeltaPartialTick(true),
                local == null ? 0 : local.getXRot(), 0));
        gui = new GuiGraphics();
        guiLayers.layers.values().forEach(layer -> layer.render(gui, Minecraft.getInstance().getTimer()));
    }

    // The client player follows its server player: position, rotation, age and effects, as the game syncs them.
    private void syncClient() {
        LocalPlayer local = Minecraft.getInstance().player;
        if (local == null || mirrored == null) return;
        local.moveTo(mirrored.getX(), mirrored.getY(), mirrored.getZ(), mirrored.getYRot(), mirrored.getXRot());
        local.tickCount = mirrored.tickCount;
        // Copying rebuilds each effect from type, duration and amplifier only, so ambient,
        // particle and icon flags are not carried over as the game's sync would.
        for (MobEffectInstance effect : new ArrayList<>(local.getActiveEffects())) {
            if (!mirrored.hasEffect(effect.getEffect())) local.removeEffect(effect.getEffect());
        }
        for (MobEffectInstance effect : mirrored.getActiveEffects()) {
            local.forceAddEffect(new MobEffectInstance(effect.getEffect(), effect.getDuration(), effect.getAmplifier()), null);
        }
    }

    public void logout(ServerPlayer player) {
        NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(player));
        player.discard();
    }

    // Respawn: a new player object in the old one's place, announced with PlayerEvent.Clone.
    public ServerPlayer respawn(ServerPlayer player) {
        ServerPlayer clone = new ServerPlayer(level);
        clone.setUUID(player.getUUID());
        clone.setPos(player.position());
        player.discard();
        level.addFreshEntity(clone);
        if (player == mirrored) mirrored = clone;
        // The event is built from the new player alone, where the game's Clone event also gives
        // the old player and whether the player died.
        NeoForge.EVENT_BUS.post(new PlayerEvent.Clone(clone));
        return clone;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    // Start command: loads the mod, prints what it registered, then casts each `spell_id[:level]` at a mob; `data [dir]` runs data generation.
    public static void main(String[] args) {
        if (args.length > 0 && args[0].equals("data")) {
            runData(Path.of(args.length > 1 ? args[1] : "tunes_n_tomes/src/generated/resources"));
            return;
        }
        GameHost host = load();
        System.out.println("Loaded mod " + container.getModId());
        for (ResourceKey<? extends Registry<?>> key : List.of(SpellRegistry.SPELL_REGISTRY_KEY, Registries.ITEM, Registries.ENTITY_TYPE,
                Registries.MOB_EFFECT, Registries.SOUND_EVENT, Registries.PARTICLE_TYPE, Registries.ATTRIBUTE, SchoolRegistry.SCHOOL_REGISTRY_KEY)) {
            List<String> ids = ((Registry<?>) Registry.of((ResourceKey) key)).entries().keySet().stream().map(Object::toString)
                    .filter(id -> id.startsWith(container.getModId())).toList();
            System.out.println(key.location().getPath() + " (" + ids.size() + "): " + String.join(", ", ids));
        }
        ServerPlayer player = host.addPlayer(Vec3.ZERO);
        Mob mob = host.addMob(new Vec3(0, 0, 6));
        for (String arg : args) {
            if (!mob.isAlive()) mob = host.addMob(new Vec3(0, 0, 6));
            String[] parts = arg.split(":");
            if (spell(parts[0]) == SpellRegistry.none()) {
                System.out.println("\n> " + parts[0] + ": unknown spell");
                continue;
            }
            int spellLevel = parts.length > 1 ? Integer.parseInt(parts[1]) : 1;
            boolean started = host.cast(player, parts[0], spellLevel);
            host.tick(1);
            for (int i = 0; i < 400 && io.redspace.ironsspellbooks.api.magic.MagicData.getPlayerMagicData(player).isCasting(); i++) host.tick(1);
            host.tick(20);
            System.out.println("\n> cast " + parts[0] + " level " + spellLevel + (started ? "" : " (refused)"));
            System.out.printf("player at %s, health %.1f, mana %.1f, effects %s%n", player.position(), player.getHealth(),
                    io.redspace.ironsspellbooks.api.magic.MagicData.getPlayerMagicData(player).getMana(), effects(player));
            System.out.printf("mob at %s, health %.1f, alive %b, effects %s%n", mob.position(), mob.getHealth(), mob.isAlive(), effects(mob));
            System.out.println("world: " + host.level.players().size() + " player(s), entities " + entitySummary(host.level));
            System.out.println("sounds: " + host.soundsPlayed.stream().map(s -> s.sound().getLocation().getPath()).toList());
            System.out.println("HUD: " + host.gui.strings.stream().map(GuiGraphics.Text::text).toList());
            host.soundsPlayed.clear();
        }
    }

    private static List<String> effects(net.minecraft.world.entity.LivingEntity entity) {
        return entity.getActiveEffects().stream().map(e -> registry(Registries.MOB_EFFECT).getKey(e.getEffect().value()) + " " + e.getDuration()).toList();
    }

    private static List<String> entitySummary(ServerLevel level) {
        List<String> found = new ArrayList<>();
        for (Entity e : level.getAllEntities()) if (!(e instanceof Player)) found.add(e.getType().getId().getPath() + "@" + e.position());
        return found;
    }
}
