package com.game.usdk.listener;

/**
 * The game's callback for loadAd; onAdComplete hands back the config's media extra.
 */
public interface GameULoadAdListener {

    void onAdShow();

    void onAdCached();

    void onAdComplete(String mediaExtra);

    void onAdError(int code, String msg);
}
