package unnamed;

import com.zendator.smsgame.main.Action;

/**
 * Reloads the game. The action passed in is not kept.
 */
final class ReloadAction extends Action {
    ReloadAction(AboutAction owner) {
    }

    public final void perform() {
        Game.reload();
    }
}
