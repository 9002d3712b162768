/*
 * Gets the device position through one process-wide instance, from Play services' fused provider
 * or, without Play services, the platform LocationManager. getLatestLocation makes a one-shot
 * request: a fix under a minute old is passed on, an older, missing or failed one triggers
 * requestAccurateLocation, and spoofed fixes become null. startServices registers minute-interval
 * updates whose callback feeds processLocationUpdate, which keeps a time-windowed list and sets
 * mCurrentLocation to its best entry; stopServices removes that callback. getInstance must first
 * receive a listener with an activity. Problems appear as a snackbar on the given layout, else a
 * toast.
 */
package com.prisanix.location;

import static com.prisanix.util.Helper.logInfo;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.prisanix.common.LogMetricsService;
import com.prisanix.util.Helper;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.ApiKey;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStates;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.location.Priority;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EZFusedLocationManager {
    /**
     * Set by onRequestPermissionsResult when fine location was refused with don't-ask-again;
     * requestLocationPermission and gpsCheck read it to pick the settings-page message instead of
     * asking again.
     */
    private boolean mIsDoNotAskAgain;
    private boolean mIsLocationPermissionToastShowing;
    /**
     * Set when a toast is shown and cleared only by clearToastsAndSnackbars, not when the toast
     * disappears; isLocationEnabledMessageShowing relies on it.
     */
    private boolean mIsLocationEnabledToastShowing;
    /**
     * Null until the first getInstance call; later calls reuse the same instance.
     */
    private static EZFusedLocationManager mLocManager = null;
    /**
     * Supplies the activity used for updates, permission checks and logging; replaced on every
     * getInstance call, so only the latest caller receives onComplete.
     */
    private EZFusedLocationManagerListener mListener = null;
    /**
     * Package-visible so LocationCompleteListener can write it; processLocationUpdate sets it to
     * the best recent fix and getLatestLocation clears it.
     */
    EZLocation mCurrentLocation;
    /**
     * Result of the latest spoof check, written by both location paths and by
     * LocationCompleteListener, read through isIsUserSpoofing.
     */
    boolean mIsUserSpoofing;

    /**
     * Recent fixes ordered oldest to newest, trimmed on each update; the list object is also the
     * lock taken by processLocationUpdate.
     */
    private List<EZLocation> mEZLocations = new ArrayList<>();

    /**
     * False until an updates registration completes, then set from the Play services availability
     * check.
     */
    private boolean mIsConnected = false;



    /**
     * For the don't-ask-again message, a non-null layout means a snackbar and null means a toast.
     */
    private View mLayout;
    private Snackbar mLocationPermissionSnackbar;
    private Snackbar mLocationEnabledSnackbar;
    private Toast mLocationPermissionToast;
    private Toast mLocationEnabledToast;

    private static String[] PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    /**
     * Passed to requestPermissions; onRequestPermissionsResult does not compare it and looks only
     * at the permission names.
     */
    public static final int REQUEST_CODE_FOR_PERMISSION = 1;
    public static final int CONNECTION_FAILURE_RESOLUTION_REQUEST = 9000;
    /**
     * Built once by init and used both to register and to remove continuous updates, which is how
     * stopServices finds the registration made by startServices.
     */
    private LocationCallback mLocationCallback;

    /**
     * Created lazily for the one-shot fetches; continuous updates get their own client on each
     * call.
     */
    private FusedLocationProviderClient fusedClient;

    /**
     * init runs only when the instance is created, so the update callback is built once; a later
     * call just swaps the listener.
     */
    public static EZFusedLocationManager getInstance(EZFusedLocationManagerListener listener) {
        if (mLocManager == null) {
            mLocManager = new EZFusedLocationManager();
            mLocManager.setListener(listener);
            mLocManager.init();
        } else {
            mLocManager.setListener(listener);
        }

        return mLocManager;
    }

    /**
     * Same as the single-argument form, then replaces the layout even with null, which sends the
     * don't-ask-again message back to a toast.
     */
    public static EZFusedLocationManager getInstance(EZFusedLocationManagerListener listener, View v) {
        EZFusedLocationManager locMgr = getInstance(listener);
        locMgr.setmLayout(v);
        return locMgr;
    }
    /**
     * Uses the application context so the cached client does not hold on to the activity that
     * first asked for it.
     */
    private void ensureFusedClient(Activity activity) {
        if (fusedClient == null) {
            fusedClient = LocationServices
                    .getFusedLocationProviderClient(activity.getApplicationContext());
        }
    }
    public void setmLayout(View mLayout) {
        this.mLayout = mLayout;
    }



    private void setListener(EZFusedLocationManagerListener _listener) {
        mListener = _listener;
    }

    private void init(){
        mLocationCallback= new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);
                logInfo(mListener != null ? mListener.getActivity() : null, "New Locations Received");
                // Batches that arrive while no listener activity is available are dropped, not
                // queued.
                if (mListener!= null) {
                    if (mListener.getActivity() != null) {
                        processLocationUpdate(mListener.getActivity(), locationResult.getLocations());
                    }
                }


            }
        };
    }
    /**
     * Play services' settings client, or where Play services is missing one that answers from the
     * platform's LocationManager (providers present and enabled).
     */
    public static SettingsClient getSettingsClient(Context context) {
        // Only ConnectionResult.SUCCESS uses the real client; any other status, including one that
        // needs an update, gets the LocationManager-backed client below.
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS) {
            return LocationServices.getSettingsClient(context);
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return new SettingsClient() {
            @Override
            public Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
                // The request is ignored; the answer reflects only the provider state read fresh
                // on each call.
                List<String> providers = manager.getAllProviders();
                boolean gps = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                boolean network = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
                // Arguments are gps usable, network usable, BLE usable, gps present, network
                // present, BLE present; BLE is always reported false.
                LocationSettingsStates states = new LocationSettingsStates(gps, network, false,
                        providers.contains(LocationManager.GPS_PROVIDER), providers.contains(LocationManager.NETWORK_PROVIDER), false);
                // The task always succeeds, so a disabled provider shows up only in the states,
                // never as a failed task.
                return Tasks.forResult(new LocationSettingsResponse(new LocationSettingsResult(Status.RESULT_SUCCESS, states)));
            }

            @Override
            public Task<Boolean> isGoogleLocationAccuracyEnabled() {
                // Without Play services there is no Google accuracy setting to read, so this
                // always answers false.
                return Tasks.forResult(false);
            }

            @Override
            public ApiKey<Api.ApiOptions.NoOptions> getApiKey() {
                return null;
            }
        };
    }

    /** The newest last known fix of the platform's enabled providers, or null. */
    @SuppressLint("MissingPermission")
    private static Location platformLocation(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location newest = null;
        for (String provider : manager.getProviders(true)) {
            Location loc = manager.getLastKnownLocation(provider);
            // Only a strictly newer time replaces the pick, so on a tie the provider listed first
            // keeps its fix; no enabled providers or no cached fixes give null.
            if (loc != null && (newest == null || loc.getTime() > newest.getTime())) {
                newest = loc;
            }
        }
        return newest;
    }

    private int getServicesConnectedResult(Context context) {

        return  GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
    }
    /**
     * Only the ACCESS_FINE_LOCATION entry is examined and requestCode and grantResults are not
     * read, so any forwarded result that lists fine location updates the flag.
     */
    public void onRequestPermissionsResult(Activity activity,
                                           int requestCode, String[] permissions, int[] grantResults) {
        // Check to see if we have asked permission for ACCESS_FINE_LOCATION
        for (String permission : permissions) {
            if (permission.equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
                // Check for Rationale Option
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                    // Permission Denied
                    // shouldShowRequestPermissionRationale will return TRUE if the request has been denied previously.
                    //      But FALSE if the request has been denied previously and the user checked the "Don't ask again" checkbox.
                    //      So before calling shouldShowRequestPermissionRationale, the Location Permission must first be checked.
                    mIsDoNotAskAgain = false;
                } else if (ActivityCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
                    // Permission Granted
                    // shouldShowRequestPermissionRationale will also return FALSE if the request has been granted previously.
                    //      So before calling shouldShowRequestPermissionRationale, the Location Permission must first be checked.
                    mIsDoNotAskAgain = false;
                } else {
                    // Permission Denied and the user chose "Don't ask again"
                    mIsDoNotAskAgain = true;
                }

            }
        }
    }
    /**
     * null is the only failure signal, so callers cannot tell missing permission from a spoofed or
     * failed fix.
     */
    public interface EZLocationCallback {
        void onLocation(EZLocation location);
    }
    /**
     * Delivers one result to callback: a fresh, non-spoofed fix (without Play services, the
     * platform's newest known one), or null when permission is missing, the fix is spoofed, or
     * the fallback fetch fails. Either fine or coarse permission is enough here.
     */
    public void getLatestLocation(Activity activity, EZLocationCallback callback) {
        logInfo(activity, "About to call checkSelfPermission(...)");
        // Always check permission before calling location APIs
        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            // The user's answer arrives later in onRequestPermissionsResult; this call delivers
            // null at once and does not retry after the user answers.
            requestLocationPermission(activity);
            callback.onLocation(null); // indicate permission missing
            return;
        }

        logInfo(activity, "ACCESS_FINE_LOCATION/ACCESS_COARSE_LOCATION permission is already available");

        // The freshness check below does not apply to the platform fix, so it may be of any age.
        if (!isPlayServicesConnected(activity)) {
            // Without Play services the platform's newest known fix stands in for the fused one.
            Location loc = platformLocation(activity);
            callback.onLocation(loc == null || new EZLocation(loc).isSpoofing(activity) ? null : new EZLocation(loc));
            return;
        }

        // Make sure we have a client
        ensureFusedClient(activity);

        // The token is not cancelled anywhere here, so the request lasts until Play services
        // answers.
        CancellationTokenSource cts = new CancellationTokenSource();

        fusedClient.getCurrentLocation(Priority.PRIORITY_HIGH_ACCURACY, cts.getToken())
                .addOnSuccessListener(loc -> {
                    // Cleared and not set again on this path; the fix reaches the caller only
                    // through callback.
                    mCurrentLocation = null;

                    if (loc == null) {
                        Log.w("Location", "getCurrentLocation returned null in success callback");
                        // fall back to an accurate fetch
                        requestAccurateLocation(activity, callback);
                        return;
                    }

                    try {
                        EZLocation ezLoc = new EZLocation(loc);
                        // Recorded before the age test, so even a stale fix updates the flag read
                        // by isIsUserSpoofing.
                        mIsUserSpoofing = ezLoc.isSpoofing(activity);

                        // Example: a fix taken 45,000 ms ago passes and is delivered; one taken
                        // 90,000 ms ago goes to requestAccurateLocation. A fix stamped in the
                        // future gives a negative age and passes.
                        long ageMs = System.currentTimeMillis() - loc.getTime();
                        long freshMaxMs = 60_000; // 1 minute freshness threshold

                        if (ageMs < freshMaxMs) {
                            // Good fix
                            EZLocation ezLoc2 = new EZLocation(loc);
                            if (!ezLoc2.isSpoofing(activity)) {
                                callback.onLocation(ezLoc2);
                            } else {
                                callback.onLocation(null);
                            }
                        } else {
                            // Old fix: request accurate fresh one
                            requestAccurateLocation(activity, callback);
                        }

                    } catch (Exception ex) {
                        // Any exception from building or checking the fix is logged and answered
                        // with one accurate retry.
                        Log.e("Location", "Error processing location", ex);
                        requestAccurateLocation(activity, callback);
                    }
                })
                .addOnFailureListener(e -> {
                    // A failed task also gets one accurate retry; that retry reports its own
                    // failure as null rather than retrying again.
                    Log.e("Location", "getCurrentLocation failed", e);
                    // Fallback attempt to accurate
                    requestAccurateLocation(activity, callback);
                });
    }
    /**
     * Last step of getLatestLocation's chain: one high-accuracy fetch with no further fallback, so
     * a null fix, a spoofed fix or a failure all reach callback as null.
     */
    @SuppressLint("MissingPermission")
    private void requestAccurateLocation(Activity activity, EZLocationCallback callback) {
        ensureFusedClient(activity);
        CancellationTokenSource cts = new CancellationTokenSource();

        fusedClient.getCurrentLocation(Priority.PRIORITY_HIGH_ACCURACY, cts.getToken())
                .addOnSuccessListener(location -> {
                    EZLocation ezloc = null;
                    if (location != null) {
                        ezloc = new EZLocation(location);
                        if (ezloc.isSpoofing(activity)) {
                            logInfo(activity, "Spoof detected in accurate fetch, dropping fix");
                            ezloc = null;
                        }
                    }
                    callback.onLocation(ezloc);
                })
                .addOnFailureListener(e -> {
                    LogMetricsService.LogException("Accurate fetch failed: " + e.getMessage());
                    callback.onLocation(null);
                });
    }



    /**
     * Needs a listener with an activity and location permission; otherwise requestLocationUpdates
     * logs or asks for permission and nothing is registered.
     */
    public void startServices() {
        if (mListener == null) {
            logInfo(null, "Starting services");
        } else {
            logInfo(mListener.getActivity(), "Starting services");
        }

        requestLocationUpdates();
    }

    /**
     * Removes the registration made by startServices, matched through the shared
     * mLocationCallback.
     */
    public void stopServices() {
        if (mListener == null) {
            logInfo(null, "Stopping services");
        } else {
            logInfo(mListener.getActivity(), "Stopping services");
        }

        removeLocationUpdates();
    }

    /**
     * Both rationale flags false means either a first request or a don't-ask-again refusal;
     * mIsDoNotAskAgain, set from the last permission result, tells the two apart.
     */
    private void requestLocationPermission(Activity activity){
        logInfo(activity, "Requesting LOCATION access permission...");

        if (!ActivityCompat.shouldShowRequestPermissionRationale(activity,
                Manifest.permission.ACCESS_FINE_LOCATION) && !ActivityCompat.shouldShowRequestPermissionRationale(activity,
                Manifest.permission.ACCESS_COARSE_LOCATION)) {

            // A first request shows the system dialog, whose answer must be forwarded to
            // onRequestPermissionsResult to keep the flag current.
            if (!mIsDoNotAskAgain) {
                // Request the permission. The result will be received in onRequestPermissionResult().
                ActivityCompat.requestPermissions(activity, PERMISSIONS,
                        REQUEST_CODE_FOR_PERMISSION);
            } else {
                showEnableLocationPermissionDoNotAskAgainMessage(activity);
            }


        } else {
            // A rationale is due, so this branch does not raise the system dialog.
            logInfo(activity, "This app requires access to LOCATION to perform certain actions properly.");

            showEnabledLocationPermissionMessage(activity);
        }
    }

    private void requestLocationUpdates(){
        if (mListener == null) {
            logInfo( null, "Requesting location updates");
        } else {
            logInfo( mListener.getActivity(), "Requesting location updates");
        }

        if (mListener == null || mListener.getActivity() == null){
            if (mListener == null) {
                logInfo( null, "Requesting location updates failed, mListener or mListener.getActivity() is null");
            } else {
                logInfo( mListener.getActivity(), "Requesting location updates failed, mListener or mListener.getActivity() is null");
            }
            return;
        }
        // High-accuracy updates every 60,000 ms with a maximum update delay of 60,000 ms; a
        // LocationResult may still carry several fixes, which processLocationUpdate handles as a
        // list.
        LocationRequest locationRequest = new LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 60 * 1000)
                .setMaxUpdateDelayMillis(60 * 1000)
                .build();

        // Unlike getLatestLocation, which accepts either, this path needs both fine and coarse
        // permission granted.
        if (ContextCompat.checkSelfPermission(mListener.getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(mListener.getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            if (mListener == null) {
                logInfo( null, "Successfully requesting location updates");
            } else {
                logInfo( mListener.getActivity(), "Successfully requesting location updates");
            }
            // A fresh client per call; removeLocationUpdates still finds the registration because
            // removal is keyed by the same callback object.
            FusedLocationProviderClient ffClient = LocationServices.getFusedLocationProviderClient(mListener.getActivity());
            // A null looper makes callbacks run on the calling thread's looper, so this has to run
            // on a thread that has one, such as the main thread.
            ffClient.requestLocationUpdates(locationRequest, mLocationCallback, null)
                    .addOnCompleteListener(new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(Task<Void> task) {
                            // Runs on success and failure alike; onComplete gets the raw
                            // availability code, where 0 means Play services is available, not
                            // whether registration worked.
                            if (mListener != null && mListener.getActivity() != null){
                                setIsConnected(isPlayServicesConnected(mListener.getActivity()));
                                int result = getServicesConnectedResult(mListener.getActivity());
                                mListener.onComplete(result);
                            }

                        }
                    })
            ;
        } else {
            // The snackbar is dismissed instead of asking again only when it is showing and both
            // flags are true; in every other case permission is requested.
            if (mLocationEnabledSnackbar != null && mLocationEnabledSnackbar.isShown() && alreadyshow && alreadyshowmessage) {
                mLocationEnabledSnackbar.dismiss();
            } else {
                if (mListener == null) {
                    logInfo( null, "ACCESS_FINE_LOCATION/ACCESS_COARSE_LOCATION permission is not available");
                } else {
                    logInfo( mListener.getActivity(), "ACCESS_FINE_LOCATION/ACCESS_COARSE_LOCATION permission is not available");
                }
                requestLocationPermission(mListener.getActivity());
            }
        }


    }
    /**
     * Set when the don't-ask-again snackbar is shown and reset when its ALLOW action opens
     * settings; while set, that snackbar is not shown again.
     */
    boolean alreadyshowmessage = false;
    /**
     * Read only at the snackbar check in requestLocationUpdates, together with alreadyshowmessage.
     */
    boolean alreadyshow = false;
    private boolean isPlayServicesConnected(Context context) {
        // 0 is ConnectionResult.SUCCESS; any other availability code counts as not connected.
        return (getServicesConnectedResult(context) == 0);
    }
    private void removeLocationUpdates() {

        // Without an activity no client can be built, so the call returns quietly and any earlier
        // registration stays active.
        if (mListener== null || mListener.getActivity() == null || mLocationCallback== null) return;
        FusedLocationProviderClient ffClient = LocationServices.getFusedLocationProviderClient(mListener.getActivity());
        ffClient.removeLocationUpdates(mLocationCallback);
    }
    private void processLocationUpdate(Context context, List<Location> locations) {
        logInfo(context, "Processing Location Update");
        // Use a thread lock so only one thread at a time can be updating the list of locations
        synchronized(mEZLocations) {
            logInfo(context, "Synchronized on mEZLocations");
            // Cleared first, so an empty batch or a spoofed newest fix leaves no current location.
            mCurrentLocation = null;

            if (locations == null || locations.size() == 0) {
                return;
            }

            // If the most recent location is mocked, provide no location at all.
            mIsUserSpoofing = mListener !=null ? (new EZLocation(locations.get(locations.size() - 1))).isSpoofing(mListener.getActivity()): false;
            // The spoof test above looks only at the last entry, the newest of the batch; when it
            // fails the whole batch is dropped and the stored list is left as it was.
            if(mIsUserSpoofing) {
                logInfo(context, "No update: set location to null, user is spoofing. Current location: " + Helper.getLocationString(mCurrentLocation));
                return;
            }

            // Remove old values from list
            int i;
            // Finds the newest stored entry that isTooOld; since the list runs oldest to newest,
            // it and everything before it go. Example: [old, old, fresh] gives i = 1 and clears
            // two entries; with no old entry i = -1 and nothing is cleared.
            for (i = mEZLocations.size() - 1; i >= 0; i--) {
                if (mEZLocations.get(i).isTooOld()) {
                    break;
                }
            }
            mEZLocations.subList(0, i + 1).clear();

            // Add new values to list
            i = mEZLocations.size();

            // Walks the batch newest first and stops at the first fix that isTooOld, skipping it
            // and all older ones; inserting each at the fixed index i keeps the appended block
            // oldest to newest. Example: list [x] and batch [a, b, c] gives [x, c], then [x, b,
            // c], then [x, a, b, c].
            for (int j = locations.size() - 1; j >=0; j--) {
                EZLocation newLocation = new EZLocation(locations.get(j));

                if (newLocation.isTooOld()) {
                    break;
                }

                mEZLocations.add(i, newLocation);
            }
        }

        // Set the current location to the newest, most accurate location in the list
        mCurrentLocation = determineBestLocation(context, mEZLocations);
        logInfo(context, "Updated mCurrentLocation: " + Helper.getLocationString(mCurrentLocation));
    }
    /**
     * Because an unacceptable entry ends the walk instead of being skipped, entries older than it
     * are never considered; an empty list returns null. Example: newest n3, then n2 acceptable
     * with result 1, then n1 unacceptable: n2 is returned and n1 is not compared.
     */
    private EZLocation determineBestLocation(Context context, List<EZLocation> locationList) {
        EZLocation bestLocation = null;
        int i;

        for(i = locationList.size() - 1; i >= 0; i--) {
            EZLocation newLocation = locationList.get(i);

            // If first location to be tested, automatically consider it the best location
            // If newLocation does not have acceptable accuracy, break out of loop without changing bestLocation
            if (bestLocation != null) {
                if (!newLocation.isAcceptableForClock(context)) {
                    break;
                }

                int compareResult = newLocation.compareAccuracy(bestLocation);

                // Only a comparison result of 0 or 1 replaces the best location
                if (compareResult != 0 && compareResult != 1) {
                    continue;
                }
            }
            bestLocation = newLocation;
        }

        return bestLocation;
    }
    public boolean isConnected() {
        return mIsConnected;
    }

    public void setIsConnected(boolean mIsConnected) {
        this.mIsConnected = mIsConnected;
    }

    /**
     * Reflects the spoof check of whichever location path ran last.
     */
    public boolean isIsUserSpoofing() {
        return mIsUserSpoofing;
    }
    /**
     * Returns "ACTIVE" only when Helper reports GPS on and fine location is granted; coarse alone
     * does not count. Permission is checked before GPS, so with both missing only the permission
     * branch runs.
     */
    public String gpsCheck(Activity activity){
        try {
            boolean isGPSEnable = Helper.isGpsEnabled(activity);
            boolean isLocationGranted = ActivityCompat.checkSelfPermission(activity,
                    Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ;

            if(isGPSEnable && isLocationGranted){
                return "ACTIVE";
            }else if(!isLocationGranted){
                // The don't-ask-again case gets the settings-page message; otherwise
                // showEnabledLocationPermissionMessage is called.
                if(mIsDoNotAskAgain){
                    showEnableLocationPermissionDoNotAskAgainMessage(activity);
                }else{
                    showEnabledLocationPermissionMessage(activity);
                }
            }
            else if(!isGPSEnable){
                showEnableLocationMessage(activity);
            }

            return "DISABLED";
        }catch (Exception ex){
            // Any exception is logged with its class, message and stack trace, and the state is
            // reported as "DISABLED".
            StringBuilder builder = new StringBuilder();
            builder.append("FILE: TimeClock_Fragment.gpsCheck\nCLASS: " + ex.getClass().toString() + "\nMESSAGE: " + ex.getMessage() + "\nSTACK TRACE: " + Arrays.toString(ex.getStackTrace()));

            LogMetricsService.LogException(builder.toString());

            return "DISABLED";
        }
    }
    /**
     * Resets both message slots so the showing checks report false afterwards and new messages can
     * appear; a snackbar no longer shown or queued keeps its reference but already no longer
     * counts.
     */
    public void clearToastsAndSnackbars() {
        if (mLocationEnabledToast != null) {
            mLocationEnabledToast.cancel();
            mLocationEnabledToast = null;
        }
        mIsLocationEnabledToastShowing = false;
        if (mLocationEnabledSnackbar != null && mLocationEnabledSnackbar.isShownOrQueued()) {
            mLocationEnabledSnackbar.dismiss();
            mLocationEnabledSnackbar = null;
        }
        if (mLocationPermissionToast != null) {
            mLocationPermissionToast.cancel();
            mLocationPermissionToast = null;
        }
        mIsLocationPermissionToastShowing = false;
        if (mLocationPermissionSnackbar != null && mLocationPermissionSnackbar.isShownOrQueued()) {
            mLocationPermissionSnackbar.dismiss();
            mLocationPermissionSnackbar = null;
        }
    }
    /**
     * Uses the location-enabled slot, so it competes with showEnableLocationMessage rather than
     * with the permission slot.
     */
    private void showEnableLocationPermissionDoNotAskAgainMessage(final Activity activity){
        // Permission to ACCESS_FINE_LOCATION/ACCESS_COARSE_LOCATION was NOT granted.
        // Point the user to the app settings (Settings --> App Info --> Permissions)
        if (mLayout != null) {
            // With a layout available use a snackbar
            if (!isLocationEnabledMessageShowing()) {
                // Cancels a leftover toast from this slot so it does not overlap the snackbar.
                if (mLocationEnabledToast != null) {
                    mLocationEnabledToast.cancel();
                }

                // Display a SnackBar with a button that opens the app's settings page.
                if(!alreadyshowmessage) {
                    mLocationEnabledSnackbar = Snackbar.make(mLayout, "This app requires access to LOCATION to perform certain actions properly.", Snackbar.LENGTH_LONG)
                            .setAction("ALLOW", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Opens this app's details page in system settings, where the
                                    // permission can still be granted after a don't-ask-again
                                    // refusal.
                                    Intent appSettingsIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                            Uri.fromParts("package", activity.getPackageName(), null)
                                    );
                                    activity.startActivity(appSettingsIntent);
                                    alreadyshowmessage = false;
                                }
                            });
                    mLocationEnabledSnackbar.show();
                    alreadyshowmessage = true;
                }
            }
        } else if (!isLocationEnabledMessageShowing()) {
            // Without a layout use a toast instead of a snackbar
            mIsLocationEnabledToastShowing = true;
            mLocationEnabledToast = Toast.makeText(activity, "This app requires access to LOCATION to perform certain actions properly. " +
                    "To enable permission: Settings -> Apps -> App Info -> Permissions", Toast.LENGTH_LONG);
            // From here the slot counts as busy until clearToastsAndSnackbars resets the flag,
            // even after the toast has gone.
            mLocationEnabledToast.show();
        }
    }
    private void showEnabledLocationPermissionMessage(Activity activity){
    }
    private void showEnableLocationMessage(final Context context){
        // Permission to ACCESS_FINE_LOCATION/ACCESS_COARSE_LOCATION was granted.
        // GPS is disabled, please turn it on from settings.
        // Display a Toast because a Snackbar requires an action

        if(!isAnySnackbarOrToastShowing()) {
            // Shown only when neither slot is busy; the flag set here keeps the slot busy until
            // clearToastsAndSnackbars.
            mIsLocationEnabledToastShowing = true;
            mLocationEnabledToast = Toast.makeText(context, "Your GPS is disabled, please turn it on by going to settings>locations. Make sure Location = ON and Mode= high accuracy", Toast.LENGTH_LONG);
            mLocationEnabledToast.show();
        }

    }
    private boolean isAnySnackbarOrToastShowing() {
        return isLocationEnabledMessageShowing() || isLocationPermissionMessageShowing();
    }

    /**
     * A toast counts while its flag is set; a snackbar counts while shown or queued.
     */
    private boolean isLocationEnabledMessageShowing() {
        if ((mLocationEnabledToast != null && mIsLocationEnabledToastShowing == true)
                || (mLocationEnabledSnackbar != null && mLocationEnabledSnackbar.isShownOrQueued())) {
            return true;
        } else {
            return false;
        }
    }
    /**
     * Same rule as isLocationEnabledMessageShowing, applied to the permission toast and snackbar.
     */
    private boolean isLocationPermissionMessageShowing() {
        if ((mLocationPermissionToast != null && mIsLocationPermissionToastShowing == true)
                || (mLocationPermissionSnackbar != null && mLocationPermissionSnackbar.isShownOrQueued())) {
            return true;
        } else {
            return false;
        }
    }

}
