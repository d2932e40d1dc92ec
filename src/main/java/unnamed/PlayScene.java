/*
 * Runs the play scene through one shared instance whose state is mostly static. initScene must run
 * before the first update or paint, and buildStars before painting, because stars starts null.
 * Each update steps the power bar, deer, Santa, hit test, emotion, fireworks, sparks and a
 * spring-following camera. Painting happens in a world 720 by 640 pixels, as the camera limits
 * imply. A key press stops the bar, turns its value into a zone that sets Santa's speed, and
 * starts the deer jump. The deer's last frame launches Santa, and landing near the chimney scores
 * a hit.
 */
package unnamed;

import java.util.Random;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class PlayScene extends SoftKeyScreen {

	private Random random;
	private Sparkle[] stars; // ngôi sao chớp

	private static int screenWidth; // view size
	private static int screenHeight; // view size
	private static int halfWidth; // 1/2 view size
	private static int halfHeight; // 1/2 view size

	public static int horizonY; // chiều cao mặt đường
	/**
	 * A sixth of the screen width. A key press sets Santa's baseline to its negative, which shifts
	 * the camera target right by this much.
	 */
	private static int offset; // bù

	private static int targetX; // đích cho camera
	private static int targetY; // đích cho camera

	private static int velX; // v của camera
	private static int velY; // v của camera

	/**
	 * Camera movement left over between updates, in sixteenths of a pixel; only the low four bits
	 * carry over.
	 */
	private static int subPixelX; // phần thập phân
	private static int subPixelY; // phần thập phân

	public static int cameraX; // tọa độ camera
	public static int cameraY; // tọa độ camera

	/**
	 * Highest camera positions that keep the view inside the world, for example 480 and 320 on a
	 * 240 by 320 screen.
	 */
	private static int maxCameraX; // sát biên
	private static int maxCameraY; // sát biên
	
	
	
	
	/**
	 * Created lazily by getInstance; the constructor leaves the static scene state untouched.
	 */
	private static PlayScene instance;

	public static boolean newGameFlag;
	public static Santa player;
	private static Deer deer;
	private static Chimney chimney;
	/**
	 * Wraps to 0 after 9999. Since 10000 is a multiple of 10, the every-tenth-frame checks stay
	 * evenly spaced across the wrap.
	 */
	public static int frameCounter;
	private static Image[] bgImages; // ảnh nền
	private static Image[] effectImages;
	private static Image lifeImage; // icon mạng
	private static Image[] stackImages; // thanh power
	private static Firework[] fireworks; // pháo hoa
	private static Snowflake[] sparks; // mưa vàng

	/**
	 * Power bar value and the number of segments painted. From 0 with step 2 it runs 0,2,4,6,8,10,
	 * reverses at 10, and falls back to 0.
	 */
	int stackCount; // tang 2 giảm 2
	private int zone; // 0:dễ,1:normal,2:safe,3:hard
	static boolean barStopped; // dừng thanh power
	int stepDirection; // dấu power
	/**
	 * 0 while playing. A hit sets it to 1, which selects the continue label and makes
	 * ContinueAction end the round.
	 */
	static int dialogIndex; // dialog

	// chimney shake
	private static boolean blinkToggle;
	/**
	 * Vertical shift, 4 or 0 pixels, applied to the background and effect images while shaking.
	 */
	public static int shakeOffset;
	public static int shakeTimer = 10;
	public static boolean showEffect;
	/**
	 * -1 until a hit starts the effect, then it climbs to 2. Only frames 0 and 1 are drawn, so the
	 * effect vanishes after its second image.
	 */
	public static int effectFrame = -1;

	/**
	 * Starts the power bar empty and rising by two.
	 */
	public PlayScene() {
		random = new Random();
		stackCount = 0;
		stepDirection = 2;
	}

	/**
	 * Reads the screen size from Game, so Game must set it first. Images load only once, but
	 * Santa, deer and chimney are rebuilt on every call. The camera starts at (0,320) and is
	 * clamped; on a 240 by 320 screen maxCameraY is 320, so the view starts on the lower half of
	 * the world.
	 */
	public static void initScene() {
		screenWidth = Game.screenWidth;
		screenHeight = Game.screenHeight;
		halfWidth = screenWidth / 2;
		halfHeight = screenHeight / 2;

		horizonY = screenWidth * 3 / 4;
		offset = screenWidth / 6;

		maxCameraX = 720 - screenWidth;
		maxCameraY = 640 - screenHeight;

		targetX = 0;
		targetY = 320;
		cameraX = 0;
		cameraY = 320;
		if (cameraX < 0) {
			cameraX = 0;
		}
		if (cameraX > maxCameraX) {
			cameraX = maxCameraX;
		}
		if (cameraY < 0) {
			cameraY = 0;
		}
		if (cameraY > maxCameraY) {
			cameraY = maxCameraY;
		}

		// If a load throws, a message is printed and the remaining images in this block stay
		// unloaded.
		try {
			if (bgImages == null) {
				bgImages = new Image[6];
				for (int i = 0; i < bgImages.length; i++) {
					bgImages[i] = Image.createImage("/bkg/b" + i + ".png");
				}
			}
			if (lifeImage == null)
				lifeImage = Image.createImage("/life.png");

			if (stackImages == null) {
				stackImages = new Image[2];
				for (int i = 0; i < stackImages.length; i++) {
					stackImages[i] = Image.createImage("/p" + i + ".png");
				}
			}
			if (effectImages == null) {
				effectImages = new Image[2];
				for (int i = 0; i < effectImages.length; i++) {
					effectImages[i] = Image.createImage("/ef/ef" + i + ".png");
				}
			}
		} catch (Exception e) {
			System.out.println("error load bkg ing playscr");
		}
		Chimney.loadImages();
		EmotionIcon.loadImages();

		player = new Santa();
		deer = new Deer();
		chimney = new Chimney();

		// Fireworks are made once. They start below the screen and burst at a third or a sixth of
		// the screen height.
		if (fireworks == null) {
			fireworks = new Firework[3];
			fireworks[0] = new Firework(Game.screenWidth / 3, Game.screenHeight + 80, Game.screenHeight / 3, 0);
			fireworks[1] = new Firework(Game.screenWidth / 2, Game.screenHeight + 20, Game.screenHeight / 6, 1);
			fireworks[2] = new Firework(2 * Game.screenWidth / 3, Game.screenHeight + 80, Game.screenHeight / 3, 2);
		}
		initSparks();
	}

	/**
	 * Rebuilds all 20 sparks on each call, at x = 10 + 12i and y = -10. Each gets its own
	 * time-plus-index seed for its random 16..25, 1..2 and 0..1 arguments.
	 */
	private static void initSparks() {
		if (sparks == null) {
			sparks = new Snowflake[20];
		}
		Random rand = new Random();
		for (int i = 0; i < sparks.length; i++) {
			rand.setSeed(System.currentTimeMillis() + i * 5);
			int colorType = abs(rand.nextInt() % 2) + 1;
			sparks[i] = new Snowflake(10 + i * 12, -10, abs(rand.nextInt() % 10) + 16, 2, colorType, i * 10,
					abs(rand.nextInt() % 2));
		}
	}

	/**
	 * Clears the screen, resets the translation, then translates by the negative camera so world
	 * coordinates can be used. Anything that adds cameraX and cameraY itself (stars, fireworks,
	 * sparks, lives) is therefore fixed to the screen.
	 */
	protected final void paintBody(final Graphics g) {
		int i;
		g.setColor(0);
		g.fillRect(0, 0, screenWidth, screenHeight);
		g.translate(-g.getTranslateX(), -g.getTranslateY()); // reset toạ độ vẽ

		g.translate(-cameraX, -cameraY); // dịch phép vẽ theo camera

		g.setColor(0);
		g.fillRect(cameraX, height + cameraY, width, height);

		for (i = 0; i < stars.length; i++) { // vẽ các ngôi sao
			if (stars[i].posY < height + cameraY) {
				stars[i].paint(g);
			}
		} // vẽ bầu trời

		// Draws images 0 to 3 in 240-pixel columns anchored to the world bottom at y 640, raised
		// by the shake offset. Image 3 is drawn again, ending at y 320.
		for (i = 0; i < bgImages.length - 2; ++i) {
			g.drawImage(bgImages[i], i * 240, 640 - shakeOffset, Graphics.BOTTOM | Graphics.LEFT); // vẽ nhà với offset
		}
		g.drawImage(bgImages[3], 0, 320 - shakeOffset, Graphics.BOTTOM | Graphics.LEFT);
		if (!showEffect)
			g.drawImage(effectImages[0], 0, 640 - shakeOffset, Graphics.BOTTOM | Graphics.LEFT);

		// vẽ các entity
		chimney.paint(g); // vẽ ống khói
		player.paint(g); // vẽ santa
		deer.paint(g); // vẽ tuần lộc

		// power
		g.drawImage(stackImages[0], 2, 180, Graphics.BOTTOM | Graphics.LEFT);
		// Each segment sits 6 pixels above the last, so a value of 10 fills from y 179 up to 125.
		for (i = 0; i < stackCount; ++i) {
			g.drawImage(stackImages[1], 8, 179 - i * 6, Graphics.BOTTOM | Graphics.LEFT);
		}
		// emotion
		if (EmotionIcon.index >= 0) {
			EmotionIcon.draw(g); // emotion icon

			// Fireworks show only for emotion indices 0 and 1; a hit sets index 0.
			if (EmotionIcon.index < 2) {
				// vẽ pháo hoa khi đúng
				for (i = 0; i < fireworks.length; ++i) {
					fireworks[i].paint(g);
				}
			}
		}

		// buồng lửa

		g.drawImage(bgImages[4], 480, 640, Graphics.BOTTOM | Graphics.LEFT);
		g.drawImage(bgImages[5], 480, 640, Graphics.BOTTOM | Graphics.RIGHT);

		// After a hit, the animated effect frames take the place of the static first effect image
		// and are drawn at world x 480.
		if (showEffect)
			if (effectFrame <= 1 && effectFrame >= 0)
				g.drawImage(effectImages[effectFrame], 480, 640 - shakeOffset, Graphics.BOTTOM | Graphics.LEFT);

		// One icon per remaining life, right-aligned and 20 pixels apart in the view's
		// bottom-right corner.
		for (i = 0; i < player.lives; ++i) {
			g.drawImage(lifeImage, cameraX + Game.screenWidth - 2 - i * 20, Game.screenHeight - 2 + cameraY,
					Graphics.BOTTOM | Graphics.RIGHT);
		}

		// vẽ sparks

		for (i = 0; i < sparks.length; ++i) {
			if (sparks[i] == null)
				continue;
			Snowflake spark = sparks[i];
			g.drawImage(Snowflake.frames[spark.imageIndex], spark.posX + cameraX, spark.posY + cameraY,
					Graphics.BOTTOM | Graphics.HCENTER);
		}

	}

	/**
	 * Allocates 1+2+...+n stars for n = height/25; a height of 320 gives n = 12 and 78 stars. Rows
	 * start with 4 columns, gain one column per row, and each row drops 10 + 2×columns pixels
	 * lower. Filling stops as soon as the array is full.
	 */
	public final void buildStars() {
		this.random = new Random(System.currentTimeMillis());
		int count = 0;
		int y = 0;
		int col;
		int nstars = height / 25;
		for (int i = 0; i < nstars; ++i) {
			count += (i + 1);
		}

		stars = new Sparkle[count];
		col = 4;

		count = 0;

		while (true) {
			y += 10 + (col << 1);
			for (int i = 0; i < col; i++) {
				// Horizontal jitter is -14..14 and vertical jitter -9..9, because Java remainders
				// keep the sign.
				int jitterX = this.random.nextInt() % 15;
				int jitterY = this.random.nextInt() % 10;
				int n = this.random.nextInt() % 10;
				if (n < 0)
					n = -n;
				int type;
				// With n in 0..9, half the stars are type 0, 40% are type 1 and 10% blink.
				if (n < 5)
					type = 0;
				else if (n < 9)
					type = 1;
				else {
					// A remainder in -2..2 is folded to -2..0, then reduced by one, giving
					// blinking types -3..-1.
					type = this.random.nextInt() % 3;
					if (type > 0)
						type = -type;
					type--;
				}
				// With an empty array (height under 25) the first store throws. The catch ends the
				// row, and the full-array check then exits.
				try {
					stars[count] = new Sparkle(jitterX + (width / (col + 1)) * (i + 1), y + jitterY, type);
					if (type < 0) {
						// Types -1, -2 and -3 get blink periods of 3, 4 and 5 paints.
						stars[count].blinkPeriod = 2 - type;
					}
					count++;
					if (count >= stars.length) {
						break;
					}
				} catch (Exception e) {
					e.printStackTrace();
					break;
				}
			}
			if (count >= stars.length) {
				break;
			}
			col++;
		}
	}

	/**
	 * Key 17 only runs the left soft key's action. Any other key counts as a jump, and only while
	 * the deer stands in state 0, so presses during a jump do nothing.
	 */
	public final void onKeyPressed(int keyCode) {
		if (keyCode == 17) { // trái
			if (this.leftKey != null && this.leftKey.action != null) {
				this.leftKey.action.perform();
			}
			return;
		}
		if (deer.state == 0) { // tuần lộc đứng yên
			player.baseline = -offset; // set baseline
			barStopped = true; // dừng thanh power
			// cross point
			if (Game.randomMode == 1) { // random
									// challenge
				if ((this.stackCount > 8 && this.stepDirection < 0) || (this.stackCount < 8 && this.stepDirection > 0)) {
					// In random mode, a value one away from 8 and moving toward it snaps to 8, the
					// safe zone; for example 7 rising becomes 8.
					if (abs(this.stackCount - 8) == 1) {
						this.stackCount = 8; // snap safe
					}
				}
			} else { // non-random challenge
				// Outside random mode an exact 8 is not kept: rising pushes it to 9 (hard) and
				// falling pushes it to 6 (normal).
				if (this.stackCount == 8) {
					if (this.stepDirection > 0) {
						this.stackCount = 9;
					} else if (this.stepDirection < 0) {
						this.stackCount = 6;
					}
				}
			}
			// xác định vùng từ giá trị điểm
			if (this.stackCount <= 2) {
				this.zone = 0; // dễ
			} else if (this.stackCount > 2 && this.stackCount < 8) {
				this.zone = 1; // normal
			} else if (this.stackCount > 8) {
				this.zone = 3; // hard mode
			} else {
				this.zone = 2; // safe zone
			}

			// Zones by bar value: up to 2 easy, 3..7 normal, exactly 8 safe, 9 or more hard. The
			// zone sets Santa's speed before the jump starts.
			this.player.setSpeed(this.zone, 0);

			deer.state = 1; // bắt đầu nhảy
			deer.frame = 0;
		}
	}

	/**
	 * A tap in the bottom 20-pixel strip acts as key 17 on the left half and key 18 on the right,
	 * with the exact middle counted as left. Any other tap is a jump.
	 */
	public final void onPointerPressed(int x, int y) {
		if (y >= Game.screenHeight - 20 && y <= Game.screenHeight) {
			if (x >= 0 && x <= Game.screenWidth / 2) {
				this.onKeyPressed(17);
			} else if (x <= Game.screenWidth && x >= Game.screenWidth / 2) {
				this.onKeyPressed(18);
			}
		} else {
			// tap screen eq jump
			this.onKeyPressed(0);
		}
	}

	/**
	 * Works in a fixed order: shake, bar, Santa, deer, hit test, emotion and fireworks, effect,
	 * sparks, camera. The camera moves toward the target computed at the end of the previous
	 * update.
	 */
	protected final void update() {
		frameCounter = (frameCounter + 1) % 10000;

		// While shaking, the offset alternates 4 and 0 for 10 updates, then shaking stops and the
		// timer resets. When not shaking, the shake state is forced back to rest.
		if (Game.shaking) {
			if (shakeTimer > 0) {
				blinkToggle = !blinkToggle;
				if (blinkToggle) {
					shakeOffset = 4;
				} else {
					shakeOffset = 0;
				}
				shakeTimer--;
			} else {
				blinkToggle = false;
				shakeOffset = 0;
				shakeTimer = 10;
				Game.shaking = false;
			}
		} else {
			if (blinkToggle || shakeTimer > 0) {
				blinkToggle = false;
				shakeOffset = 0;
				shakeTimer = 10;
			}
		}

		if (!barStopped) {
			stackCount += stepDirection;
			if (stackCount >= 9 || stackCount <= 0) {
				stepDirection = -stepDirection;
			}
		}

		player.update();
		// update tuần lộc

		if (deer.state == 0) { // trạng thái đứng yên
			// An idle deer steps through frames 0,1,0,2 once every 10 frames.
			if (frameCounter % 10 == 0) {
				deer.patternIndex = (deer.patternIndex + 1) % deer.pattern.length;
				deer.frame = deer.pattern[deer.patternIndex];
			}
		} else if (deer.state == 1) { // đang bật nhảy
			if (frameCounter % 3 == 0) { // repeating để chuyển frame nhảy
				deer.frame++;
			}

			// After frame 4 the jump ends: the deer holds its last frame and Santa starts rising
			// with state 1 and frame 1.
			if (deer.frame >= 4) { // quá frame
				// 1. đổi trạng thái tuần lộc (đã nhảy xong)
				deer.state = 2;

				// 2. cập nhật animation cho santa đi lên
				player.state = 1; // santa bắt đầu bay lên sau
									// khi deer phóng skill

				player.frame = 1;
				deer.frame = 4; // giữ frame cuối của tuần lộc

			}
		}

		boolean ok = true;
		// A hit needs Santa on frame 4 and within a Manhattan distance under 35 of the chimney.
		// Offsets of 20 and 14 sum to 34 and hit; 20 and 15 miss.
		if (player.frame == 4) {
			// khoảng cách Manhattan giữa santa và ống khói
			int[] playerPos = player.getPosition();
			int[] chimneyPos = chimney.getPosition();
			ok = abs(playerPos[0] - chimneyPos[0]) + abs(chimneyPos[1] - playerPos[1]) < 35;
		} else
			ok = false;

		if (ok) {
			// The state 3 check makes the hit sequence run once. Santa takes the falling frame,
			// moved 5 right and 13 up, and the result label, shake, vibration, effect and continue
			// key start.
			if (player.state != 3) {

				// thay đổi animation của santa trong trạng thái falling
				player.state = 3;
				player.frame = 5;
				player.posY -= 13;
				player.posX += 5;
				dialogIndex = 1;
				chimney.frame = 1; // chop frame
				EmotionIcon.index = 0;
				Game.setState(2);

				Game.shaking = true;

				MusicPlayer.vibrate(50);
				showEffect = true;

				openPauseMenu(); // hiện nút tiếp tục
			}
		}

		// update emotion
		if (EmotionIcon.index >= 0) {
			EmotionIcon.advanceFrame(); // time emotion
			if (EmotionIcon.index < 2) {
				for (int i = 0; i < fireworks.length; ++i) {
					fireworks[i].update();
				}
			}
		}

		if (showEffect)
			if (frameCounter % 3 == 0)
				if (effectFrame < 2)
					effectFrame++;

		for (int i = 0; i < sparks.length; ++i)
			if (sparks[i] != null)
				sparks[i].update();

		// Each step closes a quarter of the gap, keeping the remainder in sixteenths. A gap of 100
		// moves 25; the next gap of 75 moves 18 and carries 12/16.
		if (cameraX != targetX || cameraY != targetY) {
			// update camera follow
			int spring = 4;
			int friction = 4;

			velX = (targetX - cameraX) * spring;
			subPixelX += velX;

			cameraX += (subPixelX >> friction);
			subPixelX &= (1 << friction) - 1;

			velY = (targetY - cameraY) * spring;
			subPixelY += velY;

			cameraY += (subPixelY >> friction);
			subPixelY &= (1 << friction) - 1;

			// clamp camera

			if (cameraX < 0)
				cameraX = 0;
			if (cameraX > maxCameraX)
				cameraX = maxCameraX;

			if (cameraY < 0)
				cameraY = 0;
			if (cameraY > maxCameraY)
				cameraY = maxCameraY;
		}

		// Centres the view on Santa, shifted right by the negated baseline set on a key press.
		targetX = (player.posX - halfWidth - player.baseline);
		targetY = (player.posY - halfHeight);
	}

	/**
	 * Adds the continue key only when none is set, so repeated hits keep the first one; its label
	 * depends on dialogIndex.
	 */
	public final void openPauseMenu() {
		if (this.leftKey == null) {
			this.leftKey = new SoftKey(Messages.continueLabel[dialogIndex], new ContinueAction(this));
		}
	}

	/**
	 * Adds the camera offset because paintBody leaves Graphics translated by the camera. A key
	 * whose press timer is running is drawn one pixel lower, and keys without an action are
	 * skipped.
	 */
	protected final void paintSoftKeys(Graphics g) {
		if (this.leftKey != null && this.leftKey.action != null) {
			if (this.leftKeyTimer > 0) {
				Fonts.main.drawText(g, this.leftKey.label, cameraX + 2,
						cameraY + this.height - 20 + (20 - Fonts.main.getHeight()) / 2 + 1, 0);
			} else {
				Fonts.main.drawText(g, this.leftKey.label, cameraX + 2,
						cameraY + height - 20 + (20 - Fonts.main.getHeight()) / 2, 0);
			}
		}
		if (this.rightKey != null && this.rightKey.action != null) {
			if (this.rightKeyTimer > 0) {
				Fonts.main.drawText(g, this.rightKey.label, cameraX + this.width - 2,
						cameraY + this.height - 20 + (20 - Fonts.main.getHeight()) / 2 + 1, 2);
			} else {
				Fonts.main.drawText(g, this.rightKey.label, cameraX + this.width - 2,
						cameraY + height - 20 + (20 - Fonts.main.getHeight()) / 2, 2);
			}
		}
		if (this.centerKey != null && this.centerKey.action != null) {
			if (this.centerKeyTimer > 0) {
				Fonts.main.drawText(g, this.centerKey.label, cameraX + this.width / 2,
						cameraY + this.height - 20 + (20 - Fonts.main.getHeight()) / 2 + 1, 1);
			} else {
				Fonts.main.drawText(g, this.centerKey.label, cameraX + width / 2,
						cameraY + height - 20 + (20 - Fonts.main.getHeight()) / 2, 1);
			}
		}
	}

	/**
	 * Creates the scene lazily; it calls neither initScene nor buildStars.
	 */
	public static PlayScene getInstance() {
		if (instance == null) {
			instance = new PlayScene();
		}
		return instance;
	}

	/**
	 * Integer.MIN_VALUE negates to itself. The shown callers pass remainders or small differences,
	 * which stay in range.
	 */
	public static int abs(int n) {
		if (n > 0)
			return n;
		return -n;
	}

	static Deer getDeer() {
		return deer;
	}

	static Chimney getChimney() {
		return chimney;
	}
}
