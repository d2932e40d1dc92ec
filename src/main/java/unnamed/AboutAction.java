/*
 * Shows the about box with an OK key whose action is a ReloadAction, replacing the current screen.
 */
package unnamed;

import com.zendator.smsgame.main.Action;

final class AboutAction extends Action {

	public final void perform() {
		MessageBox dialog = new MessageBox(Messages.aboutLabel[0], Messages.suppliedBy[0]);
		dialog.leftKey = new SoftKey(Messages.okLabel[0], new ReloadAction(this));
		Game.setScreen(dialog);
	}

}
