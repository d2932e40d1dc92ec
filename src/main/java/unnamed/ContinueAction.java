/*
 * Handles the play scene's continue key. It clears the key, restarts the power bar empty and
 * rising by two, and resets Santa, deer, chimney, emotion icon and hit effect. When a result
 * dialog was showing (non-zero index), it also ends the round and restores three lives.
 */
package unnamed;

import com.zendator.smsgame.main.Action;

final class ContinueAction extends Action {

	private PlayScene scene;

	ContinueAction(PlayScene scene) {
		this.scene = scene;
	}

	public final void perform() {

		if (PlayScene.dialogIndex == 0) {
			PlayScene.barStopped = false;
			scene.leftKey = null;

			scene.stackCount = 0;
			scene.stepDirection = 2;

		} else {
			scene.leftKey = null;
			PlayScene.dialogIndex = 0;
			PlayScene.barStopped = false;

			scene.stackCount = 0;
			scene.stepDirection = 2;

			// The win command goes out only in random mode, outside a fresh new game, and while
			// Santa still has lives.
			if (!PlayScene.newGameFlag && Game.randomMode == 1 && PlayScene.player.lives > 0) {
				if (Game.winCommand != null) {
					System.out.println("winnnnnnnnnnnnnnnnnnnn");
					SmsHandler.sendCommand(Game.winCommand, new ResetMenuCallback(this));
				}
			}

			PlayScene.player.lives = 3;
			Game.onRoundEnd();
		}

		if (Game.shaking) {
			Game.shaking = false;

			PlayScene.shakeTimer = 10;
			PlayScene.shakeOffset = 0;
		}

		PlayScene.player.reset();

		PlayScene.getDeer().reset();
		PlayScene.getChimney().frame = 0;

		EmotionIcon.index = -1;

		PlayScene.showEffect = false;
		PlayScene.effectFrame = -1;

	}

}
