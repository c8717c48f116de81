package com.zalsarix;

import com.zalsarix.constants.LGConstants;
import com.zalsarix.enums.EOrderStatus;
import com.zalsarix.newpojo.request.AddProductOrderRequest;
import com.zalsarix.newpojo.request.UpdateProductOrderRequest;
import com.zalsarix.newpojo.request.UserRegisterRequest;
import com.zalsarix.newpojo.response.AdminUsers;
import com.zalsarix.newpojo.response.Users;
import com.zalsarix.service.RestTools;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import shopserver.ShopServer;

/**
 * Runs each test against a fresh shop API stand-in, with nobody signed in.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ShopTest {

    protected ShopServer server;
    private int ordersPlaced;

    @Before
    public void startShop() throws IOException {
        server = new ShopServer(0);
        System.setProperty("rest.base.url", server.baseUrl());
        LGConstants.newActiveUser = new Users();
        LGConstants.newActiveAdminUser = new AdminUsers();
        LGConstants.isAdminUser = false;
    }

    @After
    public void stopShop() {
        server.stop();
    }

    /** Registers a user straight through the API; its mobile number is its user name. */
    protected Users registerUser(String name, String mobileNo, String password) {
        UserRegisterRequest request = new UserRegisterRequest();
        request.setName(name);
        request.setUser_name(mobileNo);
        request.setMobile_no(mobileNo);
        request.setEmail_id(name.toLowerCase().replace(' ', '.') + "@mail.example");
        request.setAddress("12 Market Road");
        request.setPassword(password);
        RestTools.init();
        return RestTools.get().userRegistration(request).toBlocking().first().body().getData().get(0);
    }

    /**
     * Places an order straight through the API and moves it to the given status; gives its id, as
     * the stand-in numbers orders from 1.
     */
    protected int addOrder(Users user, int categoryId, String notes, EOrderStatus status) {
        AddProductOrderRequest order = new AddProductOrderRequest();
        order.setUser_id(user.getId());
        order.setProduct_category_id(categoryId);
        order.setNotes(notes);
        RestTools.init();
        RestTools.get().addProductOrder(order).toBlocking().first();
        int id = ++ordersPlaced;
        UpdateProductOrderRequest update = new UpdateProductOrderRequest();
        update.setProduct_order_id(id);
        update.setOrder_status(status.getCode());
        update.setNotes(notes);
        RestTools.get().updateProductOrder(update).toBlocking().first();
        return id;
    }
}
