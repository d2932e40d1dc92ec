/*
 * Base class for screens with left, right and center soft keys on a 20-pixel bar at the bottom. A
 * driver calls tick once per frame and paint to draw. tick counts down the soft-key timers, feeds
 * pending and held keys from Game.keyPending and Game.keyTimers into onKeyPressed and
 * onKeyRepeated, then calls update. Pressing or tapping a soft key only starts its timer, and the
 * action runs on a later tick.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public abstract class SoftKeyScreen {

    /**
     * Copied from Game once at construction, so a screen keeps the size it was created with.
     */
    public int width = Game.screenWidth, height = Game.screenHeight;
    /**
     * drawState is private and is only set to STATE_NONE after the first paint, so later frames
     * repaint only while Game.forceRedraw is true.
     */
    private int drawState = STATE_FULL;
    private int lastPointerY;
    public SoftKey leftKey,  rightKey, centerKey;
    protected int leftKeyTimer = 0, rightKeyTimer = 0, centerKeyTimer = 0;
    protected int tickCount = 0;
    private static final int STATE_FULL = 1,
            STATE_OVERLAY = 2,
            STATE_NONE = 0;

    public final void paint(Graphics g) {
        if (Game.forceRedraw) {
            paintAll(g);
            return;
        }

        if (drawState == STATE_FULL) {
            paintAll(g);
            drawState = STATE_NONE;
        } else if (drawState == STATE_OVERLAY) {
            paintBody(g);
            paintOverlay(g);
            paintSoftKeys(g);
            drawState = STATE_NONE;
        }
    }

    private void paintAll(Graphics g) {
        paintBody(g);
        paintOverlay(g);
        paintSoftKeys(g);
    }

    public final void tick() {
        if (leftKeyTimer > 0) {
            --leftKeyTimer;
        }
        // A press sets the timer to 3; the first tick lowers it to 2, the second to 1 and runs the
        // action, and the third to 0, so each press fires once.
        if (leftKeyTimer == 1) {
            leftKey.action.perform();
        }
        if (rightKeyTimer > 0) {
            --rightKeyTimer;
        }
        if (rightKeyTimer == 1) {
            rightKey.action.perform();
        }
        if (centerKeyTimer > 0) {
            --centerKeyTimer;
        }
        if (centerKeyTimer == 1) {
            centerKey.action.perform();
        }

        int i = 0;
        // keyTimers is indexed up to keyPending's length, so it must be at least as long.
        while (i < Game.keyPending.length) {
            if (Game.keyPending[i]) {
                onKeyPressed(i);
                Game.keyPending[i] = false;
            }

            // Held keys repeat every second tick after a delay of ten ticks
            if (Game.keyTimers[i] > 0) {
                Game.keyTimers[i]++;
                // A timer at 1 reaches 12 after eleven ticks, which gives the first repeat;
                // further repeats come at 14, 16 and so on.
                if (Game.keyTimers[i] > 10) {
                    if ((Game.keyTimers[i] - 10) % 2 == 0) {
                        onKeyRepeated(i);
                    }
                }
            }
            ++i;
        }

        ++tickCount;
        update();
    }

    protected void update() {
    }

    protected void paintBody(Graphics g) {
    }

    protected void paintOverlay(Graphics g) {
    }

    protected void paintSoftKeyBar(Graphics  g)
    {
    	g.setColor(0xff0000);
    	g.fillRect(0, height - 20, width, 20);
    }
    
    protected void paintSoftKeys(Graphics g) {
        paintSoftKeyBar(g);
        
        if (leftKey != null && leftKey.action != null) {
            if (leftKeyTimer > 0) {
                // Labels are centred vertically in the bar: with height 320 and a 12 px font, y =
                // 300 + 4 = 304. While a timer runs, the label is drawn 1 px lower to show the
                // press.
                Fonts.highlight.drawText(g, leftKey.label, 2, height - 20 + (20 - Fonts.highlight.getHeight()) / 2 + 1, 0);
            } else {
                Fonts.highlight.drawText(g, leftKey.label, 2, height - 20 + (20 - Fonts.highlight.getHeight()) / 2, 0);
            }
        }
        if (rightKey != null && rightKey.action != null) {
            if (rightKeyTimer > 0) {
                Fonts.highlight.drawText(g, rightKey.label, width - 2, height - 20 + (20 - Fonts.highlight.getHeight()) / 2 + 1, 2);
            } else {
                Fonts.highlight.drawText(g, rightKey.label, width - 2, height - 20 + (20 - Fonts.highlight.getHeight()) / 2, 2);
            }
        }
        if (centerKey != null && centerKey.action != null) {
            if (centerKeyTimer > 0) {
                Fonts.highlight.drawText(g, centerKey.label, width / 2, height - 20 + (20 - Fonts.highlight.getHeight()) / 2 + 1, 1);
            } else {
                Fonts.highlight.drawText(g, centerKey.label, width / 2, height - 20 + (20 - Fonts.highlight.getHeight()) / 2, 1);

            }
        }
    }

    public void release() {
    }

    protected void onDrag(int dy) {
    }

    public void onKeyPressed(int key) {
        // Key 17 starts the left key's timer, 18 the right key's and 16 the center key's.
        if (leftKey != null && key == 17 && leftKey.action != null) {
            leftKeyTimer = 3;
        }
        if (rightKey != null && key == 18 && rightKey.action != null) {
            rightKeyTimer = 3;
        }
        if (centerKey != null && key == 16 && centerKey.action != null) {
            centerKeyTimer = 3;
        }
    }

    public void onKeyRepeated(int key) {
        System.out.println("Keyrepeateddddddddddddddddddddddddddddddd");
        onKeyPressed(key);

    }

    public void onPointerPressed(int x, int y) {
        lastPointerY = y;
    	// Only taps in the bottom 20 px count. Left and right also need the tap in their own half
    	// and within the label width plus 4 px from their edge, checked in left, right, center
    	// order.
    	if ((leftKey != null || rightKey != null || centerKey != null) && y >= height - 20){
    		if (leftKey != null && x <= width /2 && x < Fonts.highlight.stringWidth(leftKey.label) + 4 && leftKey.action != null)
    		{
    			leftKeyTimer = 3;
    			return;
    		}
    		if (rightKey != null && x > width / 2 && x >= width - Fonts.highlight.stringWidth(rightKey.label) - 4 && rightKey.action != null)
    		{
    			rightKeyTimer = 3;
    			return;
    		}
    		
    		if (centerKey != null && x >(width - Fonts.highlight.stringWidth(centerKey.label))/2 && x < (width + Fonts.highlight.stringWidth(centerKey.label))/2  && centerKey.action != null)
    		{
    			centerKeyTimer = 3;
    			return;
    		}
    	}
    }

    public final void onPointerMove(int y) {
        // onDrag receives the vertical distance since the last press or move.
        this.onDrag(y - lastPointerY);
        lastPointerY = y;
    }
}
