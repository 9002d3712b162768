package com.prisanix.di;

import com.prisanix.network.RequestInterceptor;
import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Written by hand in the form dagger-compiler gives: Dagger in javac makes no factory for a
 * Kotlin object module compiled by kotlinc. Each get() calls NetworkModule.provideOkHttpClient again.
 */
public final class NetworkModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<RequestInterceptor> requestInterceptorProvider;

  public NetworkModule_ProvideOkHttpClientFactory(Provider<RequestInterceptor> requestInterceptorProvider) {
    this.requestInterceptorProvider = requestInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClient(requestInterceptorProvider.get());
  }

  public static NetworkModule_ProvideOkHttpClientFactory create(Provider<RequestInterceptor> requestInterceptorProvider) {
    return new NetworkModule_ProvideOkHttpClientFactory(requestInterceptorProvider);
  }

  public static OkHttpClient provideOkHttpClient(RequestInterceptor requestInterceptor) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideOkHttpClient(requestInterceptor));
  }
}
