package com.prisanix.di;

import com.prisanix.network.PrisaNixApi;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Written by hand in the form dagger-compiler gives: Dagger in javac makes no factory for a
 * Kotlin object module compiled by kotlinc. Each get() calls NetworkModule.provideMoviesApi again.
 */
public final class NetworkModule_ProvideMoviesApiFactory implements Factory<PrisaNixApi> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideMoviesApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PrisaNixApi get() {
    return provideMoviesApi(retrofitProvider.get());
  }

  public static NetworkModule_ProvideMoviesApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideMoviesApiFactory(retrofitProvider);
  }

  public static PrisaNixApi provideMoviesApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideMoviesApi(retrofit));
  }
}
