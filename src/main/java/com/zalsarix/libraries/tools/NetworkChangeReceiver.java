/*
 * Broadcast receiver that reads the current connectivity status text from NetworkUtil and forwards
 * it to the static LGConstants.mBaseActivity.
 */
package com.zalsarix.libraries.tools;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.zalsarix.constants.LGConstants;

public class NetworkChangeReceiver extends BroadcastReceiver {
    private static final String TAG = NetworkChangeReceiver.class.getName();

    /**
     * Logs the connectivity status and hands it to the screen created last.
     */
    @Override
    public void onReceive(final Context context, final Intent intent) {
        String status = NetworkUtil.getConnectivityStatusString(context);
        Log.d(TAG,"NetworkChangeReceiver");
        Log.d(TAG,status);
        // When no screen is registered the broadcast is only logged, and the null check prevents a
        // crash.
        if (LGConstants.mBaseActivity != null)
            LGConstants.mBaseActivity.onChange(status);
    }
}
