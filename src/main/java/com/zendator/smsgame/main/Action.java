package com.zendator.smsgame.main;

/**
 * A step run by a soft key, a menu entry or a finished send.
 */
public abstract class Action {
    public abstract void perform();
}
