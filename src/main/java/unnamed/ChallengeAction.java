/*
 * Sends the registration SMS through SmsHandler when performed.
 */
package unnamed;

import com.zendator.smsgame.main.Action;

final class ChallengeAction extends Action {

	public final void perform() {
		SmsHandler.sendRegister();
	}

}
