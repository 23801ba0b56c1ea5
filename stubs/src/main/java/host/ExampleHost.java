// Example host: a stand-in for the NeoForge loader, doing its part in booting the mod, and no more.
package host;

import com.google.gson.*;
import com.mojang.serialization.MapCodec;
import java.io.File;
import java.net.URL;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.MobSpawnSettings.SpawnerData;
import net.neoforged.bus.api.*;
import net.neoforged.fml.common.*;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.common.world.BiomeModifier;
import net.neoforged.neoforge.common.world.ModifiableBiomeInfo;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.registries.*;

public final class ExampleHost {
    /** The items of each creative tab, as the mod filled them. */
    public static final Map<ResourceKey<?>, List<Item>> TABS = new LinkedHashMap<>();
    /** Vanilla biomes with their creature spawns. */
    public static final Registry<Biome> BIOMES = new Registry<>(new ResourceKey<>(ResourceLocation.withDefaultNamespace("worldgen/biome")));
    /** This host is a client, so it keeps the renderers. */
    public static final Map<EntityType<?>, EntityRendererProvider<?>> RENDERERS = new LinkedHashMap<>();
    private static final List<BiomeModifier> BIOME_MODIFIERS = new ArrayList<>();
    private static boolean booted;

    static {
        // The event bus logs through log4j-api; its simple logger is all a stand-in needs.
        System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
        SpawnerData rabbits = new SpawnerData(EntityType.RABBIT, 4, 2, 3);
        addBiome("taiga", new SpawnerData(EntityType.FOX, 8, 2, 4), rabbits);
        addBiome("snowy_taiga", rabbits);
        addBiome("grove", rabbits);
        addBiome("plains", rabbits);
    }

    private static void addBiome(String name, SpawnerData... creatures) {
        Biome biome = new Biome();
        Collections.addAll(biome.getMobSettings().getSpawner(MobCategory.CREATURE), creatures);
        BIOMES.register(ResourceLocation.withDefaultNamespace(name), biome);
    }

    public static Holder<Biome> biome(String name) {
        return BIOMES.getHolder(ResourceLocation.withDefaultNamespace(name)).orElseThrow();
    }

    public static void main(String[] args) throws Exception {
        boot();
        BuiltInRegistries.ENTITY_TYPE.keySet().forEach(id -> {
            EntityType<?> type = BuiltInRegistries.ENTITY_TYPE.get(id);
            System.out.println("Entity type " + id + " (" + type.getWidth() + " x " + type.getHeight() + ", " + type.getCategory() + ")"
                    + (RENDERERS.containsKey(type) ? ", drawn by a registered renderer" : ""));
            EntityAttributeCreationEvent.SUPPLIERS.get(type).values().forEach((attribute, value) ->
                    System.out.println("  " + attribute.unwrapKey().orElseThrow().location() + " = " + value));
        });
        BuiltInRegistries.ITEM.keySet().forEach(id -> System.out.println("Item " + id));
        NeoForgeRegistries.BIOME_MODIFIER_SERIALIZERS.keySet().forEach(id -> System.out.println("Biome modifier codec " + id));
        TABS.forEach((tab, items) -> System.out.println("Creative tab " + tab.location() + ": "
                + items.stream().map(BuiltInRegistries.ITEM::getKey).toList()));
        BIOMES.keySet().forEach(id -> System.out.println("Creature spawns of " + id + ": "
                + BIOMES.get(id).getMobSettings().getSpawner(MobCategory.CREATURE)));
    }

    /** Loads the mod from the classpath folder that holds it, as the game would. Only the first call boots. */
    public static synchronized void boot() throws Exception {
        if (booted) return;
        booted = true;
        IEventBus modBus = BusBuilder.builder().build();
        List<Class<?>> classes = scanClasses();
        for (Class<?> cls : classes) {
            EventBusSubscriber subscriber = cls.getAnnotation(EventBusSubscriber.class);
            // Every subscriber is registered whatever its Dist value says, while NeoForge skips a
            // subscriber whose Dist does not match the running side.
            if (subscriber != null) (subscriber.bus() == EventBusSubscriber.Bus.MOD ? modBus : NeoForge.EVENT_BUS).register(cls);
        }
        for (Class<?> cls : classes) {
            // Only a constructor that takes just an IEventBus is looked up here, while NeoForge
            // also accepts mod constructors that take a ModContainer or a Dist; such a constructor
            // would throw NoSuchMethodException here.
            if (cls.isAnnotationPresent(Mod.class)) cls.getConstructor(IEventBus.class).newInstance(modBus);
        }
        // Items register before entity types, as in the game.
        for (Registry<?> registry : List.of(BuiltInRegistries.ITEM, BuiltInRegistries.ENTITY_TYPE, NeoForgeRegistries.BIOME_MODIFIER_SERIALIZERS)) {
            // A RegisterEvent is posted for these three registries only, while the game posts one
            // for every registry.
            modBus.post(new RegisterEvent(registry));
        }
        modBus.post(new EntityAttributeCreationEvent());
        // Contents are built for these two tabs only, while the game fires the event for every
        // creative tab.
        for (ResourceKey<?> tab : List.of(CreativeModeTabs.SPAWN_EGGS, CreativeModeTabs.NATURAL_BLOCKS)) {
            TABS.put(tab, modBus.post(new BuildCreativeModeTabContentsEvent(tab)).getEntries());
        }
        RENDERERS.putAll(modBus.post(new EntityRenderersEvent.RegisterRenderers()).getRenderers());
        loadBiomeModifiers();
        BIOMES.keySet().forEach(id -> applyBiomeModifiers(BIOMES.getHolder(id).orElseThrow()));
    }

    /** Each biome modifier file is read through the codec its "type" names. */
    private static void loadBiomeModifiers() throws Exception {
        PathMatcher matcher = FileSystems.getDefault().getPathMatcher("glob:data/*/neoforge/biome_modifier/*.json");
        for (URL url : Collections.list(ExampleHost.class.getClassLoader().getResources("data"))) {
            Path data = Path.of(url.toURI());
            try (Stream<Path> files = Files.walk(data)) {
                for (Path file : files.filter(f -> matcher.matches(data.getParent().relativize(f))).toList()) {
                    JsonObject json = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
                    MapCodec<? extends BiomeModifier> codec = NeoForgeRegistries.BIOME_MODIFIER_SERIALIZERS.get(ResourceLocation.parse(json.get("type").getAsString()));
                    if (codec == null) throw new IllegalStateException("Unknown biome modifier type in " + file);
                    BIOME_MODIFIERS.add(codec.decode(json));
                }
            }
        }
    }

    /** Runs every loaded modifier on the biome, phase by phase. */
    public static void applyBiomeModifiers(Holder<Biome> biome) {
        for (BiomeModifier.Phase phase : BiomeModifier.Phase.values()) {
            for (BiomeModifier modifier : BIOME_MODIFIERS) {
                modifier.modify(biome, phase, new ModifiableBiomeInfo.BiomeInfo.Builder(biome.value().getMobSettings()));
            }
        }
    }

    private static List<Class<?>> scanClasses() throws Exception {
        Path root = Path.of(ExampleHost.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                String name = root.relativize(file).toString().replace(File.separatorChar, '.');
                classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, ExampleHost.class.getClassLoader()));
            }
        }
        return classes;
    }
}
