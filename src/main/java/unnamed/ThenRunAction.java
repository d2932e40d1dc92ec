/*
 * Goes back from the current screen first, then runs the wrapped action, so the dialog closes
 * before the follow-up runs.
 */
package unnamed;

import com.zendator.smsgame.main.Action;

final class ThenRunAction extends Action {

	private final Action nextAction;

	ThenRunAction(ConfirmAction confirmAction, Action nextAction) {
		this.nextAction = nextAction;
	}

	public final void perform() {
		Game.back();
		nextAction.perform();
	}

}
