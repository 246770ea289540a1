/*
 * Client settings screen with two toggle buttons that write straight into ModConfig's static flags
 * and a Done button that returns to the screen it was opened from. The logic reads the flags on
 * its next call, so changes apply without a save step.
 */
package mta2.gui;

import mta2.config.ModConfig;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;

@Environment(EnvType.CLIENT)
public class ModSettingsScreen extends class_437 {
    private final class_437 parent;

    public ModSettingsScreen(class_437 parent) {
        super(class_2561.method_43470("§b§lOmniBreak §r§fSettings"));
        this.parent = parent;
    }

    @Override
    protected void method_25426() {
        int buttonWidth = 200;
        int buttonHeight = 20;
        int spacing = 24;
        // Left edge that centers a 200-wide button: with a screen width of 400 it gives 200 - 100
        // = 100.
        int centerX = (field_22789 / 2) - (buttonWidth / 2);
        // The first toggle sits a quarter of the way down plus 24; the ore toggle sits one spacing
        // (24) below it.
        int startY = (field_22790 / 4) + 24;

        // 1. Tree Toggle
        method_37063(class_4185.method_46430(class_2561.method_43470("Tree Capitator: " + (ModConfig.isTreeEnabled ? "§aON" : "§cOFF")), button -> {
            // The label was built once at creation, so after flipping the flag it is rebuilt to
            // show the new state.
            ModConfig.isTreeEnabled = !ModConfig.isTreeEnabled;
            button.method_25355(class_2561.method_43470("Tree Capitator: " + (ModConfig.isTreeEnabled ? "§aON" : "§cOFF")));
        }).method_46434(centerX, startY, buttonWidth, buttonHeight).method_46431());

        // 2. Ore Toggle
        method_37063(class_4185.method_46430(class_2561.method_43470("Ore Excavator: " + (ModConfig.isOreEnabled ? "§aON" : "§cOFF")), button -> {
            // Same pattern as the tree toggle: flip the shared flag, then rebuild the label from
            // its new value.
            ModConfig.isOreEnabled = !ModConfig.isOreEnabled;
            button.method_25355(class_2561.method_43470("Ore Excavator: " + (ModConfig.isOreEnabled ? "§aON" : "§cOFF")));
        }).method_46434(centerX, startY + spacing, buttonWidth, buttonHeight).method_46431());

        // 3. Exit Button
        method_37063(class_4185.method_46430(class_2561.method_43470("Done"), button -> method_25419())
                .method_46434(centerX, field_22790 - 40, buttonWidth, buttonHeight).method_46431());
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25394(context, mouseX, mouseY, delta);
        // Drawn after super so the title appears over the rest of the screen, centered
        // horizontally at y = 20.
        context.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, 20, 0xFFFFFF);
    }

    @Override
    public void method_25419() {
        // The Done button calls this, which puts the stored parent screen back.
        this.field_22787.method_1507(parent);
    }
}
