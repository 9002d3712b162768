/*
 * Adds UpdateRecentlyViewedMsgWorker's assisted factory to the Hilt map of worker factories.
 */
package com.prisanix.service;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface UpdateRecentlyViewedMsgWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.prisanix.service.UpdateRecentlyViewedMsgWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(
      UpdateRecentlyViewedMsgWorker_AssistedFactory factory);
}
