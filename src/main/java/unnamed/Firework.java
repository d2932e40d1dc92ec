/*
 * A firework sprite that rises 40 pixels per update until it passes its burst height. It then
 * steps burst frames 1 to 3 every third scene frame and restarts from its start height at a new
 * random column. All instances share one static image table of three colour rows whose frame 0 is
 * one common image. Positions add the camera offset, so the firework stays fixed on screen.
 */
package unnamed;

import java.util.Random;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class Firework extends Sprite {

	private Random random;

	public Firework(int posX, int posY, int baseY, int colorIndex) {
		random = new Random();

		this.posX = posX;
		this.posY = posY;
		startY = posY;
		phase = 0;
		this.baseY = baseY;
		this.colorIndex = colorIndex;
		frame = 0;
		try {
			if (frames == null) {
				frames = new Image[3][4];
				for (int i = 1; i < 4; ++i) {
					frames[0][i] = Image.createImage("/ph/" + i + ".png");
					frames[1][i] = Image.createImage("/ph/" + (i + 3) + ".png");
					frames[2][i] = Image.createImage("/ph/" + (i + 6) + ".png");
				}
				frames[0][0] = Image.createImage("/ph/" + 0 + ".png");
				frames[1][0] = frames[0][0];
				frames[2][0] = frames[0][0];
			}
		} catch (Exception e) {
			System.out.println("Error load FireWork");
		}
	}

	private int phase;
	private int baseY;
	private int colorIndex;
	private int frame;
	private static Image[][] frames;
	private int startY;

	public final void paint(final Graphics g) {
		g.drawImage(frames[colorIndex][frame], posX + PlayScene.cameraX, posY + PlayScene.cameraY,
				Graphics.HCENTER | Graphics.VCENTER);
	}

	public final void update() {
		if (phase == 0) {
			posY -= 40;
			if (posY < baseY) {
				posY = baseY;
				phase = 1;
				frame = 1;
			}
		} else {
			if ((PlayScene.frameCounter % 3) == 0) {
				frame++;
				if (frame > 3) {
					frame = 0;
					// Adding the colour index to the time seed keeps fireworks that restart in the
					// same millisecond from drawing the same column.
					this.random.setSeed(System.currentTimeMillis() + colorIndex * 20);
					// The column is a multiple of 20. For a 240-wide screen the remainder by 10
					// gives 0..9 after abs, plus one, times 20, so x runs from 20 to 200.
					posX = (PlayScene.abs(random.nextInt() % (Game.screenWidth / 20 - 2)) + 1) * 20;
					posY = startY;
					frame = 0;
					phase = 0;
				}
			}
		}
	}

}
