/*
 * Receives load results for one reward video request. It uses the config's play model and
 * auto-play flag to decide whether to hold, show or ignore the ad. In preload mode the cached ad
 * is stored in the plugin and onAdCached is reported; nothing is shown until the plugin's onAdShow
 * runs. Otherwise the ad is shown from onRewardVideoCached when auto-play of cached ads is on, or
 * from onRewardVideoAdLoad when it is off, so only one of the two callbacks shows it. Load errors
 * become onAdError with code -302.
 */
package com.game.usdk;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.game.usdk.listener.GameULoadAdListener;
import com.game.usdk.model.GameUADConfig;

public class RewardVideoLoadListener implements TTAdNative.RewardVideoAdListener {
    final GameUADConfig gameUADConfig;
    final GameUSDKAdPlugin outer;
    final GameULoadAdListener listener;
    final AdSlot adSlot;
    final Activity activity;

    public RewardVideoLoadListener(GameUSDKAdPlugin outer, GameULoadAdListener listener, GameUADConfig gameUADConfig, AdSlot adSlot, Activity activity) {
        this.outer = outer;
        this.listener = listener;
        this.gameUADConfig = gameUADConfig;
        this.adSlot = adSlot;
        this.activity = activity;
    }

    @Override
    public void onError(int code, String msg) {
        outer.debug("loadAd onError,code:" + code + ",msg:" + msg);
        // The SDK's own error code appears only in the debug log; the listener always gets -302
        // with the SDK message.
        listener.onAdError(-302, msg);
    }

    @Override
    public void onRewardVideoCached() {
        // Deprecated!
        outer.debug("loadAd() onRewardVideoCached, Deprecated!");
    }

    @Override
    public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {
        outer.debug("loadAd() onRewardVideoCached, new!");
        // Set here and cleared in onRewardVideoAdLoad, so the plugin's flag tracks the most recent
        // of the two callbacks.
        outer.adLoadCache = true;
        // 如果是预加载
        if (gameUADConfig.getAdPlayModel() == GameUADConfig.MODEL_PRELOAD) {
            outer.setTtRewardVideoAd(ttRewardVideoAd);
            listener.onAdCached();
            return;
        }

        // 如果是加载之后自动播放
        if (gameUADConfig.isAutoPlayCachedAd()) {
            // 加载成功
            outer.setupRewardInteractionListener(ttRewardVideoAd, this.listener, this.adSlot);
            // 展示
            outer.onAdShow(this.activity);
        }
    }

    @Override
    public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
        outer.debug("loadAd() onRewardVideoAdLoad");
        outer.adLoadCache = false;
        // 如果是预加载，则不在此处理
        if (gameUADConfig.getAdPlayModel() == GameUADConfig.MODEL_PRELOAD) {
            return;
        }

        // 如果不是缓存之后自动播放，则在此展示
        if (!gameUADConfig.isAutoPlayCachedAd()) {
            // 加载成功
            outer.setupRewardInteractionListener(ttRewardVideoAd, this.listener, this.adSlot);
            // 展示
            outer.onAdShow(this.activity);
        }
    }
}
