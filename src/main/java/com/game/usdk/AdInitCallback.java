package com.game.usdk;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.game.usdk.listener.GameUInitListener;

/**
 * Passes the TT SDK init result to the listener with its code and message unchanged.
 */
public class AdInitCallback implements TTAdSdk.InitCallback {
    final GameUInitListener listener;
    final GameUSDKAdPlugin outer;

    public AdInitCallback(GameUSDKAdPlugin outer, GameUInitListener l) {
        this.outer = outer;
        this.listener = l;
    }

    @Override
    public void success() {
        this.listener.initSuccess();
    }

    @Override
    public void fail(int i, String s) {
        this.listener.initFail(i, s);
    }
}
