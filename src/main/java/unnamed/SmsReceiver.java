/*
 * Background Runnable that waits for Game.ready, then receives a single message on the given
 * connection and passes its content to the listener as a String. run polls the flag every 100 ms,
 * then blocks in receive. A TextMessage gives its text directly, while any other message is cast
 * to BinaryMessage and its bytes are turned into a String with the platform's default encoding.
 * The thread ends after one message, on a null result, or silently on an IOException.
 */
package unnamed;

import java.io.IOException;

import javax.wireless.messaging.BinaryMessage;
import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

public final class SmsReceiver
        implements Runnable {

    private MessageConnection connection;
    private Message message;
    private String address;
    private String text;
    /**
     * May be null; the message is then read but not passed on.
     */
    private MessageListener listener;

    public SmsReceiver(MessageListener listener, MessageConnection connection) {
        this.text = "";
        this.connection = connection;
        this.listener = listener;
    }

    public final void run() {
        // Wait until the game is ready
        while (!Game.ready)
        {
            try {
                Thread.sleep(100L);
            } catch (Exception e) {
            }
        }

        // Receive one message and pass its text on
        try {
            message = connection.receive();
            if (message == null) {
                return;
            }
            address = message.getAddress();
            if (message instanceof TextMessage) {
                text = ((TextMessage) message).getPayloadText();               
                System.out.println("recieve form " + address + ":");
                System.out.println(text);
                if (listener != null) 
                {
                    listener.onMessage(text);
                }
            } else {
                byte[] data = ((BinaryMessage) message).getPayloadData();
                text = new String(data);
                if (listener != null) 
                {
                    listener.onMessage(text);
                }
            }
        }
         catch (IOException e) {
        }
       
    }
}
