/*
 * Drives a three-step sign-up screen: request an OTP for a mobile number, verify that OTP, then
 * submit the registration form. onClick validates the visible step's fields, builds a request from
 * the text fields and hands it with this activity to UserApiCalls. The three response methods each
 * check for a non-null successful result, and the first two switch which of the three layouts is
 * visible. The mobile number typed in the first step is read again when building the verify and
 * register requests. On successful registration the returned user becomes the active user, is
 * stored in shared preferences and the landing screen is opened.
 */
package com.zalsarix.activity;

import android.annotation.SuppressLint;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.textfield.TextInputEditText;
import com.zalsarix.R;
import com.zalsarix.activity.landing.LandingActivity_;
import com.zalsarix.apicalls.UserApiCalls;
import com.zalsarix.constants.LGConstants;
import com.zalsarix.constants.SharedPrefKey;
import com.zalsarix.libraries.tools.AnalyticsTools;
import com.zalsarix.libraries.tools.LGTools;
import com.zalsarix.newpojo.request.SendOtpRequest;
import com.zalsarix.newpojo.request.UserRegisterRequest;
import com.zalsarix.newpojo.request.VerifyOtpRequest;
import com.zalsarix.newpojo.response.LGResponse;
import com.zalsarix.newpojo.response.UserResponse;
import com.zalsarix.utils.LGNewLoginCheckUtils;
import com.zalsarix.utils.LGSharedPreferences;
import com.zalsarix.utils.LGValidationUtils;
import com.zalsarix.utils.LogFlag;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;

@SuppressLint("NonConstantResourceId")
@EActivity(R.layout.activity_user_registration)
@WindowFeature({Window.FEATURE_NO_TITLE, Window.FEATURE_ACTION_BAR_OVERLAY})
@Fullscreen
public class UserRegisterActivity extends BaseActivity implements View.OnClickListener {

    // Used only as the log tag for request dumps, which are written only while LogFlag.bLogOn is
    // set.
    static final String TAG = UserRegisterActivity.class.getName();

    // Assigned in the subclass's init_ before any view is bound, so init() can report events
    // through it.
    @Bean
    AnalyticsTools lgAnalyticsTools;

    // sendOtpLayout, verifyOtpLayout and userRegisterLayout hold the three steps; in this class
    // only sendOtpResponse and verifyOtpResponse change their visibility.
    @ViewById(R.id.sendOtpLayout)
    LinearLayout sendOtpLayout;

    @ViewById(R.id.mobileNumberEV)
    TextInputEditText mobileNumberEV;

    @ViewById(R.id.sendOtpButton)
    Button sendOtpButton;

    @ViewById(R.id.verifyOtpLayout)
    LinearLayout verifyOtpLayout;

    @ViewById(R.id.otpEV)
    TextInputEditText otpEV;

    @ViewById(R.id.verifyOtpButton)
    Button verifyOtpButton;

    @ViewById(R.id.userRegisterLayout)
    LinearLayout userRegisterLayout;

    @ViewById(R.id.nameEV)
    TextInputEditText nameEV;

    @ViewById(R.id.addressEV)
    TextInputEditText addressEV;

    @ViewById(R.id.mailEV)
    TextInputEditText mailEV;

    @ViewById(R.id.passwordEV)
    TextInputEditText passwordEV;

    @ViewById(R.id.confirmPasswordEV)
    TextInputEditText confirmPasswordEV;

    @ViewById(R.id.registerButton)
    Button registerButton;

    @ViewById(R.id.title)
    TextView toolBarTitle;

    @ViewById(R.id.tabanim_toolbar)
    Toolbar toolbar;



    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    // All three buttons share onClick, which dispatches on the clicked view's id.
    private void setClicklistener() {
        sendOtpButton.setOnClickListener(this);
        verifyOtpButton.setOnClickListener(this);
        registerButton.setOnClickListener(this);
    }

    // The action bar title is set to empty so that only the custom title TextView inside the
    // toolbar shows text.
    void setupToolbar() {
        // Setting Action Bar
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        toolBarTitle.setText(getResources().getString(R.string.registration));
        toolbar.setNavigationIcon(R.drawable.arrow_left);

    }

    // Only the toolbar's home arrow is handled here: it reports an event and then finishes through
    // onBackPressed; every other item goes to the superclass.
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                lgAnalyticsTools.reportEvents(this, getResources().getString(R.string.product_category));
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    // Runs after the views are bound, because it sets listeners on the buttons and configures the
    // toolbar, so those fields must already be non-null.
    @AfterViews
    public void init() {
        lgAnalyticsTools.reportEvents(this, getString(R.string.login));
        setClicklistener();
        setupToolbar();

    }

    // Each branch first checks connectivity; when offline this method shows nothing and sends
    // nothing. When validation fails, a toast is shown instead of a request.
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.sendOtpButton:
                if (LGTools.checkInternetStatus()) {
                    if (checkSendOtpValidation()) {
                        if (LogFlag.bLogOn) {
                            Log.e(TAG, "SEND OTP=======" + sendOtpRequest().toString());
                        }
                        showProgressDialog(getResources().getString(R.string.fetching));
                        UserApiCalls.sendOtp(sendOtpRequest(), this);
                    } else {
                        LGTools.showToast("Please Fill All Details");

                    }
                }

                break;

