/*
 * Asks the platform to open the download page, waits one second, then ends the MIDlet; if anything
 * throws, the exception is printed and the MIDlet keeps running.
 */
package unnamed;

import com.zendator.smsgame.main.Action;
import com.zendator.smsgame.main.GameMIDlet;

final class DownloadAppAction extends Action {
    DownloadAppAction(MessengerAction owner) {
    }

    public final void perform() {
        try {
            GameMIDlet.instance.platformRequest("http://www.vendor.example/wap/downloadapp.wml");
            Thread.sleep(1000L);
            GameMIDlet.instance.notifyDestroyed();
        } catch (Exception e) {
            e.printStackTrace();          
        }

    
}
}
