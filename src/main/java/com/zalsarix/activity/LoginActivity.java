/*
 * Takes a username and password and sends them to UserApiCalls as a LoginRequest, together with
 * the device's platform, model, name, push token, UUID and version. A tap on the login button is
 * checked for connectivity first and then for both fields being filled. Only after both checks
 * pass is a progress dialog shown and the request sent; the other two buttons just open their
 * screens. The generated LoginActivity_ binds the views and then calls init, so no click can
 * arrive before the listeners are set.
 */
package com.zalsarix.activity;

import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;

import com.google.android.material.textfield.TextInputEditText;
import com.zalsarix.R;
import com.zalsarix.apicalls.UserApiCalls;
import com.zalsarix.constants.SharedPrefKey;
import com.zalsarix.libraries.tools.AnalyticsTools;
import com.zalsarix.libraries.tools.LGTools;
import com.zalsarix.newpojo.request.LoginRequest;
import com.zalsarix.utils.LGDeviceUtils;
import com.zalsarix.utils.LGSharedPreferences;
import com.zalsarix.utils.LGValidationUtils;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;

/**
 * The user's login screen, made like AdminLoginActivity. It also opens the registration and the
 * admin login screens.
 */
@Fullscreen
@EActivity(R.layout.activity_login)
@WindowFeature({Window.FEATURE_NO_TITLE, Window.FEATURE_ACTION_BAR_OVERLAY})
public class LoginActivity extends BaseActivity implements OnClickListener {

    // Injected by LoginActivity_ before the views are bound, so it is ready when init reports the
    // screen.
    @Bean
    AnalyticsTools lgAnalyticsTools;

    @ViewById(R.id.holder_username)
    TextInputEditText inputEditUsername;

    @ViewById(R.id.holder_password)
    TextInputEditText inputEditPassword;

    @ViewById(R.id.loginButton)
    Button loginButton;

    @ViewById(R.id.registerButton)
    Button registerButton;

    @ViewById(R.id.adminLoginButton)
    Button adminLoginButton;

    // All three buttons share the one onClick below, which picks the action by the view id.
    @AfterViews
    public void init() {
        lgAnalyticsTools.reportEvents(this, getString(R.string.login));
        loginButton.setOnClickListener(this);
        registerButton.setOnClickListener(this);
        adminLoginButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.loginButton:
                // When offline, no dialog is shown and no request is built, so pressing the button
                // again later simply retries.
                if (!LGTools.checkInternetStatus())
                    return;
                // The && stops early, so the password field is not checked once the username has
                // failed, and one toast covers either failure.
                if (!(LGValidationUtils.loginCheck(inputEditUsername) && LGValidationUtils.loginCheck(inputEditPassword))) {
                    LGTools.showToast("Please Fill All Details");
                    return;
                }
                // The dialog is shown before the request is sent so that it covers the whole wait.
                showProgressDialog(getResources().getString(R.string.fetching));
                UserApiCalls.newUserLogin(loginRequest(), this);
                break;

            case R.id.registerButton:
                goToSelectedScreen(this, UserRegisterActivity_.class);
                break;

            case R.id.adminLoginButton:
                goToSelectedScreen(this, AdminLoginActivity_.class);
                break;
        }
    }

    // Reads the fields at the time of the click, so it only runs after the checks above. The token
    // is whatever is saved under deviceTokenKey, which FCMRegistrationIntentService writes once
    // Firebase has issued one.
    private LoginRequest loginRequest() {
        LoginRequest loginRequest = new LoginRequest();
        loginRequest.setUsername(inputEditUsername.getText().toString());
        loginRequest.setPassword(inputEditPassword.getText().toString());
        // The platform is fixed text, while every other device field comes from LGDeviceUtils or
        // the preferences.
        loginRequest.setDevice_platform("ANDROID");
        loginRequest.setDevice_model(LGDeviceUtils.getDeviceModel());
        loginRequest.setDevice_name(LGDeviceUtils.getDeviceName());
        loginRequest.setDevice_token(LGSharedPreferences.getString(SharedPrefKey.deviceTokenKey));
        loginRequest.setDevice_uuid(LGDeviceUtils.getDeviceUUID(this));
        loginRequest.setDevice_version(LGDeviceUtils.getDeviceVersion(this));
        return loginRequest;
    }
}
