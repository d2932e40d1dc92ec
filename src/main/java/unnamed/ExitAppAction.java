/*
 * Ends the MIDlet at once through notifyDestroyed, which does not call destroyApp; the owner
 * argument is ignored.
 */
package unnamed;

import com.zendator.smsgame.main.Action;
import com.zendator.smsgame.main.GameMIDlet;

final class ExitAppAction extends Action {
    ExitAppAction(QuitAction owner) {
    }

    public final void perform() {
        GameMIDlet.instance.notifyDestroyed();
}

}
