/*
 * Returns to the previous screen through Game.back when performed.
 */
package unnamed;

import com.zendator.smsgame.main.Action;

final class ExitToMenuAction extends Action {

	ExitToMenuAction(SmsSender smsSender) {
	}

	public final void perform() {
		Game.back();
	}

}
