/*
 * Builds ProfileActivity. init_ registers this instance on its own notifier and injects the
 * analytics bean declared in UserDetailsActivity, which setupToolbar uses. It also requests the
 * window features before super.onCreate. Setting the layout then binds the four detail views, the
 * toolbar views and the logout button, and calls the overridden init in ProfileActivity.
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
 * Generated subclass that applies the window settings, binds the views declared in ProfileActivity and
 * then calls init().
 */
public final class ProfileActivity_ extends ProfileActivity
        implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration inside init_ goes to whichever notifier is current, so this instance's
        // notifier is swapped in first and the old one is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_profile);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // The field belongs to UserDetailsActivity; without it, setupToolbar could not report the
        // screen.
        lgAnalyticsTools = AnalyticsTools_.getInstance_(this);
        getWindow().setFlags(1024, 1024);
        supportRequestWindowFeature(1);
        supportRequestWindowFeature(9);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Fires onViewChanged for this instance after the layout is inflated.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // These fields are inherited from UserDetailsActivity, so the layout must contain the same
        // ids as that screen's layout.
        name = hasViews.internalFindViewById(R.id.name);
        mobileNumber = hasViews.internalFindViewById(R.id.mobileNumber);
        email = hasViews.internalFindViewById(R.id.email);
        address = hasViews.internalFindViewById(R.id.address);
        toolBarTitle = hasViews.internalFindViewById(R.id.title);
        toolbar = hasViews.internalFindViewById(R.id.tabanim_toolbar);
        logoutButton = hasViews.internalFindViewById(R.id.logoutButton);
        // Dispatches to ProfileActivity's init, not to the parent's.
        init();
    }
}
