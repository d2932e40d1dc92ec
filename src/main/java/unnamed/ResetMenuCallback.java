/*
 * Action that restarts the game when performed; its constructor argument is ignored.
 */
package unnamed;

import com.zendator.smsgame.main.Action;

final class ResetMenuCallback extends Action {

    ResetMenuCallback(ContinueAction continueAction) {
    }

    public final void perform() {
        Game.restart();
    }
}
