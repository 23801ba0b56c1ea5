/*
 * Plays through a tameable fox's behaviour the way a player would, by putting an item in a hand
 * and clicking the fox in a booted level, and then checks the fox's state, the level's entity list
 * and the messages the level recorded. Before each test, setUp builds a new plains level with one
 * player and one fox at block x 2, so no state carries over from one test to the next except the
 * one-time host boot. RenderingTest reuses the static helpers player, spawn, click and tame.
 * Random seeds are fixed before each taming click so that the taming roll comes out the same on
 * every run.
 */
package com.weltadex.tameablefoxes;

import static org.junit.jupiter.api.Assertions.*;

import com.weltadex.tameablefoxes.entity.TameableFox;

import host.ExampleHost;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.animal.AbstractFish;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Jobs 4 to 14 and 16: a player clicks a fox in a stand-in level booted by the example host. */
class PlayingTest {
    ServerLevel level;
    Player owner;
    TameableFox fox;

    @BeforeAll
    static void boot() throws Exception {
        ExampleHost.boot();
    }

    @BeforeEach
    void setUp() {
        level = new ServerLevel(ExampleHost.biome("plains"));
        owner = player(level);
        fox = spawn(level, 2);
    }

    /**
     * The player is added to the level's entity list, which is where it counts as present; one
     * test later removes it from that list to take the owner out of the level.
     */
    static Player player(Level level) {
        Player player = new Player(level);
        level.addFreshEntity(player);
        return player;
    }

    /**
     * The spawn reason is NATURAL, and a fox spawned at block 2 is expected to stand at x 2.5,
     * which is the value the sleep and follow tests compare against.
     */
    static TameableFox spawn(ServerLevel level, int x) {
        return TameableFoxes.TAMEABLE_FOX.get().spawn(level, new BlockPos(x, 0, 0), MobSpawnType.NATURAL);
    }

    /**
     * A null item means an empty hand; otherwise the hand gets a new stack of 10, so a returned
     * count of 9 means the click used one item and 10 means it used none.
     */
    static ItemStack click(Player player, Entity target, Item item) {
        ItemStack stack = item == null ? ItemStack.EMPTY : new ItemStack(item, 10);
        player.setItemInHand(InteractionHand.MAIN_HAND, stack);
        player.interactOn(target, InteractionHand.MAIN_HAND);
        return stack;
    }

    /**
     * The creative-player case shows that seed 0 tames on the first try, so callers get a tamed
     * fox from one click.
     */
    static void tame(Player player, TameableFox fox) {
        player.getRandom().setSeed(0);
        click(player, fox, Items.SWEET_BERRIES);
    }

    /**
     * This counts by substring, so the text matches any recorded line that contains it.
     */
    long messages(String text) {
        return level.messages.stream().filter(line -> line.contains(text)).count();
    }

    @Test
    void sweetBerriesTameOneTryInThree() {
        fox.setHealth(6.0F);
        // With seed 2 the first taming roll fails and the second succeeds; each click gets a fresh
        // stack, so a count of 9 both times means one berry was used per try.
        owner.getRandom().setSeed(2);
        assertEquals(9, click(owner, fox, Items.SWEET_BERRIES).getCount());
        assertFalse(fox.isTamed());
        // A failed try is expected to send entity event 6 once, seven SMOKE particles and no
        // hearts.
        assertEquals(List.of(1L, 7L, 0L), List.of(messages("entity event 6"), messages("SMOKE"), messages("HEART")));

        assertEquals(9, click(owner, fox, Items.SWEET_BERRIES).getCount());
        assertTrue(fox.isTamed());
        assertEquals(owner.getUUID(), fox.getOwnerUUID());
        assertEquals(DyeColor.RED.getId(), fox.getCollarColor());
        // Taming raises the maximum health from 10 to 20 and brings the 6.0 set above to the full
        // 20.0.
        assertEquals(List.of(20.0F, 20.0F), List.of(fox.getMaxHealth(), fox.getHealth()));
        assertEquals(List.of(1L, 7L), List.of(messages("entity event 7"), messages("HEART")));
    }

