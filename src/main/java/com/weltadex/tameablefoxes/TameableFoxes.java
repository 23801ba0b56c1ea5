/*
 * Registers the tameable fox entity type, its spawn egg and a biome modifier codec in deferred
 * registers under the "tf" namespace, then attaches those registers and two listeners to the mod
 * event bus when the mod is constructed. The entity holder feeds both the spawn egg and the
 * attribute listener, so every TAMEABLE_FOX.get() relies on registration having run first. The
 * creative tab listener adds the egg to the spawn egg tab only.
 */
package com.weltadex.tameablefoxes;

import com.mojang.serialization.MapCodec;
import com.weltadex.tameablefoxes.entity.TameableFox;
import com.weltadex.tameablefoxes.util.TameableFoxSpawnModifier;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.DeferredSpawnEggItem;
import net.neoforged.neoforge.common.world.BiomeModifier;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

@Mod(TameableFoxes.MODID)
public class TameableFoxes {
    public static final String MODID = "tf";

    // Entity
    public static final DeferredRegister<EntityType<?>> ENTITIES = DeferredRegister.create(Registries.ENTITY_TYPE, MODID);

    /**
     * The hitbox is 0.6 blocks wide and 0.7 tall; the string passed to build matches the
     * registration path.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<TameableFox>> TAMEABLE_FOX = ENTITIES.register("tameable_fox", () ->
            EntityType.Builder.of(TameableFox::new, MobCategory.CREATURE)
                    .sized(0.6F, 0.7F)
                    .build("tameable_fox")
    );

    // Items
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(Registries.ITEM, MODID);

    /**
     * The egg receives the holder rather than a resolved type, so the entity type does not have to
     * exist yet when the item is built.
     */
    public static final DeferredHolder<Item, DeferredSpawnEggItem> TAMEABLE_FOX_SPAWN_EGG = ITEMS.register("tameable_fox_spawn_egg", () ->
            new DeferredSpawnEggItem(TAMEABLE_FOX, 0xE77E36, 0xFFFFFF, new Item.Properties())
    );

    public static final DeferredRegister<MapCodec<? extends BiomeModifier>> BIOME_MODIFIERS =
        DeferredRegister.create(NeoForgeRegistries.Keys.BIOME_MODIFIER_SERIALIZERS, MODID);
            
    /**
     * Publishes the spawn modifier's codec as tf:tameable_fox_spawn_modifier, the id that biome
     * modifier data uses to select it.
     */
    public static final Supplier<MapCodec<TameableFoxSpawnModifier>> TAMEABLE_FOX_SPAWN_MODIFIER =
        BIOME_MODIFIERS.register("tameable_fox_spawn_modifier", () -> TameableFoxSpawnModifier.CODEC);

    /**
     * Each deferred register has to be attached to the bus here, or its entries are never created
     * and its holders never get a value.
     */
    public TameableFoxes(IEventBus modEventBus) {
        ENTITIES.register(modEventBus);
        ITEMS.register(modEventBus);

        BIOME_MODIFIERS.register(modEventBus);

        modEventBus.addListener(this::registerAttributes);
        modEventBus.addListener(this::addToCreativeTab);
    }

    private void registerAttributes(EntityAttributeCreationEvent event) {
        event.put(TAMEABLE_FOX.get(), TameableFox.createAttributes().build());
    }

    private void addToCreativeTab(BuildCreativeModeTabContentsEvent event) {
        if (event.getTabKey() == CreativeModeTabs.SPAWN_EGGS) {
            event.accept(TAMEABLE_FOX_SPAWN_EGG.get());
        }
    }
}
