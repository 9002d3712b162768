// Stand-in (stubs/) for play-services-maps' Marker: the maps SDK needs Google Play services, absent on this host.
package com.google.android.gms.maps.model;

import android.graphics.Typeface;
import android.widget.TextView;

/** A marker placed on the plain map (GoogleMap stand-in): its line of text, bold once its info shows. */
public final class Marker {

    private final TextView line;

    public Marker(TextView line) {
        this.line = line;
    }

    public void showInfoWindow() {
        line.setTypeface(Typeface.DEFAULT_BOLD);
    }
}
