/*
 * Tests FCMPushReceiverService directly, with no shop server. Each test feeds a RemoteMessage
 * built from a bundle, or a token, to the service, then reads the result from Robolectric's shadow
 * notification manager or from LGSharedPreferences. Whether anything is posted depends on an
 * active user saved by signIn and on the message carrying both a title and a body.
 */
package com.zalsarix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.zalsarix.activity.SplashActivity_;
import com.zalsarix.constants.SharedPrefKey;
import com.zalsarix.fcm.FCMPushReceiverService;
import com.zalsarix.newpojo.response.Users;
import com.zalsarix.utils.LGSharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

    /**
     * JUnit makes a new test instance for each test method, so each test gets its own created
     * service.
     */
    private final FCMPushReceiverService service = Robolectric.buildService(FCMPushReceiverService.class).create().get();

    /**
     * Puts the title and body under the gcm.n. keys that RemoteMessage reads its notification part
     * from.
     */
    private static RemoteMessage message(String title, String body) {
        Bundle bundle = new Bundle();
        bundle.putString("gcm.n.e", "1");
        bundle.putString("gcm.n.title", title);
        bundle.putString("gcm.n.body", body);
        return new RemoteMessage(bundle);
    }

    private static ShadowNotificationManager notifications() {
        return shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE));
    }

    private static void signIn() {
        // A user with only an id and a name is enough for the service to post.
        LGSharedPreferences.setResponsePreference(new Gson().fromJson("{\"id\":7,\"name\":\"Ravi Kumar\"}", Users.class),
                SharedPrefKey.activeUser);
    }

    @Test
    public void aMessageForASignedInUserPostsANotificationThatOpensTheApp() {
        signIn();
        service.onMessageReceived(message("Order update", "Your order is ready"));
        service.onMessageReceived(message("Order update", "Your order is on its way"));

        // getNotification looks up by notification id, so ids 0 and 1 show the two messages got
        // separate ids and the second did not replace the first.
        Notification first = notifications().getNotification(0);
        assertEquals("my_channel_01", first.getChannelId());
        assertEquals("Order update", first.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Your order is ready", first.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(R.mipmap.app_icon, first.getSmallIcon().getResId());
        // The tap intent targets SplashActivity_, so opening the notification starts the app
        // through its splash screen.
        assertEquals(SplashActivity_.class.getName(), shadowOf(first.contentIntent).getSavedIntent().getComponent().getClassName());
        assertNotNull(notifications().getNotification(1));
    }

    @Test
    public void nothingIsPostedWithoutASessionOrWithoutTitleAndBody() {
        // Sent before signIn, so no active user is saved yet; the next two lack a title or a body.
        service.onMessageReceived(message("Order update", "Your order is ready"));
        signIn();
        service.onMessageReceived(message(null, "Your order is ready"));
        service.onMessageReceived(message("Order update", null));

        assertTrue(notifications().getAllNotifications().isEmpty());
    }

    @Test
    public void aNewTokenIsSavedForTheLoginRequests() {
        service.onNewToken("token-1");
        assertEquals("token-1", LGSharedPreferences.getString(SharedPrefKey.deviceTokenKey));
    }
}
