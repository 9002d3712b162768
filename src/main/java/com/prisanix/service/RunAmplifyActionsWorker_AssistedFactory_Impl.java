/*
 * Adapts the worker factory to the assisted-factory interface. create passes WorkManager's context
 * and parameters to the delegate's get, which supplies the three injected dependencies and
 * constructs a new worker.
 */
package com.prisanix.service;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class RunAmplifyActionsWorker_AssistedFactory_Impl implements RunAmplifyActionsWorker_AssistedFactory {
  private final RunAmplifyActionsWorker_Factory delegateFactory;

  RunAmplifyActionsWorker_AssistedFactory_Impl(RunAmplifyActionsWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public RunAmplifyActionsWorker create(Context context, WorkerParameters parameters) {
    return delegateFactory.get(context, parameters);
  }

  public static Provider<RunAmplifyActionsWorker_AssistedFactory> create(
      RunAmplifyActionsWorker_Factory delegateFactory) {
    // The wrapped adapter is one object, so each get on this provider returns that same instance.
    return InstanceFactory.create(new RunAmplifyActionsWorker_AssistedFactory_Impl(delegateFactory));
  }
}
