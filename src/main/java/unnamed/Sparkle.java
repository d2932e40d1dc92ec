/*
 * A star drawn at its position plus the camera, which cancels the scene translation and fixes it
 * on screen. Types 0, 1 and 2 are single white, blue and green pixels, and type 3 draws nothing.
 * Negative types twinkle: every blinkPeriod paints the type moves by dirStep, bouncing between -1
 * (a dot) and -4 (the tallest cross). A blinking star therefore cycles -1,-2,-3,-4,-3,-2,-1.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class Sparkle {

	private int posX;
	public int posY;
	private int type;

	private int dirStep = -1;
	private int age = 0;
	
	public Sparkle(int posX, int posY, int type) {
		this.posX = posX;
		this.posY = posY;
		this.type = type;
		age = 0;
	}

	/**
	 * Paints between type changes; PlayScene sets 3 to 5 for stars built as blinking.
	 */
	public int blinkPeriod = 3;

	public final void paint(final Graphics g) {
		age++;

		if (type == 0) {
			g.setColor(0xFFFFFF);
			g.fillRect(posX + PlayScene.cameraX, posY + PlayScene.cameraY, 1, 1);
		} else if (type == 1)// dim star
		{
			g.setColor(0x0000FF);
			g.fillRect(posX + PlayScene.cameraX, posY + PlayScene.cameraY, 1, 1);
		} else if (type == 2)// dim star
		{
			g.setColor(0x00FF00);
			g.fillRect(posX + PlayScene.cameraX, posY + PlayScene.cameraY, 1, 1);
		} else if (type == 3)// không vẽ
		{
		} else if (type == -1)
		{
			g.setColor(0xFFFFFF);
			g.fillRect(posX + PlayScene.cameraX, posY + PlayScene.cameraY, 1, 1);

			// At -1 the step is forced downward, so the next change goes to -2.
			if ((age % blinkPeriod) == 0) {
				if (dirStep > 0) {
					dirStep = -dirStep;
				}
				type += dirStep;
			}
		} else if (type == -2) {
			g.setColor(0xFFFFFF);
			g.fillRect(posX - 1 + PlayScene.cameraX, posY + PlayScene.cameraY, 3, 1);
			g.fillRect(posX + PlayScene.cameraX, posY - 1 + PlayScene.cameraY, 1, 3);
			
			if ((age % blinkPeriod) == 0) {
				type += dirStep;
			}
		} else if (type == -3) //star blink
		{
			g.setColor(0xFFFFFF);
			g.fillRect(posX - 1 + PlayScene.cameraX, posY + PlayScene.cameraY, 3, 1);
			g.fillRect(posX + PlayScene.cameraX, posY - 2 + PlayScene.cameraY, 1, 5);			
			if ((age % (blinkPeriod)) == 0) {
				type += dirStep;
			}
		} else if (type == -4) {
			g.setColor(0xFFFFFF);
			g.fillRect(posX - 1 + PlayScene.cameraX, posY + PlayScene.cameraY, 3, 1);
			g.fillRect(posX + PlayScene.cameraX, posY - 3 + PlayScene.cameraY, 1, 7);
			if ((age % (blinkPeriod)) == 0) {
				// At -4 the step is forced upward, turning back toward -3.
				if (dirStep < 0) {
					dirStep = -dirStep;
				}
				type += dirStep;	
			}
		}
	}
}
