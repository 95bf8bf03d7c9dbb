// Stand-in for the device info component: the ABIs that the device reports.
package com.sqw.component.deviceinfo;

import android.os.Build;

public class DeviceInfo {

    public static String[] getCPUSupportedABIs() {
        return Build.SUPPORTED_ABIS;
    }
}
