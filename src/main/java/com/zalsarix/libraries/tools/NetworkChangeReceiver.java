package com.zalsarix.libraries.tools;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class NetworkChangeReceiver extends BroadcastReceiver {
    private static final String TAG = NetworkChangeReceiver.class.getName();

    /**
     * Only logs the connectivity status; nothing is notified or changed.
     */
    @Override
    public void onReceive(final Context context, final Intent intent) {
        String status = NetworkUtil.getConnectivityStatusString(context);
        Log.d(TAG,"NetworkChangeReceiver");
        Log.d(TAG,status);
    }
}
