package unnamed;

import org.junit.Test;

import com.zendator.smsgame.main.GameMIDlet;

import org.microemu.MIDletBridge;

public class QuitTest {

    @Test
    public void okOnTheQuitPromptEndsTheMidlet() {
        Phone.startToMenu();
        Phone.press(Phone.RIGHT_SOFT, "the quit prompt", () -> Messages.quitPrompt[0].equals(Phone.dialogText()));
        Phone.press(Phone.LEFT_SOFT, "the MIDlet's end", () -> !(MIDletBridge.getCurrentMIDlet() instanceof GameMIDlet));
    }
}