    @Test
    void tamingIsIgnoredFromTheOffHandAndOnTheClientButNotForCreativePlayers() {
        owner.getRandom().setSeed(0);
        // Berries clicked from the off hand must leave both the fox and the stack of 10 untouched.
        owner.setItemInHand(InteractionHand.OFF_HAND, new ItemStack(Items.SWEET_BERRIES, 10));
        owner.interactOn(fox, InteractionHand.OFF_HAND);
        assertFalse(fox.isTamed());
        assertEquals(10, owner.getItemInHand(InteractionHand.OFF_HAND).getCount());

        // Passing true builds a client-side level, and there the click is expected to take no
        // berry and tame nothing.
        Level client = new Level(true, ExampleHost.biome("plains"));
        TameableFox clientFox = TameableFoxes.TAMEABLE_FOX.get().create(client);
        assertEquals(10, click(player(client), clientFox, Items.SWEET_BERRIES).getCount());
        assertFalse(clientFox.isTamed());

        // A creative player tames with seed 0 on the first try and keeps all 10 berries.
        owner.setCreative(true);
        owner.getRandom().setSeed(0);
        assertEquals(10, click(owner, fox, Items.SWEET_BERRIES).getCount());
        assertTrue(fox.isTamed());
    }

    @Test
    void theOwnersEmptyHandPutsTheFoxToSleepWhereItStaysStill() {
        tame(owner, fox);
        // The owner is moved 7.5 blocks away, far enough that an awake fox would follow, so the
        // fox still being at 2.5 after 40 ticks shows that sleep holds it still.
        owner.moveTo(10, 0, 0, 0, 0);
        click(owner, fox, null);
        assertTrue(fox.isSleepingCustom());
        tick(40);
        assertEquals(2.5, fox.getX());
        click(player(level), fox, null);
        assertTrue(fox.isSleepingCustom(), "only the owner can wake it");
        click(owner, fox, null);
        assertFalse(fox.isSleepingCustom());
    }

    @Test
    void rawChickenHealsUpToTheMaximumOnlyForTheOwner() {
        tame(owner, fox);
        // The owner's chicken is expected to heal from 17.0 only up to the cap of 20.0; a
        // stranger's chicken and a chicken given at full health are both expected to leave the
        // stack at 10.
        fox.setHealth(17.0F);
        assertEquals(10, click(player(level), fox, Items.CHICKEN).getCount());
        assertEquals(17.0F, fox.getHealth());
        assertEquals(9, click(owner, fox, Items.CHICKEN).getCount());
        assertEquals(20.0F, fox.getHealth());
        assertEquals(10, click(owner, fox, Items.CHICKEN).getCount(), "kept at full health");
        // Across the three clicks, exactly one HAPPY_VILLAGER particle and one ANGRY_VILLAGER
        // particle are expected.
        assertEquals(List.of(1L, 1L), List.of(messages("HAPPY_VILLAGER"), messages("ANGRY_VILLAGER")));
    }

    @Test
    void theOwnersDyeColoursTheCollar() {
        tame(owner, fox);
        // A stranger's dye is not used up and leaves the red collar that taming gave.
        assertEquals(10, click(player(level), fox, Items.BLUE_DYE).getCount());
        assertEquals(DyeColor.RED.getId(), fox.getCollarColor());
        assertEquals(9, click(owner, fox, Items.BLUE_DYE).getCount());
        assertEquals(DyeColor.BLUE.getId(), fox.getCollarColor());
    }

    @Test
    void sneakingWithAnEmptyHandDropsWhatTheFoxHolds() {
        tame(owner, fox);
        ItemStack held = new ItemStack(Items.SWEET_BERRIES, 1);
        fox.setItemInHand(InteractionHand.MAIN_HAND, held);
        // Sneaking turns the empty-hand click into a drop instead of a sleep toggle, so the fox
        // must stay awake.
        owner.setShiftKeyDown(true);
        click(owner, fox, null);
        assertTrue(fox.getMainHandItem().isEmpty());
        assertFalse(fox.isSleepingCustom());
        // Exactly one item entity is expected, and it must hold the stack the fox had.
        assertEquals(List.of(held), level.getEntities().stream().filter(e -> e instanceof ItemEntity).map(e -> ((ItemEntity) e).getItem()).toList());
    }

