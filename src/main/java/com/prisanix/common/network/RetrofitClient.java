package com.prisanix.common.network;

import android.os.Handler;
import android.os.Looper;

import com.prisanix.common.JSONWebService;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The Retrofit for EmployeeListApi, which answers both Calls and RxJava Observables. Its base URL
 * is the backend's root, or the server the prisanix.server setting names
 * (JSONWebService.serverUrl), read when first asked for.
 * Callbacks run on the main thread, as Retrofit gives them on Android.
 */
public class RetrofitClient {

    private static Retrofit instance;

    public static synchronized Retrofit getInstance() {
        String baseUrl = JSONWebService.serverUrl("https://timeclock.example/");
        if (instance == null || !instance.baseUrl().toString().equals(baseUrl)) {
            instance = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return instance;
    }
}
