// Stand-in for Minecraft's Items.
package net.minecraft.world.item;

/**
 * These are unregistered plain instances, while Minecraft registers each item.
 */
public class Items {
    public static final Item SWEET_BERRIES = new Item(new Item.Properties());
    public static final Item CHICKEN = new Item(new Item.Properties());
    public static final Item BLUE_DYE = new DyeItem(DyeColor.BLUE, new Item.Properties());
}
