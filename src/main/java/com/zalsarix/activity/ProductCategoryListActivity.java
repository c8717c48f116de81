/*
 * Sets up a toolbar with a back arrow, then asks ProductOrderApiCalls for the categories and waits
 * for productCategoryResponse to be called with the answer. That answer either fills the
 * RecyclerView through ProductCategoryAdapter or shows a failure panel with a no-category message
 * and image. The list and the failure panel are always switched together, so only one of them is
 * visible.
 */
package com.zalsarix.activity;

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
import com.zalsarix.adapter.ProductCategoryAdapter;
import com.zalsarix.apicalls.ProductOrderApiCalls;
import com.zalsarix.libraries.tools.AnalyticsTools;
import com.zalsarix.newpojo.response.ProductCategoryResponse;
import com.zalsarix.utils.LGSupport;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;

/**
 * Lists every product category. A tap orders from it, or for an admin opens its orders (see
 * ProductCategoryAdapter).
 */
@Fullscreen
@EActivity(R.layout.activity_product_category_list)
@WindowFeature({Window.FEATURE_NO_TITLE, Window.FEATURE_ACTION_BAR_OVERLAY})
public class ProductCategoryListActivity extends BaseActivity {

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

    // Runs once the views are bound. The request is sent last, so the toolbar and title are in
    // place before any answer can arrive.
    @AfterViews
    public void init() {
        lgAnalyticsTools.reportEvents(this, getString(R.string.product_category));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The action bar's own title is blanked because the layout's title TextView shows the
        // title instead.
        getSupportActionBar().setTitle("");
        toolBarTitle.setText(getResources().getString(R.string.product_category));
        toolbar.setNavigationIcon(R.drawable.arrow_left);
        ProductOrderApiCalls.getProductCategoryList(0, this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // home is the up arrow set in init, so tapping it behaves like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    // A null response, null data and an empty list all take the failure branch; for example, an
    // answer whose data is [] still shows the no-category message.
    public void productCategoryResponse(ProductCategoryResponse response) {
        if (response == null || response.getData() == null || response.getData().isEmpty()) {
            productCategoryList.setVisibility(View.GONE);
            failure.setVisibility(View.VISIBLE);
            LGSupport.setFailureValue(noContent, noContentImage, getResources().getString(R.string.no_category_found), R.drawable.security_icon, this);
        } else {
            failure.setVisibility(View.GONE);
            productCategoryList.setVisibility(View.VISIBLE);
            // A new layout manager and adapter are set on every answer, so a second answer
            // replaces the list rather than adding to it.
            productCategoryList.setLayoutManager(new LinearLayoutManager(this));
            productCategoryList.setAdapter(new ProductCategoryAdapter(this, response.getData()));
        }
    }
}
