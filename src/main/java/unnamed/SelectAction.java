package unnamed;

import com.zendator.smsgame.main.Action;

/**
 * The menu's left key: runs the selected entry.
 */
final class SelectAction extends Action {
    private final OptionList menu;

    SelectAction(OptionList menu) {
        this.menu = menu;
    }

    public final void perform() {
        OptionList.activateSelection(menu);
    }
}
