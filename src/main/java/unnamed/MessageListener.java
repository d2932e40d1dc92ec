package unnamed;

/**
 * Gets the text of each SMS an SmsReceiver takes.
 */
public interface MessageListener {
    void onMessage(String message);
}