    @Test
    void berriesHelpATamedBabyGrowAndTheGrownFoxGetsFullHealth() {
        fox.setAge(-24000);
        tame(owner, fox);
        click(owner, fox, Items.SWEET_BERRIES);
        // After the taming click and one more feeding, the age has risen by 1200 ticks from
        // -24000.
        assertEquals(-22800, fox.getAge());
        fox.setAge(-500);
        // From -500 a feeding would go past zero, but the age is expected to stop at exactly 0,
        // with both maximum and current health at 20.
        assertEquals(9, click(owner, fox, Items.SWEET_BERRIES).getCount());
        assertEquals(0, fox.getAge());
        assertEquals(List.of(20.0F, 20.0F), List.of(fox.getMaxHealth(), fox.getHealth()));
    }

    @Test
    void twoTamedAdultsFedBerriesBreedATamedBaby() {
        TameableFox mate = spawn(level, 4);
        tame(owner, fox);
        tame(owner, mate);
        // Only this parent has a blue collar, and the baby is expected to take blue.
        fox.setCollarColor(DyeColor.BLUE.getId());
        click(owner, fox, Items.SWEET_BERRIES);
        click(owner, mate, Items.SWEET_BERRIES);
        assertTrue(fox.isInLove() && mate.isInLove());
        int before = level.getEntities().size();
        // The loop ticks for at most 100 ticks until the entity count changes, then takes the
        // entity at the old count as the baby, so the baby must be the first entity added.
        for (int i = 0; i < 100 && level.getEntities().size() == before; i++) tick(1);
        TameableFox baby = (TameableFox) level.getEntities().get(before);
        assertTrue(baby.isTamed());
        assertEquals(owner.getUUID(), baby.getOwnerUUID());
        assertEquals(DyeColor.BLUE.getId(), baby.getCollarColor());
        assertEquals(-24000, baby.getAge());
        assertTrue(fox.getAge() > 0 && mate.getAge() > 0, "both parents on cooldown");
        assertFalse(fox.isInLove() || mate.isInLove());
    }

    @Test
    void loveNeedsATamedAdultThatIsNotInLoveOrOnCooldown() {
        tame(owner, fox);
        click(owner, fox, Items.SWEET_BERRIES);
        assertEquals(10, click(owner, fox, Items.SWEET_BERRIES).getCount(), "in love already");
        fox.resetLove();
        // A positive age is the breeding cooldown, and 6000 ticks of it must block feeding the fox
        // into love.
        fox.setAge(6000);
        assertEquals(10, click(owner, fox, Items.SWEET_BERRIES).getCount(), "on cooldown");
        assertFalse(fox.isInLove());

        TameableFox wild = spawn(level, 4), wildMate = spawn(level, 5);
        wild.setInLove(owner);
        wildMate.setInLove(owner);
        // canMate is expected to refuse each case in turn: two untamed foxes in love, a fox with
        // itself, and a tamed adult with a tamed baby.
        assertFalse(wild.canMate(wildMate));
        assertFalse(fox.canMate(fox));
        TameableFox baby = spawn(level, 6);
        tame(owner, baby);
        baby.setAge(-100);
        baby.setInLove(owner);
        fox.setInLove(owner);
        assertFalse(fox.canMate(baby));
        int before = level.getEntities().size();
        // All four foxes are in love during these 100 ticks, yet no new entity may appear.
        tick(100);
        assertEquals(before, level.getEntities().size());
    }

