/*
 * Shows an employee's ongoing break with the clock-in and break-in times and a per-second elapsed
 * counter, and ends the break on request. On create and resume, UpdateClockInOutState fetches the
 * account state; when the server reports no active break, it swaps in TimeClock_Fragment, and
 * otherwise it stores the break start in the shared User singleton. The End Break button checks
 * location settings and permission and then calls clockOut, which polls for a fresh location,
 * stamps the UTC clock-out time and gathers GPS facts. attemptTimeClockTask then runs
 * BreakOutTask, which posts the break-out and returns to TimeClock_Fragment. The location fields,
 * flags and mSpinnerDialog are shared fragment state that these steps write in turn and the
 * background task reads.
 */
package com.prisanix.common.Fragments;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.amplitude.api.Amplitude;
import com.prisanix.common.AlertDlgBuilder;
import com.prisanix.common.CommanLibrary;
import com.prisanix.common.Constance;
import com.prisanix.common.EmployerOption;
import com.prisanix.common.JSONWebService;
import com.prisanix.common.LogMetricsService;
import com.prisanix.common.LoginActivity;
import com.prisanix.common.R;
import com.prisanix.common.SendFeedbackActivity;
import com.prisanix.common.ServiceErrorCodes;
import com.prisanix.common.SpinnerDialog;
import com.prisanix.common.TimeClock_Fragment;
import com.prisanix.common.User;
import com.prisanix.location.EZFusedLocationManager;
import com.prisanix.location.EZFusedLocationManagerListener;
import com.prisanix.location.EZLocation;
import com.prisanix.location.EZLocationConfig;
import com.prisanix.util.PrisaNixAsyncTask;
import com.prisanix.util.PrisaNixAsyncTaskListener;
import com.prisanix.util.Helper;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStates;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Listens for dialog dismissal so that closing the acquiring-location spinner cancels pending
 * clock-out retries through onDismiss.
 */
public class BreakFragment extends Fragment implements DialogInterface.OnDismissListener {
    private static final String TAG = "Break_Fragment";

    View view;
    TextView counttime;
    /**
     * Elapsed break time in whole seconds; timerCode seeds it from the break-in time and runTimer
     * adds one on each tick.
     */
    private long seconds = 0;
    TextView clockin_textview;
    TextView breakin_textview;
    /**
     * Clock-in time taken as-is from the "lastclockin" argument and only displayed.
     */
    String lastclockin_time;
    Button btnendBreak;
    long stoptimestamp;
    /**
     * Set when a break-out request starts; attemptTimeClockTask returns early while it is
     * non-null, so overlapping taps cannot send a second request.
     */
    BreakOutTask breakOutTask;
    private User mUser;
    ImageView menu_timeSheet_overflow;
    /**
     * Pattern with a literal 'Z'; clockOut sets this formatter to UTC before formatting so the
     * suffix matches the actual zone.
     */
    private SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
    /**
     * Clock-out timestamp captured in clockOut once a usable location exists; doInBackground sends
     * it as clockOutIso8601.
     */
    private String mCurrentDateAndTimeString;
    /**
     * Latest fix from the location callback; may be null, in which case the break-out payload
     * carries no coordinates.
     */
    private EZLocation mCurrentLocation = null;
    /**
     * Set by the End Break handler when location is unusable or permission is missing and the
     * employer does not require location; it lets clockOut skip the fresh-location check, and
     * clockOut resets it after each callback.
     */
    private Boolean mIsOkayToClockWithoutLocation = false;
    private SpinnerDialog mSpinnerDialog;
    /**
     * Main-thread handler used only for delayed clockOut retries; onDismiss clears everything
     * queued on it.
     */
    private Handler clockHandler = new Handler();
    /**
     * True from the first retry until the spinner is dismissed; it gates showing the spinner and
     * the "not acquired" message in onDismiss.
     */
    private boolean mIsAcquiringLocation;
    private EZLocation mClockOutLocation;
    private boolean mLocationEnabled;
    private boolean mLocationPermissionEnabled;
    /**
     * Sent as gpsDataStatus; it stays "DISABLED" unless attemptTimeClockTask refreshes it through
     * gpsCheck while the fragment is visible.
     */
    private String mGpsStatus = "DISABLED";
    /**
     * Sent as the string overrideLocationCheck; onPostExecute and onCancelled put it back to true.
     */
    private Boolean mOverrideLocationCheck = true;
    private boolean mHasGpsChip;
    /**
     * Worked example: clockOut increments the counter before each request, so a stale or missing
     * fix at counts 1 and 2 schedules a retry, and at count 3 the check 3 < 3 fails and the user
     * is told no recent location was found. That gives three requests with two 2-second waits.
     */
    private static final int MAX_GET_CURRENT_LOCATION_ATTEMPTS = 3;
    private int mGetCurrentLocationCount = 0;
    private static final int ACQUIRE_LOCATION_CHECK_DELAY = 2000;
    /**
     * Non-null while an account-state request is in flight; UpdateClockInOutState does nothing
     * until the listener clears it.
     */
    private PrisaNixAsyncTask mPrisaNixAsyncTask;
    ProgressDialog progressDialog;

