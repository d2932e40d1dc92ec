package unnamed;

import com.zendator.smsgame.main.Action;

/**
 * The quit prompt's No: closes the prompt, back to the menu.
 */
final class CancelAction extends Action {
    CancelAction(QuitAction owner) {
    }

    public final void perform() {
        Game.hideMenu();
    }
}