    @Test
    void aTamedBabyAgesTwiceAsFastAndGrowsUpToFullHealth() {
        fox.setAge(-10);
        tame(owner, fox);
        // The baby ages at two per tick, so four ticks take the age from -10 to -2 while the
        // maximum health stays 10, and the fifth tick reaches exactly 0.
        tick(4);
        assertEquals(List.of(-2, 10.0F), List.of(fox.getAge(), fox.getMaxHealth()));
        tick(1);
        assertEquals(0, fox.getAge());
        assertEquals(List.of(20.0F, 20.0F), List.of(fox.getMaxHealth(), fox.getHealth()));
    }

    @Test
    void saveAndLoadKeepTheTamedState() {
        tame(owner, fox);
        fox.setCollarColor(DyeColor.BLUE.getId());
        fox.setSleepingCustom(true);
        fox.setAge(300);
        fox.setHealth(18.0F);
        // A fresh fox loads the saved tag, and the maximum health of 20 is expected to come back
        // with the tamed state while the health stays at 18.
        TameableFox loaded = TameableFoxes.TAMEABLE_FOX.get().create(level);
        loaded.load(fox.saveWithoutId(new CompoundTag()));
        assertEquals(List.of(true, owner.getUUID(), DyeColor.BLUE.getId(), true, 300, 20.0F, 18.0F),
                List.of(loaded.isTamed(), loaded.getOwnerUUID(), loaded.getCollarColor(), loaded.isSleepingCustom(),
                        loaded.getAge(), loaded.getMaxHealth(), loaded.getHealth()));
    }

    @Test
    void theLegacyOwnerKeyLoadsAndAWildFoxIsCappedAtTenHealth() {
        CompoundTag tag = new CompoundTag();
        // Only the OwnerUUID key and Health are set, with no tamed flag, so the owner is read but
        // the fox keeps the wild maximum of 10 and the saved 18.0 is brought down to 10.0.
        tag.putUUID("OwnerUUID", owner.getUUID());
        tag.putFloat("Health", 18.0F);
        fox.load(tag);
        assertEquals(owner.getUUID(), fox.getOwnerUUID());
        assertEquals(List.of(10.0F, 10.0F), List.of(fox.getMaxHealth(), fox.getHealth()));
    }

    void tick(int ticks) {
        // Every entity in the level moves only when the level ticks, so all the movement checks
        // follow calls to this method.
        for (int i = 0; i < ticks; i++) level.tick();
    }

    @Test
    void aTamedFoxFollowsItsOwnerAndTeleportsWhenLeftFarBehind() {
        tame(owner, fox);
        fox.getRandom().setSeed(1);
        // The owner stands 9.5 blocks from the fox at 2.5, and within 60 ticks the fox must close
        // to under the square root of 6, about 2.45 blocks.
        owner.moveTo(12, 0, 0, 0, 0);
        tick(60);
        assertTrue(fox.distanceToSqr(owner) < 6.0);
        // At x 50 the owner is beyond the follow range of 32, so in one tick the fox is expected
        // to be placed within 3 blocks of the owner, at the same height, instead of walking.
        owner.moveTo(50, 0, 0, 0, 0);
        tick(1);
        assertTrue(fox.distanceToSqr(owner) < 9.0, "no path beyond the follow range");
        assertEquals(0.0, fox.getY());

        // A gap of 25 blocks is inside the follow range, so after one tick the fox is still over
        // the square root of 500, about 22.4 blocks, away, which shows it walked instead of
        // jumping.
        owner.moveTo(fox.getX() + 25, 0, 0, 0, 0);
        tick(1);
        assertTrue(fox.distanceToSqr(owner) > 500.0, "walks while a path exists");
        // With water in the fox's own block, the same 25-block gap is expected to end in a
        // teleport.
        level.setBlock(fox.blockPosition(), BlockState.WATER);
        tick(1);
        assertTrue(fox.distanceToSqr(owner) < 9.0, "in water beyond about 20.8 blocks");
    }

