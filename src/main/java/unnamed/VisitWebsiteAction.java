/*
 * Opens the game website through platformRequest, waits a second, then ends the MIDlet; if
 * anything throws, the exception is only printed.
 */
package unnamed;

import com.zendator.smsgame.main.Action;
import com.zendator.smsgame.main.GameMIDlet;

final class VisitWebsiteAction extends Action {
    public final void perform() {
        try {
            GameMIDlet.instance.platformRequest("http://game.vendor.example");
            Thread.sleep(1000L);
            GameMIDlet.instance.notifyDestroyed();
        } catch (Exception e) {
            e.printStackTrace();  
            
              
        }

    }
}
