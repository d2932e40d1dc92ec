package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class Deer extends Sprite {

	int state; // trạng thái: 0 đứng yên, 1 đang nhảy, 2 nhảy xong



	/**
	 * Idle cycle. PlayScene.update moves to the next entry every 10 ticks.
	 */
	int[] pattern = { 0, 1, 0, 2 }; // thứ tự frame khi đứng yên
	int patternIndex;

	public Deer() { // khởi tạo Deer
		posX = 97;
		posY = 185;
		state = 0;

		try {
			// Frames 0..4 load once into a static. Frame 4 is held after a finished jump.
			if (frames == null) {
				frames = new Image[5];
				for (int i = 0; i < frames.length; i++) {
					frames[i] = Image.createImage("/d" + i + ".png");
				}
			}

		} catch (Exception e) {
			System.out.println("error load deer");
		}

	}

	private static Image[] frames;

	public final void paint(final Graphics g) { // vẽ tuần lộc
		g.drawImage(frames[frame], posX, posY, Graphics.BOTTOM | Graphics.HCENTER);
	}


	/**
	 * Back to idle at the start position; patternIndex is kept.
	 */
	public final void reset() {
		state = 0;
		this.frame = 0;
		this.posX = 97;
		this.posY = 185;
	}
}
