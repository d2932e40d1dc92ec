/*
 * Pairs a label with the Action it runs; SoftKeyScreen neither draws nor triggers a key whose
 * action is null.
 */
package unnamed;

import com.zendator.smsgame.main.Action;

public final class SoftKey {

    public String label = "";
    public Action action = null;

    public SoftKey(String label, Action action) {
        this.label = label;
        this.action = action;
    }
}
