/*
 * Starts the phone at the game menu, presses the right soft key expecting the quit prompt as
 * dialog text, then the left soft key expecting the game MIDlet to be gone.
 */
package unnamed;

import org.junit.Test;
import org.microemu.MIDletBridge;

import com.zendator.smsgame.main.GameMIDlet;

public class QuitTest {

    @Test
    public void okOnTheQuitPromptEndsTheMidlet() {
        Phone.startToMenu();
        Phone.press(Phone.RIGHT_SOFT, "the quit prompt", () -> Messages.quitPrompt[0].equals(Phone.dialogText()));
        Phone.press(Phone.LEFT_SOFT, "the MIDlet's end", () -> !(MIDletBridge.getCurrentMIDlet() instanceof GameMIDlet));
    }
}
