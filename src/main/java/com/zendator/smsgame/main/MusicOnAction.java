/*
 * Handles OK on the audio prompt: it sets musicOn, then reloads and refreshes the game.
 */
package com.zendator.smsgame.main;

import unnamed.Game;

final class MusicOnAction extends Action {
    public final void perform() {
        GameMIDlet.musicOn = true;

        Game.reload();
        Game.refresh();
    }  
}
