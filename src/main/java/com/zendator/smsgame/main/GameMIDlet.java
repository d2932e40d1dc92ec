/*
 * Entry point of the MIDlet. At construction it registers an SMS push connection on port 17511 if
 * none is registered yet, keeps the Display and this instance in static fields for other classes,
 * and shows the splash screen, whose own thread later calls showMainMenu. startApp opens the SMS
 * server connection and hands it to Network, leaving any error text in OptionList.message for the
 * menu to draw. showMainMenu loads fonts and asks about music, and the answer sets musicOn.
 */
package com.zendator.smsgame.main;

import java.io.IOException;

import javax.microedition.io.Connector;
import javax.microedition.io.PushRegistry;
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;
import javax.wireless.messaging.MessageConnection;

import unnamed.Fonts;
import unnamed.Game;
import unnamed.Log;
import unnamed.Messages;
import unnamed.Network;
import unnamed.OptionList;
import unnamed.SmsHandler;
import unnamed.SplashCanvas;

public class GameMIDlet extends MIDlet{

    /**
     * Static so that actions and screens can change the screen, or call platformRequest and
     * notifyDestroyed on instance, without being passed a reference.
     */
    public static Display display;
    public static GameMIDlet instance;
    /**
     * Set only after an open succeeds, so a later startApp after a pause does not reopen the
     * connection.
     */
    private static boolean smsConnected = false;
    public static boolean musicOn = false;
    
    /**
     * The constructor. Reads the distributor name, registers the SMS push
     * connection and shows the splash screen.
     */
    public GameMIDlet() {
        String distributor = getAppProperty("Distributor-Name");
        if (distributor == null || distributor.length() == 0) {
            distributor = "examplestudio";
        }
        SmsHandler.sessionToken = distributor;
        // With false, every push connection registered for this suite is listed, so registration
        // runs only while none exists; the "*" filter accepts any sender.
        String[] connections = PushRegistry.listConnections(false);
        if (connections == null || connections.length == 0) {
            try {
                PushRegistry.registerConnection("sms://:17511", getClass().getName(), "*");
            } catch (Exception e) {
            }
        }
        display = Display.getDisplay(this);
        display.setCurrent(new SplashCanvas());
        instance = this;
    }
    /* (non-Javadoc)
     * @see javax.microedition.midlet.MIDlet#destroyApp(boolean)
     */
    protected void destroyApp(boolean unconditional) {
    }

    /* (non-Javadoc)
     * @see javax.microedition.midlet.MIDlet#pauseApp()
     */
    protected void pauseApp() {
    }

    /* (non-Javadoc)
     * @see javax.microedition.midlet.MIDlet#startApp()
     */
    protected void startApp() {
        if (!smsConnected) {
            // With true, only connections with input waiting are listed; both branches open the
            // same server connection.
            String[] connections = PushRegistry.listConnections(true);
            if (connections != null && connections.length > 0) {
                try {
                    Network.setConnection((MessageConnection) Connector.open("sms://:17511"));
                    smsConnected = true;
                } catch (IOException e) {                    
                    OptionList.message = e.toString();
                }
            } else {
               try {
               Network.setConnection((MessageConnection)Connector.open("sms://:17511"));
               smsConnected = true;
               } catch (IOException e) {
                   OptionList.message = e.toString();
            }
        }
        
        
    }
    
}

    
    /**
     * Called from the splash thread when the splash ends. OK runs MusicOnAction and No runs
     * MusicOffAction.
     */
    public static void showMainMenu() 
    {
        Log.log("End Splash Screen");
        
        // Fonts must be loaded before the menu screen draws its labels.
        Fonts.load();
        Game.showMenu("", Messages.audioPrompt[0], Messages.okLabel[0], new MusicOnAction(), Messages.noLabel[0], new MusicOffAction(), 0);
        
        display.setCurrent(Game.currentScreen());
        
    }
}
