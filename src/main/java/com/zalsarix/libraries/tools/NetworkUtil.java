/*
 * Maps the active network to one of three fixed messages.
 */
package com.zalsarix.libraries.tools;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * LGTools and BaseActivity compare against these exact texts.
 */
public class NetworkUtil {

    public static String getConnectivityStatusString(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        // No active network, or a connected one that is neither Wi-Fi nor mobile (for example,
        // Ethernet), gives the not-connected text.
        if (network != null && network.isConnected()) {
            if (network.getType() == ConnectivityManager.TYPE_WIFI) {
                return "Connected to Internet with WIFI";
            }
            if (network.getType() == ConnectivityManager.TYPE_MOBILE) {
                return "Connected to Internet with Mobile Data";
            }
        }
        return "Not connected to Internet";
    }
}
