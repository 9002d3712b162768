// Stand-in (stubs/) for play-services-maps' BitmapDescriptorFactory: the maps SDK needs Google Play services, absent on this host.
package com.google.android.gms.maps.model;

import com.google.android.gms.dynamic.ObjectWrapper;

/** The default marker of the plain map (GoogleMap stand-in), in the colour (hue) asked for. */
public final class BitmapDescriptorFactory {

    public static final float HUE_RED = 0.0f;
    public static final float HUE_GREEN = 120.0f;
    public static final float HUE_BLUE = 240.0f;

    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor defaultMarker(float hue) {
        return new BitmapDescriptor(ObjectWrapper.wrap(hue));
    }
}
