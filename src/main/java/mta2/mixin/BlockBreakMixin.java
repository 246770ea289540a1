/*
 * Hooks the start of method_9576 on class_2248 and, when player.method_5715() is true, hands the
 * break to ChainBreakerLogic: a class_1743 item on a log runs breakTree, and a pickaxe on an ore
 * runs breakOreVein. If that call reports success, the hook returns the original state and cancels
 * the rest of the method; otherwise the normal break goes ahead.
 */
package mta2.mixin;

import mta2.logic.ChainBreakerLogic;

import net.minecraft.class_1657;
import net.minecraft.class_1743;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_2248.class)
public class BlockBreakMixin {

    // Runs before the block is broken; a sneaking player with the right tool triggers a chain break.
    @Inject(
        method = "method_9576",
        at = @At("HEAD"),
        cancellable = true)
    private void onBlockBreak(class_1937 world, class_2338 pos, class_2680 state, class_1657 player, CallbackInfoReturnable<class_2680> cir) {
        // When world.method_8608() is true the hook does nothing, so the normal break runs
        // unchanged.
        if (world.method_8608()) {
            return;
        }

        if (!player.method_5715()) {
            return;
        }

        class_1799 mainHandStack = player.method_6047();
        class_2248 block = state.method_26204();

        // This branch always returns, so a block that passes both isLog and isOre never reaches
        // the ore branch.
        if (mainHandStack.method_7909() instanceof class_1743 && ChainBreakerLogic.isLog(block)) {
            boolean success = ChainBreakerLogic.breakTree(world, pos, player, mainHandStack);
            if (success) {
                // Setting the return value cancels the rest of method_9576; on failure that method
                // runs as usual.
                cir.setReturnValue(state);
                cir.cancel();
            }
            return;
        }

        if (isPickaxe(mainHandStack) && ChainBreakerLogic.isOre(block)) {
            boolean success = ChainBreakerLogic.breakOreVein(world, pos, player, mainHandStack);
            if (success) {
                cir.setReturnValue(state);
                cir.cancel();
            }
            return;
        }
    }

    /**
     * Matching goes by the lowercased toString text of the item, so any item whose text contains
     * pickaxe counts, whatever its type.
     */
    private boolean isPickaxe(class_1799 stack) {
        String itemName = stack.method_7909().toString().toLowerCase();
        return itemName.contains("pickaxe");
    }
}
