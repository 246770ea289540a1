// Stand-in for Minecraft's MinecraftClient: starting it runs the mods' entrypoints; it shows one screen at a time.
package net.minecraft;

public class class_310 {
    public final class_327 textRenderer = new class_327();
    public class_437 currentScreen;

    public class_310() {
        host.Loader.startGame();
    }

    public void method_1507(class_437 screen) {
        currentScreen = screen;
        if (screen != null) {
            screen.init(this, 640, 360);
        }
    }
}
