/*
 * Exercises the main menu on the emulated phone: moving and wrapping the highlight, running
 * entries by key and by tap, and the way back from each box and dialog. It also checks text
 * wrapping and the scrolling of a long MessageBox.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class MenuTest {

    @BeforeClass
    public static void start() {
        Phone.startToMenu();
    }

    @Before
    public void freshMenu() {
        // Closes any dialog and builds a new menu, so each test starts from a fresh highlight on
        // entry 0.
        Game.reload();
    }

    private static int selected() {
        return (Integer) Phone.field(Game.screen, OptionList.class, "selected");
    }

    /**
     * Waits after each DOWN: a press only sets its key's pending flag, so two presses of one key
     * before a tick count as one.
     */
    private static void moveTo(int entry) {
        for (int i = 1; i <= entry; i++) {
            int next = i;
            Phone.action(Canvas.DOWN);
            Phone.until("entry " + next, () -> selected() == next);
        }
    }

    @Test
    public void theHighlightWrapsAroundAndTheLeftKeyRunsTheEntry() {
        // UP on entry 0 wraps to the last of the five entries, and RIGHT past the last wraps back
        // to 0.
        Phone.action(Canvas.UP);
        Phone.until("the last entry", () -> selected() == 4);
        Phone.action(Canvas.RIGHT);
        Phone.until("the first entry again", () -> selected() == 0);
        // LEFT and UP fill different key slots, so both are taken without a wait between them:
        // back to 4, then up to 3.
        Phone.action(Canvas.LEFT);
        Phone.action(Canvas.UP);
        Phone.until("the fourth entry", () -> selected() == 3);

        Phone.press(Phone.LEFT_SOFT, "the chat box", () -> Messages.chatDescription[0].equals(Phone.screenText()));
    }

    @Test
    public void aSecondTapOnAnEntryRunsIt() {
        OptionList menu = (OptionList) Game.screen;
        // pointerPressed runs on this thread under the game's lock and reaches the menu at once,
        // so the result is checked without waiting; one tap only moves the highlight.
        Phone.game().pointerPressed(100, 160 + 2 * 20 + 10);
        assertEquals(2, selected());
        assertSame(menu, Game.screen);

        Phone.game().pointerPressed(100, 160 + 2 * 20 + 10);
        Phone.until("the about box", () -> Messages.suppliedBy[0].equals(Phone.screenText()));
    }

    @Test
    public void theAboutBoxOkReturnsToTheMenu() {
        moveTo(2);
        Phone.action(Canvas.FIRE);
        Phone.until("the about box", () -> Messages.suppliedBy[0].equals(Phone.screenText()));
        assertEquals("OK", Game.screen.leftKey.label);

        Phone.press(Phone.LEFT_SOFT);
        Phone.untilMenu();
    }

    @Test
    public void theChatBoxGoesBackToTheMenu() {
        moveTo(3);
        Phone.action(Canvas.FIRE);
        Phone.until("the chat box", () -> Messages.chatDescription[0].equals(Phone.screenText()));
        assertEquals("Tải về", Game.screen.leftKey.label);

        Phone.press(Phone.RIGHT_SOFT);
        Phone.untilMenu();
    }

    @Test
    public void trainingShowsTheHelpDialog() {
        moveTo(1);
        Phone.action(Canvas.FIRE);
        Phone.until("the help", () -> Messages.introText.equals(Phone.dialogText()));
        assertEquals("Hướng dẫn", Phone.field(Game.dialog, MessageBox.class, "title"));
        assertEquals("Chọn", Game.dialog.leftKey.label);
    }

    @Test
    public void quitAsksAndNoStaysInTheMenu() {
        OptionList menu = (OptionList) Game.screen;
        Phone.press(Phone.RIGHT_SOFT, "the quit prompt", () -> Messages.quitPrompt[0].equals(Phone.dialogText()));
        assertEquals("Không", Game.dialog.rightKey.label);

        // Its right key, CancelAction, only closes the dialog, so the same menu object is still
        // the screen.
        Phone.press(Phone.RIGHT_SOFT);
        Phone.untilMenu();
        assertSame(menu, Game.screen);
    }

    @Test
    public void textWrapsAtSpacesWithinTheWidth() {
        String text = Messages.chatDescription[0];
        // Each line must fit in 100 pixels, and joining the lines with single spaces must give
        // back the text.
        String[] lines = Fonts.wrapText(text, 100);

        assertTrue(lines.length > 2);
        StringBuffer joined = new StringBuffer();
        for (int i = 0; i < lines.length; i++) {
            assertTrue(lines[i], Fonts.bodyFont.stringWidth(lines[i]) <= 100);
            joined.append(i > 0 ? " " : "").append(lines[i]);
        }
        assertEquals(text, joined.toString());
        // Trace: "a" starts the line, the empty word between the two spaces is skipped, and "a"
        // plus the long word is wider than 20, so "a" is pushed and the long word stands alone.
        assertEquals("a", Fonts.wrapText("a  Chattrênđiệnthoại", 20)[0]);
        assertEquals("Chattrênđiệnthoại", Fonts.wrapText("a  Chattrênđiệnthoại", 20)[1]);
    }

    @Test
    public void aMessageBoxScrollsOnlyWithinItsText() {
        StringBuffer text = new StringBuffer();
        for (int i = 0; i < 150; i++) {
            text.append(Messages.chatLabel[0]).append(' ');
        }
        MessageBox box = new MessageBox("", text.toString());
        Graphics g = Image.createImage(240, 320).getGraphics();
        box.paint(g);

        box.onKeyPressed(12);
        assertEquals(0, Phone.field(box, MessageBox.class, "scrollOffset"));
        // Paints after each press as Game's loop does after each tick; 1000 presses run past the
        // text's end, where further downs stop moving the offset.
        for (int i = 0; i < 1000; i++) {
            box.onKeyPressed(13);
            box.paint(g);
        }
        int end = (Integer) Phone.field(box, MessageBox.class, "scrollOffset");
        assertTrue(end < 0);
        assertFalse((Boolean) Phone.field(box, MessageBox.class, "overflowing"));
        box.onKeyPressed(13);
        assertEquals(end, Phone.field(box, MessageBox.class, "scrollOffset"));
    }
}
