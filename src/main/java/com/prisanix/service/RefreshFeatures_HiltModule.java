/*
 * Adds RefreshFeatures_AssistedFactory to the string-keyed worker-factory map under the fully
 * qualified name of RefreshFeatures, so it can be found by that name.
 */
package com.prisanix.service;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface RefreshFeatures_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.prisanix.service.RefreshFeatures")
  WorkerAssistedFactory<? extends ListenableWorker> bind(RefreshFeatures_AssistedFactory factory);
}
