/*
 * Keeps a tamed fox idle while its sleeping flag is set, which FoxTameHandler toggles on the
 * owner's empty-hand click. Claiming MOVE, LOOK and JUMP blocks other goals that need those flags,
 * and stop clears the flag when the goal ends.
 */
package com.weltadex.tameablefoxes.event;

import com.weltadex.tameablefoxes.entity.TameableFox;

import java.util.EnumSet;

import net.minecraft.world.entity.ai.goal.Goal;

public class SitGoalCustom extends Goal {
    private final TameableFox fox;

    public SitGoalCustom(TameableFox fox) {
        this.fox = fox;
        this.setFlags(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK, Goal.Flag.JUMP));
    }

    @Override
    public boolean canUse() {
        return fox.isTamed() && fox.isSleepingCustom();
    }

    @Override
    public void start() {
        fox.getNavigation().stop();
        fox.setTarget(null);
        fox.setSleepingCustom(true);
    }

    @Override
    public void stop() {
        fox.setSleepingCustom(false);
    }

    @Override
    public boolean canContinueToUse() {
        return fox.isTamed() && fox.isSleepingCustom();
    }
}
