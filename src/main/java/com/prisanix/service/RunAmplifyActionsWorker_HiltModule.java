/*
 * Adds RunAmplifyActionsWorker's assisted factory to the Hilt map of worker factories.
 */
package com.prisanix.service;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface RunAmplifyActionsWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.prisanix.service.RunAmplifyActionsWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(
      RunAmplifyActionsWorker_AssistedFactory factory);
}
