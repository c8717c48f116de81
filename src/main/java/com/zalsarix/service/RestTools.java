package com.zalsarix.service;

import com.zalsarix.BuildConfig;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit client of the shop server. The system property rest.base.url, when set,
 * replaces BuildConfig.REST_BASE_URL.
 */
public class RestTools {

    private static RestApi restApi;

    public static void init() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("rest.base.url", BuildConfig.REST_BASE_URL))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        restApi = retrofit.create(RestApi.class);
    }

    public static RestApi get() {
        return restApi;
    }
}
