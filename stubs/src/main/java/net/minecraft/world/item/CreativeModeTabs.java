// Stand-in for Minecraft's CreativeModeTabs.
package net.minecraft.world.item;

import net.minecraft.resources.*;

/**
 * Minecraft types these keys as ResourceKey<CreativeModeTab> under the tab registry.
 */
public class CreativeModeTabs {
    public static final ResourceKey<?> SPAWN_EGGS = new ResourceKey<>(ResourceLocation.withDefaultNamespace("spawn_eggs"));
    public static final ResourceKey<?> NATURAL_BLOCKS = new ResourceKey<>(ResourceLocation.withDefaultNamespace("natural_blocks"));
}
