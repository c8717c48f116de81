package com.zalsarix.fcm;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.zalsarix.constants.SharedPrefKey;
import com.zalsarix.utils.LGSharedPreferences;
import com.zalsarix.utils.LogFlag;

/**
 * Started once the old instance id is deleted: gets a new FCM token and saves it for the login
 * requests.
 */
public class FCMRegistrationIntentService extends IntentService {

    private static final String TAG = FCMRegistrationIntentService.class.getName();

    public FCMRegistrationIntentService() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String token = FirebaseInstanceId.getInstance().getToken();
        if (LogFlag.bLogOn)
            Log.d(TAG, "token=======" + token);
        // Null until Google's servers have issued the token; onNewToken saves it then.
        if (token != null)
            LGSharedPreferences.saveString(SharedPrefKey.deviceTokenKey, token);
    }
}
