package unnamed;

import com.zendator.smsgame.main.Action;

/**
 * Reloads the game. The screen passed in is not kept.
 */
final class ReloadAction extends Action {
    ReloadAction(ShowDialogAction screen) {
    }

    public final void perform() {
        Game.reload();
    }
}
