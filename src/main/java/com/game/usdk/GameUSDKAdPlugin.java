/*
 * Chooses the ad plugin that does the real work and forwards calls to it. initAd checks the
 * listener, the support flag, the CPU ABI, the main thread and the appId in that order. It then
 * builds the plugin named by the SQ_AD_PLUGIN manifest meta-data through its public no-argument
 * constructor, or TTAd when none is named, and hands init to it. loadAd and releaseAd forward to
 * that plugin, so initAd must be called first or loadAd reports -307. The class also holds one
 * reward video ad, set by the load listener, which onAdShow shows once and then drops.
 */
package com.game.usdk;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.game.usdk.interfaces.IGameAdPluginApi;
import com.game.usdk.listener.GameUInitListener;
import com.game.usdk.listener.GameULoadAdListener;
import com.game.usdk.model.GameUADConfig;
import com.game.usdk.plugin.ad.toutiao.TTAd;
import com.game.usdk.xutils.tools.log.LoggerU;
import com.game.usdk.xutils.tools.utils.ToastUtil;
import com.sqw.component.deviceinfo.DeviceInfo;

import java.lang.reflect.Constructor;
import java.util.Arrays;

public class GameUSDKAdPlugin implements IGameAdPluginApi {

    private static final boolean DEBUG = true;
    /**
     * Meta-data key in the application's manifest whose string value is the fully qualified plugin
     * class name.
     */
    private static final String KEY_AD_PLUGIN = "SQ_AD_PLUGIN";

    /**
     * Return values of getAdPlatform; UNKNOWN means a plugin class is named but not recognised.
     */
    public static final int AD_PLATFORM_NONE = 0;
    public static final int AD_PLATFORM_TT = 1;
    public static final int AD_PLATFORM_TOBID = 2;
    public static final int AD_PLATFORM_UNKNOWN = -1;

    /**
     * Null until initAd builds a plugin; it is assigned before the plugin's own initAd runs, so it
     * stays set even if that init later fails.
     */
    private IGameAdPluginApi realAdPlugin;
    /**
     * Turned off through setSupportAd(false), which makes initAd and loadAd fail at once with a
     * message.
     */
    private boolean isSupportAd = true;
    /**
     * Written by RewardVideoLoadListener: true after a cached callback, false after a load
     * callback, so it reflects whichever came last.
     */
    boolean adLoadCache;
    /** The ad held for playing: a preloaded one, or one set up to show now. */
    protected TTRewardVideoAd ttRewardVideoAd;

    /**
     * 获取使用的广告平台
     */
    public int getAdPlatform(Context context) {
        String adPluginName = getAdPluginClassName(context);
        // A missing or empty name falls back to checking whether the TT SDK is present; otherwise
        // the match ignores case, so "com.x.ToBidAd" lowers to "...tobidad" and gives 2.
        if (adPluginName == null || adPluginName.isEmpty()) {
            if (TTAd.isTtAdSdkExisted()) {
                debug("getAdPlatform tt.");
                return AD_PLATFORM_TT;
            } else {
                debug("getAdPlatform none.");
                return AD_PLATFORM_NONE;
            }
        } else if (adPluginName.toLowerCase().contains("tobid")) {
            debug("getAdPlatform tobid.");
            return AD_PLATFORM_TOBID;
        } else {
            debug("getAdPlatform unknown.");
            return AD_PLATFORM_UNKNOWN;
        }
    }

    /**
     * 初始化广告
     */
    @Override
    public void initAd(Context context, String appId, GameUInitListener gameUInitListener) {
        debug("invoke initAd(),appId:" + appId);
        // A null listener is only logged, since there is nothing to report the failure to.
        if (gameUInitListener == null) {
            LoggerU.e("请设置广告初始化回调");
            return;
        }
        if (!isSupportAd) {
            gameUInitListener.initFail(-1, "抱歉，当前无法播放广告。");
            return;
        }
        if (isX86CPU()) {
            gameUInitListener.initFail(-1, "当前环境不支持，请在手机设备观看。");
            return;
        }

        if (Looper.myLooper() != Looper.getMainLooper()) {
            gameUInitListener.initFail(-1, "请在主线程初始化广告插件。");
            return;
        }

        if (TextUtils.isEmpty(appId)) {
            gameUInitListener.initFail(-1, "请配置广告插件必须的appId参数。");
            return;
        }
        try {
            // 未在 meta-data 中配置插件类名时默认使用头条广告
            String pluginName = getAdPluginClassName(context);
            if (pluginName == null || pluginName.isEmpty()) {
                realAdPlugin = new TTAd();
            } else {
                // Any failure here (class not found, no public no-arg constructor, a class that is
                // not IGameAdPluginApi, or an exception thrown by the plugin's own initAd) lands
                // in the catch and is reported as -307.
                Class<?> adPluginClazz = Class.forName(pluginName);
                Constructor<?> constructor = adPluginClazz.getConstructor();
                realAdPlugin = (IGameAdPluginApi) constructor.newInstance();
            }

            debug("use ad plugin:" + realAdPlugin.getClass().getSimpleName());
            realAdPlugin.initAd(context, appId, gameUInitListener);
        } catch (Exception e) {
            e.printStackTrace();
            gameUInitListener.initFail(-307, "无广告插件。");
        }
    }

