/*
 * Shows the instructions text with a select key that starts a new game.
 */
package unnamed;

import com.zendator.smsgame.main.Action;

final class HelpAction extends Action {

	public final void perform() {
		Game.showMessage("Hướng dẫn", Messages.introText, Messages.selectLabel[0], new NewGameAction(this), 0);
	}

}
