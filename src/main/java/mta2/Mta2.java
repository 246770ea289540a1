/*
 * Common entry point that defines the shared MOD_ID, which also names the logger, and logs one
 * startup line when the mod initializes.
 */
package mta2;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Mta2 implements ModInitializer {
	public static final String MOD_ID = "omnibreak";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
		LOGGER.info("OmniBreak v1.1.0 - Focused Harvesting Mode Active");
	}
}
