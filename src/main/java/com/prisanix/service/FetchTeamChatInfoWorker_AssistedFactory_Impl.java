/*
 * Adapts FetchTeamChatInfoWorker_Factory to its assisted-factory interface: create hands the
 * runtime Context and WorkerParameters to the delegate, which adds the injected dependencies and
 * constructs the worker.
 */
package com.prisanix.service;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class FetchTeamChatInfoWorker_AssistedFactory_Impl implements FetchTeamChatInfoWorker_AssistedFactory {
  private final FetchTeamChatInfoWorker_Factory delegateFactory;

  FetchTeamChatInfoWorker_AssistedFactory_Impl(FetchTeamChatInfoWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public FetchTeamChatInfoWorker create(Context context, WorkerParameters parameters) {
    return delegateFactory.get(context, parameters);
  }

  public static Provider<FetchTeamChatInfoWorker_AssistedFactory> create(
      FetchTeamChatInfoWorker_Factory delegateFactory) {
    // Wraps a single adapter in an InstanceFactory, so the graph's Provider returns that same
    // adapter on every get.
    return InstanceFactory.create(new FetchTeamChatInfoWorker_AssistedFactory_Impl(delegateFactory));
  }
}
