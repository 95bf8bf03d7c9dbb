/*
 * Checks GameUSDKAdPlugin under Robolectric. Every init and load callback is recorded as a string
 * in calls, and the whole sequence is compared, so an extra, missing or reordered callback fails
 * the test. The plugin picks its implementation from the SQ_AD_PLUGIN application meta-data, which
 * setPluginName rewrites; with none set, TT is used. Tests that need a working plugin call initTT
 * first, which asserts success and clears calls. Guards are exercised through ABI lists, the
 * support flag, the calling thread, and null or empty arguments.
 */
package com.game.usdk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.game.usdk.interfaces.IGameAdPluginApi;
import com.game.usdk.listener.GameUInitListener;
import com.game.usdk.listener.GameULoadAdListener;
import com.game.usdk.model.GameUADConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GameUSDKAdPluginTest {
    /**
     * JUnit makes a new instance for each test method, so every test starts with an empty list.
     */
    private final List<String> calls = new ArrayList<>();
    private final Recorder rec = new Recorder();
    private final GameUSDKAdPlugin plugin = new GameUSDKAdPlugin();
    /**
     * Built in a field initializer, so each test gets its own activity and its own package info to
     * edit.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * The exact callbacks of one full play: show, completion carrying the media extra, then error
     * -303 as the last callback.
     */
    private static final List<String> PLAYED = List.of("onAdShow", "onAdComplete extra", "onAdError -303 广告关闭");

    /**
     * Implements both listeners, so one object serves initAd and loadAd; each callback appends its
     * name and arguments joined by spaces, e.g. onAdError(-302, "m") becomes "onAdError -302 m".
     */
    class Recorder implements GameUInitListener, GameULoadAdListener {
        public void initSuccess() { calls.add("initSuccess"); }
        public void initFail(int code, String msg) { calls.add("initFail " + code + " " + msg); }
        public void onAdShow() { calls.add("onAdShow"); }
        public void onAdCached() { calls.add("onAdCached"); }
        public void onAdComplete(String extra) { calls.add("onAdComplete " + extra); }
        public void onAdError(int code, String msg) { calls.add("onAdError " + code + " " + msg); }
    }

    /**
     * A plugin with fixed answers: initAd fails with code 9 and echoes the app id, and loadAd
     * reports cached. It is public and static so it can be created from its class name without an
     * outer instance.
     */
    public static class NamedPlugin implements IGameAdPluginApi {
        public void initAd(Context context, String appId, GameUInitListener l) { l.initFail(9, "named " + appId); }
        public boolean isSupportMethod(String methodName) { return true; }
        public void loadAd(Activity activity, GameUADConfig config, GameULoadAdListener l) { l.onAdCached(); }
        public void releaseAd() { }
    }

    private void setPluginName(String name) {
        Bundle metaData = new Bundle();
        metaData.putString("SQ_AD_PLUGIN", name);
        // Replaces the whole meta-data bundle in the package info Robolectric serves, so the
        // plugin's next meta-data read sees the new name.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).applicationInfo.metaData = metaData;
    }

    /**
     * The media extra is always "extra", which is why the expected completion entry reads
     * onAdComplete extra.
     */
    private static GameUADConfig config(String adCode, int model, boolean autoPlay) {
        GameUADConfig config = new GameUADConfig();
        config.setAdCde(adCode);
        config.setAdPlayModel(model);
        config.setAutoPlayCachedAd(autoPlay);
        config.setMediaExtra("extra");
        return config;
    }

    /**
     * Fails the calling test early unless init answers with exactly one initSuccess, then clears
     * calls so later assertions see only load callbacks.
     */
    private void initTT() {
        plugin.initAd(activity, "5001", rec);
        assertEquals(List.of("initSuccess"), calls);
        calls.clear();
    }

    @Test
    public void platformFollowsMetaData() {
        // Without meta-data the platform is TT; the ToBid class name then gives TOBID, and
        // com.ad.OtherAd gives UNKNOWN.
        assertEquals(GameUSDKAdPlugin.AD_PLATFORM_TT, plugin.getAdPlatform(activity));
        setPluginName("com.ad.ToBidAd");
        assertEquals(GameUSDKAdPlugin.AD_PLATFORM_TOBID, plugin.getAdPlatform(activity));
        setPluginName("com.ad.OtherAd");
        assertEquals(GameUSDKAdPlugin.AD_PLATFORM_UNKNOWN, plugin.getAdPlatform(activity));
    }

    @Test
    public void initGuardsAnswerBeforeAnyPlugin() throws Exception {
        // A null listener gets no callback, so the first expected entry comes from the empty app
        // id.
        plugin.initAd(activity, "5001", null);
        plugin.initAd(activity, "", rec);
        // Runs on a worker thread to trip the main-thread guard; join ensures the call has
        // finished before the next step.
        Thread worker = new Thread(() -> plugin.initAd(activity, "5001", rec));
        worker.start();
        worker.join();
        // With x86_64 listed beside arm64-v8a, init still reports the unsupported-environment
        // message.
        ShadowBuild.setSupportedAbis(new String[] {"arm64-v8a", "x86_64"});
        plugin.initAd(activity, "5001", rec);
        // Support off gives the cannot-play message; both settings are restored before the last
        // call.
        plugin.setSupportAd(false);
        plugin.initAd(activity, "5001", rec);
        plugin.setSupportAd(true);
        ShadowBuild.setSupportedAbis(new String[] {"arm64-v8a"});
        // No init on this plugin got past its guards, so loadAd answers -307 with no plugin.
        plugin.loadAd(activity, config("9001", 0, false), rec);
        assertEquals(List.of("initFail -1 请配置广告插件必须的appId参数。", "initFail -1 请在主线程初始化广告插件。",
                "initFail -1 当前环境不支持，请在手机设备观看。", "initFail -1 抱歉，当前无法播放广告。",
                "onAdError -307 无广告插件。"), calls);
    }

    @Test
    public void namedPluginIsMadeAndUsed() {
        // Naming the test's own class makes the plugin build NamedPlugin, whose fixed answers then
        // appear in calls.
        setPluginName(NamedPlugin.class.getName());
        plugin.initAd(activity, "5001", rec);
        plugin.loadAd(activity, config("9001", 0, false), rec);
        setPluginName("com.ad.MissingAd");
        // A fresh plugin reads the new name, and a name with no class behind it makes init fail
        // with -307.
        new GameUSDKAdPlugin().initAd(activity, "5001", rec);
        assertEquals(List.of("initFail 9 named 5001", "onAdCached", "initFail -307 无广告插件。"), calls);
    }

    @Test
    public void loadPlaysOnceOnLoadOrOnCache() {
        initTT();
        // With autoPlay off, the SDK reports both load and cached, yet only one play appears.
        plugin.loadAd(activity, config("9001", 0, false), rec);
        assertEquals(PLAYED, calls);
        calls.clear();
        // With autoPlay on, the expected list is the same, so the ad is played once and not again
        // after caching.
        plugin.loadAd(activity, config("9001", 0, true), rec);
        assertEquals(PLAYED, calls);
    }

    @Test
    public void loadErrorAndGuards() {
        initTT();
        // The empty code reaches the SDK, whose error 40006 comes back as -302 with the SDK's own
        // message.
        plugin.loadAd(activity, config("", 0, false), rec);
        // Together, the three null-argument calls add a single -301 entry to the expected list.
        plugin.loadAd(null, config("9001", 0, false), rec);
        plugin.loadAd(activity, config("9001", 0, false), null);
        plugin.loadAd(activity, null, rec);
        plugin.setSupportAd(false);
        plugin.loadAd(activity, config("9001", 0, false), rec);
        plugin.setSupportAd(true);
        // x86 alone is also an unsupported environment; loadAd reports it as -306, where init used
        // -1.
        ShadowBuild.setSupportedAbis(new String[] {"x86"});
        plugin.loadAd(activity, config("9001", 0, false), rec);
        assertEquals(List.of("onAdError -302 code id is empty", "onAdError -301 请先设置广告必要配置。",
                "onAdError -306 抱歉，当前无法播放广告。", "onAdError -306 当前环境不支持，请在手机设备观看。"), calls);
        // Counts every toast made during this test, not only toasts made by the last call.
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void preloadHoldsAdUntilPlayedOrReleased() {
        initTT();
        // A preload with autoPlay off only reports cached and keeps the ad.
        plugin.loadAd(activity, config("9001", GameUADConfig.MODEL_PRELOAD, false), rec);
        assertEquals(List.of("onAdCached"), calls);
        calls.clear();
        // An empty code would fail to load, so a play here shows the held ad.
        plugin.loadAd(activity, config("", 0, false), rec);
        // The held ad plays once and is then used up, as the next empty-code load shows.
        assertEquals(PLAYED, calls);
        calls.clear();
        // Nothing is held now, so the empty code fails at the SDK.
        plugin.loadAd(activity, config("", 0, false), rec);
        plugin.loadAd(activity, config("9001", GameUADConfig.MODEL_PRELOAD, false), rec);
        // Releasing right after a new preload drops that ad, so the following empty-code load
        // fails as well.
        plugin.releaseAd();
        plugin.loadAd(activity, config("", 0, false), rec);
        assertEquals(List.of("onAdError -302 code id is empty", "onAdCached", "onAdError -302 code id is empty"), calls);
    }

    @Test
    public void playbackFailuresMapToCodes() {
        // Drives the interaction listener directly, with no SDK load, to check the code each
        // failure callback maps to.
        AdSlot adSlot = new AdSlot.Builder().setMediaExtra("extra").build();
        RewardVideoInteractionListener listener = new RewardVideoInteractionListener(plugin, rec, adSlot);
        listener.onVideoError();
        // A reward that is not valid is reported as -304.
        listener.onRewardArrived(false, 0, null);
        listener.onSkippedVideo();
        assertEquals(List.of("onAdError -302 广告播放异常", "onAdError -304 奖励验证无效", "onAdError -305 跳过广告"), calls);
    }
}
