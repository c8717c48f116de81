/*
 * Singleton AndroidAnnotations bean that forwards page views and click events to an injected
 * GATools. reportEvents sends a fixed "UX"/"Click" pair with the page name and discards any
 * exception.
 */
package com.zalsarix.libraries.tools;

import android.app.Activity;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

@EBean(scope = EBean.Scope.Singleton)
public class AnalyticsTools {

    @Bean
    GATools lggaTools;

    public void reportPageViews(Activity activity, String pageVisited) {
        lggaTools.reportPageViewToGoogle(activity, pageVisited);
    }

    public void reportEvents(Activity activity, String pageVisited) {
        try {
            lggaTools.reportActionToGoogle(activity, "UX", "Click", pageVisited);
        } catch (Exception e) {
        }
    }
}
