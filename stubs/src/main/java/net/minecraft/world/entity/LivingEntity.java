// Stand-in for Minecraft's LivingEntity.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.core.Holder;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;

public class LivingEntity extends Entity {
    private final Map<Holder<Attribute>, AttributeInstance> attributes = new LinkedHashMap<>();
    private final ItemStack[] hands = {ItemStack.EMPTY, ItemStack.EMPTY};
    private float health;
    private LivingEntity lastHurtByMob;
    private LivingEntity lastHurtMob;

    public LivingEntity(EntityType<?> type, Level level) {
        super(type, level);
        AttributeSupplier supplier = EntityAttributeCreationEvent.SUPPLIERS.get(type);
        if (supplier == null) throw new IllegalStateException("No attributes supplied for " + type);
        supplier.values().forEach((attribute, value) -> attributes.put(attribute, new AttributeInstance(value)));
        this.health = getMaxHealth();
    }

    public AttributeInstance getAttribute(Holder<Attribute> attribute) { return attributes.get(attribute); }
    public double getAttributeValue(Holder<Attribute> attribute) { return attributes.get(attribute).getValue(); }
    public float getHealth() { return health; }
    public void setHealth(float health) { this.health = Math.max(0.0F, Math.min(health, getMaxHealth())); }
    public float getMaxHealth() { return (float) getAttributeValue(Attributes.MAX_HEALTH); }
    public void heal(float amount) { setHealth(health + amount); }
    public boolean isAlive() { return health > 0.0F; }

    /**
     * Subtracts the full amount with no armor, invulnerability frames or death handling; Minecraft
     * takes a DamageSource.
     */
    public void hurt(LivingEntity attacker, float amount) {
        setHealth(health - amount);
        setLastHurtByMob(attacker);
        attacker.setLastHurtMob(this);
    }

    public boolean canAttack(LivingEntity target) { return target.isAlive(); }
    /**
     * Always false; Minecraft checks a stored sleeping position.
     */
    public boolean isSleeping() { return false; }
    public ItemStack getItemInHand(InteractionHand hand) { return hands[hand.ordinal()]; }
    public void setItemInHand(InteractionHand hand, ItemStack stack) { hands[hand.ordinal()] = stack; }
    public ItemStack getItemBySlot(EquipmentSlot slot) { return hands[slot.ordinal()]; }
    public ItemStack getMainHandItem() { return getItemInHand(InteractionHand.MAIN_HAND); }
    public LivingEntity getLastHurtByMob() { return lastHurtByMob; }
    /**
     * Stores only the mob; Minecraft also records the tick time.
     */
    public void setLastHurtByMob(LivingEntity mob) { this.lastHurtByMob = mob; }
    public LivingEntity getLastHurtMob() { return lastHurtMob; }
    public void setLastHurtMob(LivingEntity mob) { this.lastHurtMob = mob; }

    @Override
    public void tick() { aiStep(); }
    public void aiStep() {}

    @Override
    public void addAdditionalSaveData(CompoundTag tag) { tag.putFloat("Health", health); }

    @Override
    public void readAdditionalSaveData(CompoundTag tag) {
        if (tag.contains("Health")) setHealth(tag.getFloat("Health"));
    }
}
