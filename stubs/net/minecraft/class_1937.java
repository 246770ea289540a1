// Stand-in for Minecraft's World: a map of block states; drops and world events are recorded.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_1937 {
    public final Map<class_2338, class_2680> blocks = new HashMap<>();
    public final Map<class_2338, class_2586> blockEntities = new HashMap<>();
    public final List<String> drops = new ArrayList<>();
    public final List<String> events = new ArrayList<>();
    public boolean isClient;

    public boolean method_8608() {
        return isClient;
    }

    public class_2680 method_8320(class_2338 pos) {
        return blocks.getOrDefault(pos, class_2246.AIR.state);
    }

    public class_2586 method_8321(class_2338 pos) {
        return blockEntities.get(pos);
    }

    public boolean method_8650(class_2338 pos, boolean move) {
        blockEntities.remove(pos);
        return blocks.remove(pos) != null;
    }

    public void method_20290(int event, class_2338 pos, int data) {
        events.add(event + " " + pos + " " + data);
    }

    public void place(class_2338 pos, class_2248 block) {
        blocks.put(pos, block.state);
    }

    // The game's block-breaking step: onBreak, then the removal, with drops where a block was removed.
    public void breakBlock(class_2338 pos, class_1657 player) {
        // Unlike the game's server-side break, this skips the harvest check, onBroken and tool
        // wear, and always calls dropStacks after a successful removal.
        class_2680 state = method_8320(pos);
        class_2586 blockEntity = method_8321(pos);
        class_2680 broken = state.method_26204().method_9576(this, pos, state, player);
        if (method_8650(pos, false)) {
            class_2248.method_9511(broken, this, pos, blockEntity, player, player.method_6047());
        }
    }
}
