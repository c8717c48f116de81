/*
 * Shows the user's product orders in a list, filtered by order status. On startup it fills the
 * toolbar's profile badge from the active admin or regular user and wires the button and profile
 * clicks. It then adds four status tabs to the bottom navigation and requests Received orders.
 * Each tab tap sends a new request for its status through ProductOrderApiCalls, passing this
 * activity, and setProductOrderResponse switches between the list and a no-content panel. Every
 * request or navigation except the first load is gated on a connectivity check. The admin flag and
 * active users are read from LGConstants statics, so they must be set before this screen starts.
 */
package com.zalsarix.activity.landing;

import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zalsarix.R;
import com.zalsarix.activity.BaseActivity;
import com.zalsarix.activity.ProductCategoryListActivity_;
import com.zalsarix.activity.ProfileActivity_;
import com.zalsarix.adapter.ProductOrderAdapter;
import com.zalsarix.apicalls.ProductOrderApiCalls;
import com.zalsarix.constants.LGConstants;
import com.zalsarix.enums.EOrderStatus;
import com.zalsarix.libraries.tools.LGTools;
import com.zalsarix.newpojo.request.GetProductOrderRequest;
import com.zalsarix.newpojo.response.ProductOrderResponse;
import com.zalsarix.utils.LGColourUtils;
import com.zalsarix.utils.LGIntentUtils;
import com.zalsarix.utils.LGStringUtils;
import com.zalsarix.utils.LGSupport;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;

/**
 * The layout and window options declared here are applied by the LandingActivity_ subclass, which
 * sets the window flags and features before the layout is set.
 */
@EActivity(R.layout.activity_landing)
@Fullscreen
@WindowFeature({Window.FEATURE_NO_TITLE, Window.FEATURE_ACTION_BAR_OVERLAY})
public class LandingActivity extends BaseActivity implements BottomNavigationView.OnNavigationItemSelectedListener, View.OnClickListener {


    private static final String TAG = LandingActivity.class.getName();


    @ViewById(R.id.title)
    TextView toolBarTitle;


    @ViewById(R.id.tabanim_toolbar)
    Toolbar toolbar;

    @ViewById(R.id.navigation)
    BottomNavigationView bottomNavigationView;


    @ViewById(R.id.profileIcon)
    ImageView profileIcon;

    @ViewById(R.id.profileImageText)
    TextView profileImageText;


    @ViewById(R.id.profileLayout)
    RelativeLayout profileLayout;


    @ViewById(R.id.addOrderButton)
    Button addOrderButton;


    @ViewById(R.id.orderList)
    RecyclerView orderList;


    @ViewById(R.id.failure)
    RelativeLayout failure;

    @ViewById(R.id.noContentImage)
    ImageView noContentImage;

    @ViewById(R.id.noContent)
    TextView noContent;

    // Set by the first back press and cleared ten seconds later by a posted Runnable; while it is
    // true, the next back press exits.
    boolean isBackPressed = false;


    // Runs once the views are bound. The first request asks for Received orders, which is the
    // status of menu item id 1 added by setBottomNavigation.
    @AfterViews
    public void init() {
        setToolbar();
        addOrderButton.setOnClickListener(this);
        profileLayout.setOnClickListener(this);
        ProductOrderApiCalls.getProductOrderList(getProductOrderRequest(EOrderStatus.RECEIVED.getCode()), this);
        bottomNavigationView.setOnNavigationItemSelectedListener(this);
        profileLayout.setOnClickListener(this);
        setBottomNavigation();

        // Admins and regular users see different labels, but both open the same category screen in
        // onClick.
        String buttonText = LGConstants.isAdminUser ?
                "View Product By Category" :
                "Add Order";
        addOrderButton.setText(buttonText);
    }

    private void setToolbar() {
        // Each branch checks the user object that matches the admin flag, so an admin flag with no
        // admin user hides the badge instead of reading a null user. getName() must not be null,
        // or toUpperCase throws.
        if (LGConstants.isAdminUser && LGConstants.newActiveAdminUser != null) {
            toolBarTitle.setText(getString(R.string.app_name));
            profileLayout.setVisibility(View.VISIBLE);
            LGColourUtils.makeCircularImageText(profileImageText, LGStringUtils.firstTwoCharater(LGConstants.newActiveAdminUser.getName().toUpperCase()), R.color.green);
        } else if (!LGConstants.isAdminUser && LGConstants.newActiveUser != null) {
            toolBarTitle.setText(getString(R.string.app_name));
            profileLayout.setVisibility(View.VISIBLE);

            LGColourUtils.makeCircularImageText(profileImageText, LGStringUtils.firstTwoCharater(LGConstants.newActiveUser.getName().toUpperCase()), R.color.green);
        } else {
            profileLayout.setVisibility(View.GONE);
        }


    }


