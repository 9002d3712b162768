/*
 * Builds NetworkRepository objects from an ApiHelper: get fetches the helper from the provider
 * stored at construction and hands it to newInstance, which calls the NetworkRepository
 * constructor.
 */
package com.prisanix.repository;

import com.prisanix.network.ApiHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkRepository_Factory implements Factory<NetworkRepository> {
  private final Provider<ApiHelper> apiHelperProvider;

  public NetworkRepository_Factory(Provider<ApiHelper> apiHelperProvider) {
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public NetworkRepository get() {
    // The helper is asked for on each call; the provider may return any ApiHelper implementation,
    // not only ApiHelperImpl.
    return newInstance(apiHelperProvider.get());
  }

  public static NetworkRepository_Factory create(Provider<ApiHelper> apiHelperProvider) {
    return new NetworkRepository_Factory(apiHelperProvider);
  }

  public static NetworkRepository newInstance(ApiHelper apiHelper) {
    return new NetworkRepository(apiHelper);
  }
}
