/*
 * Makes a tamed, awake fox attack whatever last hurt its owner. canUse reads the owner's last
 * attacker into the attacker field, skipping foxes tamed by the same owner and fish, and start
 * makes it the fox's target. stop clears both the target and the owner's last-hurt-by record, so
 * the same attacker is not picked again right away.
 */
package com.weltadex.tameablefoxes.event;

import com.weltadex.tameablefoxes.entity.TameableFox;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.target.TargetGoal;
import net.minecraft.world.entity.animal.AbstractFish;

public class OwnerHurtByTargetGoalCustom extends TargetGoal {
    private final TameableFox fox;
    private LivingEntity attacker;

    public OwnerHurtByTargetGoalCustom(TameableFox fox) {
        // The false flag means TargetGoal does not require the fox to see the target.
        super(fox, false);
        this.fox = fox;
    }

    @Override
    public boolean canUse() {
        if (!fox.isTamed() || fox.isSleepingCustom()) return false;
        LivingEntity owner = fox.getOwner();
        if (owner == null) return false;

        attacker = owner.getLastHurtByMob();
        // The owner is compared by reference, so a fox counts as a sibling only if both resolve to
        // the same owner entity.
        if (attacker instanceof TameableFox otherFox && otherFox.isTamed() && otherFox.getOwner() == owner) {
            return false; // не атаковать лис своего владельца
        }

        if (attacker instanceof AbstractFish) {
            return false; // не атаковать рыб
        }
        return attacker != null && attacker.isAlive() && attacker != fox && fox.canAttack(attacker);
    }

    @Override
    public void start() {
        fox.setTarget(attacker);
        super.start();
    }

    @Override
    public void stop() {
        fox.setTarget(null);
        super.stop();
        LivingEntity owner = fox.getOwner();
        if (owner != null) {
            owner.setLastHurtByMob(null);
        }

    }

    @Override
    public boolean canContinueToUse() {
        // attacker is non-null here because canUse returned true for it before start.
        return fox.isTamed() && attacker.isAlive() && !fox.isSleepingCustom() && super.canContinueToUse();
    }
}
