/*
 * Checks that the audio prompt's answer decides the music: no player after the right key, a
 * started, looping one after the left key.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import javax.microedition.media.Player;

import org.junit.Test;

import com.zendator.smsgame.main.GameMIDlet;

public class MusicTest {

    @Test
    public void theAnswerOnTheAudioPromptDecidesWhetherTheTrackPlays() {
        Phone.startToPrompt();
        Phone.press(Phone.RIGHT_SOFT);
        Phone.untilMenu();
        // The static MusicPlayer instance stays null when no track was started.
        assertNull(Phone.field(null, MusicPlayer.class, "instance"));

        GameMIDlet.showMainMenu();
        Phone.press(Phone.LEFT_SOFT, "the track playing", () -> player() != null && player().getState() == Player.STARTED);
        // A loop count of -1 is the MMAPI value for looping without end.
        assertEquals(-1, Phone.field(player(), player().getClass(), "iLoopCount"));
        assertEquals("", OptionList.message);
    }

    private static Player player() {
        Object music = Phone.field(null, MusicPlayer.class, "instance");
        return music == null ? null : (Player) Phone.field(music, MusicPlayer.class, "player");
    }
}
