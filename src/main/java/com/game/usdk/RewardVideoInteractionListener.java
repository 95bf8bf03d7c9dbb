/*
 * Turns the ad SDK's reward video playback events into calls on the game's ad listener. Showing
 * reports onAdShow, and a valid reward reports onAdComplete with the slot's media extra. Close,
 * video error, an invalid reward and a skip each report onAdError, with codes -303, -302, -304 and
 * -305. Bar clicks, video completion and reward verification report nothing.
 */
package com.game.usdk;

import android.os.Bundle;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.game.usdk.listener.GameULoadAdListener;

class RewardVideoInteractionListener implements TTRewardVideoAd.RewardAdInteractionListener {
    final GameUSDKAdPlugin outer;
    final GameULoadAdListener listener;
    final AdSlot adSlot;

    RewardVideoInteractionListener(GameUSDKAdPlugin outer, GameULoadAdListener listener, AdSlot adSlot) {
        this.outer = outer;
        this.listener = listener;
        this.adSlot = adSlot;
    }

    @Override
    public void onAdShow() {
        this.listener.onAdShow();
    }

    @Override
    public void onAdVideoBarClick() {
    }

    @Override
    public void onAdClose() {
        // This fires on every close without checking whether a reward arrived, so a listener can
        // receive onAdComplete followed by this -303.
        this.listener.onAdError(-303, "广告关闭");
    }

    @Override
    public void onVideoComplete() {
    }

    @Override
    public void onVideoError() {
        this.listener.onAdError(-302, "广告播放异常");
    }

    @Override
    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
    }

    @Override
    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
        if (isRewardValid) {
            this.listener.onAdComplete(this.adSlot.getMediaExtra());
        } else {
            this.listener.onAdError(-304, "奖励验证无效");
        }
    }

    @Override
    public void onSkippedVideo() {
        this.listener.onAdError(-305, "跳过广告");
    }
}
