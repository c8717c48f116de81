/*
 * Exercises the order screens for users and admins: the per-status tabs of the landing screen,
 * ordering from the category list, an admin moving an order through processing, completion and
 * cancelling, and the per-category order screen. Each test seeds the server with two registered
 * users and some orders, then builds the landing screen with LGConstants set as a login would
 * leave them. Results are checked both on the server's stored order and in the lists, and
 * asynchronous calls are waited on with waitFor. Pointing the rest.base.url property at a path the
 * server rejects makes the screens' requests fail.
 */
package com.zalsarix;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static com.zalsarix.Screens.answer;
import static com.zalsarix.Screens.click;
import static com.zalsarix.Screens.dialogTitle;
import static com.zalsarix.Screens.follow;
import static com.zalsarix.Screens.row;
import static com.zalsarix.Screens.settle;
import static com.zalsarix.Screens.text;
import static com.zalsarix.Screens.toast;
import static com.zalsarix.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;
import com.zalsarix.activity.AdminOrderProductActivity_;
import com.zalsarix.activity.BaseActivity;
import com.zalsarix.activity.ProductCategoryListActivity_;
import com.zalsarix.activity.UserDetailsActivity_;
import com.zalsarix.activity.landing.LandingActivity_;
import com.zalsarix.adapter.AdminProductOrderAdapter;
import com.zalsarix.adapter.ProductOrderAdapter;
import com.zalsarix.constants.LGConstants;
import com.zalsarix.enums.EOrderStatus;
import com.zalsarix.newpojo.response.AdminUsers;
import com.zalsarix.newpojo.response.ProductOrder;
import com.zalsarix.newpojo.response.Users;
import com.zalsarix.utils.LGDateUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;

/**
 * The order jobs of users and admins through the landing, category and category-orders screens,
 * against the stand-in.
 */
public class OrderTest extends ShopTest {

    /**
     * Two users, so per-user filtering and the user names on admin rows can be told apart.
     */
    private Users ravi;
    private Users asha;

    @Before
    public void users() {
        // Registered again before each test, so each test starts from these two users.
        ravi = registerUser("Ravi Kumar", "9000000001", "pass123");
        asha = registerUser("Asha Rao", "9000000002", "pass456");
    }

    /** The landing screen as the login leaves it: null user is the admin of the stand-in. */
    private LandingActivity_ landing(Users user) {
        // These three statics stand in for a login and are read when the landing screen is built;
        // a null user selects the admin with id 1, the id later expected in processed_by,
        // completed_by and cancelled_by.
        LGConstants.isAdminUser = user == null;
        LGConstants.newActiveUser = user;
        LGConstants.newActiveAdminUser = user == null
                ? new Gson().fromJson("{\"id\":1,\"name\":\"Shop Admin\",\"username\":\"admin\"}", AdminUsers.class) : null;
        // settle lets the order request finish and the list fill before the test reads it.
        LandingActivity_ landing = Robolectric.buildActivity(LandingActivity_.class).setup().get();
        settle(landing);
        return landing;
    }

    private static RecyclerView tab(LandingActivity_ landing, EOrderStatus status) {
        ((BottomNavigationView) landing.findViewById(R.id.navigation)).setSelectedItemId(status.getCode());
        settle(landing);
        return landing.findViewById(R.id.orderList);
    }

