/*
 * Builds ProductCategoryListActivity in the same order as the other generated screens. init_ runs
 * while this instance's notifier is current, so it can register as the listener, inject the
 * analytics bean and request the window features. After super.onCreate the old notifier is
 * restored. setContentView then makes onViewChanged bind all six views and call init, which sends
 * the category request.
 */
package com.zalsarix.activity;

import android.os.Bundle;
import android.view.View;

import com.zalsarix.R;
import com.zalsarix.libraries.tools.AnalyticsTools_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Generated subclass that applies the window settings, binds the views declared in ProductCategoryListActivity and
 * then calls init().
 */
public final class ProductCategoryListActivity_ extends ProductCategoryListActivity
        implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Has to run before super.onCreate and before setContentView, because window features
        // cannot be requested once content is set.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_product_category_list);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The unchecked cast lets each field take its own type; a wrong type shows up as a
        // ClassCastException at the assignment.
        return (T) findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        lgAnalyticsTools = AnalyticsTools_.getInstance_(this);
        // Fullscreen flag and the two features declared on ProductCategoryListActivity.
        getWindow().setFlags(1024, 1024);
        supportRequestWindowFeature(1);
        supportRequestWindowFeature(9);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Setting the layout is what triggers the view binding; without this, init would never
        // run.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        productCategoryList = hasViews.internalFindViewById(R.id.productCategoryList);
        noContent = hasViews.internalFindViewById(R.id.noContent);
        toolBarTitle = hasViews.internalFindViewById(R.id.title);
        failure = hasViews.internalFindViewById(R.id.failure);
        toolbar = hasViews.internalFindViewById(R.id.tabanim_toolbar);
        noContentImage = hasViews.internalFindViewById(R.id.noContentImage);
        // Called last, so init can use the toolbar and the title and failure views.
        init();
    }
}
