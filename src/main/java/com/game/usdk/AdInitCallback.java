/*
 * Passes the ad SDK's init result straight to the game's init listener: success calls initSuccess,
 * and fail hands over the SDK's own code and message to initFail unchanged.
 */
package com.game.usdk;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.game.usdk.listener.GameUInitListener;

public class AdInitCallback implements TTAdSdk.InitCallback {
    final GameUInitListener listener;
    final GameUSDKAdPlugin outer;

    public AdInitCallback(GameUSDKAdPlugin outer, GameUInitListener listener) {
        this.outer = outer;
        this.listener = listener;
    }

    @Override
    public void success() {
        this.listener.initSuccess();
    }

    @Override
    public void fail(int code, String msg) {
        this.listener.initFail(code, msg);
    }
}
