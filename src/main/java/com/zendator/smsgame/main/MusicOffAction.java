/*
 * Handles No on the audio prompt: it clears musicOn, then reloads and refreshes the game.
 */
package com.zendator.smsgame.main;

import unnamed.Game;

final class MusicOffAction extends Action {
    public final void perform() {
        GameMIDlet.musicOn = false;

        Game.reload();
        Game.refresh();
    }
}
