/*
 * Draws one of four preloaded icons with a two-frame animation, centred horizontally and 20 px
 * down, shifted by PlayScene's camera offset. loadImages fills the shared array once. draw shows
 * images[frame + index], so index must be 0 to 2 before drawing. advanceFrame toggles frame
 * between 0 and 1 on even PlayScene.frameCounter values.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class EmotionIcon {

    private static int frame;
    private static Image[] images;
    public static int index = -1;

    public static void loadImages() {
        try {
            if (images == null) {
                images = new Image[4];
                for (int i = 0; i < images.length; i++) {
                    images[i] = Image.createImage("/tx" + i + ".png");

                }
            }
        } catch (Exception e) {
            System.out.println("Error load emontion");
        }

    }

    public static void draw(Graphics g) {
        g.drawImage(images[frame + index], Game.screenWidth / 2 + PlayScene.cameraX, 20 + PlayScene.cameraY, Graphics.TOP | Graphics.HCENTER);
    }

    public static void advanceFrame() {
        if (PlayScene.frameCounter % 2 == 0) {
            frame = (frame + 1) % 2;
        }
    }
}
