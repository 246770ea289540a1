// Stand-in for Minecraft's PillarBlock (logs and stems).
package net.minecraft;

public class class_2465 extends class_2248 {
    public class_2465(String id) {
        super(id);
    }
}
