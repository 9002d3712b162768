/*
 * Builds ApiHelperImpl objects for the dependency graph: get takes a PrisaNixApi from the provider
 * stored at construction and passes it to newInstance, the one place that calls the ApiHelperImpl
 * constructor.
 */
package com.prisanix.network;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiHelperImpl_Factory implements Factory<ApiHelperImpl> {
  private final Provider<PrisaNixApi> prisaNixApiProvider;

  public ApiHelperImpl_Factory(Provider<PrisaNixApi> prisaNixApiProvider) {
    this.prisaNixApiProvider = prisaNixApiProvider;
  }

  @Override
  public ApiHelperImpl get() {
    // A new ApiHelperImpl is built on every call; whether the API object is reused depends on what
    // the provider returns.
    return newInstance(prisaNixApiProvider.get());
  }

  public static ApiHelperImpl_Factory create(Provider<PrisaNixApi> prisaNixApiProvider) {
    return new ApiHelperImpl_Factory(prisaNixApiProvider);
  }

  public static ApiHelperImpl newInstance(PrisaNixApi prisaNixApi) {
    return new ApiHelperImpl(prisaNixApi);
  }
}
