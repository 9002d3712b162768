/*
 * Adds FetchAmplifySyncActions_AssistedFactory to a string-keyed map of worker factories, keyed by
 * the worker's fully qualified class name, so a lookup by that name finds this factory.
 */
package com.prisanix.service;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface FetchAmplifySyncActions_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.prisanix.service.FetchAmplifySyncActions")
  WorkerAssistedFactory<? extends ListenableWorker> bind(
      FetchAmplifySyncActions_AssistedFactory factory);
}
