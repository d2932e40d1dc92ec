/*
 * Builds a message box whose soft keys take labels and actions from two parallel arrays, filled by
 * index as left, right, then center.
 */
package unnamed;

import com.zendator.smsgame.main.Action;

public final class ButtonDialog extends MessageBox {

	public ButtonDialog(final String title, final String content, final String[] buttons, final Action[] actions,
			final int vibrateLevel) {
		super(title, content, 1);

		if ((buttons != null) && (buttons.length > 0))
			assignLabelsAndActions(buttons, actions);
	}

	/**
	 * Each label needs an action at the same index, or the array access throws; labels past the
	 * third are not used.
	 */
	private void assignLabelsAndActions(String[] buttons, Action[] actions) {
		if ((buttons != null) && (buttons.length > 0)) {
			this.leftKey = new SoftKey(buttons[0], actions[0]);
		}
		if ((buttons != null) && (buttons.length > 1)) {
			this.rightKey = new SoftKey(buttons[1], actions[1]);
		}
		if ((buttons != null) && (buttons.length > 2)) {
			this.centerKey = new SoftKey(buttons[2], actions[2]);
		}
	}
}
