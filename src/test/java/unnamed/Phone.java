package unnamed;

import static org.junit.Assert.fail;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Canvas;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.app.ui.Message;

import com.zendator.smsgame.main.GameMIDlet;

/**
 * The game on MicroEmulator's headless phone at 240 x 320, driven as a player drives it: keys and
 * taps go to Game's handlers, and its own thread ticks.
 */
final class Phone {
    static final int LEFT_SOFT = -6, RIGHT_SOFT = -7;

    /** Starts the game, skips the splash with a key and waits for the audio prompt. */
    static void startToPrompt() {
        Headless.main(new String[]{"--appclassloader", "system", "--resizableDevice", "240", "320",
                GameMIDlet.class.getName()});
        until("the splash", () -> GameMIDlet.display != null && GameMIDlet.display.getCurrent() instanceof SplashCanvas);
        ((SplashCanvas) GameMIDlet.display.getCurrent()).keyPressed(Canvas.KEY_NUM5);
        until("the audio prompt", () -> GameMIDlet.display.getCurrent() instanceof Game
                && Messages.audioPrompt[0].equals(dialogText()));
    }

    /** Starts the game and answers Không on the audio prompt. */
    static void startToMenu() {
        startToPrompt();
        press(RIGHT_SOFT);
        untilMenu();
    }

    static Game game() {
        return (Game) GameMIDlet.display.getCurrent();
    }

    /** Presses and releases the key between two ticks, so the screen on top when it lands gets it. */
    static void press(int keyCode) {
        synchronized (game()) {
            game().keyPressed(keyCode);
            game().keyReleased(keyCode);
        }
    }

    static void press(int keyCode, String then, BooleanSupplier ok) {
        press(keyCode);
        until(then, ok);
    }

    /** Presses the key that the game action stands on, such as Canvas.UP. */
    static void action(int gameAction) {
        press(game().getKeyCode(gameAction));
    }

    /** Kicks between two ticks, while the power bar stands on bar going in direction. */
    static void kickAt(int bar, int direction) {
        PlayScene scene = PlayScene.getInstance();
        until("the bar at " + bar, () -> {
            synchronized (game()) {
                if (scene.stackCount == bar && scene.stepDirection == direction && !PlayScene.barStopped) {
                    press(Canvas.KEY_NUM5);
                    return true;
                }
                return false;
            }
        });
        until("the kick", () -> PlayScene.barStopped);
    }

    /** Waits for the emulator's notice that the MIDlet asks the phone to open url, then for its end. */
    static void untilUrlAndEnd(String url) {
        StringBuffer notices = new StringBuffer();
        Message.addListener((level, title, text, error) -> notices.append(text).append('\n'));
        until("the notice for " + url, () -> notices.toString().contains(
                "MIDlet requests that the device handle the following URL: " + url));
        until("the MIDlet's end", () -> !(MIDletBridge.getCurrentMIDlet() instanceof GameMIDlet));
    }

    static void untilMenu() {
        until("the menu", () -> Game.screen instanceof OptionList && Game.dialog == null);
    }

    static void until(String what, BooleanSupplier ok) {
        long end = System.currentTimeMillis() + 15000;
        while (!ok.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("waited in vain for " + what);
            }
            try {
                Thread.sleep(2);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    static String dialogText() {
        MessageBox box = Game.dialog;
        return box == null ? null : (String) field(box, MessageBox.class, "text");
    }

    static String screenText() {
        return Game.screen instanceof MessageBox ? (String) field(Game.screen, MessageBox.class, "text") : null;
    }

    static Object field(Object owner, Class<?> type, String name) {
        try {
            Field f = type.getDeclaredField(name);
            f.setAccessible(true);
            return f.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
