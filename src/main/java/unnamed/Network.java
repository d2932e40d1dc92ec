package unnamed;

import javax.wireless.messaging.MessageConnection;

import com.zendator.smsgame.main.Action;

/**
 * Keeps the connection the game's SMS arrive on, and sends each SMS on its own thread.
 */
public final class Network {
    private static MessageConnection connection;
    private static boolean listening;

    public static void setConnection(MessageConnection messageConnection) {
        connection = messageConnection;
        listen();
    }

    /**
     * Starts taking the game's SMS, one SmsReceiver after another, unless that runs already.
     */
    static synchronized void listen() {
        if (listening) {
            return;
        }
        listening = true;
        new Thread(new Runnable() {
            public void run() {
                while (true) {
                    new SmsReceiver(SmsHandler.getInstance(), connection).run();
                }
            }
        }).start();
    }

    public static void send(String text, String number, Action onSent) {
        new Thread(new SmsSender(text, number, onSent)).start();
    }
}
