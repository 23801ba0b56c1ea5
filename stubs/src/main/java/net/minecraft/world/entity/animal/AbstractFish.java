// Stand-in for Minecraft's AbstractFish.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;

/**
 * Minecraft's AbstractFish extends WaterAnimal, not Mob directly.
 */
public abstract class AbstractFish extends Mob {
    protected AbstractFish(EntityType<?> type, Level level) { super(type, level); }
}
