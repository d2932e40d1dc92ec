/*
 * Checks that the last menu entry opens a site and ends the MIDlet.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class MoreGamesTest {

    @Test
    public void moreGamesOpensTheSiteAndEndsTheMidlet() {
        Phone.startToMenu();
        // UP from entry 0 wraps to the last entry.
        Phone.action(Canvas.UP);
        Phone.action(Canvas.FIRE);
        Phone.untilUrlAndEnd("http://game.vendor.example");
    }
}
