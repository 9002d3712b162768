/*
 * Adapts FetchAmplifySyncActions_Factory to the assisted-factory interface: create forwards the
 * runtime Context and WorkerParameters to the delegate, which adds the injected repositories and
 * constructs the worker.
 */
package com.prisanix.service;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class FetchAmplifySyncActions_AssistedFactory_Impl implements FetchAmplifySyncActions_AssistedFactory {
  private final FetchAmplifySyncActions_Factory delegateFactory;

  FetchAmplifySyncActions_AssistedFactory_Impl(FetchAmplifySyncActions_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public FetchAmplifySyncActions create(Context context, WorkerParameters parameters) {
    // The delegate receives the two runtime values in the same order, context then parameters.
    return delegateFactory.get(context, parameters);
  }

  public static Provider<FetchAmplifySyncActions_AssistedFactory> create(
      FetchAmplifySyncActions_Factory delegateFactory) {
    // Wraps the single adapter in an InstanceFactory, so the graph gets a Provider that returns
    // that same adapter on every get.
    return InstanceFactory.create(new FetchAmplifySyncActions_AssistedFactory_Impl(delegateFactory));
  }
}
