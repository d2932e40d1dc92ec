/*
 * Action that restarts the game; the SmsHandler argument is not kept.
 */
package unnamed;

import com.zendator.smsgame.main.Action;

final class RetryCallback extends Action {

    RetryCallback(SmsHandler smsHandler) {
    }

    public final void perform() {
        Game.restart();
    }
}
