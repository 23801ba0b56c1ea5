// Stand-in for Minecraft's EntityType.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.animal.Fox;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    /**
     * These types have a null factory, so create throws NullPointerException; Minecraft's build
     * real entities.
     */
    public static final EntityType<Fox> FOX = Builder.<Fox>of(null, MobCategory.CREATURE).build("fox");
    public static final EntityType<Player> PLAYER = Builder.<Player>of(null, MobCategory.MISC).build("player");
    public static final EntityType<Mob> RABBIT = Builder.<Mob>of(null, MobCategory.CREATURE).build("rabbit");
    private EntityFactory<T> factory;
    private MobCategory category;
    /**
     * Stay 0 unless sized is called; Minecraft's builder defaults to 0.6 by 1.8.
     */
    private float width, height;
    private String name;

    public T create(Level level) { return factory.create(this, level); }

    public T spawn(ServerLevel level, BlockPos pos, MobSpawnType spawnType) {
        T entity = create(level);
        // Uses a fixed yaw of 0; Minecraft picks a random yaw.
        entity.moveTo(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5, 0.0F, 0.0F);
        if (entity instanceof Mob mob) mob.finalizeSpawn(level, new DifficultyInstance(), spawnType, null);
        level.addFreshEntity(entity);
        return entity;
    }

    public MobCategory getCategory() { return category; }
    public float getWidth() { return width; }
    public float getHeight() { return height; }

    @Override
    public String toString() { return name; }

    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }

    public static class Builder<T extends Entity> {
        private final EntityType<T> type = new EntityType<>();

        public static <T extends Entity> Builder<T> of(EntityFactory<T> factory, MobCategory category) {
            Builder<T> builder = new Builder<>();
            builder.type.factory = factory;
            builder.type.category = category;
            return builder;
        }

        public Builder<T> sized(float width, float height) {
            type.width = width;
            type.height = height;
            return this;
        }

        public EntityType<T> build(String name) {
            type.name = name;
            return type;
        }
    }
}