    @Test
    void noFollowingWhileAsleepForASpectatorOrAnOfflineOwnerOrOntoNoGround() {
        tame(owner, fox);
        owner.moveTo(40, 0, 0, 0, 0);
        // Water under every block within 2 of the owner (x 38 to 42, z -2 to 2) leaves no solid
        // ground near them, so the fox must not move at all.
        for (int x = 38; x <= 42; x++) {
            for (int z = -2; z <= 2; z++) level.setBlock(new BlockPos(x, -1, z), BlockState.WATER);
        }
        tick(20);
        assertEquals(2.5, fox.getX(), "lands only on air above solid ground");
        // The owner stays 7.5 blocks away for every case after this one, a distance that would
        // otherwise draw the fox, and each case changes one condition.
        owner.moveTo(10, 0, 0, 0, 0);
        owner.setSpectator(true);
        tick(20);
        assertEquals(2.5, fox.getX());
        owner.setSpectator(false);
        fox.setSleepingCustom(true);
        tick(20);
        assertEquals(2.5, fox.getX());
        fox.setSleepingCustom(false);
        level.getEntities().remove(owner);
        tick(20);
        assertEquals(2.5, fox.getX());
    }

    @Test
    void aTamedFoxFightsWhatHurtsItsOwnerAndWhatItsOwnerHurts() {
        tame(owner, fox);
        TameableFox attacker = spawn(level, 4), victim = spawn(level, 5);
        // The call means the attacker hurt the owner, and the fox is expected to take the attacker
        // as its target on the next tick.
        owner.hurt(attacker, 1.0F);
        tick(1);
        assertSame(attacker, fox.getTarget());
        // At x 40 the attacker is more than the follow range of 32 from a fox near x 2.5.
        attacker.moveTo(40, 0, 0, 0, 0);
        tick(1);
        assertNull(fox.getTarget(), "dropped beyond its follow range");
        attacker.moveTo(4, 0, 0, 0, 0);
        owner.hurt(attacker, 1.0F);
        tick(200);
        assertFalse(attacker.isAlive(), "hit with its attack damage of 2 until dead");
        assertNull(owner.getLastHurtByMob(), "the owner's record is cleared");
        // This time the owner hurts the victim, taking its health from the wild maximum of 10 down
        // to 9.
        victim.hurt(owner, 1.0F);
        tick(1);
        assertSame(victim, fox.getTarget());
        // The loop waits at most 100 ticks for the fox's first hit, and 9.0 minus the attack
        // damage of 2 gives 7.0.
        for (int i = 0; i < 100 && victim.getHealth() == 9.0F; i++) tick(1);
        assertEquals(7.0F, victim.getHealth());
        victim.moveTo(40, 0, 0, 0, 0);
        tick(1);
        assertNull(fox.getTarget(), "dropped beyond its follow range");
    }

    @Test
    void aTamedFoxLeavesFishAndFoxesOfTheSameOwnerAlone() {
        tame(owner, fox);
        TameableFox friend = spawn(level, 4);
        tame(owner, friend);
        // This is an anonymous AbstractFish subclass built on the fox's entity type, so it passes
        // as a fish in instanceof checks.
        AbstractFish fish = new AbstractFish(TameableFoxes.TAMEABLE_FOX.get(), level) {};
        // A fox with the same owner is tried in both roles, first as the owner's attacker and then
        // as the owner's victim.
        owner.hurt(friend, 1.0F);
        friend.hurt(owner, 1.0F);
        tick(1);
        assertNull(fox.getTarget());
        // Even a fish that hurt the owner must not be targeted.
        owner.hurt(fish, 1.0F);
        tick(1);
        assertNull(fox.getTarget());
    }

    @Test
    void theSitToggleOpensAtMostOncePerTenTicks() {
        // The tick is passed in: after the allowed call at 100, 105 is refused, 110 is allowed
        // because the window still counts from 100, and 119 is refused because it is only 9 ticks
        // after 110.
        assertTrue(fox.canToggleSit(100));
        assertFalse(fox.canToggleSit(105));
        assertTrue(fox.canToggleSit(110), "a refused call does not move the window");
        assertFalse(fox.canToggleSit(119));
    }
}
