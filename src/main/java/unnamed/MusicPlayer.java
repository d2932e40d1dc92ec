/*
 * Plays looping MIDI tracks through one lazily created instance and vibrates the display when
 * vibration is on. playMidi routes to playTrack. playTrack either restarts the current player or
 * closes it and builds a new one from a class-path resource.
 */
package unnamed;

import com.zendator.smsgame.main.GameMIDlet;

import java.io.InputStream;

import javax.microedition.lcdui.Display;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

public final class MusicPlayer {
    private static MusicPlayer instance;
    private Player player;
    private String currentTrack = "";

    protected MusicPlayer() {
    }

    public static void playMidi(String trackName, int volume) {
        if (instance == null) {
            instance = new MusicPlayer();
        }
        // A loop count of -1 makes the track repeat until it is stopped.
        instance.playTrack(trackName, -1, volume);
    }

    private void playTrack(String trackName, int loop, int volume) {
        try {
            if (currentTrack.equals(trackName)) {
                // For the same track name, stop then start pauses and resumes the existing player
                // instead of reloading it.
                player.stop();
                player.start();
                return;
            }
            if (player != null) {
                player.stop();
                player.close();
                currentTrack = "";
            }
            InputStream in = "".getClass().getResourceAsStream(trackName + ".mid");
            player = Manager.createPlayer(in, "audio/midi");
            player.realize();
            VolumeControl vc = (VolumeControl) player.getControl("VolumeControl");
            // VolumeControl levels run from 0 to 100.
            vc.setLevel(volume);
            player.setLoopCount(loop);
            player.prefetch();
            player.start();
            currentTrack = trackName;
        } catch (Exception e) {
            // Errors are reported through OptionList.message, not thrown. currentTrack no longer
            // names a closed player, so the next call loads the track again.
            OptionList.message = e.toString();
        }
    }

    public static void vibrate(int duration) {
        if (Game.vibrationOn) {
            Display.getDisplay(GameMIDlet.instance).vibrate(50);
        }
    }
}
