/*
 * Client-side entry point that names its logger with Mta2.MOD_ID and logs one line containing that
 * ID when the client initializes; it registers nothing else.
 */
package mta2;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Environment(EnvType.CLIENT)
public class Mta2Client implements ClientModInitializer {
    public static final Logger LOGGER = LoggerFactory.getLogger(Mta2.MOD_ID);
	@Override
	public void onInitializeClient() {
		LOGGER.info("OmniBreak Client Initialized for '" + Mta2.MOD_ID + "' (exampleuser)");
	}
}
