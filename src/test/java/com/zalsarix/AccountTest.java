/*
 * Drives the registration, user login and admin login screens through the Screens helpers and
 * checks which screen opens next and what session data is saved. Each flow starts at the launcher,
 * follows its redirect to the login screen and clicks through from there. Server calls finish
 * asynchronously, so each step waits with waitFor on a visible result before asserting. Success is
 * judged by LGConstants, where the landing screen's user is kept, and by the saved preferences.
 */
package com.zalsarix;

import static com.zalsarix.Screens.click;
import static com.zalsarix.Screens.follow;
import static com.zalsarix.Screens.launch;
import static com.zalsarix.Screens.toast;
import static com.zalsarix.Screens.type;
import static com.zalsarix.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.zalsarix.activity.AdminLoginActivity_;
import com.zalsarix.activity.LoginActivity_;
import com.zalsarix.activity.UserRegisterActivity_;
import com.zalsarix.activity.landing.LandingActivity_;
import com.zalsarix.constants.LGConstants;
import com.zalsarix.constants.SharedPrefKey;
import com.zalsarix.newpojo.response.AdminUsers;
import com.zalsarix.newpojo.response.Users;
import com.zalsarix.utils.LGSharedPreferences;

import org.junit.Test;

/**
 * Registration, user login and admin login through their screens, against the stand-in.
 */
public class AccountTest extends ShopTest {

    /**
     * Opens the registration screen with the login screen's register button and fails at once if
     * any other screen opens.
     */
    private Activity registration() {
        Activity login = follow(launch());
        click(login, R.id.registerButton);
        Activity registration = follow(login);
        assertEquals(UserRegisterActivity_.class, registration.getClass());
        return registration;
    }

    /**
     * Types the number and asks for an OTP, then waits until the OTP step becomes visible, which
     * happens only after the server has replied.
     */
    private void sendOtp(Activity registration, String mobileNo) {
        type(registration, R.id.mobileNumberEV, mobileNo);
        click(registration, R.id.sendOtpButton);
        waitFor(() -> registration.findViewById(R.id.verifyOtpLayout).getVisibility() == View.VISIBLE);
    }

    private static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void registrationWithTheSentOtpOpensTheLandingScreenAsTheNewUser() {
        Activity registration = registration();
        sendOtp(registration, "9876543210");
        // server.lastOtp gives the code the server holds for that number, so the test can enter
        // the right OTP without reading any message.
        type(registration, R.id.otpEV, server.lastOtp("9876543210"));
        click(registration, R.id.verifyOtpButton);
        // A correct OTP swaps the OTP step for the registration form.
        waitFor(() -> shown(registration, R.id.userRegisterLayout));
        type(registration, R.id.nameEV, "Asha Rao");
        type(registration, R.id.addressEV, "4 Lake View");
        type(registration, R.id.mailEV, "asha@mail.example");
        type(registration, R.id.passwordEV, "secret1");
        type(registration, R.id.confirmPasswordEV, "secret1");
        click(registration, R.id.registerButton);
        // Registration finishes asynchronously, so the test waits until the screen has started its
        // next activity.
        waitFor(() -> shadowOf(registration).peekNextStartedActivity() != null);

        assertEquals(LandingActivity_.class, follow(registration).getClass());
        // The typed name becomes the active user, and the saved user carries the mobile number
        // from the OTP step, showing registration used that number.
        assertEquals("Asha Rao", LGConstants.newActiveUser.getName());
        assertTrue(LGSharedPreferences.getBoolean(SharedPrefKey.isLoggedIn));
        assertEquals("9876543210", LGSharedPreferences.getResponsePreference(Users.class, SharedPrefKey.activeUser).getMobile_no());
    }

    @Test
    public void aWrongOtpStaysOnTheOtpStep() {
        Activity registration = registration();
        sendOtp(registration, "9876543210");
        // Appending a digit keeps the code's start but makes it wrong.
        type(registration, R.id.otpEV, server.lastOtp("9876543210") + "1");
        click(registration, R.id.verifyOtpButton);
        // unable_proceed is the toast on a failed verification; waiting on it makes sure the reply
        // arrived before the layouts are checked.
        waitFor(() -> registration.getString(R.string.unable_proceed).equals(toast()));

        assertTrue(shown(registration, R.id.verifyOtpLayout));
        assertFalse(shown(registration, R.id.userRegisterLayout));
    }

