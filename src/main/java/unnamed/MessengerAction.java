/*
 * Shows a MessageBox with the messenger title and the chat description; its right soft key runs
 * BackAction and its left one runs DownloadAppAction.
 */
package unnamed;

import com.zendator.smsgame.main.Action;

final class MessengerAction extends Action {
    public final void perform() {
        MessageBox mb = new MessageBox(Messages.messengerLabel[0], Messages.chatDescription[0]);
        mb.rightKey = new SoftKey(Messages.cancelLabel[0], new BackAction(this));
        mb.leftKey = new SoftKey(Messages.downloadLabel[0], new DownloadAppAction(this));
        Game.setScreen(mb);
    }
    
}
