/*
 * Declares the server's endpoints for Retrofit. Each call returns an RxJava Observable of the
 * whole Response, so callers can read the HTTP status as well as the Gson-parsed body. Each POST
 * call sends its request object as the JSON body, and the only GET passes the category id as a
 * query parameter. Nothing is sent until the Observable is subscribed to.
 */
package com.zalsarix.service;

import com.zalsarix.newpojo.request.AddProductOrderRequest;
import com.zalsarix.newpojo.request.GetProductOrderRequest;
import com.zalsarix.newpojo.request.LoginRequest;
import com.zalsarix.newpojo.request.SendOtpRequest;
import com.zalsarix.newpojo.request.UpdateProductOrderRequest;
import com.zalsarix.newpojo.request.UserRegisterRequest;
import com.zalsarix.newpojo.request.VerifyOtpRequest;
import com.zalsarix.newpojo.response.AdminUserResponse;
import com.zalsarix.newpojo.response.LGResponse;
import com.zalsarix.newpojo.response.ProductCategoryResponse;
import com.zalsarix.newpojo.response.ProductOrderResponse;
import com.zalsarix.newpojo.response.UserResponse;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import rx.Observable;

/**
 * The shop server's REST calls, relative to the base URL that RestTools sets.
 */
public interface RestApi {

    /**
     * Replies with the orders in ProductOrderResponse.data; the order tests list them per user,
     * per status and per category.
     */
    @POST("getProductOrder")
    Observable<Response<ProductOrderResponse>> getProductOrder(@Body GetProductOrderRequest request);

    /**
     * Adding and updating reply with only the shared LGResponse fields and carry no data.
     */
    @POST("addProductOrder")
    Observable<Response<LGResponse>> addProductOrder(@Body AddProductOrderRequest request);

    @POST("updateProductOrder")
    Observable<Response<LGResponse>> updateProductOrder(@Body UpdateProductOrderRequest request);

    // Category 0 asks for every category.
    @GET("getProductCategory")
    Observable<Response<ProductCategoryResponse>> getProductCategory(@Query("product_category_id") int productCategoryId);

    /**
     * The OTP steps also reply with only LGResponse; in the registration flow verifyOtp must
     * succeed before the form for userRegistration appears.
     */
    @POST("sendOtp")
    Observable<Response<LGResponse>> sendOtp(@Body SendOtpRequest request);

    @POST("verifyOtp")
    Observable<Response<LGResponse>> verifyOtp(@Body VerifyOtpRequest request);

    @POST("userRegistration")
    Observable<Response<UserResponse>> userRegistration(@Body UserRegisterRequest request);

    /**
     * Both logins send a LoginRequest but reply with different user types, an admin list for this
     * call and a user list for userlogin.
     */
    @POST("adminlogin")
    Observable<Response<AdminUserResponse>> adminlogin(@Body LoginRequest request);

    @POST("userlogin")
    Observable<Response<UserResponse>> userlogin(@Body LoginRequest request);
}
