/*
 * Reuses the views and toolbar setup of UserDetailsActivity, but fills them from the signed-in
 * session kept in LGConstants instead of from an intent extra. It adds a logout button that ends
 * the session and returns to login.
 */
package com.zalsarix.activity;

import android.content.Intent;
import android.view.Window;
import android.widget.Button;

import com.zalsarix.R;
import com.zalsarix.constants.LGConstants;
import com.zalsarix.utils.LGSharedPreferences;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;

/**
 * The signed-in user's or admin's details, and the logout.
 */
@Fullscreen
@EActivity(R.layout.activity_profile)
@WindowFeature({Window.FEATURE_NO_TITLE, Window.FEATURE_ACTION_BAR_OVERLAY})
public class ProfileActivity extends UserDetailsActivity {

    @ViewById(R.id.logoutButton)
    Button logoutButton;

    // Overrides the parent, so ProfileActivity_ runs only this version and the parent's reading of
    // the UsersItem extra never happens here.
    @AfterViews
    @Override
    public void init() {
        setupToolbar(getString(R.string.profile));
        // An admin has no email or address, so those views keep the layout's text, and the mobile
        // number view shows the admin's username.
        if (LGConstants.isAdminUser) {
            name.setText(LGConstants.newActiveAdminUser.getName());
            mobileNumber.setText(LGConstants.newActiveAdminUser.getUsername());
        } else {
            setUserDetails(LGConstants.newActiveUser);
        }
        logoutButton.setOnClickListener(view -> logout());
    }

    // Clears the saved session, renews the push token and returns to a fresh login screen.
    private void logout() {
        // Clears the preferences first, so the session SplashActivity looks for is gone before the
        // next screen starts.
        LGSharedPreferences.clear();
        unRegisterGcm(this);
        Intent intent = new Intent(this, LoginActivity_.class);
        // NEW_TASK with CLEAR_TASK removes every activity in the task, so pressing back on the
        // login screen cannot return here.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
