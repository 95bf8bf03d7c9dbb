package com.game.usdk;

import com.bytedance.sdk.openadsdk.TTCustomController;

/**
 * Overrides only alist, always false; everything else keeps TTCustomController's behaviour.
 */
class AdCustomController extends TTCustomController {
    final GameUSDKAdPlugin outer;

    AdCustomController(GameUSDKAdPlugin outer) {
        this.outer = outer;
    }

    @Override
    public boolean alist() {
        return false;
    }
}
