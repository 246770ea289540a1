package mta2.mixin.client;

import mta2.gui.ModSettingsScreen;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_4185;
import net.minecraft.class_433;
import net.minecraft.class_437;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * This mixin injects a button into the vanilla pause menu screen (class_433).
 */
@Environment(EnvType.CLIENT)
@Mixin(class_433.class)
public class PauseMenuMixin extends class_437 {

    /**
     * Needed only so this class compiles as a subclass of class_437; Mixin does not apply it to
     * the target.
     */
    protected PauseMenuMixin(class_2561 title) {
        super(title);
    }

    // This hooks into the end of the pause menu's initialization logic.
    @Inject(method = "method_20543", at = @At("TAIL"))
    private void addCustomButtons(CallbackInfo ci) {
        int buttonWidth = 204;
        int buttonHeight = 20;
        // Centres the button: with field_22789 of 640, x = 320 - 102 = 218.
        int x = field_22789 / 2 - buttonWidth / 2;
        // Position the new button below the core vanilla buttons.
        int y = field_22790 / 4 + 144;

        // Added at TAIL, after the menu's own widgets, each time method_20543 runs.
        this.method_37063(class_4185.method_46430( // Button builder
            class_2561.method_43470("§b§lOmniBreak Settings"), // Text.literal
            (button) -> {
                this.field_22787.method_1507(new ModSettingsScreen(this));
            })
            .method_46434(x, y, buttonWidth, buttonHeight)
            .method_46431() // Build the button
        );
    }
}
