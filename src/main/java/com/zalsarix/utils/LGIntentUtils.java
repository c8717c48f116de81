package com.zalsarix.utils;

import android.app.Activity;

public class LGIntentUtils {

    // Closes every screen of the app's task.
    public static void exitApplication(Activity activity) {
        activity.finishAndRemoveTask();
    }
}
