/*
 * Generated AndroidAnnotations companion that builds the single AnalyticsTools on first use and
 * injects the shared GATools_ singleton into it.
 */
package com.zalsarix.libraries.tools;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

@SuppressWarnings("ALL")
public final class AnalyticsTools_
        extends AnalyticsTools {
    private Context context_;

    private AnalyticsTools_(Context context) {
        context_ = context;
    }

    public static AnalyticsTools_ getInstance_(Context context) {
        if (instance_ == null) {
            // The current view-change notifier is cleared while the bean is built and restored
            // afterwards, so the build does not attach to any view being set up at that moment.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new AnalyticsTools_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private static AnalyticsTools_ instance_;

    private void init_() {
        lggaTools = GATools_.getInstance_(context_);
    }

}
