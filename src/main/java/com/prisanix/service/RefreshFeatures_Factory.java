/*
 * Builds RefreshFeatures workers from a per-call Context and WorkerParameters plus two injected
 * dependencies, EnableFeatures and an INetworkRepository, whose providers are stored at
 * construction. get resolves both providers and passes the four values to newInstance, which calls
 * the worker constructor in that order.
 */
package com.prisanix.service;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.prisanix.prefrences.EnableFeatures;
import com.prisanix.repository.INetworkRepository;

import javax.inject.Provider;

public final class RefreshFeatures_Factory {
  private final Provider<EnableFeatures> enabledFeaturesProvider;

  private final Provider<INetworkRepository> repositoryProvider;

  public RefreshFeatures_Factory(Provider<EnableFeatures> enabledFeaturesProvider,
      Provider<INetworkRepository> repositoryProvider) {
    this.enabledFeaturesProvider = enabledFeaturesProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public RefreshFeatures get(Context appContext, WorkerParameters params) {
    // EnableFeatures is requested before the repository, because arguments are evaluated left to
    // right. Both are fetched again for every worker created.
    return newInstance(appContext, params, enabledFeaturesProvider.get(), repositoryProvider.get());
  }

  public static RefreshFeatures_Factory create(Provider<EnableFeatures> enabledFeaturesProvider,
      Provider<INetworkRepository> repositoryProvider) {
    return new RefreshFeatures_Factory(enabledFeaturesProvider, repositoryProvider);
  }

  /**
   * Static path for building a worker from already resolved dependencies, skipping the providers
   * entirely.
   */
  public static RefreshFeatures newInstance(Context appContext, WorkerParameters params,
      EnableFeatures enabledFeatures, INetworkRepository repositoryImpl) {
    return new RefreshFeatures(appContext, params, enabledFeatures, repositoryImpl);
  }
}
