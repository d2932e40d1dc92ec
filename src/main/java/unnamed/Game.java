package unnamed;

import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.GameCanvas;

import com.zendator.smsgame.main.Action;
import com.zendator.smsgame.main.GameMIDlet;

/**
 * The game's canvas and screen keeper. Its thread ticks and paints the current screen, and the
 * dialog over it, every 50 ms; keys land in slots that the top one reads on its next tick: 0..9
 * digits, 12 up, 13 down, 14 left, 15 right, 16 fire, 17 left and 18 right soft key.
 */
public final class Game extends GameCanvas implements Runnable {
    public static int screenWidth, screenHeight;
    public static boolean[] keyPending = new boolean[21];
    public static int[] keyTimers = new int[21];
    public static boolean forceRedraw = true;
    public static boolean vibrationOn = true;
    public static boolean ready, shaking, levelStarted;
    /** 1 while the dialog is a menu from showMenu. */
    public static int menuState;
    /** 1 playing, 2 hit, 3 last life lost, 0 round over. */
    public static int state;
    public static int randomMode;
    public static String winCommand;

    private static Game instance;
    static SoftKeyScreen screen;
    static MessageBox dialog;

    private Game() {
        super(false);
        setFullScreenMode(true);
        new Thread(this).start();
    }

    public static Displayable currentScreen() {
        if (instance == null) {
            instance = new Game();
        }
        return instance;
    }

    public final void run() {
        while (true) {
            synchronized (this) {
                SoftKeyScreen top = top();
                if (top != null) {
                    top.tick();
                }
                Graphics g = getGraphics();
                g.setColor(0);
                g.fillRect(0, 0, screenWidth, screenHeight);
                if (screen != null) {
                    screen.paint(g);
                }
                // The play scene moves the origin with its camera; the dialog is drawn on screen.
                g.translate(-g.getTranslateX(), -g.getTranslateY());
                g.setClip(0, 0, screenWidth, screenHeight);
                if (dialog != null) {
                    dialog.paint(g);
                }
            }
            flushGraphics();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
            }
        }
    }

    private static SoftKeyScreen top() {
        return dialog != null ? dialog : screen;
    }

    private int slot(int keyCode) {
        if (keyCode >= KEY_NUM0 && keyCode <= KEY_NUM9) {
            return keyCode - KEY_NUM0;
        }
        if (keyCode == -6) {
            return 17;
        }
        if (keyCode == -7) {
            return 18;
        }
        switch (getGameAction(keyCode)) {
            case UP:
                return 12;
            case DOWN:
                return 13;
            case LEFT:
                return 14;
            case RIGHT:
                return 15;
            case FIRE:
                return 16;
        }
        return -1;
    }

    protected final void keyPressed(int keyCode) {
        int i = slot(keyCode);
        if (i >= 0) {
            keyPending[i] = true;
            keyTimers[i] = 1;
        }
    }

    protected final void keyReleased(int keyCode) {
        int i = slot(keyCode);
        if (i >= 0) {
            keyTimers[i] = 0;
        }
    }

    protected final synchronized void pointerPressed(int x, int y) {
        if (top() != null) {
            top().onPointerPressed(x, y);
        }
    }

    protected final synchronized void pointerDragged(int x, int y) {
        if (top() != null) {
            top().onPointerMove(y);
        }
    }

    public static void setScreen(SoftKeyScreen s) {
        screen = s;
    }

    /**
     * Builds the main menu, closes any dialog and, while music is on, plays the track.
     */
    public static void reload() {
        back();
        screen = mainMenu();
        if (GameMIDlet.musicOn) {
            MusicPlayer.playMidi("/theme", 100);
        }
    }

    private static OptionList mainMenu() {
        String[] labels = {Messages.challengeLabel[0], Messages.trainingLabel[0], Messages.aboutLabel[0],
                Messages.chatLabel[0], Messages.moreGamesLabel[0]};
        Action[] actions = {new ChallengeAction(), new HelpAction(), new AboutAction(), new MessengerAction(),
                new VisitWebsiteAction()};
        return new OptionList(labels, actions, 0);
    }

    public static void refresh() {
        forceRedraw = true;
    }

    /**
     * Back to the menu, with the stage over.
     */
    public static void restart() {
        levelStarted = false;
        reload();
    }

    /**
     * Back to the menu under whatever dialog the round's end has opened.
     */
    static void onRoundEnd() {
        levelStarted = false;
        state = 0;
        screen = mainMenu();
    }

    /**
     * State 1 sets the play scene going; the others only record how the round stands.
     */
    public static void setState(int s) {
        state = s;
        if (s == 1) {
            PlayScene scene = PlayScene.getInstance();
            PlayScene.initScene();
            scene.buildStars();
            back();
            screen = scene;
        }
    }

    /**
     * The offer's stage: its number is the mode, its command is sent back on a win.
     */
    static void setStage(int stageId, String reward, String command) {
        randomMode = stageId;
        winCommand = command;
        PlayScene.newGameFlag = false;
    }

    /**
     * The register SMS is sent: SMS are taken, so the server's offer comes through.
     */
    static void sendRequest() {
        Network.listen();
    }

    /**
     * Called once the splash has handed over: from now on SMS can be shown.
     */
    public static void setReady() {
        ready = true;
    }

    public static void showMenu(String title, String text, String okLabel, Action okAction, String noLabel,
            Action noAction, int type) {
        dialog = new ButtonDialog(title, text, new String[]{okLabel, noLabel}, new Action[]{okAction, noAction}, type);
        menuState = 1;
    }

    public static void hideMenu() {
        if (menuState == 1) {
            back();
        }
    }

    /**
     * Closes the dialog, back to the screen under it.
     */
    public static void back() {
        dialog = null;
        menuState = 0;
    }

    public static void showMessage(String title, String text) {
        showMessage(title, text, false);
    }

    /**
     * With backKey, the notice can be left with a back key.
     */
    public static void showMessage(String title, String text, boolean backKey) {
        dialog = new ButtonDialog(title, text, backKey ? new String[]{Messages.cancelLabel[0]} : null,
                new Action[]{new CloseDialogAction(instance)}, 0);
    }

    public static void showMessage(String title, String text, String label, Action action, int type) {
        dialog = new ButtonDialog(title, text, new String[]{label}, new Action[]{action}, type);
    }
}
