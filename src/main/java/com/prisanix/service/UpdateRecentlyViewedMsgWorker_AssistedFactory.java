/*
 * Declares the assisted factory that builds UpdateRecentlyViewedMsgWorker from WorkManager's
 * context and parameters.
 */
package com.prisanix.service;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface UpdateRecentlyViewedMsgWorker_AssistedFactory extends WorkerAssistedFactory<UpdateRecentlyViewedMsgWorker> {
}
