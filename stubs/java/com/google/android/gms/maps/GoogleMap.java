// Stand-in (stubs/) for play-services-maps' GoogleMap: the maps SDK needs Google Play services, absent on this host.
package com.google.android.gms.maps;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.Locale;

/**
 * A plain map: each marker, circle and camera move placed on it is shown as a line of text in the
 * map's view (see SupportMapFragment).
 */
public final class GoogleMap {

    /** Told once the map has drawn what it holds. */
    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    private final LinearLayout view;
    private TextView camera;

    GoogleMap(LinearLayout view) {
        this.view = view;
    }

    private static String at(LatLng position) {
        return String.format(Locale.US, "%.6f, %.6f", position.latitude, position.longitude);
    }

    private TextView line(String text) {
        TextView line = new TextView(view.getContext());
        line.setText(text);
        view.addView(line);
        return line;
    }

    public Marker addMarker(MarkerOptions options) {
        return new Marker(line("Marker: " + options.getTitle() + (options.getSnippet() == null ? "" : " " + options.getSnippet()) + " at " + at(options.getPosition())));
    }

    public void addCircle(CircleOptions options) {
        line(String.format(Locale.US, "Circle: %.1f m around %s", options.getRadius(), at(options.getCenter())));
    }

    public void moveCamera(CameraUpdate update) {
        if (camera == null) {
            camera = line("");
        }
        camera.setText("Camera: " + update.describe());
    }

    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public void clear() {
        view.removeAllViews();
        camera = null;
    }

    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        if (callback != null) {
            view.post(callback::onMapLoaded);
        }
    }
}
