/*
 * Adapts RefreshFeatures_Factory to the assisted-factory interface: create passes the runtime
 * Context and WorkerParameters to the delegate, which supplies EnableFeatures and the network
 * repository and constructs the worker.
 */
package com.prisanix.service;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class RefreshFeatures_AssistedFactory_Impl implements RefreshFeatures_AssistedFactory {
  private final RefreshFeatures_Factory delegateFactory;

  RefreshFeatures_AssistedFactory_Impl(RefreshFeatures_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public RefreshFeatures create(Context context, WorkerParameters parameters) {
    return delegateFactory.get(context, parameters);
  }

  public static Provider<RefreshFeatures_AssistedFactory> create(
      RefreshFeatures_Factory delegateFactory) {
    // Wraps one adapter in an InstanceFactory, so every get on the Provider returns that same
    // adapter.
    return InstanceFactory.create(new RefreshFeatures_AssistedFactory_Impl(delegateFactory));
  }
}
