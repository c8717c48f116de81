/*
 * Shows one user's name, mobile number, email and address under a toolbar with a back arrow.
 * setupToolbar and setUserDetails are package-private, so ProfileActivity can reuse them with its
 * own title and data. The generated subclass binds the views and then calls init.
 */
package com.zalsarix.activity;

import android.view.MenuItem;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.zalsarix.R;
import com.zalsarix.libraries.tools.AnalyticsTools;
import com.zalsarix.newpojo.response.Users;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;

/**
 * The details of the user behind an order, from the "UsersItem" extra.
 */
@Fullscreen
@EActivity(R.layout.activity_user_details)
@WindowFeature({Window.FEATURE_NO_TITLE, Window.FEATURE_ACTION_BAR_OVERLAY})
public class UserDetailsActivity extends BaseActivity {

    @Bean
    AnalyticsTools lgAnalyticsTools;

    @ViewById(R.id.name)
    TextView name;

    @ViewById(R.id.mobileNumber)
    TextView mobileNumber;

    @ViewById(R.id.email)
    TextView email;

    @ViewById(R.id.address)
    TextView address;

    @ViewById(R.id.title)
    TextView toolBarTitle;

    @ViewById(R.id.tabanim_toolbar)
    Toolbar toolbar;

    // The extra must hold a Users object. getSerializableExtra returns null when the extra is
    // missing, and setUserDetails dereferences it without a check.
    @AfterViews
    public void init() {
        setupToolbar(getString(R.string.user_details));
        setUserDetails((Users) getIntent().getSerializableExtra("UsersItem"));
    }

    // Reports the title as the analytics event, then blanks the action bar's own title so that
    // only the layout's title view shows it. The views must already be bound.
    void setupToolbar(String title) {
        lgAnalyticsTools.reportEvents(this, title);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        toolBarTitle.setText(title);
        toolbar.setNavigationIcon(R.drawable.arrow_left);
    }

    // Each value is shown as it is; a null getter leaves its TextView empty, since TextView treats
    // null text as empty.
    void setUserDetails(Users users) {
        name.setText(users.getName());
        mobileNumber.setText(users.getMobile_no());
        email.setText(users.getEmail_id());
        address.setText(users.getAddress());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // home is the arrow set in setupToolbar and simply goes back.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