    /**
     * Enables the options menu so onPrepareOptionsMenu runs, and caches the User singleton for the
     * other callbacks.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        mUser = User.getInstance();
    }

    /**
     * Expects arguments holding "lastclockin" plus the employee id, name and email, which are
     * later forwarded to TimeClock_Fragment when leaving this screen.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mUser = User.getInstance();
        view = inflater.inflate(R.layout.fragment_break, container, false);
        clockin_textview = view.findViewById(R.id.clockin_textview);


        breakin_textview = view.findViewById(R.id.breakin_textview);

        btnendBreak = view.findViewById(R.id.btnendBreak);
        counttime = view.findViewById(R.id.counttime);

        menu_timeSheet_overflow = view.findViewById(R.id.menu_timeSheet_overflow);

        Bundle bundle = getArguments();
        // getArguments() is dereferenced directly, so the fragment must be created with an
        // arguments bundle.
        lastclockin_time = bundle.getString("lastclockin");
        progressDialog = new ProgressDialog(requireContext());

        // A carriage return separates the label from the time in the text view.
        clockin_textview.setText(String.format("Clock In:\r%s", lastclockin_time));

        // Without a cached break-in time the server state is fetched, and that request fills the
        // label; otherwise the cached ISO-8601 value is converted for display.
        if (TextUtils.isEmpty(mUser.LastBreakinTime)) {
            UpdateClockInOutState();
        } else {
            String clockInDateTime = Helper.convertISO8601toRegularDateTime(String.valueOf(mUser.LastBreakinTime));
            breakin_textview.setText(String.format("Break In:\r%s", clockInDateTime));
        }

        menu_timeSheet_overflow.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    // findViewById on a view also matches the view itself, so this yields the
                    // tapped overflow icon as the popup anchor.
                    View optionsMenuDivider = v.findViewById(R.id.menu_timeSheet_overflow);
                    showPopup(optionsMenuDivider);
                } catch (Exception e) {
                    // Popup failures are logged to metrics with the stack trace instead of
                    // crashing the screen.
                    String stackTrace = Arrays.toString(e.getStackTrace());
                    LogMetricsService.LogException("BreakFragement.onclick Class: " + e.getClass().toString() + "\n" + e.getMessage() + "\n" + stackTrace);
                }
            }
        });


        btnendBreak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No location requests are added; the check is used only to read the device's
                // LocationSettingsStates.
                LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();

                SettingsClient settingsClient = EZFusedLocationManager.getSettingsClient(getContext());


                Task<LocationSettingsResponse> task = settingsClient.checkLocationSettings(builder.build());

                task.addOnCompleteListener(new OnCompleteListener<LocationSettingsResponse>() {
                    @Override
                    public void onComplete(Task<LocationSettingsResponse> task) {
                        try {
                            // getResult with ApiException.class throws that exception when the
                            // settings check fails; the catch below logs it and no clock-out
                            // starts.
                            LocationSettingsResponse response = task.getResult(ApiException.class);
                            LocationSettingsStates states = response.getLocationSettingsStates();

                            // The local names are crossed: isLocationTurnedOn holds
                            // isLocationPresent and isLocationProviderPresentOnDevice holds
                            // isLocationUsable, and the branches below go by these values.
                            boolean isLocationTurnedOn = states.isLocationPresent();
                            boolean isLocationProviderPresentOnDevice = states.isLocationUsable();
                            if (getActivity() != null) {
                                int locationPermission = ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION);
                                boolean isLocationPermissionTurnedOn = (locationPermission == PackageManager.PERMISSION_GRANTED);

                                // Decision table: if location is present but not usable, clock out
                                // without location when the employer allows it, or else show the
                                // alert. Otherwise, with permission granted, clock out needing a
                                // fresh fix. Without permission, show the alert if location is
                                // required, or else clock out without location.
                                if (isLocationTurnedOn && !isLocationProviderPresentOnDevice) {
                                    if (!isLocationProviderPresentOnDevice) {

                                        if (!mUser.RequireLocationForClockInOut) {
                                            mIsOkayToClockWithoutLocation = true;
                                            clockOut();
                                        } else {
                                            new AlertDialog.Builder(getContext())
                                                    .setIcon(R.drawable.ic_launcher)
                                                    .setTitle(R.string.ez_clocker_alert)
                                                    .setMessage(R.string.Employer_require_location_permission_on_message)
                                                    .setNegativeButton(R.string.button_okay, null)
                                                    .show();
                                        }
                                    } else {
                                        LogMetricsService.LogException("FILE: BreakFragement Message: Clocking out but I shouldn't be in this code isLocationTurnedOn= "
                                                + isLocationProviderPresentOnDevice + " isLocationProviderPresentOnDevice= " + isLocationTurnedOn);
                                        clockOut();
                                    }
                                } else {
                                    // This path leaves mIsOkayToClockWithoutLocation false, so
                                    // clockOut insists on a non-null, recent location.
                                    if (isLocationPermissionTurnedOn) {
                                        clockOut();
                                    } else if (mUser.RequireLocationForClockInOut) {
                                        new AlertDialog.Builder(getContext())
                                                .setIcon(R.drawable.ic_launcher)
                                                .setTitle(R.string.ez_clocker_alert)
                                                .setMessage(R.string.Employer_require_location_permission_on_message)
                                                .setNegativeButton(R.string.button_okay, null)
                                                .show();
                                    } else {
                                        mIsOkayToClockWithoutLocation = true;
                                        clockOut();
                                    }
                                }
                            } else {
                                // The settings task completed after the fragment lost its
                                // activity, so the permission check cannot run; the tap is only
                                // logged.
                                LogMetricsService.LogException("BreakFragment.setOnClickListener Class: " + "\nActivity is null ");
                            }
                        } catch (ApiException exception) {
                            // A failed settings check ends the tap with a metrics entry that
                            // includes the employee id.
                            exception.printStackTrace();
                            LogMetricsService.LogException("BreakFragment.clockIn() Class: " + "\nAPIException message= " + exception.getMessage() + " employeeId = " + mUser.EmployeeID);
                        }
                    }
                });
            }
        });

        return view;
    }

    /**
     * Turns a "MM/dd/yyyy hh:mm:ss aa" break-in string, parsed in the device time zone, into
     * elapsed seconds and starts the counter. Example: a break in at 02:00:00 PM and a current
     * time of 02:05:30 PM give 330000 ms, which is 330 seconds and displays as 00:05:30.
     */
    private void timerCode(String breakInTime) {

        final SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss aa", Locale.US);
        Date dateStart = null;
        try {
            // An empty or unparseable string leaves dateStart null; the parse error is logged.
            dateStart = format.parse(breakInTime);
        } catch (ParseException e) {
            e.printStackTrace();
            LogMetricsService.LogException("BreakFragment.clockIn() Class: " + "\nParseException message= " + e.getMessage() + " employeeId = " + mUser.EmployeeID);
        }
        Date dateEnd = new Date();

        Long duration;
        // With no parsed start the current time is used for both ends, so the counter starts at
        // zero.
        long oldTime = dateStart != null ? dateStart.getTime() : dateEnd.getTime();
        long currentTime = dateEnd.getTime();
        duration = currentTime - oldTime;
        duration = TimeUnit.MILLISECONDS.toSeconds(duration);
        seconds = duration;

        // A fresh handler is created on every call; onPause and onPostExecute remove callbacks
        // only from the handler stored here.
        handler = new Handler();
        runTimer();
    }