    private static boolean shown(View parent, int id) {
        return parent.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /**
     * Counts the adapter's items, not the laid-out rows, so rows off screen count too.
     */
    private static int count(BaseActivity activity, int listId) {
        return ((RecyclerView) activity.findViewById(listId)).getAdapter().getItemCount();
    }

    @Test
    public void aUsersLandingListsOnlyTheirOrdersPerTab() {
        // addOrder takes the user, the category id, the notes and the status; category 1 shows as
        // Groceries and category 3 as Medicines below.
        addOrder(ravi, 1, "rice", EOrderStatus.RECEIVED);
        addOrder(asha, 2, "onions", EOrderStatus.RECEIVED);
        addOrder(ravi, 3, "aspirin", EOrderStatus.PROCESSING);
        LandingActivity_ landing = landing(ravi);

        // The toolbar badge shows the first two letters of the user's name in capitals.
        assertEquals("RA", text(landing.findViewById(R.id.tabanim_toolbar), R.id.profileImageText));
        assertEquals("Add Order", ((Button) landing.findViewById(R.id.addOrderButton)).getText().toString());
        // Only the ravi user's RECEIVED order is listed; the other user's order and the PROCESSING
        // one are filtered out.
        assertEquals(1, count(landing, R.id.orderList));
        View row = row(landing.findViewById(R.id.orderList), 0);
        assertEquals("Groceries", text(row, R.id.productCategoryName));
        assertEquals(server.order(1).get("transaction_code").getAsString(), text(row, R.id.transactionCode));
        // The row date is the server's yyyy-MM-dd HH:mm text reformatted through LGDateUtils to
        // MMM dd,yyyy hh:mm:ss a.
        assertEquals(LGDateUtils.getDateFormat(server.order(1).get("date_created").getAsString(), "yyyy-MM-dd HH:mm",
                "MMM dd,yyyy hh:mm:ss a"), text(row, R.id.orderDate));
        // User rows hide the user name and the admin action buttons.
        assertFalse(shown(row, R.id.userName));
        assertFalse(shown(row, R.id.buttonLayout));

        assertEquals("Medicines", text(row(tab(landing, EOrderStatus.PROCESSING), 0), R.id.productCategoryName));

        // With no COMPLETED orders, the failure view with its message and image shows.
        tab(landing, EOrderStatus.COMPLETED);
        assertTrue(shown(landing.getWindow().getDecorView(), R.id.failure));
        assertEquals(landing.getString(R.string.no_order_found), text(landing.getWindow().getDecorView(), R.id.noContent));
        assertNotNull(((ImageView) landing.findViewById(R.id.noContentImage)).getDrawable());
    }

    @Test
    public void backOnceWarnsAndTwiceExits() {
        LandingActivity_ landing = landing(ravi);
        // The first back press only warns with a toast; the second finishes the screen.
        landing.onBackPressed();
        assertEquals("Press again to exit", toast());
        assertFalse(landing.isFinishing());
        landing.onBackPressed();
        assertTrue(landing.isFinishing());
    }

    @Test
    public void anAdminsLandingListsEveryonesOrdersWithActionsOnOpenOnesOnly() {
        addOrder(ravi, 1, "rice", EOrderStatus.RECEIVED);
        addOrder(asha, 2, "onions", EOrderStatus.RECEIVED);
        addOrder(ravi, 3, "aspirin", EOrderStatus.COMPLETED);
        LandingActivity_ landing = landing(null);

        assertEquals("View Product By Category", ((Button) landing.findViewById(R.id.addOrderButton)).getText().toString());
        // The admin sees both users' RECEIVED orders; the COMPLETED one appears only in its own
        // tab.
        assertEquals(2, count(landing, R.id.orderList));
        // Row 1 holds the other user's order, which was added second.
        View row = row(landing.findViewById(R.id.orderList), 1);
        assertEquals("Asha Rao", text(row, R.id.userName));
        assertTrue(shown(row, R.id.userName));
        // Open orders show the user name and the action buttons, while the completed order in its
        // tab keeps the name but hides the buttons.
        assertTrue(shown(row, R.id.buttonLayout));

        row = row(tab(landing, EOrderStatus.COMPLETED), 0);
        assertEquals("Ravi Kumar", text(row, R.id.userName));
        assertFalse(shown(row, R.id.buttonLayout));
    }

    @Test
    public void aUserOrdersFromACategory() {
        LandingActivity_ landing = landing(ravi);
        click(landing, R.id.addOrderButton);
        ProductCategoryListActivity_ categories = (ProductCategoryListActivity_) follow(landing);
        settle(categories);
        // Three categories come back; row 1 is Vegetables, drawn on a gradient background.
        assertEquals(3, count(categories, R.id.productCategoryList));
        View row = row(categories.findViewById(R.id.productCategoryList), 1);
        assertEquals("Vegetables", text(row, R.id.productCategoryName));
        assertTrue(row.getBackground() instanceof GradientDrawable);

        // For a user, tapping a category opens a confirm dialog; answer types the notes into it
        // and presses the given button.
        row.performClick();
        assertEquals("Do you want to request for Vegetables", dialogTitle());
        answer("2 kg onions", BUTTON_POSITIVE);
        waitFor(() -> "Added Sucessfully".equals(dialogTitle()));

        // The stored order is order 1, carrying the user's id, category 2 and the typed notes.
        assertEquals(ravi.getId(), server.order(1).get("user_id").getAsInt());
        assertEquals(2, server.order(1).get("product_category_id").getAsInt());
        assertEquals("2 kg onions", server.order(1).get("notes").getAsString());
        // Switching to another tab and back reloads RECEIVED, which now lists the new order.
        tab(landing, EOrderStatus.PROCESSING);
        assertEquals(1, tab(landing, EOrderStatus.RECEIVED).getAdapter().getItemCount());
    }

    @Test
    public void anOrderPlacedAtHalfPastNoonShowsPmInBothLists() {
        addOrder(ravi, 1, "rice", EOrderStatus.RECEIVED);
        LandingActivity_ landing = landing(ravi);
        // A hand-built order at 12:30 checks the hour conversion: HH reads 12 as noon, and hh with
        // a prints it as 12:30:00 PM in both adapters.
        List<ProductOrder> orders = Collections.singletonList(new Gson().fromJson("{\"date_created\":\"2026-12-17 12:30\","
                + "\"productcategory\":{\"start_colour_code\":\"#2E7D32\"},\"users\":{}}", ProductOrder.class));
        RecyclerView list = landing.findViewById(R.id.orderList);
        // The adapter is set directly, so no server call is involved.
        list.setAdapter(new ProductOrderAdapter(landing, orders));
        settle(landing);
        assertEquals("Dec 17,2026 12:30:00 PM", text(row(list, 0), R.id.orderDate));
        list.setAdapter(new AdminProductOrderAdapter(landing, orders));
        settle(landing);
        assertEquals("Dec 17,2026 12:30:00 PM", text(row(list, 0), R.id.orderDate));
    }

    @Test
    public void anOrderOrUpdateTheServerRejectsIsNotReportedAsSaved() {
        addOrder(ravi, 1, "rice", EOrderStatus.RECEIVED);
        LandingActivity_ landing = landing(ravi);
        click(landing, R.id.addOrderButton);
        ProductCategoryListActivity_ categories = (ProductCategoryListActivity_) follow(landing);
        settle(categories);
        row(categories.findViewById(R.id.productCategoryList), 1).performClick();
        // From here requests go to a base URL under gone/, which the server rejects, so adding the
        // order fails.
        System.setProperty("rest.base.url", server.baseUrl() + "gone/");
        answer("2 kg onions", BUTTON_POSITIVE);
        waitFor(() -> landing.getString(R.string.unable_proceed).equals(toast()));
        // The failure toast appears and the success title does not.
        assertFalse("Added Sucessfully".equals(dialogTitle()));

        // The URL is restored so the admin landing can load its orders, then broken again before
        // the update is confirmed.
        System.setProperty("rest.base.url", server.baseUrl());
        LandingActivity_ admin = landing(null);
        row(admin.findViewById(R.id.orderList), 0).findViewById(R.id.editOrder).performClick();
        System.setProperty("rest.base.url", server.baseUrl() + "gone/");
        // Clears the earlier failure toast so the wait below matches only the update's toast.
        ShadowToast.reset();
        // A null answer presses the button without typing any notes.
        answer(null, BUTTON_POSITIVE);
        waitFor(() -> admin.getString(R.string.unable_proceed).equals(toast()));
        assertFalse("Updated Sucessfully".equals(dialogTitle()));
    }

    @Test
    public void noCategoriesShowTheEmptyView() {
        // With the server stopped the category request fails, and the no-category empty view
        // shows.
        server.stop();
        ProductCategoryListActivity_ categories = Robolectric.buildActivity(ProductCategoryListActivity_.class).setup().get();
        settle(categories);
        assertTrue(shown(categories.getWindow().getDecorView(), R.id.failure));
        assertEquals(categories.getString(R.string.no_category_found), text(categories.getWindow().getDecorView(), R.id.noContent));
    }

    /**
     * Opens the category list from the admin landing and taps a category, which for an admin
     * starts the category orders screen; the screen is built from that Intent and its controller
     * returned so tests can pause and resume it.
     */
    private ActivityController<AdminOrderProductActivity_> categoryOrders(LandingActivity_ landing, int position) {
        click(landing, R.id.addOrderButton);
        ProductCategoryListActivity_ categories = (ProductCategoryListActivity_) follow(landing);
        settle(categories);
        row(categories.findViewById(R.id.productCategoryList), position).performClick();
        Intent next = shadowOf(categories).getNextStartedActivity();
        ActivityController<AdminOrderProductActivity_> controller = Robolectric.buildActivity(AdminOrderProductActivity_.class, next).setup();
        settle(controller.get());
        return controller;
    }

    @Test
    public void anAdminSeesOneCategorysOrdersRefreshedOnResume() {
        addOrder(ravi, 1, "rice", EOrderStatus.RECEIVED);
        addOrder(asha, 2, "onions", EOrderStatus.RECEIVED);
        LandingActivity_ landing = landing(null);
        ActivityController<AdminOrderProductActivity_> controller = categoryOrders(landing, 0);
        AdminOrderProductActivity_ groceries = controller.get();

        // The header repeats the category with its gradient, and the list holds only that
        // category's orders.
        assertEquals("Groceries", text(groceries.findViewById(R.id.categoryItem), R.id.productCategoryName));
        assertTrue(groceries.findViewById(R.id.categoryItem).getBackground() instanceof GradientDrawable);
        assertEquals(1, count(groceries, R.id.productCategoryList));
        View row = row(groceries.findViewById(R.id.productCategoryList), 0);
        assertEquals("Ravi Kumar", text(row, R.id.userName));
        assertEquals("Received", text(row, R.id.orderStatus));

        // An order added while the screen is open appears only after pause and resume reload the
        // list.
        addOrder(asha, 1, "sugar", EOrderStatus.RECEIVED);
        controller.pause().resume();
        settle(groceries);
        assertEquals(2, count(groceries, R.id.productCategoryList));

        // The third category has no orders, so the empty view shows with the no-order message.
        AdminOrderProductActivity_ medicines = categoryOrders(landing, 2).get();
        assertTrue(shown(medicines.getWindow().getDecorView(), R.id.failure));
        assertEquals(medicines.getString(R.string.no_order_found), text(medicines.getWindow().getDecorView(), R.id.noContent));
    }

    @Test
    public void anAdminProcessesThenCompletesAnOrderFromTheLanding() {
        addOrder(ravi, 1, "rice", EOrderStatus.RECEIVED);
        LandingActivity_ landing = landing(null);
        View row = row(landing.findViewById(R.id.orderList), 0);

        // The first edit tap on a RECEIVED order asks to process it; the negative button sends
        // nothing and the status stays 1.
        row.findViewById(R.id.editOrder).performClick();
        assertEquals("Do you want to process this order", dialogTitle());
        answer(null, BUTTON_NEGATIVE);
        assertEquals(1, server.order(1).get("order_status").getAsInt());

        row.findViewById(R.id.editOrder).performClick();
        // Confirming with notes moves the status to 2, records admin 1 as processor and replaces
        // the notes.
        answer("rice 5 kg", BUTTON_POSITIVE);
        waitFor(() -> "Updated Sucessfully".equals(dialogTitle()));
        assertEquals(2, server.order(1).get("order_status").getAsInt());
        assertEquals(1, server.order(1).get("processed_by").getAsInt());
        assertEquals("rice 5 kg", server.order(1).get("notes").getAsString());

        row = row(tab(landing, EOrderStatus.PROCESSING), 0);
        // On a PROCESSING order the same button asks to complete; the status becomes 3,
        // completed_by is set and processed_by is kept.
        row.findViewById(R.id.editOrder).performClick();
        assertEquals("Do you want to complete this order", dialogTitle());
        answer(null, BUTTON_POSITIVE);
        // No success title is checked here, so the test waits on the stored status instead.
        waitFor(() -> server.order(1).get("order_status").getAsInt() == 3);
        assertEquals(1, server.order(1).get("completed_by").getAsInt());
        assertEquals(1, server.order(1).get("processed_by").getAsInt());
        assertEquals(1, tab(landing, EOrderStatus.COMPLETED).getAdapter().getItemCount());
    }

    @Test
    public void anAdminProcessesThenCancelsAnOrderFromTheCategoryScreen() {
        addOrder(ravi, 1, "rice", EOrderStatus.RECEIVED);
        ActivityController<AdminOrderProductActivity_> controller = categoryOrders(landing(null), 0);
        AdminOrderProductActivity_ groceries = controller.get();

        row(groceries.findViewById(R.id.productCategoryList), 0).findViewById(R.id.editOrder).performClick();
        // The order is processed first and the screen resumed to reload it, so the row reads
        // Processing before it is cancelled.
        answer(null, BUTTON_POSITIVE);
        waitFor(() -> "Updated Sucessfully".equals(dialogTitle()));
        controller.pause().resume();
        settle(groceries);

        View row = row(groceries.findViewById(R.id.productCategoryList), 0);
        assertEquals("Processing", text(row, R.id.orderStatus));
        // The delete button cancels: the status becomes 4, cancelled_by is set, processed_by is
        // kept and the reason replaces the notes.
        row.findViewById(R.id.deleteOrder).performClick();
        assertEquals("Do you want to cancel this order", dialogTitle());
        answer("out of stock", BUTTON_POSITIVE);
        waitFor(() -> server.order(1).get("order_status").getAsInt() == 4);
        assertEquals(1, server.order(1).get("cancelled_by").getAsInt());
        assertEquals(1, server.order(1).get("processed_by").getAsInt());
        assertEquals("out of stock", server.order(1).get("notes").getAsString());
    }

    @Test
    public void viewUserOpensTheDetailsOfTheOrdersUser() {
        addOrder(asha, 2, "onions", EOrderStatus.RECEIVED);
        LandingActivity_ landing = landing(null);
        // viewUser opens the details screen for that order's user.
        row(landing.findViewById(R.id.orderList), 0).findViewById(R.id.viewUser).performClick();
        UserDetailsActivity_ details = (UserDetailsActivity_) follow(landing);

        // The details screen shows the profile the user registered with, including the mobile
        // number, email and address.
        assertEquals("Asha Rao", text(details.getWindow().getDecorView(), R.id.name));
        assertEquals("9000000002", text(details.getWindow().getDecorView(), R.id.mobileNumber));
        assertEquals("asha.rao@mail.example", text(details.getWindow().getDecorView(), R.id.email));
        assertEquals("12 Market Road", text(details.getWindow().getDecorView(), R.id.address));
    }
}
