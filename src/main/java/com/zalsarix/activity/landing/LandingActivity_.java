/*
 * Subclass that carries out the view binding and window setup declared by LandingActivity's
 * annotations, and offers intent builders for starting it. onCreate requests the window flags and
 * features before the superclass creates the window, registers itself for view-change notices, and
 * then sets the layout. Each setContentView overload triggers onViewChanged, which looks up every
 * view field and then calls init(). IntentBuilder_ starts this activity from a Context, a platform
 * Fragment or a support Fragment.
 */
package com.zalsarix.activity.landing;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zalsarix.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LandingActivity_ extends LandingActivity
        implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static notifier is swapped for this instance's notifier only while init_ and
        // super.onCreate run, so the registration in init_ attaches to onViewChangedNotifier_. The
        // previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set last, after super.onCreate, so the overridden setContentView fires
        // onViewChanged and init() runs only after the activity is created.
        setContentView(R.layout.activity_landing);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: a caller that asks for the wrong view type gets a ClassCastException at
        // its own assignment, not here.
        return (T) findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Window flags and features must be requested before any content is set, which is why
        // init_ runs before setContentView.
        getWindow().setFlags(1024, 1024);
        supportRequestWindowFeature(1);
        supportRequestWindowFeature(9);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every setContentView call rebinds the fields and calls init() again, so a second call
        // would repeat init's order request and listener setup.
        onViewChangedNotifier_.notifyViewChanged((org.androidannotations.api.view.HasViews) this);
    }

    @Override
    public void setContentView(View view, android.view.ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged((org.androidannotations.api.view.HasViews) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged((org.androidannotations.api.view.HasViews) this);
    }

    public static LandingActivity_.IntentBuilder_ intent(android.content.Context context) {
        return new LandingActivity_.IntentBuilder_(context);
    }

    public static LandingActivity_.IntentBuilder_ intent(android.app.Fragment fragment) {
        return new LandingActivity_.IntentBuilder_(fragment);
    }

    public static LandingActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new LandingActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Any id missing from the current layout leaves its field null, and init() would then
        // throw when it uses that field.
        toolBarTitle = (TextView) hasViews.internalFindViewById(R.id.title);
        toolbar = (Toolbar) hasViews.internalFindViewById(R.id.tabanim_toolbar);
        bottomNavigationView = (BottomNavigationView) hasViews.internalFindViewById(R.id.navigation);
        profileIcon = (ImageView) hasViews.internalFindViewById(R.id.profileIcon);
        profileImageText = (TextView) hasViews.internalFindViewById(R.id.profileImageText);
        profileLayout = (RelativeLayout) hasViews.internalFindViewById(R.id.profileLayout);
        addOrderButton = (Button) hasViews.internalFindViewById(R.id.addOrderButton);
        orderList = (RecyclerView) hasViews.internalFindViewById(R.id.orderList);
        failure = (RelativeLayout) hasViews.internalFindViewById(R.id.failure);
        noContentImage = (ImageView) hasViews.internalFindViewById(R.id.noContentImage);
        noContent = (TextView) hasViews.internalFindViewById(R.id.noContent);
        init();
    }

    public static class IntentBuilder_
            extends ActivityIntentBuilder<LandingActivity_.IntentBuilder_> {

        private android.app.Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(android.content.Context context) {
            super(context, LandingActivity_.class);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            super(fragment.getActivity(), LandingActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), LandingActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The support fragment is tried first, then the platform fragment, then an Activity
            // context. A plain Context cannot receive a result, so it falls back to startActivity
            // and requestCode is dropped.
            if ((fragmentSupport_ != null)) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if ((fragment_ != null)) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if ((context instanceof Activity)) {
                        ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
