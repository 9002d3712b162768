/*
 * Adds FetchEmployerAndEmployeesInfoForSync_AssistedFactory to the string-keyed worker-factory map
 * under the worker's fully qualified class name, so a lookup of that exact name returns this
 * factory.
 */
package com.prisanix.service;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface FetchEmployerAndEmployeesInfoForSync_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.prisanix.service.FetchEmployerAndEmployeesInfoForSync")
  WorkerAssistedFactory<? extends ListenableWorker> bind(
      FetchEmployerAndEmployeesInfoForSync_AssistedFactory factory);
}
