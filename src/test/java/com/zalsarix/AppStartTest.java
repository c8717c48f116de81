/*
 * Checks where the launcher sends the user: to the login screen without a saved session, or to the
 * landing screen as the saved user or admin.
 */
package com.zalsarix;

import static com.zalsarix.Screens.follow;
import static com.zalsarix.Screens.launch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.zalsarix.activity.LoginActivity_;
import com.zalsarix.activity.landing.LandingActivity_;
import com.zalsarix.constants.LGConstants;
import com.zalsarix.constants.SharedPrefKey;
import com.zalsarix.newpojo.response.AdminUsers;
import com.zalsarix.utils.LGSharedPreferences;

import org.junit.Test;

public class AppStartTest extends ShopTest {

    @Test
    public void launcherOpensTheLoginScreenWithoutASession() {
        assertEquals(LoginActivity_.class, follow(launch()).getClass());
    }

    @Test
    public void aSavedUserSessionOpensTheLandingScreenAsThatUser() {
        // A session needs both the logged-in flag and the user JSON saved under activeUser.
        LGSharedPreferences.saveBoolean(SharedPrefKey.isLoggedIn, true);
        LGSharedPreferences.setResponsePreference(registerUser("Ravi Kumar", "9000000001", "pass123"), SharedPrefKey.activeUser);

        assertEquals(LandingActivity_.class, follow(launch()).getClass());
        // The launcher restores the saved user into LGConstants, so the landing screen runs as
        // that user.
        assertEquals("Ravi Kumar", LGConstants.newActiveUser.getName());
        assertFalse(LGConstants.isAdminUser);
    }

    @Test
    public void aSavedAdminSessionOpensTheLandingScreenAsThatAdmin() {
        LGSharedPreferences.saveBoolean(SharedPrefKey.isLoggedIn, true);
        // Saving under activeAdminUser instead of activeUser makes the launcher restore an admin
        // and set the admin flag.
        LGSharedPreferences.setResponsePreference(new Gson().fromJson("{\"id\":1,\"name\":\"Shop Admin\",\"username\":\"admin\"}",
                AdminUsers.class), SharedPrefKey.activeAdminUser);

        assertEquals(LandingActivity_.class, follow(launch()).getClass());
        assertEquals("admin", LGConstants.newActiveAdminUser.getUsername());
        assertTrue(LGConstants.isAdminUser);
    }
}
