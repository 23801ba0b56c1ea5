/*
 * Extends the vanilla fox with a tamed flag, an owner, a dyeable collar and its own sleeping flag.
 * Each is held in synced entity data so client renderers read the values the server sets. Loading
 * restores these values and resets base max health to 20 for tamed foxes and 10 for untamed ones,
 * and aiStep raises it to 20 when a tamed baby grows up. Breeding needs two adult, tamed, in-love
 * tameable foxes, and only tamed foxes take sweet berries as food. The offspring inherits owner,
 * collar and one parent's variant, and goals added on top of the fox's own handle sitting,
 * following and defending the owner.
 */
package com.weltadex.tameablefoxes.entity;

import com.weltadex.tameablefoxes.TameableFoxes;
import com.weltadex.tameablefoxes.event.FollowOwnerGoalCustom;
import com.weltadex.tameablefoxes.event.OwnerHurtByTargetGoalCustom;
import com.weltadex.tameablefoxes.event.OwnerHurtTargetGoalCustom;
import com.weltadex.tameablefoxes.event.SitGoalCustom;

import java.util.Optional;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.OwnableEntity;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.BreedGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.Fox;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public class TameableFox extends Fox implements OwnableEntity {
    private UUID ownerUUID;
    private int collarColor = DyeColor.RED.getId();
    /**
     * Holds the last game tick at which a sit toggle was accepted; it is not synced or saved. It
     * starts at -20 so the first canToggleSit call at tick 0 passes, since 0 - (-20) = 20 is at
     * least 10.
     */
    private long lastSitToggleTick = -20L;

    public TameableFox(EntityType<? extends Fox> entityType, Level level) {
        super(entityType, level);
    }

    // ====== Synced data ======
    private static final EntityDataAccessor<Boolean> TAMED =
            SynchedEntityData.defineId(TameableFox.class, EntityDataSerializers.BOOLEAN);

    private static final EntityDataAccessor<Integer> COLLAR_COLOR =
            SynchedEntityData.defineId(TameableFox.class, EntityDataSerializers.INT);

    private static final EntityDataAccessor<Optional<UUID>> OWNER_UUID =
            SynchedEntityData.defineId(TameableFox.class, EntityDataSerializers.OPTIONAL_UUID);

    private static final EntityDataAccessor<Boolean> SLEEPING = 
            SynchedEntityData.defineId(TameableFox.class, EntityDataSerializers.BOOLEAN);

    /**
     * All four keys must be defined here before any get or set on them, and each starts with the
     * default given.
     */
    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        builder.define(SLEEPING, false);
        builder.define(TAMED, false);
        builder.define(COLLAR_COLOR, DyeColor.RED.getId());
        builder.define(OWNER_UUID, Optional.empty());
    }

    public boolean isTamed() {
        return this.entityData.get(TAMED);
    }

    public void setTamed(boolean tamed) {
        this.entityData.set(TAMED, tamed);
    }

    @Nullable
    @Override
    public UUID getOwnerUUID() {
        // An empty Optional, which is the default, reads as null, meaning no owner.
        return this.entityData.get(OWNER_UUID).orElse(null);
    }

    public void setOwnerUUID(@Nullable UUID uuid) {
        this.entityData.set(OWNER_UUID, Optional.ofNullable(uuid));
    }

    public int getCollarColor() {
        return this.entityData.get(COLLAR_COLOR);
    }

    public void setCollarColor(int color) {
        this.entityData.set(COLLAR_COLOR, color);
    }

    /**
     * Starts from the vanilla fox attributes and overrides four values. The MAX_HEALTH of 10 is
     * the untamed value; loading a tamed fox, or a tamed baby growing up, raises the base to 20.
     */
    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder builder = Fox.createAttributes();

        builder.add(Attributes.MOVEMENT_SPEED, 0.30D)
               .add(Attributes.MAX_HEALTH, 10.0D)
               .add(Attributes.FOLLOW_RANGE, 32.0D)
               .add(Attributes.ATTACK_DAMAGE, 2.0D);

        // Safe optional modded attributes (only add if registered)
        addOptionalAttribute(builder, "caelus:elytra_flight");
        addOptionalAttribute(builder, "attributeslib:elytra_flight");
        addOptionalAttribute(builder, "tconstruct:generic.jump_boost");
        addOptionalAttribute(builder, "forge:swim_speed");
        addOptionalAttribute(builder, "forge:reach_distance");

        return builder;
    }

    /**
     * Looks the id up in the built-in attribute registry. If it is present, it is added with its
     * default value; otherwise a line is printed and the builder is unchanged.
     * ResourceLocation.parse throws on a malformed id string.
     */
    private static void addOptionalAttribute(AttributeSupplier.Builder builder, String id) {
        BuiltInRegistries.ATTRIBUTE.getHolder(ResourceLocation.parse(id))
                .ifPresentOrElse(
                        builder::add,
                        () -> System.out.println("[TameableFoxes] Skipping unknown attribute: " + id)
                );
    }

    /**
     * Returns true at most once per 10 ticks (0.5s).
     */
    public boolean canToggleSit(long gameTime) {
        // Example: if a toggle was accepted at tick 100, a call at 105 returns false and keeps the
        // stamp. A call at 110 returns true and moves the stamp to 110.
        if (gameTime - this.lastSitToggleTick >= 10L) {
            this.lastSitToggleTick = gameTime;
            return true;
        }
        return false;
    }

    // =========================
    // Sleeping state
    // =========================
    public boolean isSleepingCustom() {
        return this.entityData.get(SLEEPING);
    }

    public void setSleepingCustom(boolean sleeping) {
        this.entityData.set(SLEEPING, sleeping);
    }

    /**
     * Routes the base fox's sleeping query to the synced custom flag, so every isSleeping caller
     * sees the same state the renderer uses for its texture.
     */
    @Override
    public boolean isSleeping() {
        return isSleepingCustom();
    }

    @Nullable
    public LivingEntity getOwner() {
        UUID uuid = this.getOwnerUUID();
        if (uuid == null) return null;
        // Only players are looked up, so the result is null unless the owning player is in this
        // level.
        if (this.level() instanceof ServerLevel serverLevel) {
            return serverLevel.getPlayerByUUID(uuid);
        }
        return this.level().getPlayerByUUID(uuid);
    }

    @Nullable
    @Override
    public SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty,
                                        MobSpawnType spawnType, @Nullable SpawnGroupData spawnGroupData) {

        SpawnGroupData data = super.finalizeSpawn(level, difficulty, spawnType, spawnGroupData);

        // Spawned foxes never despawn
        this.setPersistenceRequired();

        // A variant already set by the super call is kept. Only a null variant is decided here, by
        // whether the biome key's path contains "snow": a path such as snowy_plains gives SNOW,
        // and an unkeyed biome gives RED.
        if (this.getVariant() == null) {
            boolean snow = level.getBiome(this.blockPosition()).unwrapKey()
                    .map(key -> key.location().getPath().contains("snow"))
                    .orElse(false);
            this.setVariant(snow ? Fox.Type.SNOW : Fox.Type.RED);
        }

        this.setSleepingCustom(false);

        return data;
    }

    /**
     * Untamed foxes treat nothing as food, so feeding cannot put them in love.
     */
    @Override
    public boolean isFood(ItemStack stack) {
        // Sweet berries only count as food once tamed
        return this.isTamed() && stack.is(Items.SWEET_BERRIES);
    }

    @Override
    public boolean canMate(Animal otherAnimal) {
        // Rejects self, partners that are not tameable foxes, and babies, before requiring both
        // foxes to be tamed and in love.
        if (otherAnimal == this) return false;

        if (!(otherAnimal instanceof TameableFox other)) return false;

        // Baby check
        if (this.isBaby() || otherAnimal.isBaby()) return false;

        return this.isTamed()
                && other.isTamed()
                && this.isInLove()
                && other.isInLove();
    }

    @Override
    public Fox getBreedOffspring(ServerLevel level, AgeableMob otherParent) {
        TameableFox baby = TameableFoxes.TAMEABLE_FOX.get().create(level);
        if (baby == null) return null;

        baby.moveTo(this.getX(), this.getY(), this.getZ(), this.getXRot(), this.getYRot());

        // The baby's variant is taken from this parent or the partner with equal chance.
        Fox.Type type = this.random.nextBoolean() ? this.getVariant() : ((Fox)otherParent).getVariant();
        baby.setVariant(type);

        // Owner and collar color come from this parent only. The baby is marked tamed and given
        // age -24000, a negative age that makes it a baby.
        baby.setOwnerUUID(this.getOwnerUUID());
        baby.setCollarColor(this.getCollarColor());
        baby.setAge(-24000); // baby
        baby.setTamed(true);

        return baby;
    }

    @Override
    public void aiStep() {
        // Age is captured before super.aiStep so the growth check below can detect a step that
        // crosses from negative to zero or above.
        int prevAge = this.getAge();

        super.aiStep();

        if (!(this.level() instanceof ServerLevel)) return;

        // Custom baby logic
        if (this.isBaby()) {
            // On the server, a baby gets one extra age tick per step on top of any ageing done by
            // the super call.
            this.setAge(this.getAge() + 1);
        }

        // Heal when growing up (only if tamed)
        if (prevAge < 0 && this.getAge() >= 0 && this.isTamed()) {
            // Example: a tamed baby at age -1 that reaches 0 this step with base max health 10
            // gets base 20 and health 20. An untamed one keeps 10.
            var maxHealth = this.getAttribute(Attributes.MAX_HEALTH);
            if (maxHealth != null && maxHealth.getBaseValue() < 20.0D) {
                maxHealth.setBaseValue(20.0D);
                this.setHealth(20.0F);
            }
        }
    }

    @Override
    public void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        tag.putBoolean("Tamed", this.isTamed());
        // Owner is written only when set. On load, the owner stays unchanged when neither Owner
        // nor OwnerUUID is present.
        if (this.getOwnerUUID() != null) tag.putUUID("Owner", this.getOwnerUUID());
        tag.putInt("CollarColor", this.getCollarColor());
        tag.putBoolean("Sleeping", this.isSleepingCustom());
        tag.putInt("Age", this.getAge());
    }

    @Override
    public void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);

        // Each value is applied only when its key exists, so missing keys keep the defaults from
        // defineSynchedData.
        if (tag.contains("Tamed")) {
            this.setTamed(tag.getBoolean("Tamed"));
        }

        // Accept the "OwnerUUID" key as well as "Owner"
        UUID owner = null;
        if (tag.hasUUID("Owner")) owner = tag.getUUID("Owner");
        else if (tag.hasUUID("OwnerUUID")) owner = tag.getUUID("OwnerUUID");
        if (owner != null) this.setOwnerUUID(owner);

        if (tag.contains("CollarColor")) {
            this.setCollarColor(tag.getInt("CollarColor"));
        }

        if (tag.contains("Sleeping")) {
            this.setSleepingCustom(tag.getBoolean("Sleeping"));
        }

        if (tag.contains("Age")) this.setAge(tag.getInt("Age"));

        // Ensure max health is correct for current tamed state
        var maxHealth = this.getAttribute(Attributes.MAX_HEALTH);
        // Base max health is reset from the Tamed flag just read, so this step has to come after
        // that flag is applied.
        if (maxHealth != null) {
            maxHealth.setBaseValue(this.isTamed() ? 20.0D : 10.0D);
        }
        // Health is reapplied after the base change and capped: for example, a stored 25 on an
        // untamed fox loads as 10.
        if (tag.contains("Health", 99)) {
            float hp = tag.getFloat("Health");
            float cap = this.isTamed() ? 20.0F : 10.0F;
            this.setHealth(Math.min(hp, cap));
        }
    }

    @Override
    protected void registerGoals() {
        // super.registerGoals keeps the vanilla fox goals, and the goals added here run alongside
        // them, with lower numbers taking precedence within each selector.
        super.registerGoals();

        // Movement goals
        this.goalSelector.addGoal(0, new FloatGoal(this));

        // Sit/stand command
        this.goalSelector.addGoal(1, new SitGoalCustom(this));

        // Melee attack
        this.goalSelector.addGoal(2, new MeleeAttackGoal(this, 1.2D, true));

        // Breed goal
        this.goalSelector.addGoal(3, new BreedGoal(this, 1.0D));

        // Follow owner
        this.goalSelector.addGoal(4, new FollowOwnerGoalCustom(this, 1.0D));

        // Wander
        this.goalSelector.addGoal(5, new RandomStrollGoal(this, 1.2D));

        // Attack whatever hurt the owner
        this.targetSelector.addGoal(1, new OwnerHurtByTargetGoalCustom(this));

        // Attack whatever owner attacked
        this.targetSelector.addGoal(2, new OwnerHurtTargetGoalCustom(this));
    }
}
