/*
 * Reports to Google Analytics through the tracker that the injected Application returns: either a
 * screen view named after the page, or an event with a category, action and label. One instance is
 * shared across the app as a singleton bean.
 */
package com.zalsarix.libraries.tools;

import android.app.Activity;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.zalsarix.pojos.common.Application;

import org.androidannotations.annotations.App;
import org.androidannotations.annotations.EBean;

/**
 * Sends screen views and events through the Application's tracker.
 */
@EBean(scope = EBean.Scope.Singleton)
public class GATools {

    @App
    Application lgApplication;

    public void reportPageViewToGoogle(Activity activity, String page) {
        Tracker tracker = lgApplication.getDefaultTracker();
        // The screen name is set on the tracker itself, so it stays in place for later hits as
        // well.
        tracker.setScreenName(page);
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    public void reportActionToGoogle(Activity activity, String category, String action, String label) {
        lgApplication.getDefaultTracker().send(new HitBuilders.EventBuilder()
                .setCategory(category)
                .setAction(action)
                .setLabel(label)
                .build());
    }
}
