// Stand-in for Minecraft's Item: its toString is its id, as the game's is.
package net.minecraft;

public class class_1792 {
    private final String id;
    final int maxDamage;

    public class_1792(String id, int maxDamage) {
        this.id = id;
        this.maxDamage = maxDamage;
    }

    @Override
    public String toString() {
        return id;
    }
}
