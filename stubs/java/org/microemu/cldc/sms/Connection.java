/*
 * Stand-in for the phone network (no SMS network is had here). MicroEmulator loads this class for
 * Connector.open("sms://..."). Loopback TCP, one message per connection, its text in UTF-8:
 * sms://<number> sends to port <number> of the SMS host, sms://:<port> receives on <port>. The
 * host is the setting sms.host (a system property), by default this machine.
 */
package org.microemu.cldc.sms;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Date;

import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.MessageListener;
import javax.wireless.messaging.TextMessage;

import org.microemu.cldc.ClosedConnection;

public class Connection implements MessageConnection, ClosedConnection {

    static String host() {
        return System.getProperty("sms.host", "localhost");
    }

    private ServerSocket inbox;

    public javax.microedition.io.Connection open(String name) throws IOException {
        String target = name.substring("sms://".length());
        if (target.startsWith(":")) {
            inbox = new ServerSocket(Integer.parseInt(target.substring(1)), 50, InetAddress.getByName(host()));
        }
        return this;
    }

    public Message newMessage(String type) {
        // Ignores the type and always gives a text message; the messaging API gives a binary
        // message for the binary type.
        return new Text();
    }

    public Message newMessage(String type, String address) {
        Text message = new Text();
        message.setAddress(address);
        return message;
    }

    public int numberOfSegments(Message message) {
        // Always one, where the messaging API counts the SMS segments a long payload needs.
        return 1;
    }

    public Message receive() throws IOException {
        try (Socket socket = inbox.accept()) {
            Text message = new Text();
            message.setAddress("sms://" + socket.getInetAddress().getHostAddress());
            message.setPayloadText(readAll(socket.getInputStream()));
            return message;
        }
    }

    public static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[512];
        for (int n; (n = in.read(buffer)) > 0;) {
            bytes.write(buffer, 0, n);
        }
        return new String(bytes.toByteArray(), "UTF-8");
    }

    public void send(Message message) throws IOException {
        String address = message.getAddress();
        int port = Integer.parseInt(address.substring(address.lastIndexOf('/') + 1));
        try (Socket socket = new Socket(host(), port)) {
            OutputStream out = socket.getOutputStream();
            out.write(((TextMessage) message).getPayloadText().getBytes("UTF-8"));
        }
    }

    public void setMessageListener(MessageListener listener) throws IOException {
        // The messaging API registers the listener for incoming messages; this stub always
        // refuses.
        throw new IOException("not supported by this stand-in");
    }

    public void close() throws IOException {
        if (inbox != null) {
            inbox.close();
        }
    }

    static final class Text implements TextMessage {
        private String address;
        private String text;
        private final Date timestamp = new Date();

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public Date getTimestamp() {
            return timestamp;
        }

        public String getPayloadText() {
            return text;
        }

        public void setPayloadText(String text) {
            this.text = text;
        }
    }
}
