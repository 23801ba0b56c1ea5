// Stand-in for Minecraft's Level.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.state.BlockState;

public class Level {
    public final List<String> messages = new ArrayList<>();
    private final boolean clientSide;
    private final Holder<Biome> biome;
    private final List<Entity> entities = new ArrayList<>();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();

    public Level(boolean clientSide, Holder<Biome> biome) {
        this.clientSide = clientSide;
        this.biome = biome;
    }

    public boolean isClientSide() { return clientSide; }
    /**
     * Every position reports the same biome here.
     */
    public Holder<Biome> getBiome(BlockPos pos) { return biome; }

    public BlockState getBlockState(BlockPos pos) {
        // Unset blocks below y 0 read as stone and all others as air, whereas Minecraft reads
        // chunk data.
        return blocks.getOrDefault(pos, pos.getY() < 0 ? BlockState.STONE : BlockState.AIR);
    }

    public void setBlock(BlockPos pos, BlockState state) { blocks.put(pos, state); }
    public boolean addFreshEntity(Entity entity) { return entities.add(entity); }
    public List<Entity> getEntities() { return entities; }

    public Player getPlayerByUUID(UUID uuid) {
        return entities.stream().filter(e -> e instanceof Player && e.getUUID().equals(uuid))
                .map(e -> (Player) e).findFirst().orElse(null);
    }

    public void tick() {
        List.copyOf(entities).forEach(Entity::tick);
    }

    /**
     * This only logs, while Minecraft sends the event to clients.
     */
    public void broadcastEntityEvent(Entity entity, byte event) {
        log("entity event " + event + " for " + entity.getType());
    }

    protected void log(String message) {
        System.out.println(message);
        messages.add(message);
    }
}
