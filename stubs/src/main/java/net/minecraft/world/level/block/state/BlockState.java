// Stand-in for Minecraft's BlockState.
package net.minecraft.world.level.block.state;

/**
 * Only three fixed states exist here, unlike Minecraft's per-block states.
 */
public enum BlockState {
    AIR, STONE, WATER;

    public boolean isAir() { return this == AIR; }
    public boolean isSolid() { return this == STONE; }
    public boolean isWater() { return this == WATER; }
}
