/*
 * Checks that the chat box's download key opens a page and ends the MIDlet.
 */
package unnamed;

import org.junit.Test;

public class ChatDownloadTest {

    @Test
    public void downloadOpensThePageAndEndsTheMidlet() {
        Phone.startToMenu();
        // The first tap on the fourth 20-pixel row selects entry 3; the second runs it.
        Phone.game().pointerPressed(100, 160 + 3 * 20 + 10);
        Phone.game().pointerPressed(100, 160 + 3 * 20 + 10);
        Phone.until("the chat box", () -> Messages.chatDescription[0].equals(Phone.screenText()));
        Phone.press(Phone.LEFT_SOFT);
        Phone.untilUrlAndEnd("http://www.vendor.example/wap/downloadapp.wml");
    }
}
