/*
 * Starts a new game. It picks random mode 0 or 1 from a time-seeded generator, flags the game as
 * new, shows the play scene and sets game state 1.
 */
package unnamed;

import java.util.Random;

import com.zendator.smsgame.main.Action;

final class NewGameAction extends Action {

	NewGameAction(HelpAction intro) {
	}

	public final void perform() {
		Random rand = new Random();
		rand.setSeed(System.currentTimeMillis());
		Game.randomMode = (PlayScene.abs(rand.nextInt() % 2));

		PlayScene.newGameFlag = true;
		Game.setScreen(PlayScene.getInstance());
		Game.back();
		Game.setState(1);
	}

}
