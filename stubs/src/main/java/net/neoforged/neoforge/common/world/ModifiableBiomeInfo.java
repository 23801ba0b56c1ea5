// Stand-in for NeoForge's ModifiableBiomeInfo.
package net.neoforged.neoforge.common.world;

import net.minecraft.world.level.biome.MobSpawnSettings;

public class ModifiableBiomeInfo {
    public static class BiomeInfo {
        public static class Builder {
            private final MobSpawnSettings mobSpawnSettings;

            public Builder(MobSpawnSettings mobSpawnSettings) { this.mobSpawnSettings = mobSpawnSettings; }

            /**
             * Returns MobSpawnSettings itself, while NeoForge returns a MobSpawnSettingsBuilder.
             */
            public MobSpawnSettings getMobSpawnSettings() { return mobSpawnSettings; }
        }
    }
}
