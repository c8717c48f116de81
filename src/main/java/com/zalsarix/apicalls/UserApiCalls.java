/*
 * Sends the registration and login requests to the REST service and routes each reply back to the
 * calling screen. Every public method logs its request when LogFlag.bLogOn is set, casts the
 * activity to BaseActivity, calls RestTools.init, and subscribes to the call on the io scheduler
 * with callbacks observed on the Android main thread, where the progress dialog is hidden. The OTP
 * and registration calls hand the reply body to UserRegisterActivity. The two login calls, on a
 * usable reply, go through newAllowNextPage or adminAllowNextPage. Those helpers write the
 * logged-in account into the static fields of LGConstants and into shared preferences, so after a
 * successful login only one of the user or admin slots is filled.
 */
package com.zalsarix.apicalls;

import android.app.Activity;
import android.util.Log;

import com.zalsarix.R;
import com.zalsarix.activity.BaseActivity;
import com.zalsarix.activity.UserRegisterActivity;
import com.zalsarix.activity.landing.LandingActivity_;
import com.zalsarix.constants.LGConstants;
import com.zalsarix.constants.SharedPrefKey;
import com.zalsarix.libraries.tools.LGTools;
import com.zalsarix.newpojo.request.LoginRequest;
import com.zalsarix.newpojo.request.SendOtpRequest;
import com.zalsarix.newpojo.request.UserRegisterRequest;
import com.zalsarix.newpojo.request.VerifyOtpRequest;
import com.zalsarix.newpojo.response.AdminUserResponse;
import com.zalsarix.newpojo.response.AdminUsers;
import com.zalsarix.newpojo.response.LGResponse;
import com.zalsarix.newpojo.response.UserResponse;
import com.zalsarix.newpojo.response.Users;
import com.zalsarix.service.RestTools;
import com.zalsarix.utils.LGNewLoginCheckUtils;
import com.zalsarix.utils.LGSharedPreferences;
import com.zalsarix.utils.LogFlag;

import retrofit2.Response;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Class for user related  API calls.
 */
public class UserApiCalls {
    private static final String TAG = UserApiCalls.class.getName();

    /**
     * Requests an OTP. The activity must be both a BaseActivity and a UserRegisterActivity, or the
     * casts throw ClassCastException; both the error and the reply callback hide the progress
     * dialog.
     */
    public static void sendOtp(SendOtpRequest sendOtpRequest, Activity activity) {
        if (LogFlag.bLogOn)
            Log.e(TAG, "sendOtpRequest=======" + sendOtpRequest.toString());
        final BaseActivity baseActivity = (BaseActivity) activity;
        // RestTools.init is called before get on every request, not once up front, so no method
        // here depends on an earlier call having set it up.
        RestTools.init();
        // subscribeOn runs the network call on the io pool, and observeOn brings the callbacks
        // back to the main thread, which the dialog, toast and activity calls need.
        RestTools.get()
                .sendOtp(sendOtpRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<LGResponse>>() {
                    @Override
                    public void onCompleted() {
                        if (LogFlag.bLogOn)
                            Log.d(TAG, "In onCompleted()");
                    }

                    // On a network or parsing failure the activity still gets a callback, after a
                    // generic unable_proceed toast, with a freshly built empty LGResponse instead
                    // of nothing.
                    @Override
                    public void onError(Throwable e) {
                        baseActivity.hideProgressDialog();
                        LGTools.showToast(baseActivity.getResources().getString(R.string.unable_proceed));
                        if (LogFlag.bLogOn)
                            Log.e(TAG, "In onError()" + e.toString());
                        ((UserRegisterActivity) activity).sendOtpResponse(new LGResponse());
                    }

                    @Override
                    public void onNext(Response<LGResponse> response) {
                        if (LogFlag.bLogOn)
                            Log.d(TAG, "onNext");
                        baseActivity.hideProgressDialog();
                        ((UserRegisterActivity) activity).sendOtpResponse(response.body());
                    }
                });
    }

