package com.game.usdk.listener;

/**
 * The game's callback for initAd.
 */
public interface GameUInitListener {

    void initSuccess();

    void initFail(int code, String msg);
}
