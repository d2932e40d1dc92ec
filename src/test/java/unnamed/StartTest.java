/*
 * Starts the phone up to the audio prompt and checks the session token, the prompt's key labels,
 * and that the game already holds SMS port 17511.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.IOException;
import java.net.BindException;
import java.net.InetAddress;
import java.net.ServerSocket;

import org.junit.Test;

public class StartTest {

    @Test
    public void theSplashGivesWayToTheAudioPrompt() throws IOException {
        Phone.startToPrompt();

        assertEquals("examplestudio", SmsHandler.sessionToken);
        assertEquals("OK", Game.dialog.leftKey.label);
        assertEquals("Không", Game.dialog.rightKey.label);
        // Binding must throw BindException because the game occupies the port; a successful bind
        // means nothing listens, so the test fails.
        try (ServerSocket port = new ServerSocket(17511, 1, InetAddress.getByName("localhost"))) {
            fail("the game does not listen for SMS on 17511");
        } catch (BindException listening) {
        }
    }
}
