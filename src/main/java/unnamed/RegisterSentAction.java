/*
 * Sends the pending request, then shows a notice that the SMS went out and a reply is awaited.
 */
package unnamed;

import com.zendator.smsgame.main.Action;

final class RegisterSentAction extends Action {
	
	public final void perform() {
		Game.sendRequest();
		Game.showMessage(Messages.noticeTitle[0], Messages.sentWaitReply[0], true);
	}

}
