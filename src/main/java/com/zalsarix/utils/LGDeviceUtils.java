/*
 * Reads the device model, maker and device name, Android ID and OS release from the platform.
 */
package com.zalsarix.utils;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

public class LGDeviceUtils {

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static String getDeviceName() {
        return Build.MANUFACTURER + " " + Build.DEVICE;
    }

    public static String getDeviceUUID(Context context) {
        // The Android ID comes from secure settings and is not a hardware serial; a factory reset
        // can change it.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getDeviceVersion(Context context) {
        return Build.VERSION.RELEASE;
    }
}
