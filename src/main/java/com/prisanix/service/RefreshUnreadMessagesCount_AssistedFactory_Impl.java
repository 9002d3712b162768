/*
 * Adapts the worker factory to the assisted-factory interface. create hands the context and
 * parameters supplied by WorkManager to the delegate's get, which adds the injected dependencies
 * and builds a new worker.
 */
package com.prisanix.service;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class RefreshUnreadMessagesCount_AssistedFactory_Impl implements RefreshUnreadMessagesCount_AssistedFactory {
  private final RefreshUnreadMessagesCount_Factory delegateFactory;

  RefreshUnreadMessagesCount_AssistedFactory_Impl(RefreshUnreadMessagesCount_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public RefreshUnreadMessagesCount create(Context context, WorkerParameters parameters) {
    return delegateFactory.get(context, parameters);
  }

  public static Provider<RefreshUnreadMessagesCount_AssistedFactory> create(
      RefreshUnreadMessagesCount_Factory delegateFactory) {
    // InstanceFactory wraps this single adapter, so every get on the returned provider yields the
    // same object.
    return InstanceFactory.create(new RefreshUnreadMessagesCount_AssistedFactory_Impl(delegateFactory));
  }
}