    /**
     * Same flow as sendOtp, but for checking the OTP; the reply, or an empty LGResponse on
     * failure, goes to verifyOtpResponse.
     */
    public static void verifyOtp(VerifyOtpRequest verifyOtpRequest, Activity activity) {
        if (LogFlag.bLogOn)
            Log.e(TAG, "verifyOtpRequest=======" + verifyOtpRequest.toString());
        final BaseActivity baseActivity = (BaseActivity) activity;
        RestTools.init();
        RestTools.get()
                .verifyOtp(verifyOtpRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<LGResponse>>() {
                    @Override
                    public void onCompleted() {
                        if (LogFlag.bLogOn)
                            Log.d(TAG, "In onCompleted()");
                    }

                    @Override
                    public void onError(Throwable e) {
                        baseActivity.hideProgressDialog();
                        LGTools.showToast(baseActivity.getResources().getString(R.string.unable_proceed));
                        if (LogFlag.bLogOn)
                            Log.e(TAG, "In onError()" + e.toString());
                        ((UserRegisterActivity) activity).verifyOtpResponse(new LGResponse());
                    }

                    @Override
                    public void onNext(Response<LGResponse> response) {
                        if (LogFlag.bLogOn)
                            Log.d(TAG, "onNext");
                        baseActivity.hideProgressDialog();
                        ((UserRegisterActivity) activity).verifyOtpResponse(response.body());
                    }
                });
    }

    /**
     * Same flow as sendOtp, but for registration; the payload is a UserResponse, and the fallback
     * on error is a new empty UserResponse.
     */
    public static void userRegistration(UserRegisterRequest userRegisterRequest, Activity activity) {
        if (LogFlag.bLogOn)
            Log.e(TAG, "userRegisterRequest=======" + userRegisterRequest.toString());
        final BaseActivity baseActivity = (BaseActivity) activity;
        RestTools.init();
        RestTools.get()
                .userRegistration(userRegisterRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<UserResponse>>() {
                    @Override
                    public void onCompleted() {
                        if (LogFlag.bLogOn)
                            Log.d(TAG, "In onCompleted()");
                    }

                    @Override
                    public void onError(Throwable e) {
                        baseActivity.hideProgressDialog();
                        LGTools.showToast(baseActivity.getResources().getString(R.string.unable_proceed));
                        if (LogFlag.bLogOn)
                            Log.e(TAG, "In onError()" + e.toString());
                        ((UserRegisterActivity) activity).userRegisterResponse(new UserResponse());
                    }

                    @Override
                    public void onNext(Response<UserResponse> response) {
                        if (LogFlag.bLogOn)
                            Log.d(TAG, "onNext");
                        baseActivity.hideProgressDialog();
                        ((UserRegisterActivity) activity).userRegisterResponse(response.body());
                    }
                });
    }

    /**
     * Logs an admin in. It needs only a BaseActivity, and it reports failure with a login_error
     * toast rather than a callback to the screen.
     */
    public static void adminLogin(final LoginRequest loginRequest, Activity activity) {

        if (LogFlag.bLogOn)
            Log.e(TAG, "loginRequest=======" + loginRequest.toString());

        final BaseActivity baseActivity = (BaseActivity) activity;

        RestTools.init();

        RestTools.get()
                .adminlogin(loginRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<AdminUserResponse>>() {
                    @Override
                    public void onCompleted() {
                        if (LogFlag.bLogOn)
                            Log.d(TAG, "In onCompleted()");

                    }

                    // No fallback object is passed on here, so the screen sees only the hidden
                    // dialog and the toast.
                    @Override
                    public void onError(Throwable e) {
                        baseActivity.hideProgressDialog();
                        LGTools.showToast(baseActivity.getResources().getString(R.string.login_error));
                        if (LogFlag.bLogOn)
                            Log.e(TAG, "In onError()" + e.toString());
                    }

                    @Override
                    public void onNext(Response<AdminUserResponse> response) {
                        if (LogFlag.bLogOn)
                            Log.d(TAG, "onNext");
                        baseActivity.hideProgressDialog();

                        // A reply counts as a login only if the body exists, isSuccess is true and
                        // the data list is non-empty. A 401 with no body, a false success flag or
                        // an empty list all fall to the login_error toast.
                        if (response.body() != null && response.body().isSuccess() &&
                                response.body().getData() != null
                                && !response.body().getData().isEmpty()) {

                            if (LogFlag.bLogOn)
                                Log.d(TAG, TAG);
                            if (LogFlag.bLogOn)
                                Log.d(TAG, response.body().getData().toString());

                            // Only the first entry of the data list is used. The null guard
                            // repeats the outer check, so the argument is never null on this path.
                            adminAllowNextPage(baseActivity,
                                    (response.body() != null && response.body().getData() != null) ?
                                            response.body().getData().get(0) : null);

                        } else {
                            LGTools.showToast(baseActivity.getResources().getString(R.string.login_error));
                        }
                    }
                });
    }

