/*
 * Shows a sent notice whose OK key closes it and then runs the wrapped action, so the follow-up
 * waits for acknowledgement.
 */
package unnamed;

import com.zendator.smsgame.main.Action;

final class ConfirmAction extends Action {

	private final Action nextAction;

	ConfirmAction(Action nextAction) {
		this.nextAction = nextAction;
	}

	public final void perform() {
		Game.showMessage(Messages.noticeTitle[0], Messages.confirmSent[0], Messages.okLabel[0], new ThenRunAction(this,
				nextAction), 1);
	}

}
