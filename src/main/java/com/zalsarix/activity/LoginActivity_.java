/*
 * Builds LoginActivity in a fixed order. onCreate makes this instance's notifier the current one
 * and runs init_, which registers as its listener, injects the analytics bean and applies the
 * window settings. After super.onCreate the previous notifier is restored. setContentView then
 * fires notifyViewChanged, so onViewChanged binds the views and calls init.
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
 * Generated subclass that applies the window settings, binds the views declared in LoginActivity and
 * then calls init().
 */
public final class LoginActivity_ extends LoginActivity
        implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier that was current, so it can be put back after
        // super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_login);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked, so a view of the wrong type fails with ClassCastException when it
        // is assigned in onViewChanged.
        return (T) findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        lgAnalyticsTools = AnalyticsTools_.getInstance_(this);
        // These apply the @Fullscreen and @WindowFeature settings of LoginActivity, before
        // super.onCreate and before any content is set, as Android requires for requested window
        // features.
        getWindow().setFlags(1024, 1024);
        supportRequestWindowFeature(1);
        supportRequestWindowFeature(9);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        inputEditUsername = hasViews.internalFindViewById(R.id.holder_username);
        inputEditPassword = hasViews.internalFindViewById(R.id.holder_password);
        loginButton = hasViews.internalFindViewById(R.id.loginButton);
        registerButton = hasViews.internalFindViewById(R.id.registerButton);
        adminLoginButton = hasViews.internalFindViewById(R.id.adminLoginButton);
        // init runs only after every field above has been assigned, so it can use all of them.
        init();
    }
}
