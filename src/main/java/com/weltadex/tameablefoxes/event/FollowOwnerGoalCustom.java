/*
 * Makes a tamed, awake fox walk after its owner and teleports it beside the owner when it falls
 * far behind. canUse resolves the owner from the stored UUID and caches the player in the owner
 * field. tick then uses that cached player to look at, to re-path toward every eleventh tick, and
 * to test the distances that trigger a teleport. stop clears the cache and halts navigation. Only
 * the MOVE flag is claimed, so goals using other flags can run alongside it.
 */
package com.weltadex.tameablefoxes.event;

import com.weltadex.tameablefoxes.entity.TameableFox;

import java.util.EnumSet;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.pathfinder.Path;

public class FollowOwnerGoalCustom extends Goal {
    private final TameableFox fox;
    private Player owner;
    private final double speedModifier;
    private Path path;
    private int tickCount;

    public FollowOwnerGoalCustom(TameableFox fox, double speedModifier) {
        this.fox = fox;
        this.speedModifier = speedModifier;
        this.setFlags(EnumSet.of(Flag.MOVE));
    }

    @Override
    public boolean canUse() {
        if (fox.isTamed() && !fox.isSleepingCustom()) {
            UUID ownerID = fox.getOwnerUUID();
            if (ownerID == null) return false;
            // The cast requires a server level. The lookup returns null when the owner is not a
            // player in this level, for example when offline or in another dimension, and the goal
            // then does not start.
            owner = ((ServerLevel) fox.level()).getPlayerByUUID(ownerID);
            return owner != null && !owner.isSpectator();
        }
        return false;
    }

    @Override
    public void start() {
        // Restarting the counter means the first moveTo call comes on the eleventh tick spent out
        // of range, not immediately.
        tickCount = 0;
    }

    @Override
    public void stop() {
        owner = null;
        fox.getNavigation().stop();
    }

    @Override
    public void tick() {
        if (owner == null) return;
        fox.getLookControl().setLookAt(owner, 10.0F, fox.getHeadRotSpeed());

        // Squared distance: 6.0 is about 2.45 blocks, so inside that radius the fox just stands
        // and watches.
        if (fox.distanceToSqr(owner) < 6.0) {
            fox.getNavigation().stop();
        } else {
            tickCount++;
            // Re-pathing only when the counter passes 10 limits path searches to one per 11 ticks
            // while the owner keeps moving.
            if (tickCount > 10) {
                fox.getNavigation().moveTo(owner, speedModifier);
                tickCount = 0;
            }
        }

        // Teleport when too far away in water, or when on land no path to the owner exists
        boolean needsTeleport = false;

        // In water the fox teleports once the squared distance exceeds 432, about 20.8 blocks,
        // without trying a path.
        if (fox.isInWater() && fox.distanceToSqr(owner) > 432.0) {
            needsTeleport = true;
        }
        // On land beyond 144 squared (12 blocks) a fresh path is built every tick; a null path
        // means the owner is unreachable, which triggers the teleport.
        if (!fox.isInWater() && fox.distanceToSqr(owner) > 144.0) {
            path = fox.getNavigation().createPath(owner, 0);
            if (path == null) {
                needsTeleport = true;
            }
        }

        if (needsTeleport) {
            teleport();
        }
    }

    private void teleport() {
        BlockPos ownerPos = owner.blockPosition();
        // Up to 10 random tries in a 5x3x5 box around the owner: x and z offsets of -2..2, y
        // offset of -1..1. If none fit, nothing happens and the next tick tries again.
        for (int i = 0; i < 10; ++i) {
            int x = ownerPos.getX() + fox.getRandom().nextInt(5) - 2;
            int y = ownerPos.getY() + fox.getRandom().nextInt(3) - 1;
            int z = ownerPos.getZ() + fox.getRandom().nextInt(5) - 2;
            BlockPos teleportPos = new BlockPos(x, y, z);
            if (canTeleportTo(teleportPos)) {
                fox.getNavigation().stop();
                // Adding 0.5 to x and z puts the fox in the middle of the chosen block.
                fox.teleportTo(x + 0.5, y, z + 0.5);
                break;
            }
        }
    }

    private boolean canTeleportTo(BlockPos pos) {
        // Only the foot block must be air and the block below solid; the block above is not
        // checked.
        return fox.level().getBlockState(pos).isAir() && fox.level().getBlockState(pos.below()).isSolid();
    }

    @Override
    public boolean canContinueToUse() {
        // Squared 2.0 is about 1.41 blocks, so the goal ends once the fox is right next to its
        // owner.
        return !fox.isSleepingCustom() && owner != null && !owner.isSpectator() && fox.distanceToSqr(owner) > 2.0;
    }
}
