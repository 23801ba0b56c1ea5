/*
 * Swaps ordinary fox spawns for tameable fox spawns while biomes are being modified, acting only
 * in the ADD phase. A biome qualifies if its key path names a taiga or grove, or if it already
 * lists foxes among its creature spawns.
 */
package com.weltadex.tameablefoxes.util;

import com.mojang.serialization.MapCodec;
import com.weltadex.tameablefoxes.TameableFoxes;

import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.neoforged.neoforge.common.world.BiomeModifier;
import net.neoforged.neoforge.common.world.ModifiableBiomeInfo;

public class TameableFoxSpawnModifier implements BiomeModifier {
    /**
     * A unit codec has no fields, so the data entry needs only its type.
     */
    public static final MapCodec<TameableFoxSpawnModifier> CODEC = MapCodec.unit(TameableFoxSpawnModifier::new);

    @Override
    public void modify(Holder<Biome> biome, Phase phase, ModifiableBiomeInfo.BiomeInfo.Builder builder) {
        if (phase == Phase.ADD) {
            // A biome without a key gets "unknown", which matches neither substring, so only an
            // existing fox spawn can qualify it.
            String biomeName = biome.unwrapKey().map(key -> key.location().getPath()).orElse("unknown");
            List<MobSpawnSettings.SpawnerData> spawns = builder.getMobSpawnSettings().getSpawner(MobCategory.CREATURE);

            boolean taigaOrGrove = biomeName.contains("taiga") || biomeName.contains("grove");
            boolean foxAlreadySpawns = spawns.stream().anyMatch(s -> s.type == EntityType.FOX);

            // Replace vanilla fox spawns with tameable foxes
            if (taigaOrGrove || foxAlreadySpawns) {
                // Removing the fox entries first keeps ordinary foxes from spawning alongside the
                // new entry, which has weight 10 and groups of 2 to 4.
                spawns.removeIf(s -> s.type == EntityType.FOX);
                spawns.add(new MobSpawnSettings.SpawnerData(
                        TameableFoxes.TAMEABLE_FOX.get(), 10, 2, 4));
            }
        }
    }

    @Override
    public MapCodec<? extends BiomeModifier> codec() {
        return CODEC;
    }
}
