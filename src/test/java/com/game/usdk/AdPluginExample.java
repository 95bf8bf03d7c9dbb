/*
 * Runs the game-side sequence against GameUSDKAdPlugin and prints each callback. It builds a
 * config from system properties, initialises the plugin, and loads the ad only inside initSuccess.
 * With playModel 1, the first load preloads the ad. A second load, with the model reset to 0, then
 * plays the held ad.
 */
package com.game.usdk;

import android.app.Activity;

import com.game.usdk.listener.GameUInitListener;
import com.game.usdk.listener.GameULoadAdListener;
import com.game.usdk.model.GameUADConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The game's part, run under Robolectric and left out of the test run:
 * mvn -q test -Dtest=AdPluginExample -DappId=5001 -DadCode=9001 -DmediaExtra=user=1 -DplayModel=1 -DautoPlay=true
 */
@RunWith(RobolectricTestRunner.class)
public class AdPluginExample {

    @Test
    public void run() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GameUADConfig config = new GameUADConfig();
        config.setAdCde(System.getProperty("adCode", "9001"));
        config.setMediaExtra(System.getProperty("mediaExtra", "user=1"));
        // When playModel is absent or not a number, Integer.getInteger falls back to 0, a
        // load-and-play model; Boolean.getBoolean is true only when the autoPlay property reads
        // true, ignoring case.
        config.setAdPlayModel(Integer.getInteger("playModel", 0));
        config.setAutoPlayCachedAd(Boolean.getBoolean("autoPlay"));
        GameUSDKAdPlugin plugin = new GameUSDKAdPlugin();
        GameULoadAdListener adListener = new GameULoadAdListener() {
            public void onAdShow() { System.out.println("onAdShow"); }
            public void onAdCached() { System.out.println("onAdCached"); }
            public void onAdComplete(String mediaExtra) { System.out.println("onAdComplete " + mediaExtra); }
            public void onAdError(int code, String msg) { System.out.println("onAdError " + code + " " + msg); }
        };
        plugin.initAd(activity, System.getProperty("appId", "5001"), new GameUInitListener() {
            public void initSuccess() {
                System.out.println("initSuccess");
                // Loading waits for initSuccess because a plugin that never initialised answers
                // loadAd with error -307.
                plugin.loadAd(activity, config, adListener);
                if (config.getAdPlayModel() == GameUADConfig.MODEL_PRELOAD) {
                    // 播放预加载的广告
                    config.setAdPlayModel(0);
                    // The same config object is reused, so the ad code and media extra match those
                    // of the preloaded request.
                    plugin.loadAd(activity, config, adListener);
                }
            }

            public void initFail(int code, String msg) { System.out.println("initFail " + code + " " + msg); }
        });
        // When the SDK answers init synchronously, both loads have already run at this point, so
        // this only drops any ad still held.
        plugin.releaseAd();
    }
}
