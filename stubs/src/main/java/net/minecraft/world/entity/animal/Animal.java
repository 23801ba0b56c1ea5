// Stand-in for Minecraft's Animal.
package net.minecraft.world.entity.animal;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Animal extends AgeableMob {
    /**
     * Love never expires here, while Minecraft counts it down from 600 ticks.
     */
    private boolean inLove;

    protected Animal(EntityType<?> type, Level level) { super(type, level); }

    public abstract boolean isFood(ItemStack stack);

    public void setInLove(Player player) { this.inLove = true; }
    public boolean isInLove() { return inLove; }
    public void resetLove() { this.inLove = false; }

    public boolean canMate(Animal other) {
        return other != this && other.getClass() == getClass() && isInLove() && other.isInLove();
    }

    public void spawnChildFromBreeding(ServerLevel level, Animal partner) {
        AgeableMob baby = getBreedOffspring(level, partner);
        if (baby == null) return;
        setAge(6000);
        partner.setAge(6000);
        resetLove();
        partner.resetLove();
        level.addFreshEntity(baby);
    }

    @Override
    protected InteractionResult mobInteract(Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        // Feeding food to a baby does not age it up here, unlike Minecraft.
        if (!isFood(stack) || getAge() != 0 || isInLove()) return super.mobInteract(player, hand);
        if (!player.isCreative()) stack.shrink(1);
        setInLove(player);
        return InteractionResult.SUCCESS;
    }
}
