/*
 * Full-screen splash that runs its own animation thread, started from the constructor. Each frame
 * draws the logo on white and, over it, a window around the logo that widens step by step, then
 * flushes and sleeps 50 ms. This continues until 61 frames pass or a key press or pointer release
 * clears running. It then draws a plain frame, calls GameMIDlet.showMainMenu, marks Game ready and
 * drops the logo. Each frame also copies the canvas size into Game.
 */
package unnamed;

import com.zendator.smsgame.main.GameMIDlet;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;

public final class SplashCanvas extends GameCanvas implements Runnable {

    private int pulseCount;
    private int bounceCount;
    private int rippleStep;
    private int rippleOffset;
    private int rippleCount;
    private int rippleSpacing;
    private int maxRipples;
    private boolean running;
    private boolean started;
    private boolean skipped;
    private int centerY;
    private int frameCount;
    private int width,  height;
    private Image logo;
    private int logoOffset;
    private Graphics graphics;

    public SplashCanvas() {
        // false keeps key events going to keyPressed, which lets a key press skip the splash.
        super(false);
        this.pulseCount = 0;
        this.bounceCount = 0;
        this.rippleSpacing = 10;
        this.rippleOffset = 1;
        this.rippleStep = 1;
        this.rippleCount = 0;
        this.frameCount = 0;
        this.maxRipples = 160 / rippleSpacing;


        running = true;
        started = false;
        

        // Set before the size is read, so width and height cover the whole display.
        setFullScreenMode(true);
        graphics = this.getGraphics();

	//Load logo và hiệu ứng khi khởi động
	try 
        {
            logo = Image.createImage("/images/asaoLogo.png");
        } 
        catch (Exception e) 
        { 
		System.out.println("error load logo");
                e.printStackTrace();
        }

	
	width = this.getWidth();
	height = this.getHeight();

        // Layout depends on the logo height: an 80 px logo sits 16 px above centre and gets 40 /
        // 10 + 1 = 5 ripple steps, enough for the window to pass its edges.
        this.logoOffset = logo.getHeight() / 5;
        this.maxRipples = (logo.getHeight() / 2) / rippleSpacing + 1;
        Thread thread = new Thread(this);
        thread.start();
    }
    

    public final void run() {
        while (running) {
            drawFrame();
            
            // Everything outside a band of half-height 5 + rippleCount * 10 around the logo centre
            // is painted white, and white stripes at the band edges shrink as rippleOffset grows.
            if (rippleCount < maxRipples) {
                
                centerY = (height / 2) - logoOffset;
                
                graphics.setColor(0xffffff);
                graphics.fillRect(0, 0, width, centerY - rippleSpacing / 2 - rippleCount * rippleSpacing);
                graphics.fillRect(0, centerY + rippleSpacing / 2 + rippleCount * rippleSpacing, width, height - centerY + rippleSpacing / 2 + rippleCount * rippleSpacing);
                int y = centerY - rippleSpacing / 2 - rippleCount * rippleSpacing;

                graphics.fillRect(0, y, width, rippleSpacing / 2 - rippleOffset); //len
                y += rippleSpacing - (rippleSpacing / 2 - rippleOffset);

                graphics.fillRect(0, y, width, rippleSpacing / 2 - rippleOffset); // xuong
                y = centerY - rippleSpacing / 2 + rippleCount * rippleSpacing;
                graphics.fillRect(0, y, width, rippleSpacing / 2 - rippleOffset); //len
                y += rippleSpacing - (rippleSpacing / 2 - rippleOffset);
                graphics.fillRect(0, y, width, rippleSpacing / 2 - rippleOffset); //xuong
                rippleOffset += rippleStep;
                // On reaching half the spacing, the offset restarts at 0 and the band widens by 10
                // px, so each step takes about five frames.
                if (rippleOffset >= rippleSpacing / 2 || rippleOffset <= 0) {
                    if (bounceCount < 0) {
                        bounceCount++;
                        rippleStep = -rippleStep;
                    } else {
                        rippleOffset = 0;
                        rippleCount++;
                        rippleStep = 1;
                        bounceCount = 0;
                    }
                }
            }

            flushGraphics();            
            
            frameCount++;
            if (frameCount > 0) {
                started = false;
            }
            // Stops after 61 frames of 50 ms each, about three seconds, unless input stops it
            // sooner.
            if (frameCount > 60) {
                running = false;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

	  // Share the current screen size with the game
	  Game.screenWidth = this.getWidth();
	  Game.screenHeight = this.getHeight();
        }
        // A last frame without the overlay shows the whole logo while the menu is built.
        drawFrame();
        flushGraphics();

                //Chuyen sang menu chính
                GameMIDlet.showMainMenu();
                
        
	// Game.ready is set only after the menu is shown, and SmsReceiver waits on it before
	// receiving; memory use is then printed in kilobytes.
	Game.setReady();
           logo = null;
        System.gc();
        System.out.println("Memory status after release: " + (Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory()) / 1024
                + "Kb / " + Runtime.getRuntime().totalMemory() / 1024 + "Kb   ");
}
	
    

	private void drawFrame()
	{
                width = this.getWidth();
		height = this.getHeight();
                
                graphics.setClip(0, 0, width, height);
                
		graphics.setColor(0xffffff);
		
		graphics.fillRect(0, 0, width, height);		
		graphics.drawImage(logo, width / 2, height / 2 - logoOffset, Graphics.VCENTER | Graphics.HCENTER);
		
			

	}

	 /* 
	 * Neu nhan 1 phim bat ky se out ra khoi splash
	 */

        protected final void keyPressed(int key) {
		//Chuyen sang menu chính
            getKeyCode(FIRE);
            // skipped makes only the first input count; the loop ends after it finishes its
            // current frame and sleep.
            if (!skipped) {
                skipped = true;
                running = false;
            }
	}

        protected final void pointerReleased(int x, int y) {
            if (!skipped) {
                skipped = true;
                running = false;
            }
        }
    
 }
