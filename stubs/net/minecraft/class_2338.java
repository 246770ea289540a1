// Stand-in for Minecraft's BlockPos: an immutable block position.
package net.minecraft;

public record class_2338(int x, int y, int z) {
    public class_2338 method_10062() {
        return this;
    }

    public class_2338 method_10081(class_2338 offset) {
        return method_10069(offset.x, offset.y, offset.z);
    }

    public class_2338 method_10069(int dx, int dy, int dz) {
        return new class_2338(x + dx, y + dy, z + dz);
    }

    public int method_10263() {
        return x;
    }

    public int method_10260() {
        return z;
    }

    /**
     * The game prints BlockPos{x=.., y=.., z=..}; this prints x,y,z.
     */
    @Override
    public String toString() {
        return x + "," + y + "," + z;
    }
}
