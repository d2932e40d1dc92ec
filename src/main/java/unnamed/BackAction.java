/*
 * Cancel key of the messenger box: it reloads the game and does not keep the owner argument.
 */
package unnamed;

import com.zendator.smsgame.main.Action;

final class BackAction extends Action {
    BackAction(MessengerAction owner) {
    }

    public final void perform() {
        Game.reload();
    }
}
