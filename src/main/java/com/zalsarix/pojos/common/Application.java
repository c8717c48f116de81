/*
 * Keeps the application context in a static field when the app starts, so static helpers such as
 * LGSharedPreferences can reach it without a Context, and builds one Tracker on first request.
 */
package com.zalsarix.pojos.common;

import android.content.Context;

import com.google.android.gms.analytics.Tracker;

import org.androidannotations.annotations.EApplication;

/**
 * The app's Application. It hands out the application context and the analytics tracker.
 */
@EApplication
public class Application extends android.app.Application {

    private static Context context;
    private Tracker tracker;

    @Override
    public void onCreate() {
        super.onCreate();
        // getContext returns null until this has run.
        context = getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    /**
     * synchronized, so two threads asking at once cannot each create a tracker.
     */
    public synchronized Tracker getDefaultTracker() {
        if (tracker == null) {
            tracker = new Tracker();
        }
        return tracker;
    }
}
