// Stand-in for Minecraft's Fox.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.level.Level;

/**
 * Declared abstract here, though Minecraft's Fox is a concrete class.
 */
public abstract class Fox extends Animal {
    private Type variant;

    protected Fox(EntityType<? extends Fox> type, Level level) { super(type, level); }

    public static AttributeSupplier.Builder createAttributes() {
        return AttributeSupplier.builder()
                .add(Attributes.MOVEMENT_SPEED, 0.30D)
                .add(Attributes.MAX_HEALTH, 10.0D)
                .add(Attributes.FOLLOW_RANGE, 32.0D)
                .add(Attributes.ATTACK_DAMAGE, 2.0D);
    }

    public Type getVariant() { return variant; }
    public void setVariant(Type variant) { this.variant = variant; }

    public enum Type {
        RED, SNOW
    }
}