    @Test
    public void registrationRefusesBlankFieldsAndDifferentPasswords() {
        Activity registration = registration();
        // With nothing filled in, sending an OTP is refused at once by a toast, with no server
        // call to wait on.
        click(registration, R.id.sendOtpButton);
        assertEquals("Please Fill All Details", toast());

        type(registration, R.id.nameEV, "Asha Rao");
        type(registration, R.id.addressEV, "4 Lake View");
        type(registration, R.id.passwordEV, "secret1");
        type(registration, R.id.confirmPasswordEV, "secret2");
        // Two different passwords give the mismatch toast, and no next screen is started.
        click(registration, R.id.registerButton);
        assertEquals("Password Mismatch", toast());
        assertNull(shadowOf(registration).peekNextStartedActivity());
    }

    @Test
    public void userLoginOpensTheLandingScreenAsThatUser() {
        // registerUser puts a user on the server for the login to find.
        Users user = registerUser("Ravi Kumar", "9000000001", "pass123");
        Activity login = follow(launch());
        assertEquals(LoginActivity_.class, login.getClass());
        // For users, the mobile number serves as the login name.
        type(login, R.id.holder_username, "9000000001");
        type(login, R.id.holder_password, "pass123");
        click(login, R.id.loginButton);
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);

        assertEquals(LandingActivity_.class, follow(login).getClass());
        // The landing user is matched to the registered one by id, and the admin flag stays false.
        assertEquals(user.getId(), LGConstants.newActiveUser.getId());
        assertFalse(LGConstants.isAdminUser);
        assertEquals("Ravi Kumar", LGSharedPreferences.getResponsePreference(Users.class, SharedPrefKey.activeUser).getName());
    }

    @Test
    public void aWrongUserPasswordShowsTheLoginErrorAndOpensNothing() {
        registerUser("Ravi Kumar", "9000000001", "pass123");
        Activity login = follow(launch());
        type(login, R.id.holder_username, "9000000001");
        type(login, R.id.holder_password, "wrong");
        click(login, R.id.loginButton);
        // The error toast is awaited first, or the checks below could pass before the reply came
        // back.
        waitFor(() -> login.getString(R.string.login_error).equals(toast()));

        assertNull(shadowOf(login).peekNextStartedActivity());
        // A failed login saves no session flag.
        assertFalse(LGSharedPreferences.getBoolean(SharedPrefKey.isLoggedIn));
    }

    /**
     * Opens the admin login screen with the login screen's admin button.
     */
    private Activity adminLogin() {
        Activity login = follow(launch());
        click(login, R.id.adminLoginButton);
        Activity adminLogin = follow(login);
        assertEquals(AdminLoginActivity_.class, adminLogin.getClass());
        return adminLogin;
    }

    @Test
    public void adminLoginOpensTheLandingScreenAsThatAdmin() {
        Activity adminLogin = adminLogin();
        type(adminLogin, R.id.holder_username, "admin");
        type(adminLogin, R.id.holder_password, "admin123");
        click(adminLogin, R.id.loginButton);
        waitFor(() -> shadowOf(adminLogin).peekNextStartedActivity() != null);

        assertEquals(LandingActivity_.class, follow(adminLogin).getClass());
        // The active admin is matched by login name, while the saved admin's display name comes
        // from the server's reply.
        assertEquals("admin", LGConstants.newActiveAdminUser.getUsername());
        assertTrue(LGConstants.isAdminUser);
        assertEquals("Shop Admin", LGSharedPreferences.getResponsePreference(AdminUsers.class, SharedPrefKey.activeAdminUser).getName());
    }

    @Test
    public void wrongAdminCredentialsShowTheLoginError() {
        Activity adminLogin = adminLogin();
        type(adminLogin, R.id.holder_username, "admin");
        type(adminLogin, R.id.holder_password, "nope");
        click(adminLogin, R.id.loginButton);
        waitFor(() -> adminLogin.getString(R.string.login_error).equals(toast()));

        assertNull(shadowOf(adminLogin).peekNextStartedActivity());
        // A rejected admin login leaves the admin flag false.
        assertFalse(LGConstants.isAdminUser);
    }
}
