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

public final class UpdateRecentlyViewedMsgWorker_AssistedFactory_Impl implements UpdateRecentlyViewedMsgWorker_AssistedFactory {
  private final UpdateRecentlyViewedMsgWorker_Factory delegateFactory;

  UpdateRecentlyViewedMsgWorker_AssistedFactory_Impl(
      UpdateRecentlyViewedMsgWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public UpdateRecentlyViewedMsgWorker create(Context context, WorkerParameters parameters) {
    return delegateFactory.get(context, parameters);
  }

  public static Provider<UpdateRecentlyViewedMsgWorker_AssistedFactory> create(
      UpdateRecentlyViewedMsgWorker_Factory delegateFactory) {
    // InstanceFactory holds just this adapter, so each get on the returned provider gives back the
    // same object.
    return InstanceFactory.create(new UpdateRecentlyViewedMsgWorker_AssistedFactory_Impl(delegateFactory));
  }
}
