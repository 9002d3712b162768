/*
 * Turns a finished location Task into one EZLocationCallback call, recording the outcome in the
 * manager's shared mCurrentLocation and mIsUserSpoofing fields. A non-null, non-spoofed result
 * becomes the current location; a spoofed or null result, a failure or a cancellation leaves it
 * null.
 */
package com.prisanix.location;

import android.app.Activity;
import android.location.Location;

import com.prisanix.common.LogMetricsService;
import com.prisanix.util.Helper;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.Arrays;

class LocationCompleteListener implements OnCompleteListener<Location> {

    final EZFusedLocationManager manager;
    final Activity activity;
    final EZFusedLocationManager.EZLocationCallback callback;

    LocationCompleteListener(EZFusedLocationManager manager,
                                    Activity activity,
                                    EZFusedLocationManager.EZLocationCallback callback) {
        this.manager = manager;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onComplete(Task<Location> task) {
        // Cleared first so every path except a clean fix reports null.
        manager.mCurrentLocation = null;

        if (task.isSuccessful()) {
            if (task.getResult() != null) {
                EZLocation ezloc = new EZLocation(task.getResult());
                // Written even for spoofed fixes, so isIsUserSpoofing reflects this result; a null
                // result or failed task leaves the flag as it was.
                manager.mIsUserSpoofing = ezloc.isSpoofing(activity);

                if (!manager.mIsUserSpoofing) {
                    manager.mCurrentLocation = ezloc;
                } else {
                    Helper.logInfo(activity, "No update: set location to null, user is spoofing. Current location: " + Helper.getLocationString(ezloc));
                }

            }
        } else {
            // Log the failure unless the task was canceled
            if (!task.isCanceled()) {
                // A failure that carries no exception is not logged.
                if (task.getException() != null) {
                    StringBuilder builder = new StringBuilder();
                    builder.append("Class: " + task.getException().getClass().toString() +
                            "\n" + task.getException().getMessage() +
                            "\n" + Arrays.toString(task.getException().getStackTrace()));
                    LogMetricsService.LogException(builder.toString());

                    task.getException().printStackTrace();
                }

            }
        }

        // Reads the shared field rather than a local, so the callback gets whatever
        // mCurrentLocation holds at this point.
        callback.onLocation(manager.mCurrentLocation);
    }
}
