// Stand-in for Minecraft's PathNavigation.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.pathfinder.Path;

public class PathNavigation {
    private final Mob mob;
    private Entity target;
    private double speedModifier;

    public PathNavigation(Mob mob) { this.mob = mob; }

    public Path createPath(Entity entity, int accuracy) {
        double range = mob.getAttributeValue(Attributes.FOLLOW_RANGE);
        return mob.distanceToSqr(entity) > range * range ? null : new Path(entity.blockPosition());
    }

    public boolean moveTo(Entity entity, double speedModifier) {
        if (createPath(entity, 0) == null) return false;
        this.target = entity;
        this.speedModifier = speedModifier;
        return true;
    }

    public void stop() { target = null; }

    /**
     * Unlike Minecraft, which follows a computed path around blocks, this stub teleports straight
     * toward the target and ignores terrain.
     */
    public void tick() {
        if (target == null) return;
        double distance = Math.sqrt(mob.distanceToSqr(target));
        double step = Math.min(distance, mob.getAttributeValue(Attributes.MOVEMENT_SPEED) * speedModifier);
        if (distance > 0) {
            double f = step / distance;
            mob.teleportTo(mob.getX() + (target.getX() - mob.getX()) * f, mob.getY() + (target.getY() - mob.getY()) * f,
                    mob.getZ() + (target.getZ() - mob.getZ()) * f);
        }
    }
}
