/*
 * Builds the network stack as a Dagger module. The chain runs from an OkHttp client with the
 * request interceptor, to a Retrofit instance with a lenient Gson converter on that client, to the
 * PrisaNixApi proxy created from that Retrofit. ApiHelper is bound to ApiHelperImpl. Each provider
 * takes the previous one as a parameter, so Dagger builds them in that order, and the @Singleton
 * scope shares one instance of each within the component.
 */
package com.prisanix.di

import com.prisanix.common.JSONWebService
import com.prisanix.network.ApiHelper
import com.prisanix.network.ApiHelperImpl
import com.prisanix.network.PrisaNixApi
import com.prisanix.network.RequestInterceptor
import com.google.gson.GsonBuilder
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
object NetworkModule {

    private const val TAG = "NetworkModule"

    @Provides
    @Singleton
    fun provideOkHttpClient(requestInterceptor: RequestInterceptor): OkHttpClient {
        return OkHttpClient.Builder()
            .addInterceptor(requestInterceptor)
            .build()
    }

    @Provides
    @Singleton
    fun provideRetrofit(okHttpClient: OkHttpClient): Retrofit {
        val retrofit = Retrofit.Builder()
            .addConverterFactory(
                GsonConverterFactory.create(
                    GsonBuilder()
                        .setLenient()
                        .create()
                )
            )
            .baseUrl(JSONWebService.serverUrl("https://e2e.app-backend.example"))
            .client(okHttpClient)
            .build()
        return retrofit
    }

    @Provides
    @Singleton
    fun providePrisaNixApi(retrofit: Retrofit): PrisaNixApi = retrofit.create(PrisaNixApi::class.java)

    @Provides
    @Singleton
    fun provideApiHelper(apiHelperImpl: ApiHelperImpl): ApiHelper = apiHelperImpl
}
