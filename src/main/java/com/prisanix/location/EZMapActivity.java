/*
 * Shows a map with the employer's work marker and the employee's clock-in or clock-out point,
 * drawing an accuracy circle and a banner rated by accuracy. Coordinates, accuracy and clock mode
 * arrive as string intent extras. A new map fragment is added in onStart and removed in onStop, so
 * onMapReady redraws everything on each start. In team mode, an inactivity timer restarts on every
 * user interaction; after a minute idle, an 11-second countdown dialog finishes the activity,
 * first opening Team_modeActivity when the team preference is set.
 */
package com.prisanix.location;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.amplitude.api.Amplitude;
import com.prisanix.common.Employer;
import com.prisanix.common.R;
import com.prisanix.common.Team_modeActivity;
import com.prisanix.util.Helper;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.MarkerOptions;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;

public class EZMapActivity extends AppCompatActivity implements OnMapReadyCallback {

    private static final int PERMISSION_REQUEST_CODE = 1;

    /**
     * Accuracy levels use radii in metres: up to 70 is good, up to 120 is moderate, anything
     * larger is poor.
     */
    private static final int ACCURACY_GOOD = 0;
    private static final float ACCURACY_GOOD_MIN = 70f;
    private static final int ACCURACY_MODERATE = 1;
    private static final float ACCURACY_MODERATE_MIN = 120f;
    private static final int ACCURACY_POOR = 2;
    boolean teammode = false;
    private GoogleMap mGmap;
    private Double mEmployeeAccuracy;
    /**
     * Starts at latitude and longitude zero, so hasLocation stays false until onMapReady fills in
     * the intent values.
     */
    private EZLocation mEmployeeLoc = new EZLocation(new Location(""));
    /**
     * Only latitude and longitude are ever set, so its accuracy stays at zero and the employer
     * camera always uses the good-level zoom of 15.
     */
    private EZLocation mEmployerLoc = new EZLocation(new Location(""));
    private TextView vBanner;
    private static final String MAP_FRAGMENT_TAG = "MAP_FRAGMENT_TAG";
    private static final float MAX_ZOOM_LEVEL = 15f;


