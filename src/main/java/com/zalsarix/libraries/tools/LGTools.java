/*
 * Static helpers for screens: a lazily built LGTools instance, a connectivity check that warns
 * with a toast, toast display from any thread, HTML parsing across API levels and a TextView
 * background setter. checkInternetStatus uses NetworkUtil's status text and showToast for its
 * warning. All of them read resources through Application.getContext().
 */
package com.zalsarix.libraries.tools;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalsarix.R;
import com.zalsarix.pojos.common.Application;
import com.zalsarix.utils.LogFlag;

public class LGTools {
    private static final String TAG = LGTools.class.getName();
    private static final Object monitor = new Object();
    private static LGTools lgTools = null;
    private static LinearLayout layout;
    private static Activity activity;

    public static LGTools getInstance() {
        // Double-checked: the lock is taken only while the instance is still missing, and the
        // second check stops two threads from each creating one.
        if (lgTools == null) {
            synchronized (monitor) {
                if (lgTools == null) {
                    lgTools = new LGTools();
                }
            }
        }
        return lgTools;
    }


    /**
     * Stores the layout and activity in static fields shared by all callers, and a later call
     * replaces both.
     */
    public static void setSnackbarElements(LinearLayout layout1, Activity activity1) {
        layout = layout1;
        activity = activity1;
    }

    public static boolean checkInternetStatus() {
        boolean status = true;
        Context context = Application.getContext();
        String stringNetworkStatus = NetworkUtil.getConnectivityStatusString(context);
        // Only these two exact status strings count as online. Any other text, including an
        // unknown one, returns false and shows the no-internet toast.
        switch (stringNetworkStatus) {
            case "Connected to Internet with Mobile Data":
            case "Connected to Internet with WIFI":
                status = true;
                break;
            default:
                status = false;
                final String networkoffLine = context.getResources().getString(R.string.noInternetMsg);
                showToast(networkoffLine);
        }
        return status;
    }


    public static void showToast(final String text) {
        try {
            final Context context = Application.getContext();
            // Posting to the main looper lets callers on any thread show a toast.
            Handler handler = new Handler(context.getMainLooper());

            handler.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context, "  " + text + "  ", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
    }


    public static Spanned fromHtml(String html) {
        Spanned result;
        // API 24 and later take the mode argument; older releases only offer the one-argument
        // form.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            result = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        } else {
            result = Html.fromHtml(html);
        }
        return result;
    }


    public static void setTxtBackgroud(TextView textView, int inputDrawable) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                Application.getContext().getResources().getDrawable(inputDrawable);
                textView.setBackgroundColor(Application.getContext().getResources().getColor(R.color.colorPrimary));
            }
        } catch (Exception e) {
            if(LogFlag.bLogOn) {
                Log.e(TAG, e.getMessage());
            }
        }
    }
}
