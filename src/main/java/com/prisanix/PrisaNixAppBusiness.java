package com.prisanix;

import androidx.annotation.NonNull;
import androidx.hilt.work.HiltWorkerFactory;
import androidx.work.Configuration;

import javax.inject.Inject;

import dagger.hilt.android.HiltAndroidApp;

/**
 * The business app's Application, the root of its Hilt components. WorkManager's initializer is
 * not registered from the libraries' manifests, so the app gives WorkManager its configuration,
 * with the Hilt worker factory that creates the app's workers.
 */
@HiltAndroidApp
public class PrisaNixAppBusiness extends Hilt_PrisaNixAppBusiness implements Configuration.Provider {
    @Inject
    HiltWorkerFactory workerFactory;

    @NonNull
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().setWorkerFactory(workerFactory).build();
    }
}
