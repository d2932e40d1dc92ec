package unnamed;

import java.io.IOException;

import javax.microedition.io.Connector;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

import com.zendator.smsgame.main.Action;

/**
 * Sends one text SMS on its own thread. The menu is hidden as soon as the sender is built, before
 * sending.
 */
public final class SmsSender
        implements Runnable {

    private String body,  address;
    private Action onSent;

    public SmsSender(String body,
            String address,
            Action onSent) {
        this.body = body;
        this.address = address;
        this.onSent = onSent;
        Game.hideMenu();
    }

    public final void run() {
        String url = "sms://" + address;
        System.out.println(">>>>>>>>: " + url);
        MessageConnection connection = null;
        try {
            connection = (MessageConnection) Connector.open(url);

            TextMessage textmessage = (TextMessage) connection.newMessage("text");
            textmessage.setAddress(url);

            System.out.println("Data gui di: |" + body + "|");
            System.out.println("Kich thuoc cua goi byte gui di la :" + body.length());

            textmessage.setPayloadText(body);
            
            connection.send(textmessage);
            // onSent runs only if send() returns. Any Throwable instead shows a notice that leads
            // back to the menu.
            if (onSent != null) {
                onSent.perform();
            }
        } catch (Throwable e) {
            System.out.println("Send caught: ");
            e.printStackTrace();
            
            Game.showMessage(Messages.noticeTitle[0], Messages.cannotSend[0], Messages.okLabel[0], new ExitToMenuAction(this), 1);           
        }
        // The connection is closed on both paths. A close error is only logged.
        if (connection != null) {
            try {
                connection.close();
            } catch (IOException e) {
                System.out.println("Closing connection caught: ");
                e.printStackTrace();
            }
        }
    }
}
