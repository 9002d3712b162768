package com.prisanix.location;

import android.app.Activity;

/**
 * getActivity may return null; the manager then skips processing location results and requesting
 * updates.
 */
public interface EZFusedLocationManagerListener {
    Activity getActivity();
    /** Calls back from this manager to any requester upon completion */
    void onComplete(int result);
}
