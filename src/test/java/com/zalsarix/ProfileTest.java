/*
 * Tests the profile screen under Robolectric, each against the fresh shop server and reset
 * LGConstants that ShopTest prepares. The first test registers a user through the server and saves
 * the session in LGSharedPreferences. It then walks from launcher to landing screen to profile
 * with Screens, checks the shown fields and logs out. After logout it checks the cleared
 * preferences, the started FCM registration service and a relaunch. The second test sets admin
 * state straight on LGConstants and builds the profile screen alone.
 */
package com.zalsarix;

import static com.zalsarix.Screens.click;
import static com.zalsarix.Screens.follow;
import static com.zalsarix.Screens.launch;
import static com.zalsarix.Screens.text;
import static com.zalsarix.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

import com.google.firebase.FirebaseApp;
import com.google.firebase.provider.FirebaseInitProvider;
import com.google.gson.Gson;
import com.zalsarix.activity.LoginActivity_;
import com.zalsarix.activity.ProfileActivity_;
import com.zalsarix.constants.LGConstants;
import com.zalsarix.constants.SharedPrefKey;
import com.zalsarix.fcm.FCMRegistrationIntentService;
import com.zalsarix.newpojo.response.AdminUsers;
import com.zalsarix.newpojo.response.Users;
import com.zalsarix.utils.LGSharedPreferences;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class ProfileTest extends ShopTest {

    @Test
    public void theProfileShowsTheUserAndLogoutEndsTheSession() {
        // Android runs the app's Firebase init provider at start; Robolectric leaves that to the test.
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.zalsarix.firebaseinitprovider");
        // The default FirebaseApp must carry the app's own google_app_id resource, which shows the
        // provider above read the app's configuration.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.google_app_id),
                FirebaseApp.getInstance().getOptions().getApplicationId());
        LGSharedPreferences.saveBoolean(SharedPrefKey.isLoggedIn, true);
        // Both are saved before launch, so the splash screen finds a session and opens the landing
        // screen; the relaunch at the end shows it opens login without one.
        LGSharedPreferences.setResponsePreference(registerUser("Ravi Kumar", "9000000001", "pass123"), SharedPrefKey.activeUser);

        Activity landing = follow(launch());
        click(landing, R.id.profileLayout);
        Activity profile = follow(landing);
        assertEquals(ProfileActivity_.class, profile.getClass());
        View screen = profile.getWindow().getDecorView();
        assertEquals("Ravi Kumar", text(screen, R.id.name));
        assertEquals("9000000001", text(screen, R.id.mobileNumber));
        assertEquals("ravi.kumar@mail.example", text(screen, R.id.email));
        assertEquals("12 Market Road", text(screen, R.id.address));

        assertTrue(profile.findViewById(R.id.logoutButton).getGlobalVisibleRect(new Rect()));
        click(profile, R.id.logoutButton);
        assertEquals(LoginActivity_.class, follow(profile).getClass());
        assertFalse(LGSharedPreferences.getBoolean(SharedPrefKey.isLoggedIn));
        assertNull(LGSharedPreferences.getResponsePreference(Users.class, SharedPrefKey.activeUser));
        // The service may start only after queued main-looper work runs, so waitFor idles the
        // looper until one is seen, for at most 10 s; peek leaves it queued for the next line.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService() != null);
        assertEquals(FCMRegistrationIntentService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
        assertEquals(LoginActivity_.class, follow(launch()).getClass());
    }

    @Test
    public void anAdminsProfileShowsTheAdmin() {
        LGConstants.isAdminUser = true;
        LGConstants.newActiveUser = null;
        LGConstants.newActiveAdminUser = new Gson().fromJson("{\"id\":1,\"name\":\"Shop Admin\",\"username\":\"admin\"}", AdminUsers.class);
        View screen = Robolectric.buildActivity(ProfileActivity_.class).setup().get().getWindow().getDecorView();

        assertEquals("Shop Admin", text(screen, R.id.name));
        // For an admin the screen puts the username where a user's mobile number goes.
        assertEquals("admin", text(screen, R.id.mobileNumber));
    }
}
