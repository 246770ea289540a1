/*
 * Client initializer for the mta1 package; its startup hook does nothing.
 */
package mta1;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class Mta2Client implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
    }
}
