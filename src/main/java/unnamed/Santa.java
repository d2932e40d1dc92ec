/*
 * Drives the kicked Santa sprite. setSpeed picks a launch velocity, and update moves Santa each
 * frame through a small state machine. State 0 is idle, 1 rises until the vertical speed reaches
 * 5, 2 falls with speed capped at 20, and 3 and 4 loop the landing frames 5 and 6. Landing below y
 * 640 costs a life and opens the pause menu. On the last life it also sets dialog and icon values
 * and game state 3. The frame images and logo are static and loaded once for all instances.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class Santa extends Sprite {
    private static Image[] frames;
    private static Image logoImage;
    /**
     * Each row is {speedX, speedY} for one level. setSpeed indexes it directly, so level must be 0
     * to 3.
     */
    private static int[][] speedTable = {{8, -4}, {12, -7}, {14, -8}, {15, -9}};

    private int speedX;
    private int speedY;
    public int state;
    private int bobOffset;
    int lives = 3;
    private int logoX;
    private int logoY;
    int baseline;

    public Santa() {
        posY = 185;
        posX = 140;
        logoX = 155;
        logoY = 187;
        baseline = PlayScene.horizonY;
        try {
            if (frames == null) {
                frames = new Image[7];
                for (int i = 0; i < frames.length; i++) {
                    frames[i] = Image.createImage("/noel" + i + ".png");
                }
            }
            if (logoImage != null) return;
            logoImage = Image.createImage("/g.png");
        } catch (Exception e) {
            System.out.println("error load img noel in santa");
        }
    }

    public final void paint(Graphics g) {
        g.drawImage(frames[frame], posX, posY + bobOffset - PlayScene.shakeOffset, Graphics.HCENTER | Graphics.BOTTOM);
        g.drawImage(logoImage, logoX, logoY, Graphics.HCENTER | Graphics.BOTTOM);
    }

    public final void update() {
        if (state != 0) {
            if (state == 1) {
                if (speedY < 20) {
                    speedY++;
                    // Starting from level 1's speedY of -7, twelve updates reach 5 and switch to
                    // the falling state with frame 3.
                    if (speedY == 5) {
                        state = 2;
                        frame = 3;
                    }
                }
            } else if (state == 2) {
                if (speedY < 20) {
                    speedY++;
                }
                if (speedY > 15) {
                    frame = 4;
                }
            } else if (state == 3) {
                // Every second scene frame the landing animation alternates frames 5 and 6, and
                // frame 5 is drawn six pixels lower.
                if (PlayScene.frameCounter % 2 == 0) {
                    frame++;
                    if (frame > 6) {
                        frame = 5;
                    }
                    if (frame == 5) {
                        bobOffset = 6;
                    } else {
                        bobOffset = 0;
                    }
                }
                speedX = 0;
                speedY = 0;
            } else {
                if (PlayScene.frameCounter % 2 == 0) {
                    frame++;
                    if (frame > 6) {
                        frame = 5;
                    }
                    if (frame == 5) {
                        bobOffset = 6;
                    } else {
                        bobOffset = 0;
                    }
                }
            }
            posX += speedX;
            posY += speedY;
            if (posY > 640) {
                // Undoes the step that crossed y 640, so Santa rests at its last position above
                // it.
                posY -= speedY;
                speedX = 0;
                speedY = 0;
                if (state != 4) {
                    state = 4;
                    // The flag is set before vibrate is called, because vibrate only acts when
                    // Game.vibrationOn is true.
                    if (!Game.vibrationOn) {
                        Game.vibrationOn = true;
                        MusicPlayer.vibrate(50);
                        PlayScene.showEffect = true;
                    }
                    if (lives > 0) {
                        lives--;
                        if (lives == 0) {
                            PlayScene.dialogIndex = 1;
                            EmotionIcon.index = 2;
                            Game.setState(3);
                        }
                    }
                    // Runs on every landing, including the one that uses the last life.
                    PlayScene.getInstance().openPauseMenu();
                    frame = 5;
                }
            }
        }
    }

    public final void reset() {
        posY = 185;
        posX = 140;
        frame = 0;
        speedY = 0;
        speedX = 0;
        state = 0;
        baseline = PlayScene.horizonY;
    }

    public final void setSpeed(int level, int unused) {
        speedX = speedTable[level][0];
        speedY = speedTable[level][1];
    }

    public final int[] getPosition() {
        return new int[]{posX + 14, posY - 15};
    }
}
