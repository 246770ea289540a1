/*
 * Breaks blocks through the world's break step with a sneaking or standing player holding an axe
 * or a pickaxe. Each test then counts the remaining blocks, drops, break events and tool damage to
 * check tree felling, vein mining, the ore cap and the toggles. ModConfig is static state shared
 * by every test, so it is put back after each one.
 */
package mta2.mixin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import mta2.config.ModConfig;

import net.minecraft.class_1657;
import net.minecraft.class_1743;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class BlockBreakMixinTest {
    private final class_1937 world = new class_1937();
    private final class_1657 player = new class_1657();

    @AfterEach
    void resetConfig() {
        // Puts back the values every test starts from: both features on and a 64-block ore cap.
        ModConfig.isTreeEnabled = true;
        ModConfig.isOreEnabled = true;
        ModConfig.maxOreBlocks = 64;
    }

    /**
     * Sets the sneaking flag and a fresh stack; the stack returned is the one the breaks damage.
     */
    private class_1799 hold(class_1792 item, boolean sneaking) {
        player.sneaking = sneaking;
        player.mainHandStack = new class_1799(item);
        return player.mainHandStack;
    }

    private void column(int x, int height, class_2248 block) {
        for (int y = 0; y < height; y++) {
            world.place(new class_2338(x, y, 0), block);
        }
    }

    private long count(class_2248 block) {
        return world.blocks.values().stream().filter(state -> state.method_26204() == block).count();
    }

    @Test
    void sneakingWithAnAxeFellsTheTreeAndItsLeaves() {
        column(0, 4, class_2246.OAK_LOG);
        world.place(new class_2338(1, 4, 1), class_2246.OAK_LEAVES);
        world.place(new class_2338(-3, 8, 0), class_2246.OAK_LEAVES);
        column(6, 4, class_2246.OAK_LOG);
        class_1799 axe = hold(new class_1743("iron_axe", 250), true);
        // Raw id of the log state, used to match the 2001 break event recorded at 0,3,0.
        int logId = class_2248.method_9507(world.method_8320(new class_2338(0, 3, 0)));

        world.breakBlock(new class_2338(0, 0, 0), player);

        // Only the broken column's four logs go; the column at x=6 stays. Both leaves go, even the
        // one at -3,8,0, and they drop with air as the tool. That makes 4 + 2 = 6 drops and 6
        // events, and the axe's damage also reaches 6.
        assertEquals(4, count(class_2246.OAK_LOG));
        assertEquals(0, count(class_2246.OAK_LEAVES));
        assertEquals(6, world.drops.size());
        assertEquals(2, world.drops.stream().filter("oak_leaves by air"::equals).count());
        assertEquals(6, world.events.size());
        assertTrue(world.events.contains("2001 0,3,0 " + logId));
        assertEquals(6, axe.damage);
    }

    @Test
    void logsBeyondThreeColumnsOfTheBrokenOneStay() {
        for (int x = 0; x <= 5; x++) {
            world.place(new class_2338(x, 0, 0), class_2246.OAK_LOG);
        }
        hold(new class_1743("iron_axe", 250), true);

        world.breakBlock(new class_2338(0, 0, 0), player);

        // Logs at x=0..3 go and those at x=4 and x=5 stay, so three columns away is still felled
        // but four is not.
        assertEquals(2, count(class_2246.OAK_LOG));
        assertEquals(class_2246.OAK_LOG, world.method_8320(new class_2338(4, 0, 0)).method_26204());
    }

    @Test
    void sneakingWithAPickaxeMinesTheVeinButNotAnotherOre() {
        world.place(new class_2338(0, 0, 0), class_2246.field_10212);
        world.place(new class_2338(1, 1, 1), class_2246.field_10212);
        world.place(new class_2338(2, 1, 1), class_2246.field_10212);
        world.place(new class_2338(0, 1, 0), class_2246.field_10571);
        class_1799 pickaxe = hold(new class_1792("iron_pickaxe", 250), true);

        world.breakBlock(new class_2338(0, 0, 0), player);

        // All three iron ores go, including 1,1,1, which touches 0,0,0 only at a corner. The gold
        // ore beside them stays, and each iron drop names the pickaxe.
        assertEquals(0, count(class_2246.field_10212));
        assertEquals(1, count(class_2246.field_10571));
        assertEquals(3, world.drops.stream().filter("iron_ore by iron_pickaxe"::equals).count());
        assertEquals(3, pickaxe.damage);
    }

    @Test
    void maxOreBlocksCapsTheVeinAndZeroGivesTheOrdinaryBreak() {
        column(0, 5, class_2246.field_10442);
        class_1799 pickaxe = hold(new class_1792("diamond_pickaxe", 1561), true);

        ModConfig.maxOreBlocks = 3;
        world.breakBlock(new class_2338(0, 0, 0), player);
        // A cap of 3 removes three of the five diamond ores, leaving 2 and costing 3 damage.
        assertEquals(2, count(class_2246.field_10442));
        assertEquals(3, pickaxe.damage);

        ModConfig.maxOreBlocks = 0;
        // With a cap of 0, breaking y=3 removes only that block and adds no damage, so the count
        // falls from 2 to 1.
        world.breakBlock(new class_2338(0, 3, 0), player);
        assertEquals(1, count(class_2246.field_10442));
        assertEquals(3, pickaxe.damage);
    }

    @Test
    void notSneakingOrAToggleOffGivesTheOrdinaryBreak() {
        column(0, 4, class_2246.OAK_LOG);
        column(1, 2, class_2246.field_10418);
        class_1799 axe = hold(new class_1743("iron_axe", 250), false);
        world.breakBlock(new class_2338(0, 0, 0), player);

        ModConfig.isTreeEnabled = false;
        // A fresh stack of the same axe item, so axe.damage reflects only the first, standing
        // break.
        hold(axe.method_7909(), true);
        world.breakBlock(new class_2338(0, 1, 0), player);

        ModConfig.isOreEnabled = false;
        hold(new class_1792("stone_pickaxe", 131), true);
        world.breakBlock(new class_2338(1, 0, 0), player);

        // Standing, tree toggle off and ore toggle off each remove one block, giving three plain
        // drops.
        assertEquals(2, count(class_2246.OAK_LOG));
        assertEquals(1, count(class_2246.field_10418));
        assertEquals(3, world.drops.size());
        assertEquals(0, axe.damage);
    }
}
