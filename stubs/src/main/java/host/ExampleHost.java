// Example host: a stand-in for the NeoForge loader, doing its part in booting the mod, and no more.
package host;

import java.io.File;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.common.*;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.registries.*;

public final class ExampleHost {
    /** The items of each creative tab, as the mod filled them. */
    public static final Map<ResourceKey<?>, List<Item>> TABS = new LinkedHashMap<>();
    private static boolean booted;

    static {
        // The event bus logs through log4j-api; its simple logger is all a stand-in needs.
        System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
    }

    public static void main(String[] args) throws Exception {
        boot();
        BuiltInRegistries.ENTITY_TYPE.keySet().forEach(id -> {
            EntityType<?> type = BuiltInRegistries.ENTITY_TYPE.get(id);
            System.out.println("Entity type " + id + " (" + type.getWidth() + " x " + type.getHeight() + ", " + type.getCategory() + ")");
            EntityAttributeCreationEvent.SUPPLIERS.get(type).values().forEach((attribute, value) ->
                    System.out.println("  " + attribute.unwrapKey().orElseThrow().location() + " = " + value));
        });
        BuiltInRegistries.ITEM.keySet().forEach(id -> System.out.println("Item " + id));
        NeoForgeRegistries.BIOME_MODIFIER_SERIALIZERS.keySet().forEach(id -> System.out.println("Biome modifier codec " + id));
        TABS.forEach((tab, items) -> System.out.println("Creative tab " + tab.location() + ": "
                + items.stream().map(BuiltInRegistries.ITEM::getKey).toList()));
    }

    /**
     * Loads the mod from the classpath folder that holds it, as the game does: subscribers on their bus, the @Mod class
     * built with the mod bus, then the registry, attribute and creative-tab events. Only the first call boots.
     */
    public static synchronized void boot() throws Exception {
        if (booted) return;
        booted = true;
        IEventBus modBus = BusBuilder.builder().build();
        List<Class<?>> classes = scanClasses();
        for (Class<?> cls : classes) {
            EventBusSubscriber subscriber = cls.getAnnotation(EventBusSubscriber.class);
            if (subscriber != null) (subscriber.bus() == EventBusSubscriber.Bus.MOD ? modBus : NeoForge.EVENT_BUS).register(cls);
        }
        for (Class<?> cls : classes) {
            if (cls.isAnnotationPresent(Mod.class)) cls.getConstructor(IEventBus.class).newInstance(modBus);
        }
        // Items register before entity types, as in the game.
        for (Registry<?> registry : List.of(BuiltInRegistries.ITEM, BuiltInRegistries.ENTITY_TYPE, NeoForgeRegistries.BIOME_MODIFIER_SERIALIZERS)) {
            modBus.post(new RegisterEvent(registry));
        }
        modBus.post(new EntityAttributeCreationEvent());
        for (ResourceKey<?> tab : List.of(CreativeModeTabs.SPAWN_EGGS, CreativeModeTabs.NATURAL_BLOCKS)) {
            TABS.put(tab, modBus.post(new BuildCreativeModeTabContentsEvent(tab)).getEntries());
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