    CountDownTimer timer;
    private Dialog countdownDialog;
    /**
     * Built on the thread that constructs the activity, so the posted disconnect runnable runs on
     * the main looper.
     */
    private Handler disconnectHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            return true;
        }
    });

    /**
     * Fires DISCONNECT_TIMEOUT after the last reset; outside team mode it does nothing.
     */
    private Runnable disconnectCallback = new Runnable() {
        @Override
        public void run() {
            // Perform any required operation on disconnect
            if (teammode) {
                dialogeshow();
            }

        }
    };

    /**
     * Compares the package of the top activity in the most recent task with this app's package; an
     * empty task list counts as foreground.
     */
    public static boolean isApplicationSentToBackground(final Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = activityManager.getRunningTasks(1);
        if (!tasks.isEmpty()) {
            ComponentName topActivity = tasks.get(0).topActivity;
            if (!topActivity.getPackageName().equals(context.getPackageName())) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ezmap);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setElevation(0);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        Amplitude.getInstance().logEvent("View location map");

        vBanner = (TextView) findViewById(R.id.banner);

        // Read once at creation; every later timer and dialog branch depends on this flag.
        teammode = getIntent().getBooleanExtra("teammode", false);
    }


    @Override
    protected void onStart() {
        super.onStart();
        // A fresh fragment is created on each start and registered under a tag, so onStop can find
        // it. commitAllowingStateLoss lets the transaction go through even after the state has
        // been saved.
        SupportMapFragment supportMapFragment = SupportMapFragment.newInstance();
        supportMapFragment.getMapAsync(this);
        getSupportFragmentManager().beginTransaction().replace(R.id.map_container, supportMapFragment, MAP_FRAGMENT_TAG).commitAllowingStateLoss();
    }

    @Override
    protected void onStop() {
        super.onStop();

        Fragment currentMapFragment = getSupportFragmentManager().findFragmentByTag(MAP_FRAGMENT_TAG);
        // Removing the fragment and clearing mGmap means no markers outlive a stop; the next start
        // rebuilds them in onMapReady.
        getSupportFragmentManager().beginTransaction().remove(currentMapFragment).commitAllowingStateLoss();
        mGmap = null;
        if (teammode) {
            // Stopping the idle timer, countdown and dialog here keeps them from finishing the
            // activity while it is off screen.
            stopDisconnectTimer();
            if (timer != null) {
                timer.cancel();
            }
            if (countdownDialog != null) {
                countdownDialog.dismiss();
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        if (teammode) {
            resetDisconnectTimer();
        }


    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // The map can arrive after finish() has been called, and drawing then is pointless.
        if (isFinishing()) {
            return;
        }

        this.mGmap = googleMap;

        // The extras must be parseable decimal strings; a missing or malformed value makes
        // Double.valueOf throw.
        mEmployeeLoc.setLatitude(Double.valueOf(getIntent().getStringExtra("employee_lat")));
        mEmployeeLoc.setLongitude(Double.valueOf(getIntent().getStringExtra("employee_lon")));
        mEmployeeAccuracy = Double.valueOf(getIntent().getStringExtra("employee_accuracy"));

        String clockMode = getIntent().getStringExtra("clock_mode");

        if (Employer.getInstance().hasLocation()) {
            Double locationLat = Employer.getInstance().getLatLng().latitude;
            Double locationLon = Employer.getInstance().getLatLng().longitude;
            String employerLocationName = Employer.getInstance().getLocationName();


            mEmployerLoc.setLatitude(locationLat);
            mEmployerLoc.setLongitude(locationLon);

            mGmap.addMarker(new MarkerOptions().title(employerLocationName).snippet("Work Address").position(mEmployerLoc.toLatLng()));

            // With the employer accuracy left at zero, calculateZoomLevel returns the good level,
            // so this zooms to 15.
            CameraUpdate employerLocation = CameraUpdateFactory.newLatLngZoom(mEmployerLoc.toLatLng(), calculateZoomLevel((double) mEmployerLoc.getAccuracy()));
            mGmap.animateCamera(employerLocation);
        }

        if (mEmployeeLoc.hasLocation()) {
            Helper.logInfo("mEmployeeLoc.hasLocation() is true");
            String clockLocationTitle = "Clock " + clockMode + " location";
            mGmap.addMarker(new MarkerOptions().title(clockLocationTitle).snippet("").position(mEmployeeLoc.toLatLng()));

            // Draw the accuracy circle around the clock location
            if (mEmployeeAccuracy > 0) {
                int accuracyCircleStrokeWidth = getResources().getDimensionPixelOffset(R.dimen.accuracy_circle_stroke_width);

                // Guards against a negative dimension so the stroke is at least one pixel wide.
                if (accuracyCircleStrokeWidth < 0) {
                    accuracyCircleStrokeWidth = 1;
                }

                mGmap.addCircle(new CircleOptions()
                        .center(mEmployeeLoc.toLatLng())
                        .radius(mEmployeeAccuracy)
                        .fillColor(ContextCompat.getColor(this, R.color.accuracy_circle_fill))
                        .strokeColor(ContextCompat.getColor(this, R.color.accuracy_circle_stroke))
                        .strokeWidth(accuracyCircleStrokeWidth)
                );
            }

            try {
                // Initialization failures are only printed, and the camera update still proceeds.
                MapsInitializer.initialize(this);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Issued after the employer's camera move, so when both locations exist this is the
            // view the map ends on.
            CameraUpdate employeeLocation = CameraUpdateFactory.newLatLngZoom(mEmployeeLoc.toLatLng(), calculateZoomLevel(mEmployeeAccuracy));
            mGmap.animateCamera(employeeLocation);

            updateBannerText(clockMode, mEmployeeAccuracy);
        }

    }

    /**
     * Picks a banner string from clock mode and accuracy level. For example, "OUT" with 100 m
     * selects the moderate clock-out text. Any other mode, or a non-positive accuracy, selects the
     * unavailable text. A null mode with positive accuracy makes the String switch throw.
     */
    private void updateBannerText(String clockMode, Double accuracy) {
        String htmlBannerText;

        if (accuracy > 0) {
            switch (clockMode) {
                case "IN":
                    switch (getAccuracyLevel(accuracy)) {
                        case ACCURACY_GOOD:
                            htmlBannerText = getString(R.string.accuracy_banner_clock_in_good);
                            break;
                        case ACCURACY_MODERATE:
                            htmlBannerText = getString(R.string.accuracy_banner_clock_in_moderate);
                            break;
                        default:
                            htmlBannerText = getString(R.string.accuracy_banner_clock_in_poor);
                            break;
                    }
                    break;
                case "OUT":
                    switch (getAccuracyLevel(accuracy)) {
                        case ACCURACY_GOOD:
                            htmlBannerText = getString(R.string.accuracy_banner_clock_out_good);
                            break;
                        case ACCURACY_MODERATE:
                            htmlBannerText = getString(R.string.accuracy_banner_clock_out_moderate);
                            break;
                        default:
                            htmlBannerText = getString(R.string.accuracy_banner_clock_out_poor);
                            break;
                    }
                    break;
                default:
                    htmlBannerText = getString(R.string.accuracy_banner_accuracy_unavailable);
                    break;
            } // switch (clockMode)
        } else {
            htmlBannerText = getString(R.string.accuracy_banner_accuracy_unavailable);
        }

        // The single-argument fromHtml is used up to API level N; later levels use the flags
        // overload in legacy mode.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {
            vBanner.setText(Html.fromHtml(htmlBannerText));
        } else {
            vBanner.setText(Html.fromHtml(htmlBannerText, Html.FROM_HTML_MODE_LEGACY));
        }
    }

    @IntDef({
            ACCURACY_GOOD,
            ACCURACY_MODERATE,
            ACCURACY_POOR})
    @Retention(RetentionPolicy.SOURCE)
    @interface AccuracyLevel {
    }


    /**
     * Both bounds are inclusive: 70 gives GOOD, 100 gives MODERATE, and 150 gives POOR.
     */
    private
    @AccuracyLevel
    int getAccuracyLevel(Double accuracy) {
        if (accuracy <= ACCURACY_GOOD_MIN) {
            return ACCURACY_GOOD;
        } else if (accuracy <= ACCURACY_MODERATE_MIN) {
            return ACCURACY_MODERATE;
        }
        return ACCURACY_POOR;
    }


    /**
     * Good and moderate accuracy keep the maximum zoom of 15. For poor accuracy, the zoom is
     * log2(4.007504E06 divided by accuracy times 512 over the display width) plus one. Example:
     * 1000 m on a display 1080 px wide gives log2(8453) + 1, about 14.05.
     */
    private float calculateZoomLevel(Double accuracy) {
        float result = MAX_ZOOM_LEVEL;

        @AccuracyLevel final int accuracyLevel = getAccuracyLevel(accuracy);
        if (accuracyLevel == ACCURACY_POOR) {
            Point viewSize = new Point();
            this.getWindowManager().getDefaultDisplay().getSize(viewSize);

            // Pick the zoom level at which the employee's accuracy circle fits across the display width
            result = (float) (Math.log(4.007504E06 / (mEmployeeAccuracy.doubleValue() * 256.0 * 2.0 / viewSize.x))
                    / Math.log(2.0) + 1.0);
        }
        // A poor-level radius only slightly above 120 m can still compute above 15, so the result
        // is capped. For example, 200 m on 1080 px gives about 16.4, which becomes 15.
        if (result > MAX_ZOOM_LEVEL) {
            result = MAX_ZOOM_LEVEL;
        }
        return result;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection

        switch (item.getItemId()) {
            // The action bar's up arrow simply closes this screen.
            case android.R.id.home:
                finish();
                return true;

        }

        return super.onOptionsItemSelected(item);
    }


    public  static final   long DISCONNECT_TIMEOUT = 60000; // 1 min = 1 * 60 * 1000 ms



    /**
     * Removing before posting keeps at most one pending disconnect callback, so each interaction
     * pushes the deadline a full minute ahead.
     */
    public void resetDisconnectTimer(){
        disconnectHandler.removeCallbacks(disconnectCallback);

        disconnectHandler.postDelayed(disconnectCallback, DISCONNECT_TIMEOUT);
    }

    public void stopDisconnectTimer(){
        disconnectHandler.removeCallbacks(disconnectCallback);
    }

    @Override
    public void onUserInteraction(){
        // Resets on every touch or key in any mode; only the callback checks teammode.
        resetDisconnectTimer();
    }




    /**
     * Reads the "teamactivity" flag from private preferences, which is false when it has never
     * been written.
     */
    private boolean   getteam()
    {
        SharedPreferences pref1 = getSharedPreferences("teamactivity", MODE_PRIVATE);
        return pref1.getBoolean("teamactivity", false);
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Opens Team_modeActivity only when the team flag is set and another app's activity is on
        // top.
        if(getteam() && isApplicationSentToBackground(EZMapActivity.this)){

            Intent intent=new Intent(EZMapActivity.this, Team_modeActivity.class);
            startActivity(intent);

        }

    }


    private void dialogeshow()
    {

        final  Dialog dialog = new Dialog(EZMapActivity.this);
        // Kept in a field so onStop can dismiss it.
        countdownDialog = dialog;
        dialog.setContentView(R.layout.countdown_timer);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView cancel=(TextView)dialog.findViewById(R.id.cancel);
        final TextView counttime=(TextView)dialog.findViewById(R.id.counttime);


        // Counts down 11 seconds with one-second ticks.
        timer = new CountDownTimer(11000, 1000) {

            @Override
            public void onTick(long leftTimeInMilliseconds) {
                NumberFormat f = new DecimalFormat("0");
                long hour = (leftTimeInMilliseconds / 3600000) % 24;
                long min  = (leftTimeInMilliseconds / 60000) % 60;
                long sec  = (leftTimeInMilliseconds / 1000) % 60;
                // Only the seconds part is shown; for example, 10,999 ms remaining displays 10.
                counttime.setText(f.format(sec));

            }

            @Override
            public void onFinish() {
                // this function will be called when the timecount is finished
                counttime.setText("0");
                if(getteam()){

                    Intent intent=new Intent(EZMapActivity.this, Team_modeActivity.class);
                    startActivity(intent);

                }
                // Dismissing the dialog before finishing keeps it from outliving the activity's
                // window.
                dialog.dismiss();
                finish();
            }

        }.start();


        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling stops the countdown and restarts the one-minute idle timer from this
                // tap.
                dialog.dismiss();
                timer.cancel();
                resetDisconnectTimer();
            }
        });

        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                // Runs when the dialog is cancelled by back or an outside tap, and has the same
                // effect as the cancel button.
                timer.cancel();
                resetDisconnectTimer();
            }
        });

        dialog.show();
    }


}
