/*
 * Makes a tamed, awake fox attack whatever its owner last hurt. canUse reads the owner's last
 * victim into the target field, skipping foxes tamed by the same owner and fish, and start hands
 * it to the fox as its attack target. stop clears the target and the owner's last-hurt record, so
 * the goal does not fire again at once for the same victim.
 */
package com.weltadex.tameablefoxes.event;

import com.weltadex.tameablefoxes.entity.TameableFox;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.target.TargetGoal;
import net.minecraft.world.entity.animal.AbstractFish;

public class OwnerHurtTargetGoalCustom extends TargetGoal {
    private final TameableFox fox;
    private LivingEntity target;

    public OwnerHurtTargetGoalCustom(TameableFox fox) {
        // The false flag means TargetGoal does not require the fox to see the target.
        super(fox, false);
        this.fox = fox;
    }

    @Override
    public boolean canUse() {
        if (!fox.isTamed() || fox.isSleepingCustom()) return false;
        LivingEntity owner = fox.getOwner();
        if (owner == null) return false;

        target = owner.getLastHurtMob();
        if (target instanceof TameableFox otherFox && otherFox.isTamed() && otherFox.getOwner() == owner)
            return false; // не атаковать лис своего владельца

        if (target instanceof AbstractFish) {
            return false; // не атаковать рыб
        }

        return target != null && target.isAlive() && target != fox && fox.canAttack(target);
    }

    @Override
    public void start() {
        fox.setTarget(target);
        super.start();
    }

    @Override
    public void stop() {
        fox.setTarget(null);
        super.stop();
        LivingEntity owner = fox.getOwner();
        if (owner != null) {
            owner.setLastHurtMob(null);
        }
    }

    @Override
    public boolean canContinueToUse() {
        // target is non-null here because canUse returned true for it before start.
        return fox.isTamed() && target.isAlive() && !fox.isSleepingCustom() && super.canContinueToUse();
    }
}
