package com.prisanix.common.retrofit;

import android.os.Handler;
import android.os.Looper;

import com.prisanix.common.JSONWebService;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The Retrofit for Apiinterface. Its base URL is the backend's root, or the server the
 * prisanix.server setting names (JSONWebService.serverUrl), read when first asked for.
 * Callbacks run on the main thread, as Retrofit gives them on Android.
 */
public class Apiclient {

    private static Retrofit retrofit;

    public static synchronized Retrofit getApiClient() {
        String baseUrl = JSONWebService.serverUrl("https://timeclock.example/");
        if (retrofit == null || !retrofit.baseUrl().toString().equals(baseUrl)) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    // Callbacks on the main thread, as Retrofit gives them on Android; it takes
                    // the JVM it runs on here for plain Java and would answer on its own thread.
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .build();
        }
        return retrofit;
    }
}
