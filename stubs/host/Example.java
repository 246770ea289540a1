// The start: the host's part of one single-player session on the stand-in game, run with the loader agent
// (mvn exec:exec). It prints what each step changed.
package host;

import java.util.ArrayList;
import java.util.List;
import mta2.config.ModConfig;
import net.minecraft.class_1657;
import net.minecraft.class_1743;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_310;
import net.minecraft.class_4068;
import net.minecraft.class_4185;
import net.minecraft.class_433;

public class Example {
    public static void main(String[] args) {
        class_310 client = new class_310();

        class_1937 world = new class_1937();
        tree(world, 0);
        tree(world, 8);
        world.place(new class_2338(0, -3, 0), class_2246.field_10212);
        world.place(new class_2338(1, -3, 0), class_2246.field_10212);
        world.place(new class_2338(2, -4, 1), class_2246.field_10212);
        world.place(new class_2338(3, -4, 1), class_2246.field_10571);
        class_1657 player = new class_1657();
        player.sneaking = true;

        player.mainHandStack = new class_1799(new class_1743("iron_axe", 250));
        String before = census(world);
        world.breakBlock(new class_2338(0, 0, 0), player);
        System.out.println("Sneaking, iron_axe breaks the log at 0,0,0: " + before + " -> " + census(world)
                + "; " + world.drops.size() + " drops " + world.drops.stream().distinct().toList()
                + "; axe damage " + player.mainHandStack.damage);

        player.mainHandStack = new class_1799(new class_1792("iron_pickaxe", 250));
        world.drops.clear();
        before = census(world);
        world.breakBlock(new class_2338(0, -3, 0), player);
        System.out.println("Sneaking, iron_pickaxe breaks the iron ore at 0,-3,0: " + before + " -> " + census(world)
                + "; drops " + world.drops + "; pickaxe damage " + player.mainHandStack.damage);

        class_433 pauseMenu = new class_433();
        client.method_1507(pauseMenu);
        System.out.println("Pause menu: " + labels(client));
        press(client, "OmniBreak Settings");
        System.out.println("Pressed OmniBreak Settings: " + client.currentScreen.getClass().getSimpleName() + " " + labels(client));
        press(client, "Tree Capitator");
        System.out.println("Pressed Tree Capitator: " + labels(client) + ", isTreeEnabled = " + ModConfig.isTreeEnabled);
        press(client, "Done");
        System.out.println("Pressed Done: " + (client.currentScreen == pauseMenu ? "pause menu " : "") + labels(client));
    }

    private static void tree(class_1937 world, int x) {
        for (int y = 0; y < 5; y++) {
            world.place(new class_2338(x, y, 0), class_2246.OAK_LOG);
        }
        for (int dx = -2; dx <= 2; dx++) {
            for (int dz = -2; dz <= 2; dz++) {
                world.place(new class_2338(x + dx, 5, dz), class_2246.OAK_LEAVES);
            }
        }
    }

    private static String census(class_1937 world) {
        List<String> counts = new ArrayList<>();
        for (class_2248 block : List.of(class_2246.OAK_LOG, class_2246.OAK_LEAVES, class_2246.field_10212, class_2246.field_10571)) {
            counts.add(world.blocks.values().stream().filter(state -> state.method_26204() == block).count() + " " + block);
        }
        return String.join(", ", counts);
    }

    private static List<String> labels(class_310 client) {
        List<String> labels = new ArrayList<>();
        for (class_4068 child : client.currentScreen.children) {
            labels.add(((class_4185) child).message.getString());
        }
        return labels;
    }

    private static void press(class_310 client, String label) {
        for (class_4068 child : client.currentScreen.children) {
            if (((class_4185) child).message.getString().contains(label)) {
                ((class_4185) child).onPress();
                return;
            }
        }
    }
}
