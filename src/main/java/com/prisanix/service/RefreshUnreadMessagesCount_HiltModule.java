/*
 * Adds the refresh worker's assisted factory to the Hilt map of worker factories.
 */
package com.prisanix.service;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface RefreshUnreadMessagesCount_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.prisanix.service.RefreshUnreadMessagesCount")
  WorkerAssistedFactory<? extends ListenableWorker> bind(
      RefreshUnreadMessagesCount_AssistedFactory factory);
}
