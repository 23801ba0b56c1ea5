/*
 * Handles a player's main-hand right-click on a TameableFox, on the server only, covering taming,
 * owner commands and feeding. Every branch that acts cancels the event with a SUCCESS result and
 * returns early, so the order of checks decides which action wins. An untamed fox reacts only to
 * sweet berries. A tamed fox checks, in order, an empty-hand sleep toggle, chicken healing, dye, a
 * sneaking item drop, then berries for growth or breeding. Items are not consumed in creative
 * mode.
 */
package com.weltadex.tameablefoxes.event;

import com.weltadex.tameablefoxes.TameableFoxes;
import com.weltadex.tameablefoxes.entity.TameableFox;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.DyeItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

@EventBusSubscriber(modid = TameableFoxes.MODID)
public class FoxTameHandler {

    /**
     * The interact event fires once per hand, so everything but the main hand is dropped to handle
     * a click only once.
     */
    @SubscribeEvent
    public static void onInteract(PlayerInteractEvent.EntityInteract event) {
        // --- начало логики взаимодействия с лисой ---
        if (event.getHand() != InteractionHand.MAIN_HAND) return;

        // Вынесем ссылки в переменные для ясности
        Entity target = event.getTarget();
        Player player = event.getEntity();
        ItemStack stack = event.getItemStack();

        // === Приручение лисы ===
        if (target instanceof TameableFox fox) {
            // All state changes run on the server; on the client the handler returns without
            // touching the event.
            if (player.level().isClientSide()) return;
            Level level = fox.level();
            // Если лиса не приручена и игрок использует сладкие ягоды
            if (!fox.isTamed() && stack.getItem() == Items.SWEET_BERRIES) {
                // nextInt(3) yields 0, 1 or 2, giving each berry a one-in-three taming chance.
                if (player.getRandom().nextInt(3) == 0) {
                    fox.setTamed(true);
                    fox.setOwnerUUID(player.getUUID());
                    fox.setSleepingCustom(false);
                    fox.setCollarColor(DyeColor.RED.getId()); // базовый цвет
                    // Marking the fox persistent keeps a tamed fox from despawning.
                    fox.setPersistenceRequired();

                    // --- Установка здоровья ---
                    if (!fox.isBaby()) {
                        // An adult's max-health base is raised to 20 and it is healed to 20. A
                        // baby keeps its current maximum and is healed up to it.
                        AttributeInstance maxHealthAttr = fox.getAttribute(Attributes.MAX_HEALTH);
                        if (maxHealthAttr != null) {
                            maxHealthAttr.setBaseValue(20.0D);
                        }
                        fox.setHealth(20.0F);
                    } else {
                        fox.setHealth(fox.getMaxHealth());
                    }

                    fox.getNavigation().stop();
                    // Clearing the attack target makes a freshly tamed fox drop any hunt it was
                    // on.
                    fox.setTarget(null);

                    level.broadcastEntityEvent(fox, (byte) 7);
                    // показать HEART — приручение удалось
                    for (int i = 0; i < 7; i++) {
                            // Seven iterations of five particles each send 35 hearts, spread 0.3
                            // blocks around a point half a block above the fox's feet.
                            if (fox.level() instanceof ServerLevel serverLevel) {
                                serverLevel.sendParticles(
                                        ParticleTypes.HEART,
                                        fox.getX(), fox.getY() + 0.5, fox.getZ(),
                                        5,
                                        0.3, 0.3, 0.3,
                                        0.01
                                );
                            }
                        }
                } else {
                    level.broadcastEntityEvent(fox, (byte) 6);
                    for (int i = 0; i < 7; i++) {
                        if (fox.level() instanceof ServerLevel serverLevel) {
                            serverLevel.sendParticles(
                                    ParticleTypes.SMOKE,
                                    fox.getX(), fox.getY() + 0.5, fox.getZ(),
                                    5,
                                    0.3, 0.3, 0.3,
                                    0.01
                            );
                        }
                    }
                }
                // The berry is used up whether the taming roll succeeded or failed.
                if (!player.isCreative()) stack.shrink(1);
                cancelInteraction(event);
                return;
            }
            // The owner-only branches below need the stored UUID to compare against the clicking
            // player.
            if (fox.isTamed() && fox.getOwnerUUID() != null) {
                boolean isOwner = player.getUUID().equals(fox.getOwnerUUID());

                // === Сон / бодрствование (только владелец) ===
                if (isOwner && !player.isShiftKeyDown() && player.getItemInHand(InteractionHand.MAIN_HAND).isEmpty()) {
                    // Flipping this flag is what starts or ends SitGoalCustom and stops the follow
                    // and attack goals.
                    fox.setSleepingCustom(!fox.isSleepingCustom());
                    cancelInteraction(event);
                    return;
                }

                // === Лечение курицей ===
                if (isOwner && stack.getItem() == Items.CHICKEN) {
                    // Chicken heals 4 points only below max health. At full health no item is
                    // taken and angry particles are shown instead.
                    if (fox.getHealth() < fox.getMaxHealth()) {
                        fox.heal(4.0F);
                        if (!player.isCreative()) stack.shrink(1);
                        if (level instanceof ServerLevel serverLevel) {
                            serverLevel.sendParticles(ParticleTypes.HAPPY_VILLAGER,
                                    fox.getX(), fox.getY() + 0.5, fox.getZ(),
                                    10,
                                    0.2, 0.2, 0.2,
                                    0.01);
                        }
                    } else {
                        if (level instanceof ServerLevel serverLevel) {
                            serverLevel.sendParticles(ParticleTypes.ANGRY_VILLAGER,
                                    fox.getX(), fox.getY() + 0.5, fox.getZ(),
                                    5,
                                    0.4, 0.4, 0.4,
                                    0.01);
                        }
                    }
                    cancelInteraction(event);
                    return;
                }

                // === Смена цвета ошейника ===
                if (isOwner && stack.getItem() instanceof DyeItem dye) {
                    // The dye's numeric id becomes the collar colour; a dye is consumed even if
                    // the colour is unchanged.
                    fox.setCollarColor(dye.getDyeColor().getId());
                    if (!player.isCreative()) stack.shrink(1);
                    cancelInteraction(event);
                    return;
                }
                // Выбрасывание предмета из пасти лисы при использовании SHIFT с пустой рукой
                if (isOwner && player.isShiftKeyDown() && stack.isEmpty()) {
                    // The fox carries its held item in its main hand; it is dropped into the world
                    // and the slot emptied.
                    ItemStack foxItem = fox.getItemInHand(InteractionHand.MAIN_HAND);
                    if (!foxItem.isEmpty()) {
                        fox.spawnAtLocation(foxItem);
                        fox.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.EMPTY);
                        cancelInteraction(event);
                        return;
                    }
                    // With nothing held by the fox, the event is still cancelled but flow
                    // continues to the berry check, which an empty hand fails, so the method ends.
                    cancelInteraction(event); // всё равно отменяем действие
                }
                // === Кормление сладкими ягодами (взрослая лиса → размножение, ребёнок → ускорение роста) ===
                if (stack.getItem() == Items.SWEET_BERRIES) {
                    // Проверяем, приручена ли лиса — если да, то можно взаимодействовать

                    if (!fox.isTamed()) return;
                    // The berry branch has no owner check, so any player can grow or breed a tamed
                    // fox.
                    if (fox.isBaby()) {
                        // --- Ускоряем рост ребёнка ---
                        int growAmount = 1200; // 1 минута ускоренного роста
                        // A baby's age is negative and counts up toward 0. Each berry adds 1200
                        // ticks: age -24000 becomes -22800, while -500 gives 700, which is clamped
                        // to 0 so the fox becomes an adult.
                        int newAge = fox.getAge() + growAmount;

                        if (newAge >= 0) {
                            newAge = 0; // стал взрослым
                        }
                        fox.setAge(newAge);

                        // --- Здоровье взрослой лисы ---
                        if (newAge == 0) { // стал взрослым
                            // A baby that reaches adulthood gets the same 20 max health and full
                            // heal as a fox tamed as an adult.
                            AttributeInstance maxHealthAttr = fox.getAttribute(Attributes.MAX_HEALTH);
                            if (maxHealthAttr != null) {
                                maxHealthAttr.setBaseValue(20.0D);
                            }
                            fox.setHealth(20.0F);
                        }

                        if (!player.isCreative()) stack.shrink(1);
                    } else {
                        // --- Лиса уже взрослая — можно кормить на размножение ---
                        if (fox.isBaby() || !fox.isTamed() || fox.isInLove() || fox.getAge() != 0) {
                            // An adult already in love, or with a non-zero age such as a breeding
                            // cooldown, is refused and keeps the berry.
                            cancelInteraction(event);
                            return;
                        }
                        // Запускаем режим размножения
                        fox.setInLove(player);
                        if (!player.isCreative()) stack.shrink(1);
                    }
                    cancelInteraction(event);
                    return;
                }
            }
        }
    }

    private static void cancelInteraction(PlayerInteractEvent.EntityInteract event) {
        // Reporting SUCCESS while cancelling tells the game the click was handled here, so the
        // default entity interaction does not run.
        event.setCancellationResult(InteractionResult.SUCCESS);
        event.setCanceled(true);
    }
}
