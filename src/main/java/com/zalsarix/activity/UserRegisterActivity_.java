/*
 * Subclass that AndroidAnnotations uses in place of UserRegisterActivity: it sets up the window,
 * supplies the analytics bean and binds the view fields. During onCreate it registers itself with
 * its own OnViewChangedNotifier. Each setContentView overload then fires the notifier, which calls
 * onViewChanged to look up every view by id and then run the parent's init(). IntentBuilder_
 * builds the launch intent for this class from a Context, a platform Fragment or a support
 * Fragment.
 */
package com.zalsarix.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import com.google.android.material.textfield.TextInputEditText;
import com.zalsarix.R;
import com.zalsarix.libraries.tools.AnalyticsTools_;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class UserRegisterActivity_
  extends UserRegisterActivity
  implements HasViews, OnViewChangedListener
{

  /**
   * Holds the listeners registered during init_ and calls them back each time content is set.
   */
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The static current notifier is swapped for this instance's own so that the registration in
    // init_ goes to it; the previous notifier is restored once super.onCreate returns.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // Setting the content fires the notifier, which binds the views and calls init(); this must
    // come after init_ registered the listener.
    setContentView(R.layout.activity_user_registration);
  }

  /**
   * Lookup used by onViewChanged, resolved against this activity's own view hierarchy.
   */
  @Override
  public <T extends View> T internalFindViewById(int id) {
    return findViewById(id);
  }

  /**
   * Runs before super.onCreate because window features have to be requested before any content
   * view is set.
   */
  private void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    lgAnalyticsTools = AnalyticsTools_.getInstance_(this);
    getWindow().setFlags(1024, 1024);
    supportRequestWindowFeature(1);
    supportRequestWindowFeature(9);
  }

  /**
   * All three overloads notify after setting content, so any later call rebinds every field and
   * runs init() again.
   */
  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params) {
    super.setContentView(view, params);
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view) {
    super.setContentView(view);
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  /**
   * Static entry points; each returns a builder whose intent targets UserRegisterActivity_.
   */
  public static UserRegisterActivity_.IntentBuilder_ intent(Context context) {
    return new UserRegisterActivity_.IntentBuilder_(context);
  }

  public static UserRegisterActivity_.IntentBuilder_ intent(Fragment fragment) {
    return new UserRegisterActivity_.IntentBuilder_(fragment);
  }

  public static UserRegisterActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
    return new UserRegisterActivity_.IntentBuilder_(supportFragment);
  }

  /**
   * init() is called last because it uses the buttons and the toolbar bound just above.
   */
  @Override
  public void onViewChanged(HasViews hasViews) {
    sendOtpLayout = (LinearLayout) hasViews.internalFindViewById(R.id.sendOtpLayout);
    mobileNumberEV = (TextInputEditText) hasViews.internalFindViewById(R.id.mobileNumberEV);
    sendOtpButton = (Button) hasViews.internalFindViewById(R.id.sendOtpButton);
    verifyOtpLayout = (LinearLayout) hasViews.internalFindViewById(R.id.verifyOtpLayout);
    otpEV = (TextInputEditText) hasViews.internalFindViewById(R.id.otpEV);
    verifyOtpButton = (Button) hasViews.internalFindViewById(R.id.verifyOtpButton);
    userRegisterLayout = (LinearLayout) hasViews.internalFindViewById(R.id.userRegisterLayout);
    nameEV = (TextInputEditText) hasViews.internalFindViewById(R.id.nameEV);
    addressEV = (TextInputEditText) hasViews.internalFindViewById(R.id.addressEV);
    mailEV = (TextInputEditText) hasViews.internalFindViewById(R.id.mailEV);
    passwordEV = (TextInputEditText) hasViews.internalFindViewById(R.id.passwordEV);
    confirmPasswordEV = (TextInputEditText) hasViews.internalFindViewById(R.id.confirmPasswordEV);
    registerButton = (Button) hasViews.internalFindViewById(R.id.registerButton);
    toolBarTitle = (TextView) hasViews.internalFindViewById(R.id.title);
    toolbar = (Toolbar) hasViews.internalFindViewById(R.id.tabanim_toolbar);
    init();
  }

  public static class IntentBuilder_
      extends ActivityIntentBuilder<UserRegisterActivity_.IntentBuilder_>
  {

    private Fragment fragment_;
    private androidx.fragment.app.Fragment fragmentSupport_;

    public IntentBuilder_(Context context) {
      super(context, UserRegisterActivity_.class);
    }

    /**
     * The fragment's host activity serves as the context, and the fragment is kept so that a
     * result goes back to it.
     */
    public IntentBuilder_(Fragment fragment) {
      super(fragment.getActivity(), UserRegisterActivity_.class);
      fragment_ = fragment;
    }

    public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
      super(fragment.getActivity(), UserRegisterActivity_.class);
      fragmentSupport_ = fragment;
    }

    /**
     * Chooses the starter in this order: support fragment, platform fragment, an Activity context;
     * any other context uses plain startActivity, which returns no result.
     */
    @Override
    public PostActivityStarter startForResult(int requestCode) {
      if (fragmentSupport_ != null) {
        fragmentSupport_.startActivityForResult(intent, requestCode);
      } else {
        if (fragment_!= null) {
          fragment_.startActivityForResult(intent, requestCode, lastOptions);
        } else {
          if (context instanceof Activity) {
            ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
          } else {
            context.startActivity(intent, lastOptions);
          }
        }
      }
      return new PostActivityStarter(context);
    }

  }

}
