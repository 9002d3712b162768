/*
 * Shows a job location and the user's position on a map, with a banner that rates the location
 * accuracy for clocking in or out. onCreate reads the two locations, the job name and the clock-in
 * flag from the intent and asks the MapView for the map. onMapReady then checks the location
 * permission and draws the job marker, the camera framing and an optional radius circle. The last
 * known device location, once available, adds a current-location marker. Each lifecycle callback
 * is forwarded to the MapView, and its state is saved and restored under one bundle key.
 */
package com.prisanix.common;

import android.Manifest;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.libraries.places.api.Places;

public class JobLocationOnMapActivity extends AppCompatActivity implements OnMapReadyCallback {
    private GoogleMap mGmap;
    private MapView mapView;
    /**
     * Key of the nested bundle that holds the MapView's saved state; onSaveInstanceState writes it
     * and onCreate reads it back.
     */
    private static final String MAPVIEW_BUNDLE_KEY = "YOUR_MAPS_API_KEY";
    private android.location.Location userLocation;
    private android.location.Location jobLocation;
    private String jobName;
    private TextView vBanner;

    // Constants for accuracy levels
    private static final int ACCURACY_GOOD = 0;
    private static final int ACCURACY_MODERATE = 1;
    private static final int ACCURACY_POOR = 2;

    // Define accuracy level thresholds
    private static final float ACCURACY_GOOD_MIN = 70f;
    /**
     * Upper bounds, in meters, of the good and moderate bands: a reading of 70 or less is good, up
     * to 120 is moderate, anything larger is poor.
     */
    private static final float ACCURACY_MODERATE_MIN = 120f;

    /**
     * Restricts annotated ints to the three accuracy levels so lint can flag other values; it has
     * no effect at run time.
     */
    @IntDef({ACCURACY_GOOD, ACCURACY_MODERATE, ACCURACY_POOR})
    @interface AccuracyLevel {
    }

