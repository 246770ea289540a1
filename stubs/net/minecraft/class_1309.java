// Stand-in for Minecraft's LivingEntity.
package net.minecraft;

public class class_1309 extends class_1297 {
    /**
     * Unlike the game, which reads this from the main-hand equipment slot, this stub keeps it in a
     * plain field.
     */
    public class_1799 mainHandStack = class_1799.field_8037;

    public class_1799 method_6047() {
        return mainHandStack;
    }
}
