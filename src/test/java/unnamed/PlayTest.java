/*
 * Plays training rounds on the emulated phone, kicking while the power bar stands on a chosen
 * value and direction. It checks lives, the end-of-round face and state and the way back to the
 * menu. A round starts with three lives; a miss costs one, and a hit or the last miss ends it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.BeforeClass;
import org.junit.Test;

public class PlayTest {
    private static PlayScene scene;

    @BeforeClass
    public static void start() {
        Phone.startToMenu();
        scene = PlayScene.getInstance();
    }

    /** Luyện tập, then Chọn on the help dialog; the mode drawn is then set to the one asked for. */
    private static void train(int mode) {
        Phone.action(Canvas.DOWN);
        Phone.action(Canvas.FIRE);
        Phone.until("the help", () -> Messages.introText.equals(Phone.dialogText()));
        Phone.press(Phone.LEFT_SOFT, "the play scene", () -> Game.screen == scene && Game.dialog == null);
        // Game's loop holds this lock for each tick, so the mode changes between two ticks.
        synchronized (Phone.game()) {
            Game.randomMode = mode;
        }
    }

    private static void untilLanded(int lives) {
        Phone.until("santa landing", () -> scene.leftKey != null);
        assertEquals(lives, PlayScene.player.lives);
    }

    private static void tryAgain() {
        assertEquals("Tiếp tục", scene.leftKey.label);
        Phone.press(Phone.LEFT_SOFT, "a new try", () -> scene.leftKey == null && PlayScene.player.state == 0);
    }

    /** Santa has landed for the last time: the face, Kết thúc, and back to the menu. */
    private static void endRound(int face, int state) {
        assertEquals(face, EmotionIcon.index);
        assertEquals(state, Game.state);
        assertEquals("Kết thúc", scene.leftKey.label);
        Phone.press(Phone.LEFT_SOFT);
        Phone.untilMenu();
        assertEquals(3, PlayScene.player.lives);
    }

    @Test
    public void aTrainingRoundRunsFromChooseBackToTheMenu() {
        train(1);
        Phone.kickAt(2, 2);
        untilLanded(2);
        tryAgain();

        // On 8 going down it is a hit: lives stay at 2, the screen shakes and the round ends in
        // state 2.
        Phone.kickAt(8, -2);
        untilLanded(2);
        assertTrue(Game.shaking);
        endRound(0, 2);

        train(1);
        assertEquals(3, PlayScene.player.lives);
        Phone.kickAt(8, 2);
        untilLanded(3);
        endRound(0, 2);
    }

    @Test
    public void theRedMarkCountsOnlyInMode1() {
        train(0);
        // In mode 0 the bar stops on 9 after this kick and on 6 after the next, and both cost a
        // life.
        Phone.kickAt(8, 2);
        assertEquals(9, scene.stackCount);
        untilLanded(2);
        tryAgain();
        Phone.kickAt(8, -2);
        assertEquals(6, scene.stackCount);
        untilLanded(1);
        tryAgain();

        // Mode, bar and key press under one lock, so no tick moves the bar in between; it stops on
        // 8, and the last life is kept.
        synchronized (Phone.game()) {
            Game.randomMode = 1;
            scene.stackCount = 7;
            Phone.press(Canvas.KEY_NUM5);
        }
        Phone.until("the kick", () -> PlayScene.barStopped);
        assertEquals(8, scene.stackCount);
        untilLanded(1);
        endRound(0, 2);
    }

    @Test
    public void offTheMarkEachZoneMissesAndTheLastLifeEndsTheRound() {
        train(1);
        // Bars 0, 4 and 10 each miss; the third miss takes the last life, so the round ends with
        // face 2 and state 3.
        Phone.kickAt(0, 2);
        untilLanded(2);
        tryAgain();
        Phone.kickAt(4, 2);
        untilLanded(1);
        tryAgain();
        Phone.kickAt(10, -2);
        untilLanded(0);
        endRound(2, 3);
    }
}