    private static final int LOCATION_PERMISSION_REQUEST_CODE = 1;
    private FusedLocationProviderClient mFusedLocationClient;
    private boolean mLocationPermissionGranted;
    /**
     * Read from the intent; it picks the clock-in or clock-out banner text and colors the
     * current-location marker green instead of blue.
     */
    private boolean isClockedIn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_job_location_on_map);

        getSupportActionBar().setTitle("Job Location");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        vBanner = findViewById(R.id.banner);

        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);


        // Initialize the Places SDK with the decrypted key.
        if (!Places.isInitialized()) {
            try {
                // Places is set up once per process; if decryption or initialization throws, the
                // error is only printed and the screen goes on without it.
                Places.initialize(getApplicationContext(), AESUtils.decrypt("9A20489B5E7B0263C5BEF852A8750E7CE3941E4544CA34000E300955DC770EA2BB5FA3F43C308333B166D8E1A392ABF7"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        Bundle mapBundle = null;
        if (savedInstanceState != null) {
            mapBundle = savedInstanceState.getBundle(MAPVIEW_BUNDLE_KEY);
        }

        mapView = findViewById(R.id.userJobMapView);
        // mapBundle is null on a fresh start, and the MapView then starts without saved state.
        mapView.onCreate(mapBundle);
        mapView.getMapAsync(this);
        // initializeMap reads both locations without a null check, so callers must supply
        // userLocation and jobLocation as Location extras.
        if (getIntent().getExtras() != null) {
            userLocation = getIntent().getParcelableExtra("userLocation");
            jobLocation = getIntent().getParcelableExtra("jobLocation");
            jobName = getIntent().getStringExtra("jobName");
            isClockedIn = getIntent().getBooleanExtra("isClockedIn", false);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onMapReady(GoogleMap map) {
        mGmap = map;
        // Permission is checked first, but the last-location result is delivered later through a
        // task listener on the main thread, after onMapReady returns, so the clear() in
        // initializeMap does not erase the current-location marker.
        getLocationPermission();
        initializeMap();
    }

    private void getDeviceLocation() {
        if (mLocationPermissionGranted) {
            // The flag alone is not enough: permission is rechecked right before getLastLocation
            // is called.
            if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

                Task<Location> locationResult = mFusedLocationClient.getLastLocation();
                locationResult.addOnCompleteListener(new OnCompleteListener<Location>() {
                    @Override
                    public void onComplete(@NonNull Task<Location> task) {
                        // A failed task or a null last location adds nothing, so the map may show
                        // only the job marker.
                        if (task.isSuccessful() && task.getResult() != null) {
                            Location location = task.getResult();
                            LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                            MarkerOptions currentLocMarkerOptions = new MarkerOptions()
                                    .position(latLng)
                                    .title("Current Location")
                                    .icon(BitmapDescriptorFactory.defaultMarker(isClockedIn ? BitmapDescriptorFactory.HUE_GREEN : BitmapDescriptorFactory.HUE_BLUE));
                            Marker marker = mGmap.addMarker(currentLocMarkerOptions);
                            if (marker != null) {
                                marker.showInfoWindow();
                            }
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == LOCATION_PERMISSION_REQUEST_CODE) {
            // An empty result array, as when the request is interrupted, counts as denied.
            mLocationPermissionGranted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
            if (mLocationPermissionGranted) {
                getDeviceLocation();
            }
        }
    }

    private void getLocationPermission() {
        // When already granted, the location is fetched at once; otherwise the system dialog is
        // shown and the fetch waits for onRequestPermissionsResult.
        if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            mLocationPermissionGranted = true;
            getDeviceLocation();
        } else {
            requestPermissions(
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    LOCATION_PERMISSION_REQUEST_CODE);
        }
    }

    private void initializeMap() {
        // Clearing first removes anything drawn earlier, so repeated calls do not stack markers or
        // circles.
        mGmap.clear();
        LatLng jobLoc = new LatLng(jobLocation.getLatitude(), jobLocation.getLongitude());
        MarkerOptions jobMarkerOptions = new MarkerOptions()
                .position(jobLoc)
                .title(jobName)
                .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED));
        Marker marker = mGmap.addMarker(jobMarkerOptions);
        if (marker != null) {
            marker.showInfoWindow();
        }


        // Shows the job marker's info window again once tiles finish loading; the marker is the
        // one captured from this call.
        mGmap.setOnMapLoadedCallback(new GoogleMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                marker.showInfoWindow();
            }
        });

        // Calculate the padding as 35% of the smaller screen dimension
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int screenWidth = displayMetrics.widthPixels;
        // Worked example: a 1080 by 2400 screen gives a usable height of 2200, the smaller side is
        // 1080, and the padding is 1080 × 0.35 = 378 pixels on each edge of the bounds.
        int screenHeight = displayMetrics.heightPixels - 200;
        int padding = (int) (Math.min(screenWidth, screenHeight) * 0.35); // 35% padding

        LatLng currentLoc = new LatLng(userLocation.getLatitude(), userLocation.getLongitude());
        // The bounds cover both the job and the user's position, so the camera shows the two
        // points together with the padding around them.
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        builder.include(jobLoc);
        builder.include(currentLoc);
        LatLngBounds bounds = builder.build();
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, padding);
        mGmap.animateCamera(cameraUpdate);

        User user = User.getInstance();

        // Draw a circle around the job location marker restricting the user to clock IN/OUT within the restricted area
        if (user.RESTRICT_CLOCK_IN_OUT_TO_RADIUS_WITHIN_JOB_LOCATION) {
            // Convert the stroke width from dp to pixels, or default to 1 pixel if the stroke width is less than 0
            float strokeWidth = getResources().getDimensionPixelOffset(R.dimen.accuracy_circle_stroke_width);
            // getDimensionPixelOffset returns whole pixels, truncating any fraction.
            if (strokeWidth < 0) {
                strokeWidth = 1; // Default to 1 pixel if stroke width is less than 0
            }

            // The radius comes from a user setting stored as text and parsed as meters; text that
            // is not a number makes parseDouble throw NumberFormatException here.
            mGmap.addCircle(new CircleOptions()
                    .center(jobLoc)
                    .radius(Double.parseDouble(user.RESTRICTED_DISTANCE_CLOCK_IN_OUT_WITHIN_JOB_LOCATION)) // Radius in meters
                    .fillColor(ContextCompat.getColor(JobLocationOnMapActivity.this, R.color.accuracy_circle_fill))
                    .strokeColor(ContextCompat.getColor(JobLocationOnMapActivity.this, R.color.accuracy_circle_stroke))
                    .strokeWidth(strokeWidth));
        }

        // The float accuracy, in meters, is converted through its string form into the Double that
        // updateBannerText expects.
        updateBannerText(Double.parseDouble(String.valueOf(userLocation.getAccuracy())));
    }

    private float calculateZoomLevel(double accuracy) {
        // Each doubling of accuracy lowers the zoom by one step: 80 meters gives 16 − 0 + 1 = 17,
        // 160 meters gives 16 − 1 + 1 = 16, and 40 meters gives 18.
        return (float) (16 - Math.log(accuracy / 80) / Math.log(2)) + 1; // Adjust zoom level based on accuracy
    }

    private void updateBannerText(Double accuracy) {
        String bannerText;
        // The clock-in flag chooses the string set and getAccuracyLevel chooses the band within
        // it, giving six possible banner texts.
        if (isClockedIn) {
            // Clock-in banner based on accuracy
            @AccuracyLevel
            int accuracyLevel = getAccuracyLevel(accuracy);
            switch (accuracyLevel) {
                case ACCURACY_GOOD:
                    bannerText = getString(R.string.accuracy_banner_clock_in_good);
                    break;
                case ACCURACY_MODERATE:
                    bannerText = getString(R.string.accuracy_banner_clock_in_moderate);
                    break;
                default:
                    bannerText = getString(R.string.accuracy_banner_clock_in_poor);
                    break;
            }
        } else {
            // Clock-out banner based on accuracy
            @AccuracyLevel
            int accuracyLevel = getAccuracyLevel(accuracy);
            switch (accuracyLevel) {
                case ACCURACY_GOOD:
                    bannerText = getString(R.string.accuracy_banner_clock_out_good);
                    break;
                case ACCURACY_MODERATE:
                    bannerText = getString(R.string.accuracy_banner_clock_out_moderate);
                    break;
                default:
                    bannerText = getString(R.string.accuracy_banner_clock_out_poor);
                    break;
            }
        }

        // Handle different API levels
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {
            vBanner.setText(Html.fromHtml(bannerText));
        } else {
            vBanner.setText(Html.fromHtml(bannerText, Html.FROM_HTML_MODE_LEGACY));
        }
    }

    // Helper method to determine accuracy level
    private @AccuracyLevel
    int getAccuracyLevel(Double accuracy) {
        // Bounds are inclusive: 70 is good, 100 is moderate, 120 is still moderate and 121 is
        // poor.
        if (accuracy <= ACCURACY_GOOD_MIN) {
            return ACCURACY_GOOD;
        } else if (accuracy <= ACCURACY_MODERATE_MIN) {
            return ACCURACY_MODERATE;
        } else {
            return ACCURACY_POOR;
        }
    }


    @Override
    protected void onStart() {
        super.onStart();
        mapView.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mapView.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Reuses a nested bundle if one is already present, otherwise creates and attaches one, so
        // the MapView always writes its state under MAPVIEW_BUNDLE_KEY.
        Bundle mapBundle = outState.getBundle(MAPVIEW_BUNDLE_KEY);
        if (mapBundle == null) {
            mapBundle = new Bundle();
            outState.putBundle(MAPVIEW_BUNDLE_KEY, mapBundle);
        }
        mapView.onSaveInstanceState(mapBundle);
    }

    @Override
    protected void onPause() {
        // The MapView is paused and destroyed before the activity's own handling runs, the reverse
        // of start and resume, where super goes first.
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        mapView.onDestroy();
        super.onDestroy();
    }
}