    /**
     * Same flow as adminLogin against the userlogin endpoint, ending in newAllowNextPage with a
     * Users record.
     */
    public static void newUserLogin(final LoginRequest loginRequest, Activity activity) {

        if (LogFlag.bLogOn)
            Log.e(TAG, "loginRequest=======" + loginRequest.toString());

        final BaseActivity baseActivity = (BaseActivity) activity;

        RestTools.init();

        RestTools.get()
                .userlogin(loginRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<UserResponse>>() {
                    @Override
                    public void onCompleted() {
                        if (LogFlag.bLogOn)
                            Log.d(TAG, "In onCompleted()");

                    }

                    @Override
                    public void onError(Throwable e) {
                        baseActivity.hideProgressDialog();
                        LGTools.showToast(baseActivity.getResources().getString(R.string.login_error));
                        if (LogFlag.bLogOn)
                            Log.e(TAG, "In onError()" + e.toString());
                    }

                    @Override
                    public void onNext(Response<UserResponse> response) {
                        if (LogFlag.bLogOn)
                            Log.d(TAG, "onNext");
                        baseActivity.hideProgressDialog();

                        if (response.body() != null && response.body().isSuccess() &&
                                response.body().getData() != null
                                && !response.body().getData().isEmpty()) {

                            if (LogFlag.bLogOn)
                                Log.d(TAG, TAG);
                            if (LogFlag.bLogOn)
                                Log.d(TAG, response.body().getData().toString());

                            newAllowNextPage(baseActivity,
                                    (response.body() != null && response.body().getData() != null) ?
                                            response.body().getData().get(0) : null);

                        } else {
                            LGTools.showToast(baseActivity.getResources().getString(R.string.login_error));
                        }
                    }
                });
    }


    /**
     * Stores a regular user as the session. The user slot is set, the admin slot is cleared and
     * isAdminUser is set false, so code reading LGConstants sees a single role. A null user
     * returns before any state changes.
     */
    private static void newAllowNextPage(BaseActivity baseActivity, Users newActiveUser) {
        if (newActiveUser == null) {
            return;
        }
        LGConstants.newActiveUser = newActiveUser;

        LGConstants.isAdminUser = false;
        LGConstants.newActiveAdminUser = null;

        LGNewLoginCheckUtils.checkAndAddValues(newActiveUser);

        // goToSelectedScreen is called before the login flag and the user are written to
        // preferences; both writes follow within this same method on the main thread.
        baseActivity.goToSelectedScreen(baseActivity, LandingActivity_.class);
        LGSharedPreferences.saveBoolean(SharedPrefKey.isLoggedIn, true);
        // The user is saved under the activeUser key, apart from activeAdminUser, so saving one
        // role's record leaves the other key as it was.
        LGSharedPreferences.setResponsePreference(LGConstants.newActiveUser, SharedPrefKey.activeUser);
    }

    /**
     * Mirror of newAllowNextPage for admins. It fills the admin slot, clears the user slot and
     * sets isAdminUser true, then navigates and saves the admin under activeAdminUser; a null
     * admin changes nothing.
     */
    private static void adminAllowNextPage(BaseActivity baseActivity, AdminUsers newActiveAdminUser) {
        if (newActiveAdminUser == null) {
            return;
        }
        LGConstants.newActiveAdminUser = newActiveAdminUser;
        LGConstants.newActiveUser = null;

        LGConstants.isAdminUser = true;

        LGNewLoginCheckUtils.checkAndAddAdminValues(newActiveAdminUser);

        baseActivity.goToSelectedScreen(baseActivity, LandingActivity_.class);
        LGSharedPreferences.saveBoolean(SharedPrefKey.isLoggedIn, true);
        LGSharedPreferences.setResponsePreference(LGConstants.newActiveAdminUser, SharedPrefKey.activeAdminUser);
    }
}
