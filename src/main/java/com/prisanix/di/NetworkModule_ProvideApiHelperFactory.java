package com.prisanix.di;

import com.prisanix.network.ApiHelper;
import com.prisanix.network.ApiHelperImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Written by hand in the form dagger-compiler gives: Dagger in javac makes no factory for a
 * Kotlin object module compiled by kotlinc. Each get() calls NetworkModule.provideApiHelper again.
 */
public final class NetworkModule_ProvideApiHelperFactory implements Factory<ApiHelper> {
  private final Provider<ApiHelperImpl> apiHelperImplProvider;

  public NetworkModule_ProvideApiHelperFactory(Provider<ApiHelperImpl> apiHelperImplProvider) {
    this.apiHelperImplProvider = apiHelperImplProvider;
  }

  @Override
  public ApiHelper get() {
    return provideApiHelper(apiHelperImplProvider.get());
  }

  public static NetworkModule_ProvideApiHelperFactory create(Provider<ApiHelperImpl> apiHelperImplProvider) {
    return new NetworkModule_ProvideApiHelperFactory(apiHelperImplProvider);
  }

  public static ApiHelper provideApiHelper(ApiHelperImpl apiHelperImpl) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideApiHelper(apiHelperImpl));
  }
}
