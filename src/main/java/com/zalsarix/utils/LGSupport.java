/*
 * Fills in the empty-list view and shows simple alerts on a screen.
 */
package com.zalsarix.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.ImageView;
import android.widget.TextView;

public class LGSupport {

    // Fills the empty-list view with its message and image.
    public static void setFailureValue(TextView textView, ImageView imageView, String message, int drawableRes, Activity activity) {
        textView.setText(message);
        // getDrawable(int) is the older Resources call without a theme; an unknown resource id
        // makes it throw.
        imageView.setImageDrawable(activity.getResources().getDrawable(drawableRes));
    }

    public static void showAlertDialog(String title, String message, Activity activity) {
        // The OK button has no listener, so it only closes the dialog.
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("OK", null)
                .show();
    }
}
