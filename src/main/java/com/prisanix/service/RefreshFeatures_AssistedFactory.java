/*
 * Declares the assisted factory used to build RefreshFeatures workers from a runtime Context and
 * WorkerParameters.
 */
package com.prisanix.service;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface RefreshFeatures_AssistedFactory extends WorkerAssistedFactory<RefreshFeatures> {
}
