// Stand-in (stubs/) for play-services-maps' CameraUpdate: the maps SDK needs Google Play services, absent on this host.
package com.google.android.gms.maps;

/** Where the plain map's camera goes, in words. */
public final class CameraUpdate {

    private final String description;

    CameraUpdate(String description) {
        this.description = description;
    }

    String describe() {
        return description;
    }
}
