/*
 * Sends game SMS messages and parses incoming ones. Each send method shows a sending notice and
 * passes Network a space-separated message of one-letter keyed fields, together with a callback
 * action. onMessage, called through MessageListener, splits a reply, checks its keyword and reads
 * the level, command and reward fields. It then offers a start dialog whose action carries those
 * values. A parse failure backs out and shows an error dialog whose action restarts the game.
 */
package unnamed;

import com.zendator.smsgame.main.Action;
import com.zendator.smsgame.main.GameMIDlet;

import java.util.Vector;

public final class SmsHandler implements MessageListener {
    private static SmsHandler instance;
    /**
     * Inserted after the p key in both outgoing messages.
     */
    public static String sessionToken = null;
    private static final String keyword = "KICKSANTAOLA";
    private static final String smsPort = "8531";

    protected SmsHandler() {
    }

    public static void sendRegister() {
        Game.showMessage(Messages.noticeTitle[0], Messages.sendingSms[0]);
        // Register messages carry a4 and a d field; command messages below carry a5 and the
        // command after c.
        String message = keyword + " v" + 2 + " a4 d" + "OLA" + " p" + sessionToken + " e";
        Network.send(message, smsPort, new RegisterSentAction());
    }

    public static void sendCommand(String command, Action callback) {
        try {
            if (command == null || command.length() == 0) {
                // A null or empty command ends the MIDlet, and any Throwable from that call is
                // swallowed.
                GameMIDlet.instance.notifyDestroyed();
            }
        } catch (Throwable t) {
        }
        Game.showMessage(Messages.noticeTitle[0], Messages.sendingSms[0]);
        String message = keyword + " v" + 2 + " a5 c" + command + " p" + sessionToken + " e";
        // Sends to its own port literal, not to smsPort.
        Network.send(message, "8031", new ConfirmAction(callback));
    }

    public static SmsHandler getInstance() {
        if (instance == null) {
            instance = new SmsHandler();
        }
        return instance;
    }

    public final void onMessage(String message) {
        System.out.println("Nhan duoc tin nhan voi noi dung: " + message);
        String[] tokens = split(message, " ", "\"", "\"");
        // The keyword is matched case-insensitively. Other messages, and empty ones, are ignored
        // without showing any dialog.
        if (tokens == null || !tokens[0].toUpperCase().equals(keyword.toUpperCase())) {
            return;
        }
        try {
            int levelId = 0;
            String reward = null;
            String command = null;
            // Each later token is a key letter followed by a value. a sets levelId, which stays 0
            // if absent; c sets the command and l the reward. Other letters and empty tokens are
            // skipped. A bare a with no value makes parseInt throw, which leads to the error
            // dialog.
            for (int i = 1; i < tokens.length; i++) {
                if (tokens[i].length() != 0) {
                    char paramKey = tokens[i].charAt(0);
                    String paramValue = null;
                    if (tokens[i].length() > 1) {
                        paramValue = tokens[i].substring(1);
                    }
                    switch (paramKey) {
                        case 'a':
                            levelId = Integer.parseInt(paramValue);
                            break;
                        case 'c':
                            command = paramValue;
                            break;
                        case 'l':
                            reward = paramValue;
                            break;
                    }
                }
            }
            // While Game.levelStarted is set, a valid message is dropped with no notice. The reward
            // shown here may be null.
            if (!Game.levelStarted) {
                Game.menuState = 0;
                Game.showMessage(Messages.noticeTitle[0], Messages.rewardNotice[0] + " " + reward, Messages.startLabel[0], new StartLevelAction(this, levelId, reward, command), 1);
            }
        } catch (Exception e) {
            Game.back();
            Game.showMessage(Messages.errorTitle[0], Messages.invalidSms[0], Messages.okLabel[0], new RetryCallback(this), 1);
        }
    }

    /**
     * Splits on delim outside quotes. An open mark ends the current token and the quoted text
     * becomes a token of its own, so a"x y" c1 gives a, x y, an empty token and c1. A trailing
     * delimiter adds no empty token, and an empty string returns null rather than an empty array.
     */
    private static String[] split(String str, String delim, String open, String close) {
        int offset = 0;
        boolean inQuote = false;
        Vector result = new Vector();
        int i = 0;
        // The i-- after each match cancels the loop's i++, so the scan resumes just past the
        // matched mark.
        while (i < str.length() - delim.length() + 1) {
            if (delim.equals(str.substring(i, i + delim.length())) && !inQuote) {
                result.addElement(str.substring(offset, i));
                i += delim.length();
                offset = i;
                i--;
            } else if (open != null && close != null) {
                if (open.equals(str.substring(i, i + open.length())) && !inQuote) {
                    inQuote = true;
                    result.addElement(str.substring(offset, i));
                    i += open.length();
                    offset = i;
                    i--;
                } else if (close.equals(str.substring(i, i + close.length())) && inQuote) {
                    inQuote = false;
                    result.addElement(str.substring(offset, i));
                    i += close.length();
                    offset = i;
                    i--;
                }
            }
            i++;
        }
        if (offset < str.length()) {
            result.addElement(str.substring(offset));
        }
        String[] parts = null;
        if (result.size() > 0) {
            parts = new String[result.size()];
            for (int j = 0; j < result.size(); j++) {
                parts[j] = (String) result.elementAt(j);
            }
        }
        return parts;
    }
}
