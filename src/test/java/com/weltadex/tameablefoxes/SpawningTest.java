/*
 * Checks what the host boot did to biome spawn lists after the loaded biome modifiers ran over
 * every registered biome, how matching works for biomes the modifiers are run on by hand, and how
 * a newly spawned fox starts out. creatures reads a biome's creature spawn list and types maps it
 * to entity types in the same order.
 */
package com.weltadex.tameablefoxes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.weltadex.tameablefoxes.entity.TameableFox;

import host.ExampleHost;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.animal.Fox;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.MobSpawnSettings.SpawnerData;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Jobs 2 and 3. */
class SpawningTest {
    @BeforeAll
    static void boot() throws Exception {
        ExampleHost.boot();
    }

    private static List<SpawnerData> creatures(Holder<Biome> biome) {
        return biome.value().getMobSettings().getSpawner(MobCategory.CREATURE);
    }

    private static List<EntityType<?>> types(Holder<Biome> biome) {
        return creatures(biome).stream().<EntityType<?>>map(spawn -> spawn.type).toList();
    }

    @Test
    void theDataFileSwapsVanillaFoxesForTameableOnesInTaigaAndGrove() {
        // Taiga began as a vanilla fox entry (weight 8, count 2 to 4) followed by rabbits; the
        // vanilla entry is expected to be gone and a tameable fox entry added after the rabbits,
        // with weight 10 and the same counts.
        assertEquals(List.of(EntityType.RABBIT, TameableFoxes.TAMEABLE_FOX.get()), types(ExampleHost.biome("taiga")));
        SpawnerData fox = creatures(ExampleHost.biome("taiga")).get(1);
        assertEquals(List.of(10, 2, 4), List.of(fox.weight, fox.minCount, fox.maxCount));
        // Grove starts with rabbits alone, so it must gain a fox through some match other than a
        // vanilla fox entry, while plains, also rabbits alone, must stay as it was.
        assertEquals(List.of(EntityType.RABBIT, TameableFoxes.TAMEABLE_FOX.get()), types(ExampleHost.biome("grove")));
        assertEquals(List.of(EntityType.RABBIT), types(ExampleHost.biome("plains")));
    }

    @Test
    void aBiomeIsMatchedByItsVanillaFoxesInAnyNamespaceButAnUnregisteredOneNotByName() {
        Biome meadow = new Biome(), unnamed = new Biome();
        meadow.getMobSettings().getSpawner(MobCategory.CREATURE).add(new SpawnerData(EntityType.FOX, 8, 2, 4));
        // This biome has a key outside the default namespace and holds a vanilla fox entry of
        // weight 8, which is expected to be swapped for the tameable type.
        Holder<Biome> other = new Holder.Reference<>(new ResourceKey<>(ResourceLocation.parse("other:meadow")), meadow);
        // With a null key there is no name to match, and the biome has no vanilla fox either, so
        // it must stay empty.
        Holder<Biome> unregistered = new Holder.Reference<>(null, unnamed);
        // These holders are not in the host's biome registry, so the boot never reached them and
        // the modifiers have to be applied here directly.
        ExampleHost.applyBiomeModifiers(other);
        ExampleHost.applyBiomeModifiers(unregistered);
        assertEquals(List.of(TameableFoxes.TAMEABLE_FOX.get()), types(other));
        assertEquals(List.of(), types(unregistered));
    }

    @Test
    void aSpawnedFoxIsPersistentAwakeAndSnowOnlyInSnowyBiomes() {
        ServerLevel snowy = new ServerLevel(ExampleHost.biome("snowy_taiga"));
        TameableFox snowFox = TameableFoxes.TAMEABLE_FOX.get().spawn(snowy, new BlockPos(0, 0, 0), MobSpawnType.NATURAL);
        // spawn adds the fox to the level, so the new fox is the level's only entity.
        assertEquals(List.of(snowFox), snowy.getEntities());
        assertEquals(Fox.Type.SNOW, snowFox.getVariant());

        ServerLevel plains = new ServerLevel(ExampleHost.biome("plains"));
        // Spawning through the egg's entity type with the SPAWN_EGG reason must give a fox that is
        // just as persistent and awake as a natural spawn, and red outside snowy biomes.
        TameableFox redFox = (TameableFox) TameableFoxes.TAMEABLE_FOX_SPAWN_EGG.get().getType().spawn(plains, new BlockPos(3, 0, 3), MobSpawnType.SPAWN_EGG);
        assertEquals(Fox.Type.RED, redFox.getVariant());
        for (TameableFox fox : List.of(snowFox, redFox)) {
            assertTrue(fox.isPersistenceRequired());
            assertFalse(fox.isSleepingCustom());
        }
    }
}
