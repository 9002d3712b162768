/*
 * Adapts FetchEmployerAndEmployeesInfoForSync_Factory to its assisted-factory interface: create
 * passes the runtime Context and WorkerParameters to the delegate, which supplies the three
 * injected dependencies and builds the worker.
 */
package com.prisanix.service;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class FetchEmployerAndEmployeesInfoForSync_AssistedFactory_Impl implements FetchEmployerAndEmployeesInfoForSync_AssistedFactory {
  private final FetchEmployerAndEmployeesInfoForSync_Factory delegateFactory;

  FetchEmployerAndEmployeesInfoForSync_AssistedFactory_Impl(
      FetchEmployerAndEmployeesInfoForSync_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public FetchEmployerAndEmployeesInfoForSync create(Context context, WorkerParameters parameters) {
    // The adapter keeps no state of its own, so concurrent create calls depend only on the
    // delegate's providers.
    return delegateFactory.get(context, parameters);
  }

  public static Provider<FetchEmployerAndEmployeesInfoForSync_AssistedFactory> create(
      FetchEmployerAndEmployeesInfoForSync_Factory delegateFactory) {
    // Wraps one adapter in an InstanceFactory, so every get on the returned Provider yields that
    // same adapter object.
    return InstanceFactory.create(new FetchEmployerAndEmployeesInfoForSync_AssistedFactory_Impl(delegateFactory));
  }
}
