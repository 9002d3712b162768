// Stand-in (stubs/) for play-services-maps' MapView: the maps SDK needs Google Play services, absent on this host.
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A view holding a plain map (GoogleMap): a list of what is placed on it. As with the real view,
 * the map exists once the activity forwards onCreate; callers get it then, on the main thread.
 */
public class MapView extends FrameLayout {

    private final List<OnMapReadyCallback> waiting = new ArrayList<>();
    private GoogleMap map;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onCreate(Bundle savedInstanceState) {
        LinearLayout lines = new LinearLayout(getContext());
        lines.setOrientation(LinearLayout.VERTICAL);
        addView(lines);
        map = new GoogleMap(lines);
        for (OnMapReadyCallback callback : waiting) {
            post(() -> callback.onMapReady(map));
        }
        waiting.clear();
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        if (map != null) {
            post(() -> callback.onMapReady(map));
        } else {
            waiting.add(callback);
        }
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onStop() {
    }

    public void onDestroy() {
        removeAllViews();
        map = null;
    }
}
