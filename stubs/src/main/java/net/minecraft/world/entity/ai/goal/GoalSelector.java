// Stand-in for Minecraft's GoalSelector.
package net.minecraft.world.entity.ai.goal;

import java.util.*;

public class GoalSelector {
    private final List<Entry> goals = new ArrayList<>();
    public void addGoal(int priority, Goal goal) { goals.add(new Entry(priority, goal)); }

    public void tick() {
        for (Entry entry : goals) { if (entry.running && !entry.goal.canContinueToUse()) entry.stop(); }
        for (Entry entry : goals) {
            if (entry.running || !entry.goal.canUse()) continue;
            List<Entry> holders = goals.stream().filter(other -> other.running && other.sharesFlags(entry)).toList();
            // Unlike Minecraft, this stub never checks whether a running goal is interruptable,
            // and it never checks disabled flags.
            if (holders.stream().anyMatch(other -> other.priority <= entry.priority)) continue;
            holders.forEach(Entry::stop);
            entry.running = true;
            entry.goal.start();
        }
        for (Entry entry : goals) { if (entry.running) entry.goal.tick(); }
    }

    private static class Entry {
        final int priority;
        final Goal goal;
        boolean running;

        Entry(int priority, Goal goal) {
            this.priority = priority;
            this.goal = goal;
        }

        boolean sharesFlags(Entry other) { return !Collections.disjoint(goal.getFlags(), other.goal.getFlags()); }

        void stop() {
            running = false;
            goal.stop();
        }
    }
}
