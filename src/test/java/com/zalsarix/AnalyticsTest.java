/*
 * Checks the hits that reach Tracker, whose static HITS list records each hit as a key-value map.
 */
package com.zalsarix;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.google.android.gms.analytics.Tracker;
import com.zalsarix.activity.LoginActivity_;
import com.zalsarix.libraries.tools.AnalyticsTools_;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {

    /**
     * HITS is static and would keep hits from earlier tests, so it is emptied first.
     */
    @Before
    public void clearHits() {
        Tracker.HITS.clear();
    }

    private static Map<String, String> lastHit() {
        // The newest hit is the last entry; an empty list would throw here.
        return Tracker.HITS.get(Tracker.HITS.size() - 1);
    }

    @Test
    public void aScreenReportsItsClickEventToTheTracker() {
        // Setting up the login screen alone reports a UX click event labelled Login.
        Robolectric.buildActivity(LoginActivity_.class).setup();
        assertEquals("event", lastHit().get("type"));
        assertEquals("UX", lastHit().get("category"));
        assertEquals("Click", lastHit().get("action"));
        assertEquals("Login", lastHit().get("label"));
    }

    @Test
    public void aPageViewReachesTheTrackerAsAScreenView() {
        Activity login = Robolectric.buildActivity(LoginActivity_.class).setup().get();
        // reportPageViews sends the page name as a screenview hit.
        AnalyticsTools_.getInstance_(login).reportPageViews(login, "Orders");
        assertEquals("screenview", lastHit().get("type"));
        assertEquals("Orders", lastHit().get("screen"));
    }
}
