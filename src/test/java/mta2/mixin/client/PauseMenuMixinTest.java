/*
 * Opens the pause menu on the client and presses the added settings button, then the settings
 * screen's buttons. It checks labels, button bounds, the tree toggle in ModConfig and the order in
 * which text is drawn.
 */
package mta2.mixin.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import mta2.config.ModConfig;
import mta2.gui.ModSettingsScreen;

import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_433;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class PauseMenuMixinTest {
    private final class_310 client = new class_310();

    @AfterEach
    void resetConfig() {
        ModConfig.isTreeEnabled = true;
    }

    private class_4185 button(int index) {
        return (class_4185) client.currentScreen.children.get(index);
    }

    @Test
    void thePauseMenuButtonOpensTheSettingsScreen() {
        class_433 pauseMenu = new class_433();
        client.method_1507(pauseMenu);
        // The settings button is the last child of the pause menu after it is shown.
        class_4185 settings = button(pauseMenu.children.size() - 1);
        assertEquals("§b§lOmniBreak Settings", settings.message.getString());
        // 204 wide and centred on the 640-wide screen gives x = 320 - 102 = 218.
        assertEquals(List.of(218, 234, 204, 20), List.of(settings.x, settings.y, settings.width, settings.height));

        settings.onPress();
        assertTrue(client.currentScreen instanceof ModSettingsScreen);

        // Done, at index 2, must bring back the same pause menu object, which then holds two
        // children.
        button(2).onPress();
        assertSame(pauseMenu, client.currentScreen);
        assertEquals(2, pauseMenu.children.size());
    }

    @Test
    void theSettingsScreenTogglesAndDrawsItsTitleLast() {
        client.method_1507(new ModSettingsScreen(new class_433()));
        button(0).onPress();
        assertFalse(ModConfig.isTreeEnabled);
        assertEquals("Tree Capitator: §cOFF", button(0).message.getString());

        class_332 context = new class_332();
        client.currentScreen.method_25394(context, 0, 0, 0);
        // The title must come after the three buttons, at y=20, and all of them are centred on
        // x=320, half the 640-pixel screen.
        assertEquals(List.of("Tree Capitator: §cOFF centred at 320,120", "Ore Excavator: §aON centred at 320,144",
                "Done centred at 320,326", "§b§lOmniBreak §r§fSettings centred at 320,20"), context.drawn);
    }
}
