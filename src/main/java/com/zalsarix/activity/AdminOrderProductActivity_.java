/*
 * Completes AdminOrderProductActivity by injecting its analytics bean, binding all nine annotated
 * views, and offering intent builders for starting it. onCreate makes a private
 * OnViewChangedNotifier current while init_ registers this activity and sets up the window, then
 * restores the earlier notifier and sets the layout. Every setContentView overload notifies
 * listeners, which runs onViewChanged; that method binds the views and then calls init. init reads
 * the intent extra and fills the views, so it must run only after binding, which this sequence
 * ensures.
 */
package com.zalsarix.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zalsarix.R;
import com.zalsarix.libraries.tools.AnalyticsTools_;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AdminOrderProductActivity_
  extends AdminOrderProductActivity
  implements HasViews, OnViewChangedListener
{
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  
  public void onCreate(Bundle savedInstanceState)
  {
    // The own notifier is made current just for init_, so the listener registration inside it
    // attaches to this instance and not to another screen's notifier.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
    // Window flags and features go in before super.onCreate and the layout, because a feature
    // requested after content is set is rejected.
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // Inflating the layout triggers notifyViewChanged, and through it onViewChanged, view binding
    // and init, all before the first onResume issues the order request.
    setContentView(R.layout.activity_admin_product_order);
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

  
  public static AdminOrderProductActivity_.IntentBuilder_ intent(Context context)
  {
    return new AdminOrderProductActivity_.IntentBuilder_(context);
  }
  
  public static AdminOrderProductActivity_.IntentBuilder_ intent(Fragment supportFragment)
  {
    return new AdminOrderProductActivity_.IntentBuilder_(supportFragment);
  }
  
  public static AdminOrderProductActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment fragment)
  {
    return new AdminOrderProductActivity_.IntentBuilder_(fragment);
  }
  
  public void onViewChanged(HasViews hasViews)
  {
    // Each lookup returns null for an id absent from the layout; init would then fail as soon as
    // setupToolbar or setProductCategoryData touches that view.
    this.productCategoryList = ((RecyclerView)hasViews.internalFindViewById(R.id.productCategoryList));
    this.noContent = ((TextView)hasViews.internalFindViewById(R.id.noContent));
    this.toolBarTitle = ((TextView)hasViews.internalFindViewById(R.id.title));
    this.failure = ((RelativeLayout)hasViews.internalFindViewById(R.id.failure));
    this.toolbar = ((Toolbar)hasViews.internalFindViewById(R.id.tabanim_toolbar));
    this.noContentImage = ((ImageView)hasViews.internalFindViewById(R.id.noContentImage));
    this.categoryImage = ((ImageView)hasViews.internalFindViewById(R.id.categoryImage));
    this.productCategoryName = ((TextView)hasViews.internalFindViewById(R.id.productCategoryName));
    this.categoryItem = ((RelativeLayout)hasViews.internalFindViewById(R.id.categoryItem));
    // init runs only after every field above is assigned, because it reads the toolbar, the title
    // and the category header views.
    init();
  }
  
  /**
   * Keeps the fragment that started the screen, if any, so a result from startForResult reaches
   * that fragment.
   */
  public static class IntentBuilder_
    extends ActivityIntentBuilder<IntentBuilder_>
  {
    private Fragment fragment_;
    private androidx.fragment.app.Fragment fragmentSupport_;
    
    public IntentBuilder_(Context context)
    {
      super(context, AdminOrderProductActivity_.class);
    }
    
    public IntentBuilder_(Fragment fragment)
    {
      // The context comes from fragment.getActivity(), which requires the fragment to be attached
      // when the builder is made.
      super(fragment.getActivity(), AdminOrderProductActivity_.class);
      this.fragment_ = fragment;
    }
    
    public IntentBuilder_(androidx.fragment.app.Fragment fragment)
    {
      super(fragment.getActivity(), AdminOrderProductActivity_.class);
      this.fragmentSupport_ = fragment;
    }
    
    /**
     * Tries the support fragment first, then the platform fragment, then an activity context, and
     * otherwise falls back to startActivity; from a non-activity context with request code 7, the
     * screen opens but no result comes back.
     */
    public PostActivityStarter startForResult(int requestCode)
    {
      if (this.fragmentSupport_ != null) {
        // The support fragment path passes only the intent and the request code, so lastOptions is
        // left out on this branch.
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
