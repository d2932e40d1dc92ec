/*
 * Draws a chimney sprite at a fixed spot. It picks one of two shared images by the inherited frame
 * index and moves the image up by the scene's shake offset.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class Chimney extends Sprite {
    private static Image[] images;

    public Chimney() {
        posX = 638;
        posY = 525;
    }

    public static void loadImages() {
        try {
            // The images are static and shared by every chimney, so repeat calls keep the first
            // loaded set.
            if (images != null) return;
            images = new Image[2];
            images[0] = Image.createImage("/c0.png");
            images[1] = Image.createImage("/c1.png");
        } catch (Exception e) {
            System.out.println("Error load chimney int chimney");
        }
    }

    public final void paint(Graphics g) {
        g.drawImage(images[frame], posX, posY - PlayScene.shakeOffset, Graphics.HCENTER | Graphics.BOTTOM);
    }

    public final int[] getPosition() {
        return new int[]{posX, posY - 20};
    }
}
