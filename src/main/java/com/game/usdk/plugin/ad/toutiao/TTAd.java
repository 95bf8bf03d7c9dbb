/*
 * Connects the plugin calls to the TT ad SDK. initAd builds an SDK config from the app id and
 * starts the SDK. loadAd either plays the reward video held in ttRewardVideoAd or asks the SDK for
 * a new one. releaseAd drops the held ad. The held ad is shared state: after a preload, the next
 * non-preload loadAd plays it without a new request.
 */
package com.game.usdk.plugin.ad.toutiao;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.game.usdk.AdCustomController;
import com.game.usdk.AdInitCallback;
import com.game.usdk.GameUSDKAdPlugin;
import com.game.usdk.RewardVideoLoadListener;
import com.game.usdk.listener.GameUInitListener;
import com.game.usdk.listener.GameULoadAdListener;
import com.game.usdk.model.GameUADConfig;

/**
 * The default plugin, over the TT ad SDK. GameUSDKAdPlugin runs its guards before calling it.
 */
public class TTAd extends GameUSDKAdPlugin {

    /**
     * Probes the class path for the SDK entry class, so callers can tell whether the SDK is
     * bundled; a missing class yields false rather than an exception.
     */
    public static boolean isTtAdSdkExisted() {
        try {
            Class.forName("com.bytedance.sdk.openadsdk.TTAdSdk");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    @Override
    public void initAd(Context context, String appId, GameUInitListener gameUInitListener) {
        // The custom controller wraps this plugin, and the init callback carries the SDK's result
        // to the game's listener.
        TTAdConfig config = new TTAdConfig.Builder()
                .appId(appId)
                .customController(new AdCustomController(this))
                .build();
        TTAdSdk.init(context, config, new AdInitCallback(this, gameUInitListener));
    }

    @Override
    public void loadAd(Activity activity, GameUADConfig gameUADConfig, GameULoadAdListener gameULoadAdListener) {
        // The slot is built even when a held ad is played, because the interaction listener is
        // handed this slot with the current media extra.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(gameUADConfig.getAdCde())
                .setMediaExtra(gameUADConfig.getMediaExtra())
                .build();
        // 有预加载的广告时直接播放
        if (gameUADConfig.getAdPlayModel() != GameUADConfig.MODEL_PRELOAD && ttRewardVideoAd != null) {
            // A held ad is played only when this call is not itself a preload, so a preload always
            // goes to the SDK.
            setupRewardInteractionListener(ttRewardVideoAd, gameULoadAdListener, adSlot);
            onAdShow(activity);
            return;
        }
        // Otherwise a fresh load is requested, and the load listener receives the game's listener,
        // the config, the slot and the activity.
        TTAdSdk.getAdManager().createAdNative(activity)
                .loadRewardVideoAd(adSlot, new RewardVideoLoadListener(this, gameULoadAdListener, gameUADConfig, adSlot, activity));
    }

    @Override
    public void releaseAd() {
        // With nothing held, the next non-preload loadAd asks the SDK again.
        ttRewardVideoAd = null;
    }
}
