package com.prisanix.common;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the Retrofit whose Gson converter ErrorUtils uses to read error bodies. Its base URL
 * follows the prisanix.server setting (JSONWebService.serverUrl).
 */
public class ServiceGenerator {

    public static Retrofit retrofit = new Retrofit.Builder()
            .baseUrl(JSONWebService.serverUrl("https://timeclock.example/"))
            .addConverterFactory(GsonConverterFactory.create())
            .build();
}
