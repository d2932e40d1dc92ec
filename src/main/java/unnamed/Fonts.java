package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * The game's text styles: a phone font and a colour each. Text is placed by its top edge; align 0
 * puts its left edge at x, 1 centres it on x and 2 puts its right edge at x.
 */
public final class Fonts {
    public static Fonts bodyFont, titleFont, highlight, normal, main;
    private static Fonts current;

    private final Font font;
    private final int color;

    private Fonts(int style, int size, int color) {
        this.font = Font.getFont(Font.FACE_SYSTEM, style, size);
        this.color = color;
    }

    public static void load() {
        bodyFont = new Fonts(Font.STYLE_PLAIN, Font.SIZE_SMALL, 0xFFFFFF);
        titleFont = new Fonts(Font.STYLE_BOLD, Font.SIZE_SMALL, 0xFDCD77);
        highlight = new Fonts(Font.STYLE_BOLD, Font.SIZE_SMALL, 0xFFFF00);
        normal = new Fonts(Font.STYLE_PLAIN, Font.SIZE_SMALL, 0xFFFFFF);
        main = new Fonts(Font.STYLE_BOLD, Font.SIZE_SMALL, 0xFFFFFF);
        current = bodyFont;
    }

    public final int getHeight() {
        return font.getHeight();
    }

    public final int stringWidth(String s) {
        return font.stringWidth(s);
    }

    public final void drawText(Graphics g, String s, int x, int y, int align) {
        int anchor = align == 1 ? Graphics.HCENTER : align == 2 ? Graphics.RIGHT : Graphics.LEFT;
        g.setFont(font);
        g.setColor(color);
        g.drawString(s, x, y, Graphics.TOP | anchor);
    }

    /**
     * Selects the font that wrapText and drawWrapped use.
     */
    public static void setFont(Fonts f) {
        current = f;
    }

    /**
     * Breaks the text at spaces into lines no wider than width; a word wider than that stands
     * alone on its line.
     */
    public static String[] wrapText(String text, int width) {
        ObjectList lines = new ObjectList();
        StringBuffer line = new StringBuffer();
        int start = 0;
        while (start <= text.length()) {
            int end = text.indexOf(' ', start);
            if (end < 0) {
                end = text.length();
            }
            String word = text.substring(start, end);
            if (word.length() > 0) {
                if (line.length() > 0 && current.stringWidth(line.toString() + " " + word) > width) {
                    lines.add(line.toString());
                    line.setLength(0);
                }
                if (line.length() > 0) {
                    line.append(' ');
                }
                line.append(word);
            }
            start = end + 1;
        }
        if (line.length() > 0) {
            lines.add(line.toString());
        }
        String[] result = new String[lines.count()];
        for (int i = 0; i < result.length; i++) {
            result[i] = (String) lines.get(i);
        }
        return result;
    }

    /**
     * Draws the wrapped text from y down, one font height a line, aligned within x..x + w. Returns
     * true while the text is taller than h.
     */
    public static boolean drawWrapped(Graphics g, String text, int x, int y, int w, int h, int align) {
        String[] lines = wrapText(text, w);
        int lineX = align == 1 ? x + w / 2 : align == 2 ? x + w : x;
        for (int i = 0; i < lines.length; i++) {
            current.drawText(g, lines[i], lineX, y + i * current.getHeight(), align);
        }
        return lines.length * current.getHeight() > h;
    }
}
