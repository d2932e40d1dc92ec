/*
 * Animates one falling snowflake that sways around its spawn column. update moves it by its
 * velocity once its start delay has run out. It eases the horizontal velocity between +2 and -2,
 * one step every other scene frame, and flips direction when the flake passes drift pixels to
 * either side of the spawn x. Past the screen bottom the flake returns to y -10 with a new image
 * index.
 */
package unnamed;

import java.util.Random;

import javax.microedition.lcdui.Image;

public final class Snowflake extends Sprite {
    public static Image[] frames;

    private int originX;
    private int originY;
    private int maxVelocityX;
    private int velocityX;
    private int velocityY;
    private int phase;
    private int direction;
    private int drift;
    /**
     * Number of updates to wait before moving. The sway logic still runs during the wait, and
     * reset does not restore this count.
     */
    private int delay = 0;
    public int imageIndex;

    public Snowflake(int spawnX, int spawnY, int driftRange, int unused, int fallSpeed, int delayFrames, int imageIndex) {
        posX = spawnX;
        posY = -10;
        originX = spawnX;
        originY = -10;
        drift = driftRange;
        velocityX = 2;
        velocityY = fallSpeed;
        phase = 2;
        maxVelocityX = 2;
        direction = 1;
        delay = delayFrames;
        this.imageIndex = imageIndex;
        try {
            if (frames == null) {
                frames = new Image[4];
                for (int i = 0; i < frames.length; i++) {
                    frames[i] = Image.createImage("/fl" + i + ".png");
                }
            }
        } catch (Exception e) {
            System.out.println("Error load snow ");
        }
    }

    public final void update() {
        if (delay > 0) {
            delay--;
        } else {
            posX += velocityX;
            posY += velocityY;
        }
        // phase is set to 2 only in the constructor, so this case runs on every update.
        switch (phase) {
            case 2:
                try {
                    if (posY > Game.screenHeight) {
                        reset();
                        return;
                    }
                    if (direction == 1) {
                        if (velocityX < maxVelocityX) {
                            if (PlayScene.frameCounter % 2 == 0) {
                                velocityX++;
                                return;
                            }
                        } else if (posX > originX + drift) {
                            direction = -1;
                            return;
                        }
                    } else if (direction == -1) {
                        if (velocityX > -maxVelocityX) {
                            if (PlayScene.frameCounter % 2 == 0) {
                                velocityX--;
                                return;
                            }
                        } else if (posX < originX - drift) {
                            direction = 1;
                        }
                    }
                } catch (Exception e) {
                }
                break;
        }
    }

    public final void reset() {
        posY = originY;
        posX = originX;
        velocityX = maxVelocityX;
        Random rand = new Random();
        rand.setSeed(System.currentTimeMillis() + imageIndex * 10);
        // nextInt() % 3 lies between -2 and 2. The seed adds imageIndex * 10, so flakes with
        // different indices that reset in the same millisecond get different seeds.
        imageIndex = PlayScene.abs(rand.nextInt() % 3);
    }
}
