/*
 * Runs four product-order and product-category server calls as RxJava observables. Each runs on
 * the IO scheduler and delivers on the Android main thread. Every call casts the given activity to
 * BaseActivity, shows a progress dialog before subscribing, and hides it in both onNext and
 * onError, while onCompleted only logs. List results are pushed back into specific activity types
 * by casting, so the caller must be the matching activity. Add and update instead end in a toast
 * on failure or an alert dialog on success.
 */
package com.zalsarix.apicalls;

import android.app.Activity;
import android.util.Log;

import com.zalsarix.R;
import com.zalsarix.activity.AdminOrderProductActivity;
import com.zalsarix.activity.AdminOrderProductActivity_;
import com.zalsarix.activity.BaseActivity;
import com.zalsarix.activity.ProductCategoryListActivity;
import com.zalsarix.activity.landing.LandingActivity;
import com.zalsarix.libraries.tools.LGTools;
import com.zalsarix.newpojo.request.AddProductOrderRequest;
import com.zalsarix.newpojo.request.GetProductOrderRequest;
import com.zalsarix.newpojo.request.UpdateProductOrderRequest;
import com.zalsarix.newpojo.response.LGResponse;
import com.zalsarix.newpojo.response.ProductCategoryResponse;
import com.zalsarix.newpojo.response.ProductOrderResponse;
import com.zalsarix.service.RestTools;
import com.zalsarix.utils.LGSupport;
import com.zalsarix.utils.LogFlag;

