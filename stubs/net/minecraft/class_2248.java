// Stand-in for Minecraft's Block: one state per block, registered in order for its raw id.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_2248 {
    private static final List<class_2680> STATES = new ArrayList<>();
    private final String id;
    final class_2680 state = new class_2680(this);

    public class_2248(String id) {
        this.id = id;
        STATES.add(state);
    }

    // onBreak: the break effect, then the state to remove.
    public class_2680 method_9576(class_1937 world, class_2338 pos, class_2680 state, class_1657 player) {
        world.method_20290(2001, pos, method_9507(state));
        return state;
    }

    // dropStacks: records what the block drops and with which tool.
    public static void method_9511(class_2680 state, class_1937 world, class_2338 pos, class_2586 blockEntity, class_1297 entity, class_1799 tool) {
        world.drops.add(state.method_26204().id + " by " + tool.method_7909());
    }

    public static int method_9507(class_2680 state) {
        return STATES.indexOf(state);
    }

    @Override
    public String toString() {
        return "Block{minecraft:" + id + "}";
    }
}
