/*
 * Restores a saved login. It reads the user and the admin from the preferences, copies them into
 * LGConstants when the logged-in flag is set, and opens the landing or the login screen. It then
 * finishes, so back does not return to the splash.
 */
package com.zalsarix.activity;

import com.zalsarix.R;
import com.zalsarix.activity.landing.LandingActivity_;
import com.zalsarix.constants.LGConstants;
import com.zalsarix.constants.SharedPrefKey;
import com.zalsarix.newpojo.response.AdminUsers;
import com.zalsarix.newpojo.response.Users;
import com.zalsarix.utils.LGSharedPreferences;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;

/**
 * The launcher. A saved session goes back to the landing screen as that user or admin, anything
 * else to the login screen.
 */
@EActivity(R.layout.activity_splash)
public class SplashActivity extends BaseActivity {

    @AfterViews
    public void init() {
        Users user = LGSharedPreferences.getResponsePreference(Users.class, SharedPrefKey.activeUser);
        AdminUsers adminUser = LGSharedPreferences.getResponsePreference(AdminUsers.class, SharedPrefKey.activeAdminUser);
        // Needs both the flag and at least one saved account; a set flag with neither account
        // still goes to login.
        if (LGSharedPreferences.getBoolean(SharedPrefKey.isLoggedIn) && (user != null || adminUser != null)) {
            LGConstants.newActiveUser = user;
            LGConstants.newActiveAdminUser = adminUser;
            // If both accounts were saved, the session counts as admin while newActiveUser is also
            // set.
            LGConstants.isAdminUser = adminUser != null;
            goToSelectedScreen(this, LandingActivity_.class);
        } else {
            goToSelectedScreen(this, LoginActivity_.class);
        }
        finish();
    }
}
