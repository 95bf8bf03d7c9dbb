/*
 * Holds global debug and sandbox flags and the SDK version string.
 */
package com.game.usdk;

public class GameUSDKCheckList {
    public static boolean isDebug = true;
    public static boolean isSandbox = false;
    public static final String SDK_VERSION = "3.17.0";
}
