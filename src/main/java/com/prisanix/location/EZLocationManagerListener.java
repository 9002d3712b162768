/*
 * Callback that receives each new location as an EZLocation.
 */
package com.prisanix.location;

public interface EZLocationManagerListener {

    void onLocationUpdated(EZLocation location);
}
