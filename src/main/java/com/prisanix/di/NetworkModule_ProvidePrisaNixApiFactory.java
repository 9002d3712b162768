package com.prisanix.di;

import com.prisanix.network.PrisaNixApi;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Written by hand in the form dagger-compiler gives: Dagger in javac makes no factory for a
 * Kotlin object module compiled by kotlinc. Each get() calls NetworkModule.providePrisaNixApi again.
 */
public final class NetworkModule_ProvidePrisaNixApiFactory implements Factory<PrisaNixApi> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvidePrisaNixApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PrisaNixApi get() {
    return providePrisaNixApi(retrofitProvider.get());
  }

  public static NetworkModule_ProvidePrisaNixApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidePrisaNixApiFactory(retrofitProvider);
  }

  public static PrisaNixApi providePrisaNixApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providePrisaNixApi(retrofit));
  }
}
