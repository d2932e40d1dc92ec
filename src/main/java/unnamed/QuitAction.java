/*
 * Right soft key of OptionList: opens a mode-1 confirmation menu whose OK ends the MIDlet through
 * ExitAppAction and whose No runs CancelAction.
 */
package unnamed;

import com.zendator.smsgame.main.Action;

final class QuitAction extends Action {
    QuitAction(OptionList list) {
    }

    public final void perform() {        
        Game.showMenu(Messages.noticeTitle[0], Messages.quitPrompt[0], Messages.okLabel[0], new ExitAppAction(this), Messages.noLabel[0], new CancelAction(this),1);
    }
}
