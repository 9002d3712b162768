/*
 * Adapts the worker factory to the assisted-factory interface. create forwards the context and
 * parameters given by WorkManager to the delegate's get, which fills in the three injected
 * dependencies and constructs a fresh worker.
 */
package com.prisanix.service;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class SyncEmployerWithAmplifyWorker_AssistedFactory_Impl implements SyncEmployerWithAmplifyWorker_AssistedFactory {
  private final SyncEmployerWithAmplifyWorker_Factory delegateFactory;

  SyncEmployerWithAmplifyWorker_AssistedFactory_Impl(
      SyncEmployerWithAmplifyWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SyncEmployerWithAmplifyWorker create(Context context, WorkerParameters parameters) {
    return delegateFactory.get(context, parameters);
  }

  public static Provider<SyncEmployerWithAmplifyWorker_AssistedFactory> create(
      SyncEmployerWithAmplifyWorker_Factory delegateFactory) {
    // InstanceFactory holds just this adapter, so each get on the returned provider gives back the
    // same object.
    return InstanceFactory.create(new SyncEmployerWithAmplifyWorker_AssistedFactory_Impl(delegateFactory));
  }
}
