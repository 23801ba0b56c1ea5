// Stand-in for Minecraft's ServerLevelAccessor.
package net.minecraft.world.level;

import net.minecraft.core.*;
import net.minecraft.world.level.biome.Biome;

public interface ServerLevelAccessor {
    Holder<Biome> getBiome(BlockPos pos);
}
