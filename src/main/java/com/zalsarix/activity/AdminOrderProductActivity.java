/*
 * Shows an admin the orders for one product category. init reports analytics, sets up a toolbar
 * with a back arrow, reads the ProductCategory passed in the intent, and draws its name, icon and
 * gradient header. Each onResume requests that category's orders through ProductOrderApiCalls,
 * passing this activity. setProductOrderResponse then shows either a list built with
 * AdminProductOrderAdapter or a no-orders message. init runs inside onCreate, which comes before
 * onResume, so productCategory is set before the first request is built.
 */
package com.zalsarix.activity;

import android.graphics.drawable.GradientDrawable;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalsarix.R;
import com.zalsarix.adapter.AdminProductOrderAdapter;
import com.zalsarix.apicalls.ProductOrderApiCalls;
import com.zalsarix.libraries.tools.AnalyticsTools;
import com.zalsarix.newpojo.request.GetProductOrderRequest;
import com.zalsarix.newpojo.response.ProductCategory;
import com.zalsarix.newpojo.response.ProductOrderResponse;
import com.zalsarix.utils.LGColourUtils;
import com.zalsarix.utils.LGSupport;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;

@Fullscreen
@EActivity(R.layout.activity_admin_product_order)
@WindowFeature({Window.FEATURE_NO_TITLE, Window.FEATURE_ACTION_BAR_OVERLAY})
public class AdminOrderProductActivity
extends BaseActivity
{

	static final String TAG = AdminOrderProductActivity.class.getName();
	@Bean
	AnalyticsTools lgAnalyticsTools;
	
	@ViewById(R.id.productCategoryList)
	RecyclerView productCategoryList;
	
	@ViewById(R.id.noContent)
	TextView noContent;

	@ViewById(R.id.title)
	TextView toolBarTitle;

	@ViewById(R.id.failure)
	RelativeLayout failure;

	@ViewById(R.id.tabanim_toolbar)
	Toolbar toolbar;
	
	@ViewById(R.id.noContentImage)
	ImageView noContentImage;
	
	@ViewById(R.id.categoryImage)
	ImageView categoryImage;
	
	@ViewById(R.id.productCategoryName)
	TextView productCategoryName;
	
	@ViewById(R.id.categoryItem)
	RelativeLayout categoryItem;
	
	// Comes from the "ProductCategoryItem" extra. setProductCategoryData and
	// getProductOrderRequest both dereference it without a null check, so callers must supply it.
	ProductCategory productCategory;
	
	@Override
	public void onDestroy()
	{
		super.onDestroy();
	}

	@AfterViews
	public void init()
	{
		lgAnalyticsTools.reportEvents(this, getString(R.string.orders));
		setupToolbar();
		// The extra is cast to ProductCategory; if it is missing, productCategory stays null and
		// the next line fails.
		productCategory = (ProductCategory)getIntent().getSerializableExtra("ProductCategoryItem");
		setProductCategoryData();
	}
	
	void setProductCategoryData()
	{
		productCategoryName.setText(productCategory.getName());
		setImageFromUrl(productCategory.getIcon_url(), categoryImage);
		// The header background is a gradient between the category's start and end colour codes.
		GradientDrawable drawable = LGColourUtils.getGradientDrawable(productCategory.getStart_colour_code(), productCategory.getEnd_colour_code());
		categoryItem.setBackground(drawable);
		
	}
	
	@Override
	public void onResume()
	{
		super.onResume();
		// Runs on every resume, so coming back from another screen reloads the order list.
		ProductOrderApiCalls.getProductOrderList(getProductOrderRequest(), this);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem menuItem)
	{
		switch(menuItem.getItemId())
		{
			// The toolbar's up arrow arrives as android.R.id.home; it reports the event again and
			// then goes back.
			case android.R.id.home:
				lgAnalyticsTools.reportEvents(this, getResources().getString(R.string.orders));
				onBackPressed();
				return true;
		}
		
		return super.onOptionsItemSelected(menuItem);
	}
	
	void setupToolbar()
	{
		setSupportActionBar(toolbar);
		// The built-in title is blanked so that only the custom title view shows the text.
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setTitle("");
		toolBarTitle.setText(getResources().getString(R.string.orders));
		toolbar.setNavigationIcon(R.drawable.arrow_left);
	}
	
	private GetProductOrderRequest getProductOrderRequest()
	{
		GetProductOrderRequest getProductOrderRequest = new GetProductOrderRequest();
		// User id and order status are always sent as 0; only the category id changes between
		// requests.
		getProductOrderRequest.setUser_id(0);
		getProductOrderRequest.setProduct_category_id(productCategory.getId());
		getProductOrderRequest.setOrder_status(0);
		return getProductOrderRequest;
	}

	public void setProductOrderResponse(ProductOrderResponse productOrderResponse)
	{
		// A null response, null data or an empty list all show the failure panel; for example,
		// data of size 0 shows the no-order text with the security icon.
		if(productOrderResponse == null || productOrderResponse.getData() == null || productOrderResponse.getData().isEmpty())
		{
			productCategoryList.setVisibility(View.GONE);
			failure.setVisibility(View.VISIBLE);
			LGSupport.setFailureValue(noContent, noContentImage, getResources().getString(R.string.no_order_found), R.drawable.security_icon, this);
		}
		else
		{
			failure.setVisibility(View.GONE);
			productCategoryList.setVisibility(View.VISIBLE);
			// A new layout manager and adapter are set on every response, replacing whatever an
			// earlier onResume displayed.
			productCategoryList.setHasFixedSize(true);
			LinearLayoutManager layoutManager = new LinearLayoutManager(this);
			layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
			productCategoryList.setLayoutManager(layoutManager);
			AdminProductOrderAdapter adminProductOrderAdapter = new AdminProductOrderAdapter(this, productOrderResponse.getData());
			productCategoryList.setAdapter(adminProductOrderAdapter);
		}
	}

	@Override
	public void onBackPressed()
	{
		// Finishes directly rather than going through the default back handling.
		finish();
	}

}
