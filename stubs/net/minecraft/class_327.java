// Stand-in for Minecraft's TextRenderer: only the type is used.
package net.minecraft;

public class class_327 {
}
