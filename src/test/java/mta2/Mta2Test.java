/*
 * Starts the client while capturing standard error, then asserts that the main banner is printed
 * and comes before the client line.
 */
package mta2;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.minecraft.class_310;

import org.junit.jupiter.api.Test;

class Mta2Test {
    @Test
    void startingTheGameRunsBothEntrypointsFromTheModMetadata() {
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setErr(new PrintStream(log, true));
        try {
            new class_310();
        } finally {
            // Restored in finally so a failing startup still leaves stderr working for later
            // tests.
            System.setErr(err);
        }
        String out = log.toString();
        int main = out.indexOf("OmniBreak v1.1.0 - Focused Harvesting Mode Active");
        assertTrue(main >= 0 && main < out.indexOf("OmniBreak Client Initialized for 'omnibreak' (exampleuser)"), out);
    }
}
