/*
 * A scrolling text dialog. layout fixes the vertical band the box fills, and that band never
 * reaches into the last 20 pixels of the screen. paintBody draws the frame and the wrapped text
 * inside a clip shifted by scrollOffset, and records whether text still overflows. Key, repeat,
 * pointer and drag input reset an idle counter, and keys and drags also change scrollOffset. Once
 * update has run 20 times without input, it keeps moving the text up while it overflows.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public class MessageBox extends SoftKeyScreen {
    public static final int MODE_MINIMIZED = 0;
    public static final int MODE_COVER = 1;

    private String title;
    private String text;
    private int mode = MODE_MINIMIZED;

    private int scrollOffset = 0;
    private int top;
    private int bottom;
    private int scrollStep = 2;
    /**
     * Each paint sets this from Fonts.drawWrapped. Scrolling down and auto-scroll run only while
     * it is true, so nothing scrolls before the first paint.
     */
    private boolean overflowing = false;
    private int idleTimer = 20;

    private int PADDING = 6;

    public MessageBox() {
        layout();
    }

    public MessageBox(String title, String text) {
        this.title = title;
        this.text = text;
        mode = MODE_MINIMIZED;
        layout();
    }

    /**
     * footerType is not read; calling this constructor only selects cover mode.
     */
    public MessageBox(String title, String text, int footerType) {
        this.title = title;
        this.text = text;
        mode = MODE_COVER;
        layout();
    }

    private void layout() {
        if (mode == MODE_MINIMIZED) {
            top = 0;
            bottom = Game.screenHeight - 20;
        } else {
            // Cover mode sizes the band to the wrapped text plus two lines and centres it in the
            // height above the 20-pixel strip. For example, 4 lines, font height 16 and height 320
            // give totalHeight 96, top (300-96)/2 = 102 and bottom 198+16 = 214.
            String[] lines = Fonts.wrapText(text, width - (PADDING << 1));
            int lineCount = lines.length;
            int totalHeight = (lineCount + 2) * Fonts.bodyFont.getHeight();
            top = (height - 20 - totalHeight) / 2;
            bottom = (height - 20 + totalHeight) / 2 + Fonts.bodyFont.getHeight();
            if (top < 0) top = 0;
            if (bottom > Game.screenHeight - 20) bottom = Game.screenHeight - 20;
        }
    }

    protected final void paintBody(Graphics g) {
        g.setColor(0x7D2E00);
        g.fillRect(0, top, Game.screenWidth, bottom - top);
        g.setColor(0xFDCD77);
        g.drawRect(0, top, Game.screenWidth - 1, bottom - top - 1);
        g.drawRect(2, top + 2, Game.screenWidth - 5, bottom - top - 5);
        PADDING = 6;
        if (title != null && title.length() > 0) {
            Fonts.titleFont.drawText(g, title, width / 2, top + Fonts.titleFont.getHeight() - 5, Graphics.HCENTER);
            Fonts.setFont(Fonts.bodyFont);
            int clipX = PADDING;
            int clipY = top + (Fonts.bodyFont.getHeight() << 1) - 5;
            int clipW = width - (PADDING << 1);
            int clipH = bottom - top - 2 * Fonts.bodyFont.getHeight();
            g.setClip(clipX, clipY, clipW, clipH);
            overflowing = Fonts.drawWrapped(g, text, PADDING, top + (Fonts.bodyFont.getHeight() << 1) - 5 + scrollOffset, width - (PADDING << 1), bottom - top - 2 * Fonts.bodyFont.getHeight() + 5 - scrollOffset, Graphics.HCENTER);
        } else {
            int clipX = PADDING;
            int clipY = top + Fonts.bodyFont.getHeight() - 5;
            int clipW = width - (PADDING << 1);
            int clipH = bottom - top - Fonts.bodyFont.getHeight();
            g.setClip(clipX, clipY, clipW, clipH);
            overflowing = Fonts.drawWrapped(g, text, PADDING, top + Fonts.bodyFont.getHeight() - 5 + scrollOffset, width - (PADDING << 1), bottom - top - Fonts.bodyFont.getHeight() + 5 - scrollOffset, Graphics.HCENTER);
        }
        // Restores a full-screen clip so whatever paints after the body is not cut to the text
        // area.
        g.setClip(0, 0, width, height);
    }

    public final void update() {
        if (idleTimer == 0 && overflowing) {
            // scrollStep / 2 is 1, so auto-scroll moves the text one pixel per update.
            scrollOffset -= scrollStep / 2;
        }
        if (idleTimer > 0) {
            idleTimer--;
        }
    }

    public final void onKeyPressed(int keyCode) {
        // 12 scrolls up, 13 scrolls down
        if (keyCode == 12) {
            idleTimer = 20;
            if (scrollOffset < 0) {
                scrollOffset += scrollStep;
            }
        } else if (keyCode == 13) {
            idleTimer = 20;
            if (overflowing) {
                scrollOffset -= scrollStep;
            }
        }
        super.onKeyPressed(keyCode);
    }

    public final void onKeyRepeated(int keyCode) {
        onKeyPressed(keyCode);
    }

    public final void onPointerPressed(int x, int y) {
        idleTimer = 20;
        super.onPointerPressed(x, y);
    }

    protected final void onDrag(int deltaY) {
        idleTimer = 20;
        if (deltaY > 0) {
            if (scrollOffset < 0) {
                // Dragging down by 3 from -10 gives -4. A larger drag would pass 0 and is clamped,
                // so the text never moves below its starting place.
                scrollOffset += scrollStep * deltaY;
                if (scrollOffset > 0) scrollOffset = 0;
            }
        } else if (overflowing) {
            scrollOffset -= -deltaY * scrollStep;
        }
    }

    public final void release() {
        title = null;
        text = null;
        super.release();
    }
}
