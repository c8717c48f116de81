/*
 * Base for the app's activities. On create it records itself in LGConstants.mBaseActivity, builds
 * one non-cancellable progress dialog that the show and hide helpers reuse, and checks
 * connectivity. It also receives network-change messages, provides a shared image loader and a
 * launcher that tags each intent with the calling class name. On destroy it clears all of the
 * app's notifications.
 */
package com.zalsarix.activity;

import android.app.Activity;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.iid.FirebaseInstanceId;
import com.zalsarix.R;
import com.zalsarix.constants.LGConstants;
import com.zalsarix.fcm.FCMRegistrationIntentService;
import com.zalsarix.libraries.tools.LGTools;
import com.zalsarix.libraries.tools.OnNetworkChangeListener;
import com.zalsarix.utils.LGImageUtils;

import java.io.IOException;

public class BaseActivity
  extends AppCompatActivity
  implements OnNetworkChangeListener
{
  /**
   * Created in onCreate; the show and hide helpers assume onCreate has already run.
   */
  public ProgressDialog mprogressdialog;
  int onStartCount = 0;
  
  private String TAG = getClass().getName();
  /**
   * A single LGImageUtils shared by all activities and created on first use.
   */
  static LGImageUtils lgImageUtils;

  protected void onCreate(@Nullable Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    LGConstants.mBaseActivity = this;
    initializeProgressDialog();
    LGTools.checkInternetStatus();
  }
  
  public static void setImageFromUrl(String url, ImageView imageView)
  {
    // A null target is ignored, and the loader is created only once an image is actually
    // requested.
    if (imageView == null) {
      return;
    }
      if(lgImageUtils == null)
    	  lgImageUtils = new LGImageUtils();
      lgImageUtils.loadImageFromUrl(url, imageView);
  }
  
  public void goToSelectedScreen(Activity activity, Class  toLaunch)
  {
    Intent intent = new Intent(activity, toLaunch);
    // The started screen can read fromScreen to learn the caller's runtime class, for example
    // "AdminLoginActivity_".
    intent.putExtra("fromScreen", activity.getClass().getSimpleName());
    startActivity(intent);
  }
  
  public void initializeProgressDialog()
  {
    this.mprogressdialog = new ProgressDialog(this);
    this.mprogressdialog.setCanceledOnTouchOutside(false);
    this.mprogressdialog.setCancelable(false);
  }
  
  public void showProgressDialog(String message)
  {
    this.mprogressdialog.setMessage(message);
    this.mprogressdialog.show();
  }
  
  /**
   * Switches the shared dialog to a horizontal bar from 0 to 100; because the same dialog object
   * is reused, later showProgressDialog calls keep that style.
   */
  public void showUploadProgressDialog(String message)
  {
    this.mprogressdialog.setMessage(message);
    this.mprogressdialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
    this.mprogressdialog.setProgress(0);
    this.mprogressdialog.setMax(100);
    this.mprogressdialog.show();
  }
  
  public void hideProgressDialog()
  {
    // Dismisses only when the dialog is showing, so repeated calls do nothing.
    if (this.mprogressdialog.isShowing()) {
      this.mprogressdialog.dismiss();
    }
  }
  
  public void onDestroy()
  {
    super.onDestroy();
    ((NotificationManager)getSystemService(NOTIFICATION_SERVICE)).cancelAll();
  }
  
  public static void unRegisterGcm(final BaseActivity baseActivity)
  {
    // Runs on a worker thread because deleteInstanceId performs blocking network I/O.
    // FCMRegistrationIntentService starts only after the delete succeeds; an IOException skips the
    // start.
    new Thread(new Runnable()
    {
      public void run()
      {
        try
        {
          FirebaseInstanceId.getInstance().deleteInstanceId();
          Intent intent = new Intent(baseActivity, FCMRegistrationIntentService.class);
          baseActivity.startService(intent);
        }
        catch (IOException e)
        {
          e.printStackTrace();
        }
      }
    }).start();
  }
  
  public void onChange(String message)
  {
    // Any state other than a mobile-data or WIFI connection means no internet
    if (!message.equals("Connected to Internet with Mobile Data")
        && !message.equals("Connected to Internet with WIFI")) {
      // A toast is shown for every non-connected message received, so repeated network changes
      // produce repeated toasts.
      LGTools.showToast(getString(R.string.noInternetMsg));
    }
  }
}
