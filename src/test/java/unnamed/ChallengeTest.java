/*
 * Drives the challenge flow on the emulated phone: the register SMS, the server's offer, the stage
 * the offer starts and the result sent after a hit. Each step is checked through the dialogs the
 * game shows and through text printed on standard output. A third test feeds offers straight to
 * SmsHandler and over a local socket.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.Socket;

import javax.microedition.lcdui.Canvas;

import org.junit.BeforeClass;
import org.junit.Test;

import smsserver.SmsServer;

public class ChallengeTest {
    private static final ByteArrayOutputStream printed = new ByteArrayOutputStream();

    @BeforeClass
    public static void start() {
        // The old stream is kept so the tee writes to it directly; going through System.out inside
        // write would loop back into this same stream.
        final PrintStream out = System.out;
        System.setOut(new PrintStream(new OutputStream() {
            public synchronized void write(int b) {
                out.write(b);
                printed.write(b);
            }
        }, true));
        Phone.startToMenu();
    }

    private static boolean printed(String text) {
        return printed.toString().contains(text);
    }

    private static String offer(String reward) {
        return Messages.rewardNotice[0] + " " + reward;
    }

    @Test
    public void aChallengeRoundTripsWithTheServerTwice() throws Exception {
        // The server runs only for this test and is stopped in finally even when a wait fails, so
        // later tests run without it.
        SmsServer server = SmsServer.start();
        try {
            for (int round = 0; round < 2; round++) {
                Phone.action(Canvas.FIRE);
                Phone.until("the waiting notice", () -> Messages.sentWaitReply[0].equals(Phone.dialogText()));
                assertEquals("Trở lại", Game.dialog.leftKey.label);
                Phone.until("the register SMS", () -> printed("got on 8531: KICKSANTAOLA v2 a4 dOLA pexamplestudio e"));
                Phone.until("the offer", () -> offer("10000VND").equals(Phone.dialogText()));
                assertEquals("Bắt đầu", Game.dialog.leftKey.label);

                // Accepting the offer starts the stage with the offer's mode, here 1; its win
                // command is kept to match the server's later report.
                Phone.press(Phone.LEFT_SOFT, "the stage", () -> Game.screen instanceof PlayScene && Game.dialog == null);
                assertEquals(1, Game.randomMode);
                String command = Game.winCommand;
                // In mode 1 a kick with the bar on 8 going up is a hit, and the scene then shows a
                // left key that sends the result.
                Phone.kickAt(8, 2);
                Phone.until("the hit", () -> PlayScene.getInstance().leftKey != null);
                Phone.press(Phone.LEFT_SOFT, "the confirmation", () -> Messages.confirmSent[0].equals(Phone.dialogText()));
                Phone.until("the server's word", () -> printed("result for command " + command + ", which it issued"));

                Phone.press(Phone.LEFT_SOFT);
                Phone.untilMenu();
            }
        } finally {
            server.stop();
        }
    }

    @Test
    public void aSendThatFailsLeadsBackToTheMenu() {
        // No server is started in this test, and the test expects the register send to fail with
        // the cannotSend notice, whose left key returns to the menu.
        Phone.action(Canvas.FIRE);
        Phone.until("the failure notice", () -> Messages.cannotSend[0].equals(Phone.dialogText()));
        Phone.press(Phone.LEFT_SOFT);
        Phone.untilMenu();
    }

    @Test
    public void smsHandlerTakesOnlyValidOffersWhileNoStageIsPlayed() throws Exception {
        SmsHandler handler = SmsHandler.getInstance();
        handler.onMessage("KICKSANTAOLAS a1 l5 cW1");
        assertNull(Game.dialog);

        // Taken despite lower case, a doubled space and an unknown x field; the assertions show
        // that a gives the mode, the quoted l field the reward and c the win command.
        handler.onMessage("kicksantaola  x9 a1 \"lBig prize\" cW7");
        assertEquals(offer("Big prize"), Phone.dialogText());
        Phone.press(Phone.LEFT_SOFT, "the stage", () -> Game.screen instanceof PlayScene && Game.dialog == null);
        assertEquals(1, Game.randomMode);
        assertEquals("W7", Game.winCommand);

        handler.onMessage("KICKSANTAOLA a1 l5 cW8");
        assertNull(Game.dialog);

        // An empty connection, then one whose offer has a non-numeric a field; the syntax-error
        // dialog that follows shows text written to this port reaches the game.
        new Socket("localhost", 17511).close();
        try (Socket sms = new Socket("localhost", 17511)) {
            sms.getOutputStream().write("KICKSANTAOLA aX l5 cW9".getBytes("UTF-8"));
        }
        Phone.until("the syntax error", () -> Messages.invalidSms[0].equals(Phone.dialogText()));
        Phone.press(Phone.LEFT_SOFT);
        Phone.untilMenu();
        assertFalse(Game.levelStarted);
        handler.onMessage("KICKSANTAOLA a0 l5 cW10");
        assertEquals(offer("5"), Phone.dialogText());
        Game.back();
    }
}
