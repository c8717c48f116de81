/*
 * Checks connectivity handling by changing the active network of the shadow ConnectivityManager.
 * It covers NetworkUtil's status text, the login button refusing to send while offline, and the
 * receiver's log and warning toast after a connectivity broadcast.
 */
package com.zalsarix;

import static com.zalsarix.Screens.click;
import static com.zalsarix.Screens.toast;
import static com.zalsarix.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.zalsarix.activity.LoginActivity_;
import com.zalsarix.libraries.tools.NetworkChangeReceiver;
import com.zalsarix.libraries.tools.NetworkUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NetworkTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * A null type clears the active network, which reads as offline; any other type makes a
     * connected network of that type the active one.
     */
    private void connect(Integer type) {
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(type == null ? null
                : ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
    }

    @Test
    public void networkUtilTellsWifiMobileDataAndNotConnectedApart() {
        connect(ConnectivityManager.TYPE_WIFI);
        assertEquals("Connected to Internet with WIFI", NetworkUtil.getConnectivityStatusString(context));
        connect(ConnectivityManager.TYPE_MOBILE);
        assertEquals("Connected to Internet with Mobile Data", NetworkUtil.getConnectivityStatusString(context));
        connect(null);
        assertEquals("Not connected to Internet", NetworkUtil.getConnectivityStatusString(context));
    }

    @Test
    public void offlineTheLoginButtonShowsNoInternetAndSendsNothing() {
        LoginActivity_ login = Robolectric.buildActivity(LoginActivity_.class).setup().get();
        // Going offline after setup means the click finds no network.
        connect(null);
        type(login, R.id.holder_username, "9000000001");
        type(login, R.id.holder_password, "pass123");
        click(login, R.id.loginButton);

        assertEquals(context.getString(R.string.noInternetMsg), toast());
        // The progress dialog never shows and no screen is started, so no login request went out.
        assertFalse(login.mprogressdialog.isShowing());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void theReceiverLogsTheStatusAndTheScreenWarnsWhenOffline() {
        Robolectric.buildActivity(LoginActivity_.class).setup();
        connect(ConnectivityManager.TYPE_WIFI);
        // Clears the toasts from setup so the next check sees only what the broadcast caused.
        ShadowToast.reset();
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // The broadcast is delivered on the main looper, so it is idled before checking.
        shadowOf(Looper.getMainLooper()).idle();
        // A broadcast while online shows no toast.
        assertNull(toast());

        connect(null);
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(context.getString(R.string.noInternetMsg), toast());
        // The receiver logs the status text under its class name as the tag.
        assertTrue(ShadowLog.getLogsForTag(NetworkChangeReceiver.class.getName()).stream()
                .anyMatch(log -> log.msg.equals("Not connected to Internet")));
    }
}
