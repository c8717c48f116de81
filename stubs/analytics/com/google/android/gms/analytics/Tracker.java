/*
 * Stand-in for Google Analytics' tracker, whose client is not served by the registries this
 * project builds from. It keeps only what GATools calls: each hit is logged and kept in HITS, the
 * screen name set before it included, so that tests can read what the app reported.
 */
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Tracker {

    public static final List<Map<String, String>> HITS = new ArrayList<>();
    private String screenName;

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void send(Map<String, String> hit) {
        Map<String, String> sent = new HashMap<>(hit);
        if (screenName != null) {
            sent.put("screen", screenName);
        }
        Log.d("Tracker", sent.toString());
        synchronized (HITS) {
            HITS.add(sent);
        }
    }
}
