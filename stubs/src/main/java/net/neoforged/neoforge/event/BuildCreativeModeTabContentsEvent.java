// Stand-in for NeoForge's BuildCreativeModeTabContentsEvent.
package net.neoforged.neoforge.event;

import java.util.*;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.Event;

public class BuildCreativeModeTabContentsEvent extends Event {
    private final ResourceKey<?> tabKey;
    private final List<Item> entries = new ArrayList<>();
    public BuildCreativeModeTabContentsEvent(ResourceKey<?> tabKey) { this.tabKey = tabKey; }
    public ResourceKey<?> getTabKey() { return tabKey; }
    /**
     * This takes only an Item with no tab visibility, unlike NeoForge's ItemStack and visibility
     * overloads.
     */
    public void accept(Item item) { entries.add(item); }
    public List<Item> getEntries() { return entries; }
}
