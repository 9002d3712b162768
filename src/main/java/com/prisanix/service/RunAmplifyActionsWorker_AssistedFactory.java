/*
 * Declares the assisted factory that builds RunAmplifyActionsWorker from WorkManager's context and
 * parameters.
 */
package com.prisanix.service;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface RunAmplifyActionsWorker_AssistedFactory extends WorkerAssistedFactory<RunAmplifyActionsWorker> {
}