            case R.id.verifyOtpButton:
                if (LGTools.checkInternetStatus()) {
                    if (checkVerifyOtpValidation()) {
                        if (LogFlag.bLogOn) {
                            Log.e(TAG, "Verify OTP=======" + verifyOtpRequest().toString());
                        }
                        showProgressDialog(getResources().getString(R.string.fetching));
                        UserApiCalls.verifyOtp(verifyOtpRequest(), this);
                    } else {
                        LGTools.showToast("Please Fill All Details");

                    }
                }

                break;

            case R.id.registerButton:
                if (LGTools.checkInternetStatus()) {
                    if (checkRegistrationValidation()) {
                        // Checked only after the fields are known to be filled; the comparison is
                        // exact, so "abc" and "ABC" count as a mismatch.
                        if(confirmPasswordEV.getText().toString().equals(passwordEV.getText().toString())){
                            if (LogFlag.bLogOn) {
                                Log.e(TAG, "REGISTER=======" + userRegisterRequest().toString());
                            }
                            showProgressDialog(getResources().getString(R.string.fetching));
                            UserApiCalls.userRegistration(userRegisterRequest(), this);
                        }else{
                            LGTools.showToast("Password Mismatch");
                        }

                    } else {
                        LGTools.showToast("Please Fill All Details");
                    }
                }

                break;

        }
    }

    // On a non-null successful response only the OTP entry step stays visible; on a null or failed
    // response a toast is shown and the layouts stay as they were.
    public void sendOtpResponse(LGResponse response) {

        if (null != response && response.isSuccess()) {
            verifyOtpLayout.setVisibility(View.VISIBLE);
            sendOtpLayout.setVisibility(View.GONE);
            userRegisterLayout.setVisibility(View.GONE);
        } else {
            LGTools.showToast(getString(R.string.unable_proceed));
        }
    }

    // Same pattern as sendOtpResponse, but success reveals only the registration form.
    public void verifyOtpResponse(LGResponse response) {

        if (null != response && response.isSuccess()) {
            verifyOtpLayout.setVisibility(View.GONE);
            sendOtpLayout.setVisibility(View.GONE);
            userRegisterLayout.setVisibility(View.VISIBLE);
        } else {
            LGTools.showToast(getString(R.string.unable_proceed));
        }
    }

    // Needs a non-empty data list; if it holds two users, only the one at index 0 becomes the
    // active user. The login flag and the serialized user are saved after goToSelectedScreen is
    // called.
    public void userRegisterResponse(UserResponse response) {

        if (null != response && response.isSuccess() && null != response.getData() && !response.getData().isEmpty()) {
            LGConstants.newActiveUser = response.getData().get(0);
            LGNewLoginCheckUtils.checkAndAddValues(LGConstants.newActiveUser);
            goToSelectedScreen(this,LandingActivity_.class);
            LGSharedPreferences.saveBoolean(SharedPrefKey.isLoggedIn, true);
            LGSharedPreferences.setResponsePreference(LGConstants.newActiveUser,
                    SharedPrefKey.activeUser);
        } else {
            LGTools.showToast(getString(R.string.unable_proceed));
        }
    }


    // The mobile number is sent as both mobile_no and user_name, and latitude and longitude are
    // always 0.0. An exception in any setter is only printed, so the request is still returned
    // with whatever fields were set before it.
    private UserRegisterRequest userRegisterRequest(){
        UserRegisterRequest userRegisterRequest = new UserRegisterRequest();
        try {
            userRegisterRequest.setPassword(passwordEV.getText().toString());
            userRegisterRequest.setMobile_no(mobileNumberEV.getText().toString());
            userRegisterRequest.setUser_name(mobileNumberEV.getText().toString());
            userRegisterRequest.setName(nameEV.getText().toString());
            userRegisterRequest.setAddress(addressEV.getText().toString());
            userRegisterRequest.setEmail_id(mailEV.getText().toString());
            userRegisterRequest.setLatitude(0.0);
            userRegisterRequest.setLongitude(0.0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return userRegisterRequest;
    }

    // Reads the mobile number from the first step's field, which keeps its text after its layout
    // is hidden.
    private VerifyOtpRequest verifyOtpRequest(){
        VerifyOtpRequest verifyOtpRequest = new VerifyOtpRequest();
        verifyOtpRequest.setMobile_no(mobileNumberEV.getText().toString());
        verifyOtpRequest.setOtp(otpEV.getText().toString());
        return verifyOtpRequest;
    }

    private SendOtpRequest sendOtpRequest(){
         SendOtpRequest sendOtpRequest = new SendOtpRequest();
         sendOtpRequest.setMobile_no(mobileNumberEV.getText().toString());
         return sendOtpRequest;
    }

    // Returns exactly what LGValidationUtils.loginCheck reports for the mobile number field.
    private boolean checkSendOtpValidation() {
        boolean check = true;
        if (!LGValidationUtils.loginCheck(mobileNumberEV)) {
            check = false;
        }
        return check;
    }

    private boolean checkVerifyOtpValidation() {
        boolean check = true;
        if (!LGValidationUtils.loginCheck(otpEV)) {
            check = false;
        }
        return check;
    }

    // The && chain stops at the first field that fails, so later fields are not checked in that
    // call.
    private boolean checkRegistrationValidation() {
        return LGValidationUtils.loginCheck(nameEV) && LGValidationUtils.loginCheck(addressEV)
                && LGValidationUtils.loginCheck(passwordEV) && LGValidationUtils.loginCheck(confirmPasswordEV);
    }


    // Finishes this screen directly; the toolbar home arrow reaches here too.
    @Override
    public void onBackPressed() {
        finish();
    }
}