    /**
     * Handles the overflow popup: feedback opens SendFeedbackActivity, and logout wipes session
     * data and goes to the login screen. It returns true for these two items and false for
     * anything else.
     */
    private PopupMenu.OnMenuItemClickListener popupListener = new PopupMenu.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem menuItem) {
            int itemId = menuItem.getItemId();
            if (itemId == R.id.menu_send_feedback) {
                Intent i = new Intent(getActivity(), SendFeedbackActivity.class);
                startActivity(i);
                return true;
            }
            if (itemId == R.id.menu_logout) {
                if (getActivity() != null) {
                    SharedPreferences sharedPreference = getActivity().getSharedPreferences("prisanix-Pref", getActivity().MODE_PRIVATE);

                    SharedPreferences.Editor editor = sharedPreference.edit();
                    // Logout clears all of "prisanix-Pref" and releases the User singleton before
                    // the login screen opens. Finishing the activity keeps back navigation from
                    // returning here.
                    editor.clear().apply();
                    // Clears the first-time-user flag after the preferences wipe, so the login
                    // flow does not treat the device as new.
                    Helper.setFirstTimeUser(getActivity(), false);
                    User.releaseInstance();
                    //go to login activity

                    Intent i = new Intent(getActivity(), LoginActivity.class);
                    startActivity(i);
                    getActivity().finish();
                } else {
                    // Logout needs the activity for preferences and navigation; if it is detached,
                    // nothing is cleared and only a log is written.
                    LogMetricsService.LogException("BreakFragment.onMenuItemClick() \ngetActivity is null employeeId = " + mUser.EmployeeID);
                }
                return true;
            }
            return false;
        }
    };

    /**
     * Picks the popup menu by app mode: personal without a created account, personal with one, or
     * business. appMode and UsernameGenerate are dereferenced, so both must be non-null.
     */
    public void showPopup(View v) {


        PopupMenu popup = new PopupMenu(getContext(), v);

        popup.setOnMenuItemClickListener(popupListener);

        MenuInflater inflater = popup.getMenuInflater();
        User u = User.getInstance();

        if (u.appMode.equals("personal")) {
            if (!u.UsernameGenerate.equals("accountCreated")) {
                Helper.logInfo(getContext(), "personal, !accountCreated - don't show log options");
                inflater.inflate(R.menu.personal_employee_overflow_options, popup.getMenu());
            } else if (u.UsernameGenerate.equals("accountCreated")) {
                Helper.logInfo(getContext(), "personal accountCreated - don't show log options");
                inflater.inflate(R.menu.personal_employee_account_created_overflow_options, popup.getMenu());
            }
        } else {
            Helper.logInfo(getContext(), "business mode - don't show log options");
            inflater.inflate(R.menu.individual_overflow_options, popup.getMenu());
        }

        // team chat is not offered from this screen
        final MenuItem menuitem2 = popup.getMenu().findItem(R.id.menu_team_chat);
        // Each of the three menu resources must contain menu_team_chat; findItem returns null
        // otherwise and this call would throw.
        menuitem2.setVisible(false);

        popup.show();
    }

    /**
     * Fetches the employee's account state with a GET, then records employer options and either
     * stores the active break or leaves for TimeClock_Fragment when none exists. The
     * mPrisaNixAsyncTask guard allows only one request at a time, so repeated calls while one is
     * pending are ignored.
     */
    public void UpdateClockInOutState() {

        if (mPrisaNixAsyncTask == null) {
            // The dialog may be missing if this runs before onCreateView has created it.
            if (progressDialog == null) progressDialog = new ProgressDialog(requireContext());
            progressDialog.setMessage("Fetching Data. Please wait...");
            progressDialog.show();
            mUser = User.getInstance();

            try {


                /*
                Assign employee usertype if it is null
                */
                if (mUser.UserType == null) {
                    // A missing user type defaults to "employee" and is persisted so later
                    // sessions read the same value.
                    mUser.UserType = "employee";
                    SharedPreferences prefs = getActivity().getSharedPreferences("prisanix-Pref", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putString("UserType", mUser.UserType);
                    editor.apply();
                }

                // Headers travel as a JSON string, passed with the URL and method in the task's
                // argument array.
                JSONObject headerParams = new JSONObject();
                headerParams.put("x-prisanix-authtoken", mUser.AuthToken);
                headerParams.put("x-prisanix-employerid", String.valueOf(mUser.employer.getEmployerID()));
                headerParams.put("accept", "application/json");
                String url = "https://timeclock.example/api/v1/account/state/employee/" + mUser.EmployeeID;
                mPrisaNixAsyncTask = new PrisaNixAsyncTask(getActivity());
                mPrisaNixAsyncTask.setOnPrisaNixAsyncTaskListener(new PrisaNixAsyncTaskListener() {
                    @Override
                    public void onPostExecute(String result) throws JSONException {
                        super.onPostExecute(result);
                        Log.d(TAG, "onPostExecute: =====>> " + result);
                        // requireActivity throws if the fragment is detached, so this check
                        // assumes the result arrives while attached.
                        if (progressDialog != null && progressDialog.isShowing() && !requireActivity().isFinishing())
                            progressDialog.dismiss();
                        Helper.logInfo(result);

                        // An empty or blank response changes no state apart from dismissing the
                        // dialog and clearing the task.
                        if (!Helper.isNullEmptyOrWhiteSpace(result)) {

                            try {
                                JSONObject myJsonobj = new JSONObject(result);
                                String successMessage;


                                // getString throws JSONException when "message" is absent; the
                                // catch below logs it, and any message other than Success is
                                // ignored.
                                successMessage = myJsonobj.getString("message");

                                if (successMessage.equalsIgnoreCase("Success") == true) {


                                    if (myJsonobj.has("employerOptions") && !myJsonobj.isNull("employerOptions")) {

                                        JSONArray employerSettingsList = myJsonobj.getJSONArray("employerOptions");
                                        Gson g = new Gson();

                                        // Each option element is parsed with Gson; only
                                        // ALLOW_RECORDING_OF_UNPAID_BREAKS is acted on, and it
                                        // only ever sets the flag to true, never back to false.
                                        for (int i = 0; i < employerSettingsList.length(); i++) {

                                            EmployerOption employerOption = g.fromJson(employerSettingsList.getString(i), EmployerOption.class);
                                            if (employerOption.optionName.equals("ALLOW_RECORDING_OF_UNPAID_BREAKS"))
                                                mUser.AllowRecordingOfUNPaidBreaks = true;

                                        }
                                    }


                                    // An absent or JSON-null activeBreak means the break has
                                    // ended, for example from another device, so this screen hands
                                    // over to TimeClock_Fragment with the same employee arguments.
                                    if (!myJsonobj.has("activeBreak") || myJsonobj.isNull("activeBreak")) {

                                        mUser.isBreakIn = false;
                                        Fragment fragment = new TimeClock_Fragment();
                                        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();

                                        Bundle b = new Bundle();
                                        String username = getArguments().getString("employee_name");
                                        String emailAdd = getArguments().getString("employee_email");
                                        int userid = getArguments().getInt("employee_id");

                                        b.putInt("employee_id", userid);
                                        b.putString("employee_name", username);
                                        b.putString("employee_email", emailAdd);

                                        fragment.setArguments(b);
                                        fragmentTransaction.replace(R.id.layout, fragment);
                                        fragmentTransaction.commit();
                                        // Wipes the whole "stoptime" preference file once the user
                                        // is off break.
                                        SharedPreferences sharedPreference = getActivity().getSharedPreferences("stoptime", getActivity().MODE_PRIVATE);
                                        SharedPreferences.Editor editor = sharedPreference.edit();
                                        editor.clear();
                                        editor.apply();
                                        editor.apply();
                                    } else {
                                        mUser.isBreakIn = true;

                                        JSONObject activeBreakJsonObject = myJsonobj.getJSONObject("activeBreak");
                                        // The active break's clockInIso8601 is its start time;
                                        // caching it in User lets later visits show the label
                                        // without waiting for the server.
                                        String CurrentT = activeBreakJsonObject.getString("clockInIso8601");
                                        Helper.convertUtcIso8601BasicToRegularDateTime(CurrentT);
                                        mUser.LastBreakinTime = CurrentT;
                                        String clockInDateTime = Helper.convertISO8601toRegularDateTime(mUser.LastBreakinTime);
                                        breakin_textview.setText(String.format("Break In:\r%s", clockInDateTime));

                                    }




                                }
                            } catch (
                                    JSONException json) {
                                String stackTrace = Arrays.toString(json.getStackTrace());
                                LogMetricsService.LogException("BreakFragment.UpdateClockInOutState Class: " + json.getClass().toString() + "\n" + json.getMessage() + "\n" + stackTrace);
                                json.printStackTrace();
                            }

                        }
                        // Cleared after any result, parsed or not, so the next call can fetch
                        // again.
                        mPrisaNixAsyncTask = null;
                    }

                    @Override
                    public void onCancelled() {
                        super.onCancelled();
                        // A cancelled request also releases the guard and closes the progress
                        // dialog.
                        mPrisaNixAsyncTask = null;
                        if (progressDialog != null && progressDialog.isShowing() && !requireActivity().isFinishing())
                            progressDialog.dismiss();
                    }
                });
                // The argument order is URL, header JSON, HTTP method.
                mPrisaNixAsyncTask.execute(new String[]{url, headerParams.toString(), "GET"});


            } catch (JSONException e) {
                // Only the header JSON building can fail here; the dialog is closed and nothing is
                // sent.
                if (progressDialog != null && progressDialog.isShowing() && !requireActivity().isFinishing())
                    progressDialog.dismiss();
                String stackTrace = Arrays.toString(e.getStackTrace());
                LogMetricsService.LogException("BreakFragment.UpdateClockInOutState Exception Class: " + e.getClass().toString() + "\n" + e.getMessage() + "\n" + stackTrace);
                e.printStackTrace();
            }
        }
    }

    /**
     * Gets a location and, once it is fresh enough or not required, stamps the clock-out time and
     * re-reads device location facts before attemptTimeClockTask sends the break-out. When the fix
     * is missing or stale it calls itself again after ACQUIRE_LOCATION_CHECK_DELAY, up to
     * MAX_GET_CURRENT_LOCATION_ATTEMPTS times.
     */
    private void clockOut() {
        if (getActivity() != null) {
            // The hosting activity must implement EZFusedLocationManagerListener or this cast
            // throws.
            final EZFusedLocationManager fusedLocationManager = EZFusedLocationManager.getInstance((EZFusedLocationManagerListener) requireActivity(),
                    view.findViewById(R.id.employee_time_clock_tab)
            );
            // Mock locations are rejected before any request is made.
            if (fusedLocationManager.isIsUserSpoofing()) {
                Helper.showCustomAlertDialog(getContext(), getString(R.string.spoof_message_mock_location_enabled_check_in));
            } else {

                //Get location
                mGetCurrentLocationCount++;
                // requestCurrentLocation skips the request when the fragment is not visible, in
                // which case this callback does not run.
                requestCurrentLocation(new EZFusedLocationManager.EZLocationCallback() {
                    @Override
                    public void onLocation(EZLocation location) {

                        mCurrentLocation = location;
                        // Spoofing is checked again against the fix just received; the retry count
                        // resets and the spinner closes.
                        if (fusedLocationManager.isIsUserSpoofing()) {
                            if (mIsAcquiringLocation) {
                                dismissAcquiringLocationDialog();
                                mIsAcquiringLocation = false;
                            }
                            mGetCurrentLocationCount = 0;
                            Helper.showCustomAlertDialog(getContext(), getString(R.string.spoof_message_mock_location_enabled_check_out));
                        } else if (!mIsOkayToClockWithoutLocation
                                && (mCurrentLocation == null || mCurrentLocation.isTooOld())) {
                            if (mGetCurrentLocationCount < MAX_GET_CURRENT_LOCATION_ATTEMPTS) {
                                showAcquiringLocationDialog();
                                mIsAcquiringLocation = true;
                                // The retry runs clockOut again on clockHandler, which increments
                                // the counter and requests a new fix; dismissing the spinner
                                // removes queued retries through onDismiss.
                                clockHandler.postDelayed(new Runnable() {
                                                             @Override
                                                             public void run() {
                                                                 clockOut();
                                                             }
                                                         }, ACQUIRE_LOCATION_CHECK_DELAY
                                );
                            } else {
                                if (mIsAcquiringLocation) {
                                    dismissAcquiringLocationDialog();
                                    mIsAcquiringLocation = false;
                                }
                                mGetCurrentLocationCount = 0; //max attempts reached, no current location found
                                Helper.showCustomAlertDialog(getContext(), getString(R.string.unable_complete_no_recent_location));
                            }
                        } else {
                            if (mIsAcquiringLocation) {
                                dismissAcquiringLocationDialog();
                                mIsAcquiringLocation = false;
                            }
                            // A usable fix resets the counter so the next End Break tap starts
                            // again from attempt one.
                            mGetCurrentLocationCount = 0;

                            // clock out time is set once the location is fetched so it does not lag behind
                            mSimpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                            // Formatted in UTC, so the literal Z in the pattern is accurate.
                            mCurrentDateAndTimeString = mSimpleDateFormat.format(Calendar.getInstance().getTime());
                            SettingsClient settingsClient = null;
                            try {
                                // If no settings client can be obtained, the exception is
                                // swallowed and the break-out is not sent.
                                settingsClient = EZFusedLocationManager.getSettingsClient(requireContext());
                            } catch (Exception exception) {
                                // no settings client: the clock out is not sent
                            }
                            if (settingsClient != null) {
                                // This second settings check supplies gpsChip, locationEnabled and
                                // the permission state for the payload, and the request starts
                                // only when it completes.
                                Task<LocationSettingsResponse> task = settingsClient.checkLocationSettings(new LocationSettingsRequest.Builder().build());
                                task.addOnCompleteListener(new OnCompleteListener<LocationSettingsResponse>() {
                                    @Override
                                    public void onComplete(Task<LocationSettingsResponse> task) {
                                        LocationSettingsResponse response = task.getResult();
                                        LocationSettingsStates states = response.getLocationSettingsStates();
                                        mHasGpsChip = states.isGpsPresent();
                                        mLocationEnabled = states.isLocationUsable();
                                        mLocationPermissionEnabled = ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
                                        attemptTimeClockTask();
                                    }
                                });
                            }
                        }
                        mIsOkayToClockWithoutLocation = false; // reset flag - only used once, when location is off and the business doesn't require it
                    }
                });
            }
        } else {

            LogMetricsService.LogException("BreakFragment.clockOut Class: " + "\nActivity is null ");
        }
    }

    /**
     * Shows the "Acquiring location..." spinner only when not already acquiring. Later retries
     * find mIsAcquiringLocation already true and reach the logging branch, so the existing spinner
     * stays up.
     */
    private void showAcquiringLocationDialog() {
        if (!mIsAcquiringLocation && getActivity() != null) {
            if (isAdded()) {
                mSpinnerDialog = SpinnerDialog.newInstance("Acquiring location...");
                mSpinnerDialog.show(requireActivity().getSupportFragmentManager(), "acquiring location tag");
                // Flushing the show transaction makes getDialog() return the dialog, so the
                // dismiss listener can be attached right away.
                requireActivity().getSupportFragmentManager().executePendingTransactions();
                mSpinnerDialog.getDialog().setOnDismissListener(this);
            }
        } else {
            LogMetricsService.LogException("BreakFragment.showAcquiringLocationDialog Class: " + "\nActivity is null or mIsAcquiringLocation ");
        }
    }

    /**
     * mSpinnerDialog is shared with BreakOutTask's "Connecting to server..." spinner, so this
     * dismisses whichever spinner was created last.
     */
    private void dismissAcquiringLocationDialog() {
        if (mSpinnerDialog != null) {
            mSpinnerDialog.dismiss();
        }
    }

    /**
     * Asks the location manager for its latest fix only while the view exists and the fragment is
     * added and visible.
     */
    private void requestCurrentLocation(EZFusedLocationManager.EZLocationCallback locationCallback) {
        if (view != null && isAdded() && isVisible()) {
            EZFusedLocationManager manager = EZFusedLocationManager.getInstance((EZFusedLocationManagerListener) requireActivity(),
                    view.findViewById(R.id.employee_time_clock_tab));
            manager.getLatestLocation(requireActivity(), locationCallback);
        }

    }


    /**
     * The handler and runnable that drive the break counter; both are first set when onResume
     * calls timerCode.
     */
    Handler handler;
    Runnable runnable;

    /**
     * Renders seconds as HH:MM:SS once a second. Example: 3725 seconds gives 3725/3600 = 1 hour,
     * (3725%3600)/60 = 2 minutes and 3725%60 = 5 seconds, shown as "01:02:05". Hours are not
     * capped, so 90000 seconds shows "25:00:00".
     */
    private void runTimer() {
        runnable = new Runnable() {

            @Override
            public void run() {
                int hours = (int) (seconds / 3600);
                int minutes = (int) ((seconds % 3600) / 60);
                int secs = (int) (seconds % 60);

                String time = String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, secs);

                counttime.setText(time);

                seconds++;

                // The runnable reposts itself, so the counter runs until onPause or onPostExecute
                // removes it from this handler.
                handler.postDelayed(this, 1000);

            }
        };
        handler.post(runnable);
    }

    /**
     * Refreshes the break-in label from the cached time, restarts the counter from that time, and
     * re-fetches server state. When no break-in is cached, UpdateClockInOutState is called twice,
     * and the in-flight guard turns the second call into a no-op.
     */
    @Override
    public void onResume() {
        super.onResume();

        String clockInDateTime;
        String breakInTime = "";
        if (TextUtils.isEmpty(mUser.LastBreakinTime)) {
            UpdateClockInOutState();
        } else {
            clockInDateTime = Helper.convertISO8601toRegularDateTime(String.valueOf(mUser.LastBreakinTime));
            breakInTime = Helper.convertISO8601toRegularDateTimeWithSeconds(String.valueOf(mUser.LastBreakinTime));

            breakin_textview.setText(String.format("Break In:\r%s", clockInDateTime));
        }
        // With no cached break-in, breakInTime stays empty, the parse fails, and the counter
        // starts at 00:00:00.
        timerCode(breakInTime);


        // This always runs, so a break ended elsewhere is detected each time the screen returns.
        UpdateClockInOutState();
    }

    /**
     * Runs when the acquiring-location spinner is dismissed. Removing every message on
     * clockHandler, using a null token, cancels any queued clockOut retry.
     */
    @Override
    public void onDismiss(final DialogInterface dialog) {
        clockHandler.removeCallbacksAndMessages(null);
        if (mIsAcquiringLocation) {
            // inform that cannot complete check in task without location information
            Helper.showCustomAlertDialog(getActivity(), "Location has not been acquired, please try again in a few seconds");
        }
        mIsAcquiringLocation = false;
    }

    /**
     * Sends the break-out only when the network is up and no BreakOutTask exists yet. The GPS
     * status is refreshed only while the fragment is visible and attached; otherwise the last
     * value is sent.
     */
    public void attemptTimeClockTask() {
        Helper.logInfo("Attempt TimeClockTask");

        if (!CommanLibrary.isNetworkAvailable(getContext())) {
            new AlertDlgBuilder().ShowAlert(getActivity(), "Not connected to Internet");
        } else {
            if (breakOutTask != null) return;

            if (isVisible() && isAdded() && getActivity() != null) {
                EZFusedLocationManager fusedLocationManager = EZFusedLocationManager.getInstance((EZFusedLocationManagerListener) getActivity(),
                        view.findViewById(R.id.employee_time_clock_tab));
                mGpsStatus = fusedLocationManager.gpsCheck(getActivity());
            }
            breakOutTask = new BreakOutTask();
            breakOutTask.execute((Void) null);
        }
    }

    /**
     * Posts the break-out in the background with a "Connecting to server..." spinner. It then maps
     * any server error code to User flags, alerts or a broadcast, and returns to
     * TimeClock_Fragment.
     */
    public class BreakOutTask extends AsyncTask<Void, Void, Boolean> {
        String errorMessage = "";
        int errorCode;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (getActivity() != null) {

                mSpinnerDialog = SpinnerDialog.newInstance("Connecting to server...");
                // Passing a transaction makes DialogFragment.show add and commit the spinner
                // itself.
                mSpinnerDialog.show(requireActivity().getSupportFragmentManager().beginTransaction(), "some tag");
            }
        }

        @Override
        protected Boolean doInBackground(Void... arg0) {
            String destinationUrl = "https://timeclock.example/api/v2/timeentry/break-out";
            JSONObject parameters = null;
            boolean breakInResult = false;


            try {
                TimeZone timezone = TimeZone.getDefault();
                String timezoneId = timezone.getID();

                parameters = new JSONObject();

                // The timestamp comes from clockOut rather than the current time, so the recorded
                // break-out matches the moment the location was settled.
                String currentDateTime = mCurrentDateAndTimeString;

                try {
                    parameters.put("clockOutIso8601", currentDateTime);
                    // Coordinates and fix time go only with a non-null location, and speed,
                    // altitude, bearing and accuracy only when the fix has them; every value is
                    // sent as a string.
                    if (mCurrentLocation != null) {

                        parameters.put("latitude", String.valueOf(mCurrentLocation.getLatitude()));
                        parameters.put("longitude", String.valueOf(mCurrentLocation.getLongitude()));
                        parameters.put("locTime", String.valueOf(mCurrentLocation.getTime()));
                        mClockOutLocation = mCurrentLocation;
                        Helper.logInfo("Clock Out with location " + Helper.getLocationString(mCurrentLocation));

                        if (mCurrentLocation.hasSpeed()) {
                            parameters.put("speed", String.valueOf(mCurrentLocation.getSpeed()));
                        }

                        if (mCurrentLocation.hasAltitude()) {
                            parameters.put("altitude", String.valueOf(mCurrentLocation.getAltitude()));
                        }

                        if (mCurrentLocation.hasBearing()) {
                            parameters.put("bearing", String.valueOf(mCurrentLocation.getBearing()));
                        }

                        if (mCurrentLocation.hasAccuracy()) {
                            parameters.put("accuracy", String.valueOf(mCurrentLocation.getAccuracy()));
                        }
                    } else {
                        Helper.logInfo("Clock Out with null location");
                    }

                    parameters.put("radius", EZLocationConfig.ACCEPTABLE_RANGE_WITHIN_CLOCK_IN_LOCATION);
                    parameters.put("overrideLocationCheck", String.valueOf(mOverrideLocationCheck));
                    parameters.put("gpsDataStatus", mGpsStatus);
                    parameters.put("locationEnabled", mLocationEnabled);
                    parameters.put("gpsChip", mHasGpsChip);
                    String modifiedByUsername = mUser.empName;
                    parameters.put("modifiedBy", mUser.empName);
                    parameters.put("source", "ANDROID");
                    parameters.put("employeeId", mUser.EmployeeID);
                    parameters.put("targetTimeZone", timezoneId);
                    parameters.put("notes", "");
                    parameters.put("offLineSync", "false");

                    // Request headers come from Constance.addHeader for this user and employer.
                    JSONObject headers = Constance.addHeader(mUser, mUser.employer.getEmployerID());
                    Log.d(TAG, "doInBackground: ====================>>>>><<< " + destinationUrl);
                    Log.d(TAG, "doInBackground: ====================>>>>><<< " + parameters.toString());

                    String httpMethod = "POST";

                    JSONObject result = (JSONObject) JSONWebService.requestWebService(destinationUrl, headers, httpMethod, parameters.toString());
                    Helper.logInfo(result.toString());
                    // Only a "Success" message counts as success. Any other message supplies
                    // errorCode and errorMessage for onPostExecute, and a missing errorCode throws
                    // into the catch below, leaving errorCode at its default of 0.
                    if (result.getString("message").equalsIgnoreCase("Success")) {
                        breakInResult = true;
                        // Log break out event
                        Amplitude.getInstance().logEvent("BREAK out");

                    } else {
                        breakInResult = false;
                        errorCode = result.getInt("errorCode");
                        errorMessage = result.getString("message");
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                    // parameters is assigned before this inner try, so the payload can be included
                    // in the log.
                    LogMetricsService.LogException("FILE: BreakFragment.doInBackground\nCLASS: " + e.getClass().toString() + "\nMESSAGE: " + e.getMessage() + "\nSERVICE URL: " + destinationUrl + "\nPAYLOAD SENT: " + parameters.toString() + "\nSTACK TRACE: " + Arrays.toString(e.getStackTrace()));
                }

            } catch (Exception exc) {
                exc.printStackTrace();
                String stackTrace = Arrays.toString(exc.getStackTrace());
                LogMetricsService.LogException("FILE: BreakFragment.doInBackground\nCLASS: " + exc.getClass().toString() + "\nMESSAGE: " + exc.getMessage() + "\nSTACK TRACE: " + stackTrace);
                new AlertDlgBuilder().ShowAlert(getActivity(), exc.getLocalizedMessage());
            }
            return breakInResult;
        }

        /**
         * Dismisses the spinner and, on failure, applies the server's error code. In both outcomes
         * it then replaces this screen with TimeClock_Fragment, stops the counter and clears the
         * "stoptime" preferences.
         */
        @Override
        protected void onPostExecute(final Boolean success) {
            try {
                User.getInstance();
                mOverrideLocationCheck = true;
                if (success) {
                    mSpinnerDialog.dismiss();
                } else {

                    mSpinnerDialog.dismiss();
                    // ALREADY_CLOCKED_IN, ALREADY_CLOCKED_OUT and the two break codes correct the
                    // cached User flags so the next screen reflects the server. The two clock
                    // codes also show the server message; the break codes show nothing.
                    switch (errorCode) {
                        case ServiceErrorCodes.ALREADY_CLOCKED_IN:
                            //Already clocked in server error
                            mUser = User.getInstance();
                            mUser.isClockedIn = true;

                            Log.e("ERROR", "JSON returned back that the user was already clocked in: " + errorMessage);
                            new AlertDlgBuilder().ShowAlert(getActivity(), errorMessage);
                            break;
                        case ServiceErrorCodes.ALREADY_CLOCKED_OUT:
                            //Already clocked out server error
                            mUser = User.getInstance();
                            mUser.isClockedIn = false;

                            Log.e("ERROR", "JSON returned back that the user was already clocked out: " + errorMessage);
                            new AlertDlgBuilder().ShowAlert(getActivity(), errorMessage);
                            break;
                        case ServiceErrorCodes.ALREADY_BREAKED_OUT:
                            //Reset user break status
                            mUser = User.getInstance();
                            mUser.isBreakIn = false;
                            break;
                        case ServiceErrorCodes.ALREADY_BREAKED_IN:
                            //Reset user break status
                            mUser = User.getInstance();
                            mUser.isBreakIn = true;
                            break;
                        // Out of range sends a local broadcast with action "override" carrying the
                        // server message instead of showing an alert here.
                        case ServiceErrorCodes.NOT_IN_RANGE:
                            //broadcast the override request

                            Intent intent = new Intent("override");
                            intent.putExtra("message", errorMessage);
                            LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
                            break;
                        case ServiceErrorCodes.UNPARSABLE:
                            Helper.logInfo(errorMessage);
                            new AlertDlgBuilder().ShowAlert(getActivity(), errorMessage);
                            break;
                        default:
                            Log.e("ERROR", "Specific ServiceErrorCode not handled by app - will display error to user");


                            // An empty message means no server error text reached this task, so a
                            // generic connection alert is shown and logged.
                            if (errorMessage.isEmpty()) {
                                LogMetricsService.LogException("BreakFragment Something went wrong during break in or out");
                                new AlertDlgBuilder().ShowAlert(getActivity(), "There was an error connecting to the server. Please try again later");
                            } else {
                                new AlertDlgBuilder().ShowAlert(getActivity(), errorMessage);
                            }
                            break;
                    }

                }

                // The next screen gets the same employee id, name and email arguments this
                // fragment received.
                Fragment fragment4 = new TimeClock_Fragment();
                FragmentTransaction fragManager4 = getActivity().getSupportFragmentManager().beginTransaction();

                Bundle b = new Bundle();
                String username = getArguments().getString("employee_name");
                String emailAdd = getArguments().getString("employee_email");
                int userid = getArguments().getInt("employee_id");

                b.putInt("employee_id", userid);
                b.putString("employee_name", username);
                b.putString("employee_email", emailAdd);

                fragment4.setArguments(b);
                fragManager4.replace(R.id.layout, fragment4);
                fragManager4.commit();
                // Stops the break counter, since this screen is being replaced.
                handler.removeCallbacks(runnable);

                handler.removeCallbacksAndMessages(null);
                SharedPreferences sharedPreference4 = getActivity().getSharedPreferences("stoptime", getActivity().MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreference4.edit();
                editor.clear();
                editor.apply();
                mSpinnerDialog.dismiss();

            } catch (Exception ex) {
                mSpinnerDialog.dismiss();
                String stackTrace = Arrays.toString(ex.getStackTrace());

                LogMetricsService.LogException("FILE: BreakFragment.onPostExecute2\nCLASS: " + ex.getClass().toString() + "\nMESSAGE: " + ex.getMessage() + "\nSTACK TRACE: " + stackTrace);
            }

        }

        /**
         * A cancelled request closes the spinner and restores the default override flag.
         * breakOutTask is not cleared here.
         */
        @Override
        protected void onCancelled() {
            mSpinnerDialog.dismiss();
            // restore the default override flag
            mOverrideLocationCheck = true;
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    /**
     * Stops the counter while the screen is hidden; onResume seeds it again from the cached
     * break-in time.
     */
    @Override
    public void onPause() {
        super.onPause();
        handler.removeCallbacks(runnable);
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Makes sure the menu holds employee_options_menu, then hides menu_timeSheet_overflow there,
     * because this layout has its own overflow icon for the popup.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        if (menu.findItem(R.id.menu_timeSheet_overflow) == null)
            getActivity().getMenuInflater().inflate(R.menu.employee_options_menu, menu);
        MenuItem menuitem = menu.findItem(R.id.menu_timeSheet_overflow);
        menuitem.setVisible(false);
        super.onPrepareOptionsMenu(menu);
    }
}
