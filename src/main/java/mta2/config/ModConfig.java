/*
 * Shared static settings: ChainBreakerLogic reads them and ModSettingsScreen changes them at
 * runtime.
 */
package mta2.config;

public class ModConfig {
    // Feature Toggles
    public static boolean isTreeEnabled = true;
    public static boolean isOreEnabled = true;

    // Ore Settings
    public static int maxOreBlocks = 64;
}