    private String getAdPluginClassName(Context context) {
        try {
            PackageManager pm = context.getPackageManager();
            String packageName = context.getPackageName();
            ApplicationInfo appInfo = pm.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            // When the manifest has no meta-data at all, metaData is null; the resulting exception
            // is caught, so this returns null just as it does for a missing key.
            return appInfo.metaData.getString(KEY_AD_PLUGIN);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public boolean isSupportMethod(String methodName) {
        // 不用接口校验
        return true;
    }

    /**
     * 加载视频
     */
    @Override
    public void loadAd(Activity activity, GameUADConfig gameUADConfig, GameULoadAdListener gameULoadAdListener) {
        debug("invoke loadAd()");
        // A null activity returns without any callback, because the toasts below need its context.
        if (activity == null) {
            return;
        }
        if (gameULoadAdListener == null) {
            LoggerU.e("请设置广告回调");
            return;
        }
        if (!isSupportAd) {
            ToastUtil.toast(activity.getApplicationContext(), "抱歉，当前无法播放广告。");
            gameULoadAdListener.onAdError(-306, "抱歉，当前无法播放广告。");
            return;
        }

        if (isX86CPU()) {
            ToastUtil.toast(activity.getApplicationContext(), "当前环境不支持，请在手机设备观看。");
            gameULoadAdListener.onAdError(-306, "当前环境不支持，请在手机设备观看。");
            return;
        }

        if (gameUADConfig == null) {
            gameULoadAdListener.onAdError(-301, "请先设置广告必要配置。");
            return;
        }

        // 加载流程
        if (realAdPlugin != null) {
            debug("loadAd:" + gameUADConfig.getAdCde());
            realAdPlugin.loadAd(activity, gameUADConfig, gameULoadAdListener);
        } else {
            debug("loadAd ad plugin is null.");
            gameULoadAdListener.onAdError(-307, "无广告插件。");
        }
    }

    /**
     * 注销广告
     */
    @Override
    public void releaseAd() {
        debug("invoke releaseAd()");
        if (realAdPlugin != null) {
            realAdPlugin.releaseAd();
        }
    }

    public void setSupportAd(boolean isSupportAd) {
        this.isSupportAd = isSupportAd;
    }

    /**
     * Called by RewardVideoLoadListener in preload mode to keep the ad for a later onAdShow.
     */
    void setTtRewardVideoAd(TTRewardVideoAd ttRewardVideoAd) {
        this.ttRewardVideoAd = ttRewardVideoAd;
    }

    /**
     * Holds the ad and attaches a listener that turns playback events into listener callbacks;
     * adSlot is kept so its media extra can be returned when the reward arrives.
     */
    protected void setupRewardInteractionListener(TTRewardVideoAd ad, GameULoadAdListener listener, AdSlot adSlot) {
        this.ttRewardVideoAd = ad;
        ad.setRewardAdInteractionListener(new RewardVideoInteractionListener(this, listener, adSlot));
    }

    /**
     * Shows the held ad once; it is no longer held after.
     */
    protected void onAdShow(Activity activity) {
        if (ttRewardVideoAd != null) {
            // The field is cleared before showing, so a second call shows nothing rather than
            // replaying the same ad.
            TTRewardVideoAd ad = ttRewardVideoAd;
            ttRewardVideoAd = null;
            ad.showRewardVideoAd(activity);
        }
    }

    private boolean isX86CPU() {
        String[] abis = DeviceInfo.getCPUSupportedABIs();
        debug("CPUSupportedABIs:" + Arrays.toString(abis));
        for (String abi : abis) {
            // Any ABI starting with "x86" counts (x86 or x86_64), even when ARM ABIs are also
            // listed.
            if (abi.startsWith("x86")) return true;
        }
        return false;
    }

    void debug(String msg) {
        LoggerU.i("[PLUGINS_AD] " + msg);
    }
}
