/*
 * Stand-in for the game's SMS server (the real one is not had here). It takes SMS on ports 8531 and
 * 8031 over the phone network stand-in (org.microemu.cldc.sms.Connection) and prints each one. To a
 * register SMS (a4) it answers two seconds later, on the phone's port 17511, with "KICKSANTAOLA a1
 * l<reward> c<command>", the command fresh each time; of a result SMS (a5) it prints whether it
 * issued the command. The host is the setting sms.host, by default this machine.
 */
package smsserver;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.HashSet;
import java.util.Random;
import java.util.Set;

import org.microemu.cldc.sms.Connection;

public final class SmsServer {
    private static final int PHONE_PORT = 17511;

    private final Set<String> issued = new HashSet<String>();
    private final Random random = new Random();
    private final ServerSocket[] sockets = new ServerSocket[2];

    public static void main(String[] args) throws IOException {
        start();
    }

    public static SmsServer start() throws IOException {
        final SmsServer server = new SmsServer();
        int[] ports = {8531, 8031};
        for (int i = 0; i < ports.length; i++) {
            final ServerSocket socket = new ServerSocket(ports[i], 50, InetAddress.getByName(host()));
            server.sockets[i] = socket;
            new Thread(new Runnable() {
                public void run() {
                    server.serve(socket);
                }
            }).start();
        }
        System.out.println("SMS server stand-in listening on 8531 and 8031");
        return server;
    }

    public void stop() throws IOException {
        for (ServerSocket socket : sockets) {
            socket.close();
        }
    }

    private static String host() {
        return System.getProperty("sms.host", "localhost");
    }

    private void serve(ServerSocket socket) {
        while (!socket.isClosed()) {
            String text;
            try (Socket client = socket.accept()) {
                text = Connection.readAll(client.getInputStream());
            } catch (IOException e) {
                continue;
            }
            System.out.println("SMS server got on " + socket.getLocalPort() + ": " + text);
            try {
                handle(text);
            } catch (IOException e) {
                System.out.println("SMS server could not answer: " + e);
            }
        }
    }

    private void handle(String text) throws IOException {
        String[] tokens = text.trim().split(" ");
        if (!tokens[0].equals("KICKSANTAOLA")) {
            return;
        }
        String kind = value(tokens, 'a');
        if ("4".equals(kind)) {
            String command;
            synchronized (issued) {
                command = "W" + (issued.size() + 1) + Integer.toHexString(random.nextInt(0x10000));
                issued.add(command);
            }
            String answer = "KICKSANTAOLA a1 l10000VND c" + command;
            try {
                Thread.sleep(2000);
            } catch (InterruptedException e) {
            }
            try (Socket phone = new Socket(host(), PHONE_PORT)) {
                phone.getOutputStream().write(answer.getBytes("UTF-8"));
            }
            System.out.println("SMS server answered: " + answer);
        } else if ("5".equals(kind)) {
            String command = value(tokens, 'c');
            boolean known;
            synchronized (issued) {
                known = issued.contains(command);
            }
            System.out.println("SMS server: result for command " + command
                    + (known ? ", which it issued" : ", which it never issued"));
        }
    }

    private static String value(String[] tokens, char key) {
        for (int i = 1; i < tokens.length; i++) {
            if (tokens[i].length() > 0 && tokens[i].charAt(0) == key) {
                return tokens[i].substring(1);
            }
        }
        return null;
    }
}
