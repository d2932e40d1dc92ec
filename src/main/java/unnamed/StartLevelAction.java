/*
 * Applies the chosen stage, reward and command to the game, marks the level as started and
 * switches to game state 1.
 */
package unnamed;

import com.zendator.smsgame.main.Action;

final class StartLevelAction extends Action {

	private final int stageId;
	private final String reward;
	private final String command;

	/**
	 * Only the stage id, reward and command are kept for perform; the handler argument is not
	 * stored.
	 */
	StartLevelAction(SmsHandler smsHandler, int stageId, String reward, String command) {
		this.stageId = stageId;
		this.reward = reward;
		this.command = command;
	}

	public final void perform() {
		Game.setStage(stageId, reward, command);
		Game.levelStarted = true;
		Game.setState(1);
	}

}