    @Override
    public void onClick(View view) {
        // Both targets are gated on connectivity, so when offline a tap does nothing here.
        switch (view.getId()) {

            case R.id.addOrderButton:


                if (!LGTools.checkInternetStatus()) {
                    return;
                }

                goToSelectedScreen(this, ProductCategoryListActivity_.class);

                break;


            case R.id.profileLayout:


                if (!LGTools.checkInternetStatus()) {
                    return;
                }

                goToSelectedScreen(this, ProfileActivity_.class);
                break;

        }
    }

    private void setBottomNavigation() {

        // Item ids 1..4 are matched in onNavigationItemSelected
        Menu menu = bottomNavigationView.getMenu();
        // Each item's id is Menu.FIRST plus an offset, giving the order Received, Processing,
        // Completed, Cancelled for ids 1 to 4. Reordering these lines needs the same change in the
        // switch in onNavigationItemSelected.
        menu.add(Menu.NONE, Menu.FIRST + 0, Menu.NONE, EOrderStatus.RECEIVED.getName()).setIcon(R.drawable.received_icon);
        menu.add(Menu.NONE, Menu.FIRST + 1, Menu.NONE, EOrderStatus.PROCESSING.getName()).setIcon(R.drawable.processing_icon);
        menu.add(Menu.NONE, Menu.FIRST + 2, Menu.NONE, EOrderStatus.COMPLETED.getName()).setIcon(R.drawable.completed_icon);
        menu.add(Menu.NONE, Menu.FIRST + 3, Menu.NONE, EOrderStatus.CANCELLED.getName()).setIcon(R.drawable.ic_cancel_black_24dp);


    }


    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {

        // Returning false when offline tells the navigation view not to select the tapped item, so
        // the highlighted tab still matches the list on screen.
        if (!LGTools.checkInternetStatus()) {
            return false;
        }

        // Each id requests orders again with that tab's status code. An id outside 1 to 4 sends
        // nothing but still returns true.
        switch (item.getItemId()) {

            case 1:
                ProductOrderApiCalls.getProductOrderList(getProductOrderRequest(EOrderStatus.RECEIVED.getCode()), this);

                break;

            case 2:
                ProductOrderApiCalls.getProductOrderList(getProductOrderRequest(EOrderStatus.PROCESSING.getCode()), this);
                break;

            case 3:
                ProductOrderApiCalls.getProductOrderList(getProductOrderRequest(EOrderStatus.COMPLETED.getCode()), this);
                break;

            case 4:
                ProductOrderApiCalls.getProductOrderList(getProductOrderRequest(EOrderStatus.CANCELLED.getCode()), this);
                break;

        }

        return true;
    }


    @Override
    public void onBackPressed() {

        // A second press within the delay exits the application
        if (isBackPressed) {
            LGIntentUtils.exitApplication(this);
        } else {
            isBackPressed = true;
            LGTools.showToast("Press again to exit");

            // The Handler uses the current thread's looper, here the UI thread, so the flag is
            // reset on that thread after 10000 ms.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    isBackPressed = false;
                }
            }, 10000);


        }
    }

    private GetProductOrderRequest getProductOrderRequest(int orderStatus) {

        int userId;

        // Admins send 0 as the user id, and so do regular users when no active user is set.
        // Otherwise the active user's id is sent: a user with id 42 gets user_id 42,
        // product_category_id 0 and the chosen status code.
        userId = LGConstants.isAdminUser ? 0 : LGConstants.newActiveUser == null ? 0 : LGConstants.newActiveUser.getId();


        GetProductOrderRequest request = new GetProductOrderRequest();
        request.setUser_id(userId);
        request.setProduct_category_id(0);
        request.setOrder_status(orderStatus);

        return request;
    }

    public void setProductOrderResponse(ProductOrderResponse response) {

        // A null response, null data and empty data all lead to the no-content panel with the
        // no-orders message instead of the list.
        if (response == null || response.getData() == null || response.getData().isEmpty()) {

            orderList.setVisibility(View.GONE);
            failure.setVisibility(View.VISIBLE);
            LGSupport.setFailureValue(noContent, noContentImage, getResources().getString(R.string.no_order_found), R.drawable.security_icon, LandingActivity.this);
        } else {

            failure.setVisibility(View.GONE);
            orderList.setVisibility(View.VISIBLE);


            // A new layout manager and adapter are attached on every response, so switching tabs
            // replaces the previous list instead of adding to it.
            orderList.setHasFixedSize(true);
            final LinearLayoutManager layoutManager = new LinearLayoutManager(LandingActivity.this);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            orderList.setLayoutManager(layoutManager);

            final ProductOrderAdapter adapter = new ProductOrderAdapter(this, response.getData());
            orderList.setAdapter(adapter);
        }

    }
}