import retrofit2.Response;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ProductOrderApiCalls {
    private static final String TAG = ProductOrderApiCalls.class.getName();



    /**
     * Fetches orders and hands the result to whichever screen asked. An AdminOrderProductActivity_
     * instance is cast to AdminOrderProductActivity, and every other caller is cast to
     * LandingActivity, so only those two screens may call this.
     */
    public static void getProductOrderList(GetProductOrderRequest getProductOrderRequest, final Activity activity) {

        final BaseActivity baseActivity = (BaseActivity) activity;
        // The progress dialog must be hidden on each terminal path. onNext and onError both hide
        // it, and onCompleted follows onNext, so it has nothing to hide.
        baseActivity.showProgressDialog(baseActivity.getResources().getString(R.string.fetching));

        // RestTools.init runs before every call in this class, and RestTools.get then supplies the
        // service that builds the request.
        RestTools.init();
        RestTools.get().getProductOrder(getProductOrderRequest).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<ProductOrderResponse>>() {
                    @Override
                    public void onCompleted() {
                        // All logging in these observers is gated by LogFlag.bLogOn.
                        if (LogFlag.bLogOn) {
                            Log.d(TAG, "In onCompleted()");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (LogFlag.bLogOn) {
                            Log.e(TAG, "In onError()" + e.toString());
                        }
                        baseActivity.hideProgressDialog();
                        // The caller is matched by simple class name, not instanceof, so only a
                        // class named exactly AdminOrderProductActivity_ takes the admin branch.
                        // On failure the screen receives an empty ProductOrderResponse rather than
                        // null.
                        if (activity.getClass().getSimpleName().equals(AdminOrderProductActivity_.class.getSimpleName())) {
                            ((AdminOrderProductActivity) activity).setProductOrderResponse(new ProductOrderResponse());
                        } else {
                            ((LandingActivity) activity).setProductOrderResponse(new ProductOrderResponse());

                        }
                    }

                    @Override
                    public void onNext(Response<ProductOrderResponse> response) {
                        if (LogFlag.bLogOn) {
                            Log.d(TAG, "onNext");
                        }
                        if (LogFlag.bLogOn) {
                            Log.d(TAG, "onNext" + response.toString());
                        }
                        baseActivity.hideProgressDialog();
                        // response.body() is null for a non-2xx HTTP status, so the screen can
                        // receive null on this path, unlike the error path.
                        if (activity.getClass().getSimpleName().equals(AdminOrderProductActivity_.class.getSimpleName())) {
                            ((AdminOrderProductActivity) activity).setProductOrderResponse(response.body());
                        } else {
                            ((LandingActivity) activity).setProductOrderResponse(response.body());
                        }
                    }
                });
    }

    /**
     * Sends a new order. On success it shows an alert built by LGSupport with the
     * category_add_sucess string.
     */
    public static void addProductOrder(AddProductOrderRequest addProductOrderRequest, final Activity activity) {

        final BaseActivity baseActivity = (BaseActivity) activity;
        baseActivity.showProgressDialog(baseActivity.getResources().getString(R.string.fetching));

        RestTools.init();
        RestTools.get().addProductOrder(addProductOrderRequest).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<LGResponse>>() {
                    @Override
                    public void onCompleted() {
                        if (LogFlag.bLogOn) {
                            Log.d(TAG, "In onCompleted()");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (LogFlag.bLogOn) {
                            Log.e(TAG, "In onError()" + e.toString());
                        }
                        baseActivity.hideProgressDialog();
                        LGTools.showToast(activity.getString(R.string.unable_proceed));
                    }

                    @Override
                    public void onNext(Response<LGResponse> response) {
                        if (LogFlag.bLogOn) {
                            Log.d(TAG, "onNext");
                        }
                        if (LogFlag.bLogOn) {
                            Log.d(TAG, "onNext" + response.toString());
                        }
                        // Only transport failures go to onError. An HTTP error status ends in the
                        // same toast as they do.
                        baseActivity.hideProgressDialog();
                        if (!response.isSuccessful()) {
                            LGTools.showToast(activity.getString(R.string.unable_proceed));
                            return;
                        }
                        LGSupport.showAlertDialog("Added Sucessfully", activity.getString(R.string.category_add_sucess), activity);

                    }
                });
    }

    /**
     * Applies a status and notes change built by ProductOrderAdapter. Outcomes are handled as in
     * addProductOrder, except the success alert has an empty message. Nothing here reloads the
     * order list.
     */
    public static void updateProductOrder(UpdateProductOrderRequest updateProductOrderRequest, final Activity activity) {

        final BaseActivity baseActivity = (BaseActivity) activity;
        baseActivity.showProgressDialog(baseActivity.getResources().getString(R.string.fetching));

        RestTools.init();
        RestTools.get().updateProductOrder(updateProductOrderRequest).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<LGResponse>>() {
                    @Override
                    public void onCompleted() {
                        if (LogFlag.bLogOn) {
                            Log.d(TAG, "In onCompleted()");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (LogFlag.bLogOn) {
                            Log.e(TAG, "In onError()" + e.toString());
                        }
                        baseActivity.hideProgressDialog();
                        LGTools.showToast(activity.getString(R.string.unable_proceed));
                    }

                    @Override
                    public void onNext(Response<LGResponse> response) {
                        if (LogFlag.bLogOn) {
                            Log.d(TAG, "onNext");
                        }
                        if (LogFlag.bLogOn) {
                            Log.d(TAG, "onNext" + response.toString());
                        }
                        baseActivity.hideProgressDialog();
                        // An HTTP error status ends in the same unable_proceed toast as a
                        // transport failure in onError.
                        if (!response.isSuccessful()) {
                            LGTools.showToast(activity.getString(R.string.unable_proceed));
                            return;
                        }
                        LGSupport.showAlertDialog("Updated Sucessfully", "", activity);

                    }
                });
    }

    /**
     * Loads product categories for the given id into ProductCategoryListActivity, the only caller
     * type the cast allows.
     */
    public static void getProductCategoryList(int productCategoryId, final Activity activity) {

        final BaseActivity baseActivity = (BaseActivity) activity;
        baseActivity.showProgressDialog(baseActivity.getResources().getString(R.string.fetching));

        RestTools.init();
        RestTools.get().getProductCategory(productCategoryId).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<ProductCategoryResponse>>() {
                    @Override
                    public void onCompleted() {
                        if (LogFlag.bLogOn) {
                            Log.d(TAG, "In onCompleted()");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (LogFlag.bLogOn) {
                            Log.e(TAG, "In onError()" + e.toString());
                        }
                        // A transport failure delivers an empty ProductCategoryResponse rather
                        // than null.
                        baseActivity.hideProgressDialog();
                        ((ProductCategoryListActivity) activity).productCategoryResponse(new ProductCategoryResponse());

                    }

                    @Override
                    public void onNext(Response<ProductCategoryResponse> response) {
                        if (LogFlag.bLogOn) {
                            Log.d(TAG, "onNext");
                        }
                        if (LogFlag.bLogOn) {
                            Log.d(TAG, "onNext" + response.toString());
                        }
                        // An HTTP error status reaches here with a null body, which is passed on
                        // unchanged.
                        baseActivity.hideProgressDialog();
                        ((ProductCategoryListActivity) activity).productCategoryResponse(response.body());

                    }
                });
    }




}
