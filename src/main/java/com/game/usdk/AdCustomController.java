/*
 * Extends the ad SDK's custom controller so that alist always answers false, keeping a reference
 * to the owning plugin.
 */
package com.game.usdk;

import com.bytedance.sdk.openadsdk.TTCustomController;

public class AdCustomController extends TTCustomController {
    final GameUSDKAdPlugin outer;

    public AdCustomController(GameUSDKAdPlugin outer) {
        this.outer = outer;
    }

    @Override
    public boolean alist() {
        return false;
    }
}
