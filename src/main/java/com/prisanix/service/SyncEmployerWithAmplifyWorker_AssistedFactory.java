/*
 * Declares the assisted factory that builds SyncEmployerWithAmplifyWorker from WorkManager's
 * context and parameters.
 */
package com.prisanix.service;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface SyncEmployerWithAmplifyWorker_AssistedFactory extends WorkerAssistedFactory<SyncEmployerWithAmplifyWorker> {
}
