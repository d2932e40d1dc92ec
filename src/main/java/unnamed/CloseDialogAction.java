/*
 * Closes the current screen by going back to the previous one.
 */
package unnamed;

import com.zendator.smsgame.main.Action;

final class CloseDialogAction extends Action {

	CloseDialogAction(Game game) {
	}

	public final void perform() {
		Game.back();
	}

}
