package unnamed;

import com.zendator.smsgame.main.Action;

final class StartLevelAction extends Action {

	private final int stageId;
	private final String title;
	private final String description;

	StartLevelAction(SmsHandler smsHandler, int stageId, String title, String description) {
		this.stageId = stageId;
		this.title = title;
		this.description = description;
	}

	/**
	 * Stores the stage details and marks the level started before entering state 1.
	 */
	public final void perform() {
		Game.setStage(stageId, title, description);
		Game.levelStarted = true;
		Game.setState(1);
	}

}
