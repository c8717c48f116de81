/*
 * Receives Firebase Cloud Messaging callbacks and turns a notification payload into a local
 * Android notification. onMessageReceived filters the payload, setFcmType goes on only when an
 * active user is stored, and sentGcmWithImage builds the channel, launch intent and notification.
 * Each post takes its id from a counter that saveInSharedPreferences and checkandSave keep in the
 * private "InsLg" preferences. onNewToken stores each refreshed registration token in preferences.
 */
package com.zalsarix.fcm;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.zalsarix.R;
import com.zalsarix.activity.SplashActivity_;
import com.zalsarix.constants.SharedPrefKey;
import com.zalsarix.newpojo.response.Users;
import com.zalsarix.utils.LGSharedPreferences;
import com.zalsarix.utils.LGValidationUtils;

public class FCMPushReceiverService extends FirebaseMessagingService {


    private static final String TAG = FCMPushReceiverService.class.getName();

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Messages without a notification part, or with a null title or body, are dropped, so
        // data-only payloads produce nothing here.
        if((remoteMessage.getNotification()!=null)&&(remoteMessage.getNotification().getBody()!=null)&&(remoteMessage.getNotification().getTitle()!=null)){
            Log.d(TAG,remoteMessage.getNotification().getBody());
            String body = remoteMessage.getNotification().getBody();
            String title = remoteMessage.getNotification().getTitle();
            setFcmType(title,body,"","");

        }
    }


    private void setFcmType(String title, String body, String imageurl, String description) {
        CharSequence checkedTitle = LGValidationUtils.checkString(title);
        CharSequence message = LGValidationUtils.checkString(body);
        // With no Users object stored under SharedPrefKey.activeUser the message is ignored and
        // nothing is shown.
        Users user = LGSharedPreferences.getResponsePreference(Users.class, SharedPrefKey.activeUser);
        if(user!=null) {
            Log.d(TAG,user.toString());
            Intent notificationIntent = new Intent(this, SplashActivity_.class);
            sentGcmWithImage(checkedTitle, message, imageurl, notificationIntent);
        }
    }


    private void sentGcmWithImage(CharSequence title, CharSequence message, String imageurl, Intent intent) {

        // Tapping the notification opens SplashActivity_ with a MAIN/LAUNCHER intent, the same
        // form as a start from the home screen.
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setAction(Intent.ACTION_MAIN);

        try {

            NotificationManager notificationManager = (NotificationManager) this.getSystemService(NOTIFICATION_SERVICE);
            // On Android O and later a notification only appears on an existing channel, so the
            // channel is created before posting. Creating it again with the same id does not reset
            // settings the user has changed.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                int importance = NotificationManager.IMPORTANCE_HIGH;
                NotificationChannel mChannel = new NotificationChannel("my_channel_01", "zalsarix", importance);
                mChannel.setDescription("www.zalsarix.com");
                mChannel.enableLights(true);
                mChannel.setLightColor(Color.RED);
                mChannel.enableVibration(true);
                // The pattern alternates off and on times in milliseconds: wait 100, vibrate 200,
                // pause 300, vibrate 400, and so on.
                mChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
                if(notificationManager!=null) {
                    notificationManager.createNotificationChannel(mChannel);
                }
            }
            // The current time cut to an int gives each PendingIntent its own request code, so a
            // new one is made instead of an existing one being reused.
            int requestID = (int) System.currentTimeMillis();
            PendingIntent contentIntent = PendingIntent.getActivity(this, requestID, intent,
                    PendingIntent.FLAG_ONE_SHOT);
            Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

            // The builder uses the same channel id as above; the VIEW action and a tap on the body
            // fire the same one-shot intent.
            Notification notification = new NotificationCompat.Builder(this,"my_channel_01")
                    .setSmallIcon(R.mipmap.app_icon)
                    .setBadgeIconType(NotificationCompat.BADGE_ICON_LARGE)
                    .setContentTitle(title)
                    .setContentText(message)
                    .setAutoCancel(true)
                    .setStyle(new NotificationCompat.BigTextStyle()
                            .bigText(message)
                    )
                    .setSound(alarmSound)
                    .addAction(R.mipmap.app_icon, "VIEW", contentIntent)
                    .setContentIntent(contentIntent)
                    .build();

            // Ids run 0, 1, 2 and so on across messages, so a new message adds an entry instead of
            // replacing the last one.
            int id = saveInSharedPreferences();
            if(notificationManager!=null) {
                notificationManager.cancel(id);
                notificationManager.notify(id, notification);
            }
        }catch (Exception e){
            Log.e("sentGcmWithImage",e.toString());
        }

    }


    public int  saveInSharedPreferences(){
        SharedPreferences prefs = this.getSharedPreferences("InsLg", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        return checkandSave(prefs, editor);
    }

    /**
     * The first call stores 0 and returns 0; later calls read the stored value, add one, store it
     * and return it, so a stored 4 gives 5. apply writes asynchronously, so the value is returned
     * before the write finishes.
     */
    public int checkandSave(SharedPreferences pref, SharedPreferences.Editor editor) {
        int notification_id = 0;
        if (pref.contains(getString(R.string.notification_id))) {
            notification_id = pref.getInt(getString(R.string.notification_id), 0);
            ++notification_id;
            editor.putInt(getString(R.string.notification_id), notification_id);
            editor.apply();
        } else {
            editor.putInt(getString(R.string.notification_id), 0);
            editor.apply();
        }
        return notification_id;
    }


    /**
     * Firebase calls this when a registration token is issued or refreshed.
     */
    @Override
    public void onNewToken(String token) {
        Log.d("Refreshed token: ", token);

        sendRegistrationToServer(token);
    }


    // The login requests carry the saved token to the server.
    private void sendRegistrationToServer(String token) {
        LGSharedPreferences.saveString(SharedPrefKey.deviceTokenKey, token);
    }

}
