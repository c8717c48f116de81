/*
 * Generated companion that creates one GATools on first request, keeps the application context,
 * and fills the inherited lgApplication field from Application_.getInstance().
 */
package com.zalsarix.libraries.tools;

import android.content.Context;

import com.zalsarix.pojos.common.Application_;

import org.androidannotations.api.view.OnViewChangedNotifier;

@SuppressWarnings("ALL")
public final class GATools_ extends GATools {
    private Context context_;

    private GATools_(Context context) {
        context_ = context;
    }

    public static GATools_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // Keeping the application context instead of the caller's stops the process-wide
            // instance from holding on to an activity.
            instance_ = new GATools_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private static GATools_ instance_;

    private void init_() {
        lgApplication = Application_.getInstance();
    }

}
