/*
 * Boots the mod through the example host and checks what that boot left behind: the fox entity
 * type with its size and category, the spawn egg, the biome modifier codec, the fox's attribute
 * values and the creative tab entries. Console output during the boot is captured so that the
 * lines about skipped attributes can be counted. A second test expects that a fox cannot be
 * created from an entity type that has no attribute supplier.
 */
package com.weltadex.tameablefoxes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.weltadex.tameablefoxes.entity.TameableFox;
import com.weltadex.tameablefoxes.util.TameableFoxSpawnModifier;

import host.ExampleHost;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;
import java.util.Map;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.item.CreativeModeTabs;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import org.junit.jupiter.api.Test;

/** Job 1. Surefire gives each test class its own JVM, so this class sees the mod before the host boots it. */
class ModStartTest {
    @Test
    void bootRegistersTheFoxItsEggAndCodec() throws Exception {
        // This is expected to throw until the host has posted the registry event, so the test only
        // passes if nothing in this JVM has booted the host before it.
        assertThrows(IllegalStateException.class, TameableFoxes.TAMEABLE_FOX::get, "no entity type before its registry event");
        PrintStream console = System.out;
        // The boot output goes to an auto-flushing buffer so that the count below can read it, and
        // the finally block restores the console even if the boot throws.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true));
        try {
            ExampleHost.boot();
        } finally {
            System.setOut(console);
        }

        EntityType<?> type = BuiltInRegistries.ENTITY_TYPE.get(ResourceLocation.parse("tf:tameable_fox"));
        assertEquals(TameableFoxes.TAMEABLE_FOX.get(), type);
        assertEquals(List.of(0.6F, 0.7F, MobCategory.CREATURE), List.of(type.getWidth(), type.getHeight(), type.getCategory()));
        assertEquals(TameableFoxes.TAMEABLE_FOX_SPAWN_EGG.get(), BuiltInRegistries.ITEM.get(ResourceLocation.parse("tf:tameable_fox_spawn_egg")));
        assertEquals(TameableFoxSpawnModifier.CODEC, NeoForgeRegistries.BIOME_MODIFIER_SERIALIZERS.get(ResourceLocation.parse("tf:tameable_fox_spawn_modifier")));

        AttributeSupplier attributes = EntityAttributeCreationEvent.SUPPLIERS.get(type);
        // Map equality ignores order but requires exactly these four attributes, with no extra
        // entries.
        assertEquals(Map.of(Attributes.MAX_HEALTH, 10.0, Attributes.MOVEMENT_SPEED, 0.30, Attributes.FOLLOW_RANGE, 32.0,
                Attributes.ATTACK_DAMAGE, 2.0), attributes.values());
        // Splitting on the message gives one more piece than there are occurrences, so six pieces
        // mean five such lines.
        assertEquals(6, out.toString().split("Skipping unknown attribute: ").length, "one line per modded id");

        assertEquals(List.of(TameableFoxes.TAMEABLE_FOX_SPAWN_EGG.get()), ExampleHost.TABS.get(CreativeModeTabs.SPAWN_EGGS));
        // An empty natural-blocks tab shows that the egg was added only to the spawn-egg tab.
        assertEquals(List.of(), ExampleHost.TABS.get(CreativeModeTabs.NATURAL_BLOCKS));
    }

    @Test
    void aFoxOfATypeWithNoAttributesCannotBeMade() {
        // A type built straight from the builder never reaches the attribute suppliers, so
        // creating a fox from it in a level with no biome is expected to throw
        // IllegalStateException.
        EntityType<TameableFox> unsupplied = EntityType.Builder.of(TameableFox::new, MobCategory.CREATURE).sized(0.6F, 0.7F).build("unsupplied");
        assertThrows(IllegalStateException.class, () -> unsupplied.create(new ServerLevel(null)));
    }
}
