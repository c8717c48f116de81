/*
 * Completes AdminLoginActivity by filling in its analytics bean and annotated views, and offers
 * intent builders for starting it. onCreate makes its own OnViewChangedNotifier current while
 * init_ registers this activity as a listener and applies window settings, then restores the
 * previous notifier and sets the layout. Each setContentView overload notifies listeners, so
 * onViewChanged looks up the three views and only then calls init. The order matters because init
 * uses the bound button and the analytics bean.
 */
package com.zalsarix.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.core.app.ActivityCompat;

import com.google.android.material.textfield.TextInputEditText;
import com.zalsarix.R;
import com.zalsarix.libraries.tools.AnalyticsTools_;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AdminLoginActivity_
  extends AdminLoginActivity
  implements HasViews, OnViewChangedListener
{
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  
  public void onCreate(Bundle savedInstanceState)
  {
    // The notifier is current only around init_, so the registration made there lands on this
    // activity's notifier and not on one belonging to another screen.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
    // Window features are requested here, before any content is set, because Android rejects
    // feature requests made after content exists.
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // Setting the layout fires notifyViewChanged, which leads to onViewChanged, view binding and
    // init.
    setContentView(R.layout.activity_admin_login);
  }
  
  public <T extends View> T internalFindViewById(int id)
  {
    return findViewById(id);
  }
  
  private void init_(Bundle savedInstanceState)
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    this.lgAnalyticsTools = AnalyticsTools_.getInstance_(this);
    getWindow().setFlags(1024, 1024);
    supportRequestWindowFeature(1);
    supportRequestWindowFeature(9);
  }
  
  public void setContentView(int layoutResID)
  {
    super.setContentView(layoutResID);
    this.onViewChangedNotifier_.notifyViewChanged(this);
  }
  
  public void setContentView(View view, ViewGroup.LayoutParams params)
  {
    super.setContentView(view, params);
    this.onViewChangedNotifier_.notifyViewChanged(this);
  }
  
  public void setContentView(View view)
  {
    super.setContentView(view);
    this.onViewChangedNotifier_.notifyViewChanged(this);
  }
  

  public static AdminLoginActivity_.IntentBuilder_ intent(Context context)
  {
    return new AdminLoginActivity_.IntentBuilder_(context);
  }
  
  public static AdminLoginActivity_.IntentBuilder_ intent(Fragment supportFragment)
  {
    return new AdminLoginActivity_.IntentBuilder_(supportFragment);
  }
  
  public static AdminLoginActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment fragment)
  {
    return new AdminLoginActivity_.IntentBuilder_(fragment);
  }
  
  public void onViewChanged(HasViews hasViews)
  {
    // Views are looked up by id; an id missing from the layout yields null, and init would then
    // fail when it attaches the click listener.
    this.inputEditUsername = ((TextInputEditText)hasViews.internalFindViewById(R.id.holder_username));
    this.inputEditPassword = ((TextInputEditText)hasViews.internalFindViewById(R.id.holder_password));
    this.loginButton = ((Button)hasViews.internalFindViewById(R.id.loginButton));
    init();
  }
  
  /**
   * Remembers which kind of fragment, if any, started the screen, so that a result goes back to
   * that fragment.
   */
  public static class IntentBuilder_
    extends ActivityIntentBuilder<IntentBuilder_>
  {
    private Fragment fragment_;
    private androidx.fragment.app.Fragment fragmentSupport_;
    
    public IntentBuilder_(Context context)
    {
      super(context, AdminLoginActivity_.class);
    }
    
    public IntentBuilder_(Fragment fragment)
    {
      // The fragment's activity is used as the context, so the fragment must already be attached.
      super(fragment.getActivity(), AdminLoginActivity_.class);
      this.fragment_ = fragment;
    }
    
    public IntentBuilder_(androidx.fragment.app.Fragment fragment)
    {
      super(fragment.getActivity(), AdminLoginActivity_.class);
      this.fragmentSupport_ = fragment;
    }
    
    /**
     * Picks the launcher in this order: support fragment, then platform fragment, then an activity
     * context, and otherwise plain startActivity. With an application context and request code 5,
     * the screen starts but no result is ever delivered.
     */
    public PostActivityStarter startForResult(int requestCode)
    {
      if (this.fragmentSupport_ != null) {
        // This branch passes only the intent and the request code, so lastOptions is not used
        // here.
        this.fragmentSupport_.startActivityForResult(this.intent, requestCode);
      } else if (this.fragment_ != null) {
        this.fragment_.startActivityForResult(this.intent, requestCode, this.lastOptions);
      } else if ((this.context instanceof Activity)) {
        ActivityCompat.startActivityForResult((Activity)this.context, this.intent, requestCode, this.lastOptions);
      } else {
        this.context.startActivity(this.intent, this.lastOptions);
      }
      return new PostActivityStarter(this.context);
    }
  }
}
