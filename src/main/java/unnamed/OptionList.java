/*
 * Menu screen built on SoftKeyScreen that shows parallel arrays of labels and actions. Mode 0
 * lists every item down the screen 20 px apart with alternating horizontal offsets; mode 1 shows
 * only the selected item between blinking arrows. Keys and taps move the selection with
 * wraparound, and activating an entry runs its action, if there is one, then calls Game.hideMenu.
 * Background images and the shared message text are drawn under the list.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import com.zendator.smsgame.main.Action;

public final class OptionList extends SoftKeyScreen {

    /**
     * These are instance fields, so each new OptionList loads the images again.
     */
    private Image[] menuImages;
    private Image[] titleImages;
    private int listY,  mode,  selected;
    private String[] items;
    /**
     * Shared by all menus: GameMIDlet stores connection errors here, and paintBody draws the text
     * at the top right of every menu.
     */
    public static String message = "";
    private Action[] actions;

    /**
     * actions is indexed by the same selected value as items, so it must be at least as long; a
     * null entry only hides the menu.
     */
    public OptionList(String[] items, Action[] actions, int mode) {
        this.listY = 0;
        this.items = items;
        this.actions = actions;

        this.mode = mode;

        //Load images
        try {
            if (menuImages == null) {
                menuImages = new Image[2];

                for (int i = 0; i < menuImages.length; i++) {
                    menuImages[i] = Image.createImage("/menu" + i + ".png");

                }
            }

            if (titleImages == null) {
                titleImages = new Image[2];
                titleImages[0] = Image.createImage("/title.png");
                titleImages[1] = Image.createImage("/t.png");

            }
        } catch (Exception e) {
            System.out.println("error load menu");
        }

        // Both modes centre the list in the same way: with height 320, listY = 300 / 2 + 10 = 160.
        if (this.mode == 0) //mode = 0
        {
            listY = (height - 20) / 2 + 10;
        } else if (this.mode == 1) {
            listY = (height - 20) / 2 + 10;

        }

        leftKey = new SoftKey(Messages.selectLabel[0], new SelectAction(this));
        rightKey = new SoftKey(Messages.exitLabel[0], new QuitAction(this));


    }
    protected final void paintBody(Graphics g) {

        if (this.menuImages != null) {

            g.drawImage(menuImages[0], Game.screenWidth >> 1, Game.screenHeight >> 1, Graphics.HCENTER | Graphics.VCENTER);
            g.drawImage(titleImages[0], Game.screenWidth >> 1, (Game.screenHeight / 2) - 42, Graphics.BOTTOM | Graphics.HCENTER);
            g.drawImage(menuImages[1], (Game.screenWidth >> 1) - 20, (Game.screenHeight >> 1) + 30, Graphics.HCENTER | Graphics.VCENTER);
            g.drawImage(titleImages[1], (Game.screenWidth >> 1) + 40, (Game.screenHeight / 2) + 110, Graphics.BOTTOM | Graphics.HCENTER);

        } else {
            g.setColor(0xffffff);
            g.fillRect(0, 0, width, height);
        }
        Fonts.highlight.drawText(g, message, Game.screenWidth, 0, 2);
    }

    protected final void paintOverlay(Graphics g) {
        if (mode == 0) {
            int zigzag = 0;
            // Even rows shift 6 px left and odd rows 6 px right; with width 240, row 1 is centred
            // at x = 120 - 20 + 6 = 106 and y = listY + 20.
            for (int i = 0; i < items.length; i++) {
                if (i % 2 == 0) {
                    zigzag = -6;
                } else {
                    zigzag = 6;
                }
                if (i != selected) {
                    Fonts.normal.drawText(g, items[i], width / 2 - 20 + zigzag, listY + i * 20, Graphics.HCENTER);
                } else {
                    Fonts.highlight.drawText(g, items[i], width / 2 - 20 + zigzag, listY + i * 20, Graphics.HCENTER);
                }
            }
        } else {
            // tickCount / 4 % 2 flips every four ticks between one and two spaces, so the arrows
            // appear to pulse.
            if (tickCount / 4 % 2 == 0) {
                Fonts.normal.drawText(g, "< " + items[selected] + " >", width / 2, listY, Graphics.HCENTER);
            } else {
                Fonts.normal.drawText(g, "<  " + items[selected] + "  >", width / 2, listY, Graphics.HCENTER);
            }
        }
    }

    /**
     * Left empty so menus show no red bar; paintSoftKeys still draws the labels.
     */
    protected final void paintSoftKeyBar(Graphics g) {
    }

    private void activate() {
        if (actions[selected] != null) {
            actions[selected].perform();
        }
        Game.hideMenu();
    }

    public final void onKeyPressed(int key) {
        super.onKeyPressed(key);
        if (key == 12 || key == 14) {
            // The selection wraps around: with three items, 0 moves to (0 - 1 + 3) % 3 = 2.
            selected = (selected - 1 + items.length) % items.length;

        } else if (key == 13 || key == 15) {
            selected = (selected + 1) % items.length;

        } else if (key == 16) {
            activate();
        }
    }

    public final void onPointerPressed(int x, int y) {
        super.onPointerPressed(x, y);
        if (mode == 0 && y > listY && y < listY + items.length * 20) {
            // The row comes from the tap position: with listY 160, y = 185 gives 25 / 20 = 1. A
            // first tap selects a row, and a tap on the row already selected activates it.
            int i = (y - listY) / 20;
            if (i != selected) {
                selected = i;
            } else {
                activate();
            }
            return;
        }
        if (mode == 1 && y > listY && y < listY + 20) {
            // In mode 1, a tap left of the centred label acts like key 14, a tap right of it like
            // key 15, and a tap on it activates.
            if (x < (width - Fonts.highlight.stringWidth(items[selected])) / 2) {
                onKeyPressed(14);
            } else if (x > (width + Fonts.highlight.stringWidth(items[selected])) / 2) {
                onKeyPressed(15);
            } else {
                activate();
            }
        }
    }

    public final void release() {
        items = null;
        actions = null;
        super.release();
    }

    // Lets the select action run the current entry
    static void activateSelection(OptionList menu) {
        menu.activate();
    }
}
