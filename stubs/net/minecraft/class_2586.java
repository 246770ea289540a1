// Stand-in for Minecraft's BlockEntity: only the type is used.
package net.minecraft;

public class class_2586 {
}
