package unnamed;

import com.zendator.smsgame.main.Action;

final class BackAction2 extends Action {

	BackAction2(Game game) {
	}

	/**
	 * Returns to the previous screen.
	 */
	public final void perform() {
		Game.back();
	}

}
