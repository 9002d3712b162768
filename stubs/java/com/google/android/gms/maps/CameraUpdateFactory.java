// Stand-in (stubs/) for play-services-maps' CameraUpdateFactory: the maps SDK needs Google Play services, absent on this host.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.Locale;

/** Camera moves of the plain map. */
public final class CameraUpdateFactory {

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLngZoom(LatLng position, float zoom) {
        return new CameraUpdate(String.format(Locale.US, "%.6f, %.6f zoom %.1f", position.latitude, position.longitude, zoom));
    }

    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return new CameraUpdate(String.format(Locale.US, "%.6f, %.6f to %.6f, %.6f padding %d", bounds.southwest.latitude,
                bounds.southwest.longitude, bounds.northeast.latitude, bounds.northeast.longitude, padding));
    }
}
