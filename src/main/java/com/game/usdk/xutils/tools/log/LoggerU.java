package com.game.usdk.xutils.tools.log;

import android.util.Log;

import com.game.usdk.GameUSDKCheckList;

/**
 * Log lines of the SDK; info only while GameUSDKCheckList.isDebug.
 */
public class LoggerU {
    private static final String TAG = "GameUSDK";

    public static void i(String msg) {
        if (GameUSDKCheckList.isDebug) {
            Log.i(TAG, msg);
        }
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
