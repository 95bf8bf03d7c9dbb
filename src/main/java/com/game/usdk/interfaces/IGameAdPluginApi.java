package com.game.usdk.interfaces;

import android.app.Activity;
import android.content.Context;

import com.game.usdk.listener.GameUInitListener;
import com.game.usdk.listener.GameULoadAdListener;
import com.game.usdk.model.GameUADConfig;

/**
 * What every ad plugin offers; the class named in the SQ_AD_PLUGIN meta-data implements it.
 */
public interface IGameAdPluginApi {

    void initAd(Context context, String appId, GameUInitListener gameUInitListener);

    boolean isSupportMethod(String methodName);

    void loadAd(Activity activity, GameUADConfig gameUADConfig, GameULoadAdListener gameULoadAdListener);

    void releaseAd();
}
