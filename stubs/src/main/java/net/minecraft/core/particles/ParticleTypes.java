// Stand-in for Minecraft's ParticleTypes.
package net.minecraft.core.particles;

public enum ParticleTypes {
    HEART, SMOKE, HAPPY_VILLAGER, ANGRY_VILLAGER
}
