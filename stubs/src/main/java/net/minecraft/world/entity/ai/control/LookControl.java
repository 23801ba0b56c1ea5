// Stand-in for Minecraft's LookControl.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Entity;

public class LookControl {
    private Entity lookAt;

    /**
     * Ignores limits; nothing turns.
     */
    public void setLookAt(Entity entity, float maxYaw, float maxPitch) { this.lookAt = entity; }
}
