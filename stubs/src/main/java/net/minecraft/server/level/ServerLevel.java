// Stand-in for Minecraft's ServerLevel.
package net.minecraft.server.level;

import net.minecraft.core.Holder;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.level.*;
import net.minecraft.world.level.biome.Biome;

public class ServerLevel extends Level implements ServerLevelAccessor {
    public ServerLevel(Holder<Biome> biome) { super(false, biome); }

    public void sendParticles(ParticleTypes type, double x, double y, double z, int count,
                              double xDist, double yDist, double zDist, double speed) {
        // Only logs; Minecraft sends particle packets to nearby players.
        log(count + " " + type + " particles at " + x + " " + y + " " + z);
    }
}
