/*
 * Runs a clock-in, clock-out and break screen for one employee. jobcode() loads the employee's job
 * tags, employer options and latest time entry, and its response sets which buttons and labels
 * show for the clocked-out, clocked-in or on-break state. When the employer requires location,
 * each button tap first checks the device's location settings. Clock-in and clock-out then fetch a
 * location and post through Retrofit, while break start and end post through AsyncTask subclasses
 * that call a JSON web service. State is shared through the User singleton, static tag fields and
 * a "stoptime" SharedPreferences file that lets the break counter resume, and out-of-range
 * refusals come back as a local "override" broadcast that this fragment turns into a prompt.
 */
package com.prisanix.common;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amplitude.api.Amplitude;
import com.prisanix.common.TimezoneClass.AssignedJob;
import com.prisanix.common.TimezoneClass.ClockInOutState;
import com.prisanix.common.TimezoneClass.DataTag_;
import com.prisanix.common.TimezoneClass.EmployerOption;
import com.prisanix.common.TimezoneClass.Timezone;
import com.prisanix.common.retrofit.Apiclient;
import com.prisanix.common.retrofit.Apiinterface;
import com.prisanix.common.retrofit.clockin.Clockin;
import com.prisanix.common.retrofit.clockout.Clockout;
import com.prisanix.location.EZFusedLocationManager;
import com.prisanix.location.EZFusedLocationManagerListener;
import com.prisanix.location.EZLocation;
import com.prisanix.location.EZLocationConfig;
import com.prisanix.util.PrisaNixAsyncTask;
import com.prisanix.util.PrisaNixAsyncTaskListener;
import com.prisanix.util.Helper;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStates;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.internal.LinkedTreeMap;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ClockinoutFragment extends Fragment implements DialogInterface.OnDismissListener {
    View view, view1;
    private static final String TAG = "ClockinOutFragment";
    TextView employee_name, employeename, lastclockin, lastclockout, day_date, time, counttime, breaktext, clockedintext, clockedouttext;
    /**
     * The static fields below are shared by every instance of this fragment and outlive it.
     */
    public TextView pick_job_code;
    Button clockin, clockout, signout, btnBreak, end_btnBreak;
    /**
     * Tags the server lists for this employee. Each successful jobcode() response replaces the
     * whole list, and clockIn(), clockintask() and updateJobCode() read it. Being static, it is
     * one list for every instance of the fragment and keeps its contents after the view is gone.
     */
    public static List<DataTag_> datattag = new ArrayList<DataTag_>();
    /**
     * Assigned jobs of the latest time entry, filled by jobcode(). When the job label is set from
     * this list, the last element wins.
     */
    List<AssignedJob> assignjob = new ArrayList<AssignedJob>();
    public static Dialog dialog1;
    boolean isActiveClockin;
    ImageView ic_notes;
    JoblistAdapter adapter;
    /**
     * Primary job tag id from the employee record. The value 0 means none, and every job-selection
     * branch compares it with 0 before looking at the tag lists.
     */
    int primaryjobcode = 0;
    /**
     * Currently chosen tag, shared statically. jobcode() and updateJobCode() change its id in
     * place with setId, so every holder of this object sees the new id. updateJobCode can also
     * replace it with tempDataTagSele, after which both names point to one object.
     */
    public static DataTag_ dataTag = new DataTag_();
    /**
     * Tag picked from the job list; it stays null until something sets it. clockintask()
     * dereferences it whenever a tag list exists and the primary code is not in it, so it must be
     * set before those requests are built.
     */
    public static DataTag_ tempDataTagSele;
    boolean isClickable = false;
    /**
     * True when the primary job code was found in datattag. It decides whether clock-in and
     * break-in send the primary code or the picked tempDataTagSele.
     */
    boolean primaryinassigne = false;
    CountDownTimer timer;
    LinearLayout joblinear, duration_layout;
    public static String jobtitle;
    private String date;
    private SimpleDateFormat dateFormat;
    private Calendar calendar;
    android.location.Location mlocation;
    private FusedLocationProviderClient client;
    /**
     * Request code passed with the fine-location permission request made in onCreateView.
     */
    private final static int REQUEST_LOCATION = 1;

    public static boolean selecting = false;
    /**
     * UTC ISO-8601 text refreshed once a second by newtimer. clockintask and clockouttask send it
     * as the clock time and parse it for the last-clock labels, so it is null until the first
     * tick.
     */
    String time8601;
    String time1;
    String txt_notes;

    String Employee;
    int employeeId;
    String latitude;
    String longitude;
    String altitude;
    String accuracy;
    int speed;
    int bearing;
    int loctime;

    User user;
    private String mErrorMessage = "";
    /**
     * Sent as overrideLocationCheck by the two break tasks. Every task completion and the override
     * prompt set it to true.
     */
    private Boolean mOverrideLocationCheck = true;
    /**
     * Lets breakin and breakOut go ahead without a location fix. The break listeners set it just
     * before calling them, and each location callback resets it to false.
     */
    private Boolean mIsOkayToClockWithoutLocation = false;

    /**
     * Runs the delayed location retries of breakin and breakOut. onDismiss clears everything
     * posted on it when the acquiring spinner closes.
     */
    private Handler clockHandler = new Handler();
    /**
     * True while a retry loop is waiting for a fix. It keeps the spinner to one per wait and tells
     * onDismiss whether to warn the user.
     */
    private boolean mIsAcquiringLocation;
    /**
     * Milliseconds between location retries. With no fix, breakin and breakOut re-run every 2
     * seconds until a fix arrives or the spinner is dismissed.
     */
    private int ACQUIRE_LOCATION_CHECK_DELAY = 2000;
    private SpinnerDialog mSpinnerDialog;
    /**
     * One formatter reused for break timestamps. The 'Z' in the pattern is a literal character, so
     * the UTC zone set just before each format call is what makes that suffix true.
     */
    private SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
    /**
     * Break request time, captured when the location arrives rather than when the background task
     * runs.
     */
    private String mCurrentDateAndTimeString;
    /**
     * Server id of the current time entry. updateJobCode builds its PUT URL from it and logs when
     * it is null.
     */
    private String mCurrentTimeEntryId;
    /**
     * Clock-in and clock-out times of the current entry as the server returned them. updateJobCode
     * sends them back unchanged, so saving notes or a job does not move the entry's times.
     */
    private String mtempClockInUtcIso8601;
    private String mtempClockOutUtcIso8601;
    /**
     * Pending notes/job update. While it is non-null, updateJobCode sends nothing, and the task's
     * listener sets it back to null.
     */
    private PrisaNixAsyncTask mPrisaNixAsyncTaskThree;
    /**
     * GPS status text from gpsCheck. It is refreshed just before each break task starts and is
     * sent as gpsDataStatus.
     */
    private String mGpsStatus = "DISABLED";
    private Context mContext;
    ProgressDialog progressDialog;
    /**
     * Location settings as last read before a break task started. The break requests send them as
     * locationEnabled and gpsChip, next to the permission state.
     */
    private boolean mLocationEnabled;
    private boolean mLocationPermissionEnabled;
    private boolean mHasGpsChip;

    /**
     * Inflates the screen, binds views, starts the job-code request, restores the break counter
     * and wires the notes, sign-out, clock and break buttons. The four action buttons share the
     * same location-settings gate before their action runs.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_clockinout, container, false);
        user = User.getInstance();

        // The permission request is asynchronous; each button tap checks the permission again for
        // itself.
        ActivityCompat.requestPermissions(requireActivity(), new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_LOCATION);
        // Context of the parent ViewGroup. It replaces the one onAttach stored, and breakOut later
        // uses it for the settings client.
        mContext = container.getContext();

        employee_name = view.findViewById(R.id.employee_name);
        employeename = view.findViewById(R.id.employeename);
        clockin = view.findViewById(R.id.clockin);
        clockout = view.findViewById(R.id.clockout);
        lastclockin = view.findViewById(R.id.lastclockin);
        lastclockout = view.findViewById(R.id.lastclockout);
        signout = view.findViewById(R.id.signout);
        day_date = view.findViewById(R.id.day_date);
        time = view.findViewById(R.id.time);
        clockedintext = view.findViewById(R.id.clockedintext);
        clockedouttext = view.findViewById(R.id.clockedouttext);
        joblinear = view.findViewById(R.id.joblinear);
        pick_job_code = view.findViewById(R.id.pick_job_code);
        ic_notes = view.findViewById(R.id.ic_notes);
        view1 = view.findViewById(R.id.view1);
        btnBreak = view.findViewById(R.id.btnBreak);
        end_btnBreak = view.findViewById(R.id.end_btnBreak);
        breaktext = view.findViewById(R.id.breaktext);
        duration_layout = view.findViewById(R.id.duration_layout);
        counttime = view.findViewById(R.id.counttime);

        // Shared progress dialog for job loading, clock-in, clock-out and the notes update; each
        // of those paths dismisses it itself.
        progressDialog = new ProgressDialog(container.getContext());
        progressDialog.setMessage("Fetching data Please wait..");
        if (isResumed())
            progressDialog.show();
        // Starts the asynchronous fetch. Everything on the screen beyond the date and clock set
        // below is filled in when its response arrives.
        jobcode();

        calendar = Calendar.getInstance();
        SharedPreferences sharedPref = getActivity().getSharedPreferences("stoptime", Context.MODE_PRIVATE);
        seconds = sharedPref.getLong("seconds", 0);
        // Epoch seconds saved by onPause or by a break start. A value above 0 makes the branch
        // below recompute the break counter.
        stoptimestamp = sharedPref.getLong("stoptime", 0);
        String break_in_time;
        // The last break start is turned into display text so it can be parsed below with a
        // minute-level pattern.
        if (TextUtils.isEmpty(user.LastBreakinTime))
            break_in_time = "";
        else
            break_in_time = Helper.convertISO8601toRegularDateTime(String.valueOf(user.LastBreakinTime));
        // Recomputes elapsed break seconds from the stored break start. Example: a start parsed as
        // 10:15 AM and a current time of 10:20:30 AM differ by 330000 ms, so seconds becomes 330
        // and the counter will show 00:05:30. Because the pattern has no seconds field, the count
        // runs from the start of the minute.
        if (stoptimestamp > 0 || !TextUtils.isEmpty(user.LastBreakinTime)) {
            SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy hh:mm a");
            Date d1 = null;
            try {
                d1 = format.parse(break_in_time);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            Date d2 = new Date();
            // An empty or unparsable start falls back to the current time, so the difference is 0
            // and getTime() is never called on null.
            if (d1 == null) {
                d1 = d2;
            }

            long diff = d2.getTime() - d1.getTime();

            seconds = TimeUnit.MILLISECONDS.toSeconds(diff);
        } else {
            seconds = 0;
        }

        // Notes editor: a dialog prefilled with the current entry's notes. Saving sends the text
        // together with the current job tag through updateJobCode.
        ic_notes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dialog dialog = new Dialog(getActivity());
                dialog.setContentView(R.layout.notes_dialog);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                final EditText notes = dialog.findViewById(R.id.notes);
                final TextView save = dialog.findViewById(R.id.save);
                final TextView cancel = dialog.findViewById(R.id.cancel);
                if (txt_notes != null)
                    notes.setText(txt_notes);

                save.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Stored before the request, so reopening the dialog shows the new text
                        // while the update runs. A successful reply then replaces it with the
                        // server's copy.
                        txt_notes = notes.getText().toString();
                        progressDialog.setMessage("Updating,please wait...");
                        progressDialog.show();
                        // If an earlier update is still pending, updateJobCode sends nothing. The
                        // progress dialog shown above is then closed when the pending update's
                        // listener runs.
                        updateJobCode(txt_notes);
                        dialog.dismiss();
                    }
                });

                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                dialog.show();
            }

        });

// Timestamp
        dateFormat = new SimpleDateFormat("EEEE, MMM dd");
        // Day header in the pattern EEEE, MMM dd. It is set once, when the view is created.
        date = dateFormat.format(calendar.getTime());
        day_date.setText(date);

        // Wall clock for the screen. It ticks every 1000 ms for 1,000,000,000 ms, about 11.6 days,
        // so it effectively runs until onDestroyView cancels it.
        newtimer = new CountDownTimer(1000000000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                Calendar rightNow = Calendar.getInstance();
                SimpleDateFormat sdf = new SimpleDateFormat("hh:mm:ss a");
                // Each tick also keeps a UTC ISO-8601 copy in time8601, which clock-in and
                // clock-out send. A request therefore carries the time of the latest tick, up to
                // about a second before the tap.
                SimpleDateFormat sdf8601 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
                sdf8601.setTimeZone(TimeZone.getTimeZone("UTC"));
                sdf.setTimeZone(TimeZone.getDefault());
                String labal = sdf.format(rightNow.getTime());
                // The field time1 keeps the local display text. The local variable of the same
                // name below shadows it and holds the UTC text instead.
                time1 = labal;
                time.setText(labal);
                String time1 = sdf8601.format(Calendar.getInstance().getTime());
                time8601 = time1;
            }

            @Override
            public void onFinish() {

            }
        }.start();

        // Sign-out closes the hosting activity. The stored break start is cleared only when the
        // user is not on a break, so a running break's counter can be rebuilt the next time the
        // screen opens.
        signout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!user.isBreakIn) {
                    user.LastBreakinTime = "";
                }
                getActivity().finish();
            }
        });

        clockin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled at once so repeated taps cannot start a second clock-in. The alert
                // branches and the job picker's cancel button re-enable it, as do the Retrofit
                // callbacks when the request ends.
                clockin.setEnabled(false);
                // Without the employer's location requirement, clock-in goes straight to job
                // selection with no settings check.
                if (!user.RequireLocationForClockInOut) {
                    clockIn();
                } else {
                    LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
                    // Reads the current location settings through the settings client; the
                    // decision below runs when that task completes.
                    EZFusedLocationManager.getSettingsClient(getContext()).checkLocationSettings(builder.build()).addOnCompleteListener(new OnCompleteListener<LocationSettingsResponse>() {
                        @Override
                        public void onComplete(@NonNull Task<LocationSettingsResponse> task) {
                            LocationSettingsStates states = task.getResult().getLocationSettingsStates();
                            // A device that has a location provider with location switched off is
                            // refused. A device without a provider falls through to the permission
                            // check below.
                            boolean isLocationProviderPresentOnDevice = states.isLocationPresent();
                            boolean isLocationTurnedOn = states.isLocationUsable();
                            // The permission is read at tap time, so a grant or revoke made since
                            // onCreateView is honoured.
                            boolean isLocationPermissionEnabled = (ActivityCompat.checkSelfPermission(getActivity(), android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED);

                            if (isLocationProviderPresentOnDevice && !isLocationTurnedOn) {
                                if (!isLocationTurnedOn) {
                                    if (user.RequireLocationForClockInOut) {
                                        clockin.setEnabled(true);
                                        new AlertDialog.Builder(getContext())
                                                .setIcon(R.drawable.ic_launcher)
                                                .setTitle(R.string.ez_clocker_alert)
                                                .setMessage(R.string.Employer_require_location_on_message)
                                                .setNegativeButton(R.string.button_okay, null)
                                                .show();
                                    } else
                                        clockIn();
                                } else {
                                    String message = "FILE: TimeClock_Fragement Message: Clocking in but I shouldn't be in this code isLocationTurnedOn= " + isLocationTurnedOn + " isLocationProviderPresentOnDevice= " + isLocationProviderPresentOnDevice;
                                    LogMetricsService.LogException(message);
                                    clockIn();
                                }
                            } else {
                                if (isLocationPermissionEnabled)
                                    clockIn();
                                else if (user.RequireLocationForClockInOut) {
                                    // Permission is missing while location is required, so the tap
                                    // is refused with a message and the button is re-enabled for
                                    // another try.
                                    clockin.setEnabled(true);
                                    new AlertDialog.Builder(getContext())
                                            .setIcon(R.drawable.ic_launcher)
                                            .setTitle(R.string.ez_clocker_alert)
                                            .setMessage(R.string.Employer_require_location_permission_on_message)
                                            .setNegativeButton(R.string.button_okay, null)
                                            .show();
                                } else
                                    clockIn();
                            }
                        }
                    });
                }
            }
        });

        // Clock-out uses the same location gate as clock-in and ends in clockoutapi. The button
        // stays disabled until a refusal branch or the Retrofit callback re-enables it.
        clockout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clockout.setEnabled(false);
                if (!user.RequireLocationForClockInOut) {
                    clockoutapi();
                } else {
                    LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
                    EZFusedLocationManager.getSettingsClient(getContext()).checkLocationSettings(builder.build()).addOnCompleteListener(new OnCompleteListener<LocationSettingsResponse>() {
                        @Override
                        public void onComplete(@NonNull Task<LocationSettingsResponse> task) {
                            LocationSettingsStates states = task.getResult().getLocationSettingsStates();
                            boolean isLocationProviderPresentOnDevice = states.isLocationPresent();
                            boolean isLocationTurnedOn = states.isLocationUsable();
                            boolean isLocationPermissionEnabled = (ActivityCompat.checkSelfPermission(getActivity(), android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED);

                            if (isLocationProviderPresentOnDevice && !isLocationTurnedOn) {
                                if (!isLocationTurnedOn) {
                                    if (user.RequireLocationForClockInOut) {
                                        clockout.setEnabled(true);
                                        new AlertDialog.Builder(getContext())
                                                .setIcon(R.drawable.ic_launcher)
                                                .setTitle(R.string.ez_clocker_alert)
                                                .setMessage(R.string.Employer_require_location_on_message)
                                                .setNegativeButton(R.string.button_okay, null)
                                                .show();
                                    } else
                                        clockoutapi();
                                } else {
                                    LogMetricsService.LogException("FILE: TimeClock_Fragment Message: Unexpected code path when clocking out. isLocationEnabled= " + isLocationTurnedOn + " isLocationProviderPresentOnDevice= " + isLocationProviderPresentOnDevice);
                                    clockoutapi();
                                }
                            } else {
                                if (isLocationPermissionEnabled)
                                    clockoutapi();
                                else if (user.RequireLocationForClockInOut) {
                                    clockout.setEnabled(true);
                                    new AlertDialog.Builder(getContext())
                                            .setIcon(R.drawable.ic_launcher)
                                            .setTitle(R.string.ez_clocker_alert)
                                            .setMessage(R.string.Employer_require_location_permission_on_message)
                                            .setNegativeButton(R.string.button_okay, null)
                                            .show();
                                } else
                                    clockoutapi();
                            }
                        }
                    });
                }
            }
        });

        // Break start uses the same location gate. Each path that proceeds sets
        // mIsOkayToClockWithoutLocation first, so breakin knows whether it may go ahead without a
        // fix.
        btnBreak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnBreak.setEnabled(false);
                if (!user.RequireLocationForClockInOut) {
                    // Without the location requirement, the button is re-enabled at once and the
                    // break request is sent without fetching a location. mlocation then keeps
                    // whatever an earlier request left in it.
                    btnBreak.setEnabled(true);
                    attemptBreakTask();
                } else {
                    Helper.logInfo("Break Clicked");
                    LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
                    EZFusedLocationManager.getSettingsClient(getContext()).checkLocationSettings(builder.build()).addOnCompleteListener(new OnCompleteListener<LocationSettingsResponse>() {
                        @Override
                        public void onComplete(@NonNull Task<LocationSettingsResponse> task) {
                            LocationSettingsStates states = task.getResult().getLocationSettingsStates();
                            boolean isLocationProviderPresentOnDevice = states.isLocationPresent();
                            boolean isLocationTurnedOn = states.isLocationUsable();
                            boolean isLocationPermissionEnabled = (ActivityCompat.checkSelfPermission(getActivity(), android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED);

                            if (isLocationProviderPresentOnDevice && !isLocationTurnedOn) {
                                if (!isLocationTurnedOn) {
                                    if (user.RequireLocationForClockInOut) {
                                        btnBreak.setEnabled(true);
                                        new AlertDialog.Builder(getContext())
                                                .setIcon(R.drawable.ic_launcher)
                                                .setTitle(R.string.ez_clocker_alert)
                                                .setMessage(R.string.Employer_require_location_on_message)
                                                .setNegativeButton(R.string.button_okay, null)
                                                .show();
                                    } else {
                                        mIsOkayToClockWithoutLocation = true;
                                        breakin();
                                    }
                                } else {
                                    String message = "FILE: ClockInOut_Fragement Message: Clocking in but I shouldn't be in this code isLocationTurnedOn= " + isLocationTurnedOn + " isLocationProviderPresentOnDevice= " + isLocationProviderPresentOnDevice;
                                    LogMetricsService.LogException(message);
                                    mIsOkayToClockWithoutLocation = true;
                                    breakin();
                                }
                            } else {
                                if (isLocationPermissionEnabled) {
                                    // Permission is granted here, so breakin waits for a real fix
                                    // before sending.
                                    mIsOkayToClockWithoutLocation = false;
                                    breakin();
                                } else if (user.RequireLocationForClockInOut) {
                                    btnBreak.setEnabled(true);
                                    new AlertDialog.Builder(getContext())
                                            .setIcon(R.drawable.ic_launcher)
                                            .setTitle(R.string.ez_clocker_alert)
                                            .setMessage(R.string.Employer_require_location_permission_on_message)
                                            .setNegativeButton(R.string.button_okay, null)
                                            .show();
                                } else {
                                    mIsOkayToClockWithoutLocation = true;
                                    breakin();
                                }
                            }
                        }
                    });
                }
            }
        });

        // Break end: the button is not disabled while the check runs.
        // getResult(ApiException.class) rethrows a failed settings check as ApiException, which
        // the catch below only prints, so that tap does nothing further.
        end_btnBreak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!user.RequireLocationForClockInOut) {
                    attemptTimeBreakTask();
                } else {
                    LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
                    EZFusedLocationManager.getSettingsClient(getContext()).checkLocationSettings(builder.build()).addOnCompleteListener(new OnCompleteListener<LocationSettingsResponse>() {
                        @Override
                        public void onComplete(@NonNull Task<LocationSettingsResponse> task) {
                            try {
                                LocationSettingsResponse response = task.getResult(ApiException.class);
                                LocationSettingsStates states = response.getLocationSettingsStates();
                                boolean isLocationProviderPresentOnDevice = states.isLocationPresent();
                                boolean isLocationTurnedOn = states.isLocationUsable();
                                boolean isLocationPermissionEnabled = (ActivityCompat.checkSelfPermission(getActivity(), android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED);

                                if (isLocationProviderPresentOnDevice && !isLocationTurnedOn) {
                                    if (!isLocationTurnedOn) {
                                        if (user.RequireLocationForClockInOut) {
                                            new androidx.appcompat.app.AlertDialog.Builder(getContext())
                                                    .setIcon(R.drawable.ic_launcher)
                                                    .setTitle(R.string.ez_clocker_alert)
                                                    .setMessage(R.string.Employer_require_location_permission_on_message)
                                                    .setNegativeButton(R.string.button_okay, null)
                                                    .show();
                                        } else {
                                            mIsOkayToClockWithoutLocation = true;
                                            breakOut();
                                        }
                                    } else if (!isLocationProviderPresentOnDevice) {
                                        if (user.RequireLocationForClockInOut) {
                                            new androidx.appcompat.app.AlertDialog.Builder(getContext())
                                                    .setIcon(R.drawable.ic_launcher)
                                                    .setTitle(R.string.ez_clocker_alert)
                                                    .setMessage(R.string.Employer_require_location_permission_on_message)
                                                    .setNegativeButton(R.string.button_okay, null)
                                                    .show();
                                        } else {
                                            mIsOkayToClockWithoutLocation = true;
                                            breakOut();
                                        }
                                    } else {
                                        String message = "FILE: TimeClock_Fragement Message: Breaking out but I shouldn't be in this code isLocationTurnedOn= " + isLocationTurnedOn + " isLocationProviderPresentOnDevice= " + isLocationProviderPresentOnDevice;
                                        LogMetricsService.LogException(message);
                                        breakOut();
                                    }
                                } else {
                                    // With permission, breakOut runs with the flag at false, as
                                    // the previous callback or the field default left it, so it
                                    // waits for a real fix.
                                    if (isLocationPermissionEnabled)
                                        breakOut();
                                    else if (user.RequireLocationForClockInOut) {
                                        new androidx.appcompat.app.AlertDialog.Builder(getContext())
                                                .setIcon(R.drawable.ic_launcher)
                                                .setTitle(R.string.ez_clocker_alert)
                                                .setMessage(R.string.Employer_require_location_permission_on_message)
                                                .setNegativeButton(R.string.button_okay, null)
                                                .show();
                                    } else {
                                        mIsOkayToClockWithoutLocation = true;
                                        breakOut();
                                    }
                                }
                            } catch (ApiException exception) {
                                exception.printStackTrace();
                            }
                        }
                    });
                }
            }
        });

        return view;
    }

    /**
     * Runs before onCreateView, which later overwrites mContext with the container's context.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    /**
     * Ends a break. It refuses when mock locations are detected. Otherwise it waits for a location
     * fix, retrying every ACQUIRE_LOCATION_CHECK_DELAY ms unless a missing fix is allowed, then
     * stamps the UTC time, reads the location settings and starts BreakOutTask through
     * attemptTimeBreakTask.
     */
    private void breakOut() {
        EZFusedLocationManager fusedLocationManager = EZFusedLocationManager.getInstance((EZFusedLocationManagerListener) requireActivity(), view.findViewById(R.id.employee_time_clock_tab));
        // Spoofing is checked here before asking for a location, and again inside the callback
        // once the new fix is in.
        if (fusedLocationManager.isIsUserSpoofing()) {
            String spoofMessage = ClockinoutFragment.this.getString(R.string.spoof_message_mock_location_enabled_check_in);
            Helper.showCustomAlertDialog(ClockinoutFragment.this.getContext(), spoofMessage);
        } else {
            requestCurrentLocation(new EZFusedLocationManager.EZLocationCallback() {
                @Override
                public void onLocation(EZLocation location) {
                    mlocation = location;
                    if (fusedLocationManager.isIsUserSpoofing()) {
                        // Closes the spinner left open by a retry before showing the refusal.
                        if (mIsAcquiringLocation) {
                            dismissAcquiringLocationDialog();
                            mIsAcquiringLocation = false;
                        }
                        String spoofMessage = getString(R.string.spoof_message_mock_location_enabled_check_out);
                        Helper.showCustomAlertDialog(getContext(), spoofMessage);
                    } else if (!mIsOkayToClockWithoutLocation && mlocation == null) {
                        // The spinner opens only on the first miss. mIsAcquiringLocation is set
                        // after the call, so later retries skip opening another one.
                        showAcquiringLocationDialog();
                        mIsAcquiringLocation = true;
                        // Re-runs all of breakOut 2 seconds later, including the spoof check and a
                        // fresh location request. onDismiss cancels this pending run if the user
                        // closes the spinner.
                        clockHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                breakOut();
                            }
                        }, ACQUIRE_LOCATION_CHECK_DELAY);
                    } else {
                        if (mIsAcquiringLocation) {
                            dismissAcquiringLocationDialog();
                            mIsAcquiringLocation = false;
                        }
                        mSimpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                        // The break-end time is taken here, once the fix is in hand, so the
                        // settings check and task start that follow do not shift it.
                        mCurrentDateAndTimeString = mSimpleDateFormat.format(Calendar.getInstance().getTime());
                        SettingsClient settingsClient = EZFusedLocationManager.getSettingsClient(mContext);
                        // With no settings client, no request is started.
                        if (settingsClient != null) {
                            LocationSettingsRequest settingsRequest = new LocationSettingsRequest.Builder().build();
                            Task<LocationSettingsResponse> task = settingsClient.checkLocationSettings(settingsRequest);
                            task.addOnCompleteListener(new OnCompleteListener<LocationSettingsResponse>() {
                                @Override
                                public void onComplete(@NonNull Task<LocationSettingsResponse> task) {
                                    // The settings are read again so the request reports the GPS
                                    // chip, location-enabled and permission state as they are at
                                    // send time.
                                    LocationSettingsStates states = task.getResult().getLocationSettingsStates();
                                    mHasGpsChip = states.isGpsPresent();
                                    mLocationEnabled = states.isLocationUsable();
                                    mLocationPermissionEnabled = (ActivityCompat.checkSelfPermission(getActivity(), android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED);
                                    attemptTimeBreakTask();
                                }
                            });
                        }
                    }
                    // Reset after every callback, so the next tap starts from "fix required"
                    // unless its listener sets the flag again.
                    mIsOkayToClockWithoutLocation = false;
                }
            });
        }
    }

    /**
     * Starts BreakOutTask when a network is connected, otherwise shows an alert. It returns
     * without sending while breakOutTask is non-null. That field is cleared only at the end of
     * BreakTimeTask.onPostExecute, so after one end-break request, another can start only once a
     * break-start request has completed.
     */
    public void attemptTimeBreakTask() {
        Helper.logInfo("Attempt TimeClockTask");

        if (isNetworkAvailable()) {
            if (breakOutTask != null) {
                return;
            }

            View mainLayout = view.findViewById(R.id.mainlayout);
            EZFusedLocationManager fusedLocationManager = EZFusedLocationManager.getInstance((EZFusedLocationManagerListener) getActivity(), mainLayout);
            // The GPS status is read on the main thread before the task starts, so doInBackground
            // only reads the stored value.
            mGpsStatus = fusedLocationManager.gpsCheck(getActivity());
            breakOutTask = new BreakOutTask();
            breakOutTask.execute((Void) null);

        } else {
            new AlertDlgBuilder().ShowAlert(getActivity(), "Not connected to Internet");
        }
    }

    /**
     * Starts a break. It runs the same spoof check, fix wait and retry loop as breakOut, then
     * stamps the UTC time, reads the location settings and starts BreakTimeTask through
     * attemptBreakTask.
     */
    private void breakin() {
        Helper.logInfo("Break");
        EZFusedLocationManager fusedLocationManager = EZFusedLocationManager.getInstance((EZFusedLocationManagerListener) requireActivity(), view.findViewById(R.id.mainlayout));
        if (fusedLocationManager.isIsUserSpoofing()) {
            String spoofMessage = ClockinoutFragment.this.getString(R.string.spoof_message_mock_location_enabled_check_in);
            Helper.showCustomAlertDialog(ClockinoutFragment.this.getContext(), spoofMessage);
        } else {
            requestCurrentLocation(new EZFusedLocationManager.EZLocationCallback() {
                @Override
                public void onLocation(EZLocation location) {
                    mlocation = location;
                    // Any exception in this callback is printed and dropped, so a failure shows no
                    // alert and sends no request.
                    try {
                        if (fusedLocationManager.isIsUserSpoofing()) {
                            if (mIsAcquiringLocation) {
                                // The flag is cleared before dismissing, so onDismiss sees no open
                                // wait and shows no warning.
                                mIsAcquiringLocation = false;
                                dismissAcquiringLocationDialog();
                            }
                            String spoofMessage = getString(R.string.spoof_message_mock_location_enabled_check_in);
                            Helper.showCustomAlertDialog(getContext(), spoofMessage);
                        } else if (!mIsOkayToClockWithoutLocation && mlocation == null) {
                            showAcquiringLocationDialog();

                            mIsAcquiringLocation = true;
                            // Re-runs breakin 2 seconds later with a fresh location request.
                            // onDismiss removes the pending run if the user closes the spinner.
                            clockHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    breakin();
                                }
                            }, ACQUIRE_LOCATION_CHECK_DELAY);
                        } else {
                            if (mIsAcquiringLocation) {
                                mIsAcquiringLocation = false;
                                dismissAcquiringLocationDialog();
                            }
                            mSimpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                            mCurrentDateAndTimeString = mSimpleDateFormat.format(Calendar.getInstance().getTime());
                            LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
                            EZFusedLocationManager.getSettingsClient(getContext()).checkLocationSettings(builder.build()).addOnCompleteListener(new OnCompleteListener<LocationSettingsResponse>() {
                                @Override
                                public void onComplete(@NonNull Task<LocationSettingsResponse> task) {
                                    try {
                                        // A failed settings check surfaces here as ApiException
                                        // and is only printed, so no break request is sent.
                                        LocationSettingsResponse response = task.getResult(ApiException.class);
                                        LocationSettingsStates states = response.getLocationSettingsStates();
                                        mHasGpsChip = states.isGpsPresent();
                                        mLocationEnabled = states.isLocationUsable();
                                        mLocationPermissionEnabled = (ActivityCompat.checkSelfPermission(getActivity(), android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED);
                                        attemptBreakTask();
                                        // Runs after the task has been started. When the primary
                                        // code is set, dataTag becomes the last entry of
                                        // seledataTagList whose id equals that code.
                                        if (primaryjobcode > 0) {
                                            for (int i = 0; i < seledataTagList.size(); i++) {
                                                if (seledataTagList.get(i).getId().equals(primaryjobcode)) {
                                                    dataTag = seledataTagList.get(i);
                                                }
                                            }
                                        }
                                    } catch (ApiException e) {
                                        e.printStackTrace();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        }
                        mIsOkayToClockWithoutLocation = false;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * True only when there is an active network that reports itself connected. It does not test
     * whether the server can be reached.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager cm =
                (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null &&
                activeNetwork.isConnected();
        return isConnected;
    }

    /**
     * Guard read by attemptTimeBreakTask. Only BreakTimeTask.onPostExecute sets it back to null.
     */
    BreakOutTask breakOutTask;

    /**
     * Starts BreakTimeTask when a network is connected, otherwise shows an alert. It returns
     * without sending while mbreakTask is non-null; BreakTimeTask clears that field when it
     * finishes or is cancelled.
     */
    public void attemptBreakTask() {
        Helper.logInfo("Attempt BreakTask");

        if (isNetworkAvailable()) {
            if (mbreakTask != null) {
                return;
            }

            View mainLayout = view.findViewById(R.id.mainlayout);
            EZFusedLocationManager fusedLocationManager = EZFusedLocationManager.getInstance((EZFusedLocationManagerListener) getActivity(), mainLayout);
            mGpsStatus = fusedLocationManager.gpsCheck(getActivity());
            mbreakTask = new BreakTimeTask();
            mbreakTask.execute((Void) null);

        } else {
            new AlertDlgBuilder().ShowAlert(getActivity(), "Not connected to Internet");
        }
    }

    /**
     * Posts the break-end time, location and device state to the break-out endpoint on a
     * background thread, then switches the screen back to the clocked-in layout.
     */
    public class BreakOutTask extends AsyncTask<Void, Void, Boolean> {
        /**
         * Server message and code from a refused request. doInBackground fills them and
         * onPostExecute reads them.
         */
        String errorMessage = "";
        int errorCode;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The new spinner is stored in the shared mSpinnerDialog field, replacing any
            // acquiring-location spinner held there.
            mSpinnerDialog = SpinnerDialog.newInstance("Connecting to server...");
            mSpinnerDialog.show(requireActivity().getSupportFragmentManager(), "some tag");

        }

        @Override
        protected Boolean doInBackground(Void... params) {
            String targetTimeZone = "";
            try {
                String url = "https://api.timekeep.example/api/v2/timeentry/break-out";
                // The device zone id is sent as targetTimeZone with the request.
                targetTimeZone = TimeZone.getDefault().getID();

                JSONObject obj = new JSONObject();
                String offLineSync = "false";
                // This time was fixed in breakOut when the location arrived, not when this
                // background thread runs.
                String currentDateandTime = mCurrentDateAndTimeString;

                try {
                    obj.put("clockOutIso8601", currentDateandTime);

                    // Location fields are sent as strings, and only those the fix actually has.
                    // With no fix, only the non-location fields go out.
                    if (mlocation != null) {
                        obj.put("latitude", String.valueOf(mlocation.getLatitude()));
                        obj.put("longitude", String.valueOf(mlocation.getLongitude()));
                        obj.put("locTime", String.valueOf(mlocation.getTime()));
                        Helper.logInfo("Clock Out with location " + Helper.getLocationString(mlocation));
                        if (mlocation.hasSpeed())
                            obj.put("speed", String.valueOf(mlocation.getSpeed()));
                        if (mlocation.hasAltitude())
                            obj.put("altitude", String.valueOf(mlocation.getAltitude()));
                        if (mlocation.hasBearing())
                            obj.put("bearing", String.valueOf(mlocation.getBearing()));
                        if (mlocation.hasAccuracy())
                            obj.put("accuracy", String.valueOf(mlocation.getAccuracy()));
                    } else {
                        Helper.logInfo("Clock Out with null location");
                    }

                    // The remaining fields describe the location check: the accepted radius, the
                    // override flag and the device GPS state read before the task started.
                    obj.put("radius", EZLocationConfig.ACCEPTABLE_RANGE_WITHIN_CLOCK_IN_LOCATION);
                    obj.put("overrideLocationCheck", String.valueOf(mOverrideLocationCheck));
                    obj.put("gpsDataStatus", mGpsStatus);
                    obj.put("locationEnabled", mLocationEnabled);
                    obj.put("gpsChip", mHasGpsChip);

                    String modifiedBy = user.empName;
                    obj.put("modifiedBy", user.empName);
                    obj.put("source", "ANDROID");
                    obj.put("employeeId", user.EmployeeID);
                    obj.put("targetTimeZone", targetTimeZone);
                    obj.put("notes", "");
                    obj.put("offLineSync", offLineSync);
                    // Headers are built from the user and employer. requestWebService returns the
                    // reply directly, so it blocks this background thread until the server
                    // answers.
                    JSONObject customHeaders = Constance.addHeader(user, user.employer.getEmployerID());
                    Log.d(TAG, "doInBackground: ====================>>>>><<< " + url);
                    Log.d(TAG, "doInBackground: ====================>>>>><<< " + obj.toString());
                    JSONObject jsonObject = (JSONObject) JSONWebService.requestWebService(url, customHeaders, "POST", obj.toString());
                    Helper.logInfo(jsonObject.toString());

                    boolean success = false;
                    // Any message other than "Success" (case-insensitive) is a refusal, and its
                    // errorCode and text are kept for onPostExecute. A reply without a message or
                    // errorCode throws and is logged by the catch below.
                    String message = jsonObject.getString("message");
                    if (message.equalsIgnoreCase("Success")) {
                        success = true;
                    } else {
                        errorCode = jsonObject.getInt("errorCode");
                        errorMessage = jsonObject.getString("message");
                        return success;
                    }
                    Amplitude.getInstance().logEvent("BREAK out");
                } catch (Exception e) {
                    // Logs the exception with the URL and the payload sent, then reports failure
                    // with errorCode still at its default 0.
                    e.printStackTrace();
                    LogMetricsService.LogException("FILE: TimeClock_Fragment.doInBackground\nCLASS: " + e.getClass().toString() + "\nMESSAGE: " + e.getMessage() + "\nSERVICE URL: " + url + "\nPAYLOAD SENT: " + obj.toString() + "\nSTACK TRACE: " + Arrays.toString(e.getStackTrace()));

                    return false;
                }
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                LogMetricsService.LogException("FILE: TimeClock_Fragment.doInBackground\nCLASS: " + e.getClass().toString() + "\nMESSAGE: " + e.getMessage() + "\nSTACK TRACE: " + Arrays.toString(e.getStackTrace()));

                new AlertDlgBuilder().ShowAlert(getActivity(), e.getLocalizedMessage());
                return false;
            }
        }

        @Override
        protected void onPostExecute(final Boolean success) {
            try {
                User user = User.getInstance();
                // Every completion sets the override flag back to true before the result is
                // handled.
                mOverrideLocationCheck = true;
                if (success) {
                    mSpinnerDialog.dismiss();
                } else {
                    mSpinnerDialog.dismiss();
                    // For each server code, the shared user state is set to what the server
                    // reported, the message is shown, or an out-of-range refusal is forwarded as a
                    // local "override" broadcast for promptForOverride.
                    switch (errorCode) {
                        case ServiceErrorCodes.ALREADY_CLOCKED_IN: {
                            user.isClockedIn = true;
                            Log.e("ERROR", "JSON returned back that the user was already clocked in: " + errorMessage);
                            new AlertDlgBuilder().ShowAlert(getActivity(), errorMessage);
                            break;
                        }
                        case ServiceErrorCodes.ALREADY_CLOCKED_OUT: {
                            user.isClockedIn = false;
                            Log.e("ERROR", "JSON returned back that the user was already clocked out: " + errorMessage);
                            new AlertDlgBuilder().ShowAlert(getActivity(), errorMessage);
                            break;
                        }
                        case ServiceErrorCodes.ALREADY_BREAKED_IN: {
                            user.isBreakIn = true;
                            break;
                        }
                        case ServiceErrorCodes.ALREADY_BREAKED_OUT: {
                            user.isBreakIn = false;
                            break;
                        }
                        // The broadcast reaches mPromptForOverrideReceiver only if clockinapi or
                        // clockoutapi has already registered it in this view.
                        case ServiceErrorCodes.NOT_IN_RANGE: {
                            Intent intent = new Intent("override");
                            intent.putExtra("message", errorMessage);
                            LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
                            break;
                        }
                        case ServiceErrorCodes.UNPARSABLE: {
                            Helper.logInfo(errorMessage);
                            new AlertDlgBuilder().ShowAlert(getActivity(), errorMessage);
                            break;
                        }
                        default: {
                            Log.e("ERROR", "Specific ServiceErrorCode not handled by app - will display error to user");
                            // With no server text, a generic connection message is shown and the
                            // event is logged.
                            if (errorMessage.isEmpty()) {
                                LogMetricsService.LogException("Something went wrong during clock in or out");
                                new AlertDlgBuilder().ShowAlert(getActivity(), "There was an error connecting to the server. Please try again later");
                            } else {
                                new AlertDlgBuilder().ShowAlert(getActivity(), errorMessage);
                            }
                        }
                    }
                }
                // Runs on success and refusal alike. The stored break start and counter are
                // cleared, and the clocked-in layout with the break button is shown.
                SharedPreferences sharedPref = getActivity().getSharedPreferences("stoptime", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPref.edit();
                editor.clear();
                editor.apply();
                clockin.setVisibility(View.GONE);
                btnBreak.setVisibility(View.VISIBLE);
                end_btnBreak.setVisibility(View.GONE);
                duration_layout.setVisibility(View.GONE);
                clockout.setVisibility(View.VISIBLE);
                clockedintext.setVisibility(View.VISIBLE);
                clockedouttext.setVisibility(View.GONE);
                breaktext.setVisibility(View.GONE);
                employeename.setVisibility(View.GONE);
                mSpinnerDialog.dismiss();
            } catch (Exception e) {
                mSpinnerDialog.dismiss();
                LogMetricsService.LogException("FILE: TimeClock_Fragment.onPostExecute2\nCLASS: " + e.getClass().toString() + "\nMESSAGE: " + e.getMessage() + "\nSTACK TRACE: " + Arrays.toString(e.getStackTrace()));

            }
        }

        /**
         * A cancelled task dismisses the spinner and resets the override flag; breakOutTask keeps
         * its value.
         */
        @Override
        protected void onCancelled() {
            mSpinnerDialog.dismiss();
            mOverrideLocationCheck = true;
        }
    }

    /**
     * Guard read by attemptBreakTask. BreakTimeTask clears it in onPostExecute and onCancelled.
     */
    private BreakTimeTask mbreakTask;

    /**
     * Posts the break-start time, chosen job tag, location and device state to the break-in
     * endpoint. On success, or when the server reports a break already running, it shows the
     * on-break layout and starts the counter.
     */
    public class BreakTimeTask extends AsyncTask<Void, Void, Boolean> {
        String errorMessage = "";
        int errorCode;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mSpinnerDialog = SpinnerDialog.newInstance("Connecting to server...");
            mSpinnerDialog.show(requireActivity().getSupportFragmentManager(), "some tag");
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            // Created outside the try blocks so the inner catch can log the payload built so far.
            JSONObject obj = new JSONObject();
            String targetTimeZone = "";
            try {
                String url;
                url = "https://api.timekeep.example/api/v2/timeentry/break-in";
                targetTimeZone = TimeZone.getDefault().getID();


                String offLineSync = "false";
                String currentDateandTime = mCurrentDateAndTimeString;

                try {
                    obj.put("clockInIso8601", currentDateandTime);

                    // Exactly one tag map is sent, and it may be empty. With a primary code and an
                    // empty selection list, it holds the primary code. With a primary code and a
                    // non-empty list, it holds the primary code if that code is among the assigned
                    // tags, otherwise the picked tag if there is one. With neither, it holds the
                    // current dataTag's id. A non-empty list with no primary code leaves the map
                    // empty.
                    JSONArray dataTagMapsArray = new JSONArray();
                    JSONObject dataTagobj = new JSONObject();
                    if (primaryjobcode > 0 && seledataTagList.size() == 0) {
                        dataTagobj.put("dataTagId", primaryjobcode);
                    } else if (primaryjobcode > 0 && seledataTagList.size() > 0) {
                        if (primaryinassigne)
                            dataTagobj.put("dataTagId", primaryjobcode);
                        else
                            if (tempDataTagSele != null) {
                                dataTagobj.put("dataTagId", tempDataTagSele.getId());
                            }

                    } else if (seledataTagList.size() == 0 && primaryjobcode == 0) {
                        if (dataTag != null) {
                            dataTagobj.put("dataTagId", dataTag.getId());
                        }
                    }
                    dataTagMapsArray.put(dataTagobj);
                    obj.put("dataTagMaps", dataTagMapsArray);

                    if (mlocation != null) {
                        obj.put("latitude", String.valueOf(mlocation.getLatitude()));
                        obj.put("longitude", String.valueOf(mlocation.getLongitude()));
                        obj.put("locTime", String.valueOf(mlocation.getTime()));
                        // The log wording follows the shared clocked-in flag; the request is a
                        // break start either way.
                        if (!user.isClockedIn)
                            Helper.logInfo("Clock In with location " + Helper.getLocationString(mlocation));
                        else
                            Helper.logInfo("Clock Out with location " + Helper.getLocationString(mlocation));
                        if (mlocation.hasSpeed())
                            obj.put("speed", String.valueOf(mlocation.getSpeed()));
                        if (mlocation.hasAltitude())
                            obj.put("altitude", String.valueOf(mlocation.getAltitude()));
                        if (mlocation.hasBearing())
                            obj.put("bearing", String.valueOf(mlocation.getBearing()));
                        if (mlocation.hasAccuracy())
                            obj.put("accuracy", String.valueOf(mlocation.getAccuracy()));
                    } else {
                        if (!user.isClockedIn)
                            Helper.logInfo("Clock In with null location");
                        else
                            Helper.logInfo("Clock Out with null location");
                    }

                    obj.put("radius", EZLocationConfig.ACCEPTABLE_RANGE_WITHIN_CLOCK_IN_LOCATION);
                    // Same location-check fields as the break-out request.
                    obj.put("overrideLocationCheck", String.valueOf(mOverrideLocationCheck));
                    obj.put("gpsDataStatus", mGpsStatus);
                    obj.put("locationEnabled", mLocationEnabled);
                    obj.put("gpsChip", mHasGpsChip);

                    String modifiedBy = user.empName;
                    obj.put("modifiedBy", user.empName);
                    obj.put("source", "ANDROID");
                    obj.put("employeeId", user.EmployeeID);
                    obj.put("targetTimeZone", targetTimeZone);
                    obj.put("notes", "");
                    obj.put("offLineSync", offLineSync);
                    JSONObject customHeaders = Constance.addHeader(user, user.employer.getEmployerID());
                    Log.d(TAG, "doInBackground: ====================>>>>><<< " + url);
                    Log.d(TAG, "doInBackground: ====================>>>>><<< " + obj.toString());
                    JSONObject jsonObject = (JSONObject) JSONWebService.requestWebService(url, customHeaders, "POST", obj.toString());
                    Helper.logInfo(jsonObject.toString());

                    // Same reply handling as BreakOutTask: "Success" returns true, and anything
                    // else keeps errorCode and the message for onPostExecute.
                    boolean success = false;
                    String message = jsonObject.getString("message");
                    if (message.equalsIgnoreCase("Success")) {
                        success = true;
                    } else {
                        errorCode = jsonObject.getInt("errorCode");
                        errorMessage = jsonObject.getString("message");
                        return success;
                    }
                    Amplitude.getInstance().logEvent("BREAK");
                } catch (Exception e) {
                    e.printStackTrace();
                    LogMetricsService.LogException("FILE: TimeClock_Fragment.doInBackground\nCLASS: " + e.getClass().toString() + "\nMESSAGE: " + e.getMessage() + "\nSERVICE URL: " + url + "\nPAYLOAD SENT: " + obj.toString() + "\nSTACK TRACE: " + Arrays.toString(e.getStackTrace()));

                    return false;
                }
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                LogMetricsService.LogException("FILE: TimeClock_Fragment.doInBackground\nCLASS: " + e.getClass().toString() + "\nMESSAGE: " + e.getMessage() + "\nSTACK TRACE: " + Arrays.toString(e.getStackTrace()));

                new AlertDlgBuilder().ShowAlert(getActivity(), e.getLocalizedMessage());
                return false;
            }
        }

        @Override
        protected void onPostExecute(final Boolean success) {
            try {
                User user = User.getInstance();
                mOverrideLocationCheck = true;
                if (success) {
                    mSpinnerDialog.dismiss();
                    // Success restarts the counter from zero. The old tick chain is stopped,
                    // seconds is reset, and the start is saved as epoch seconds and as a timestamp
                    // with a numeric offset. The saved stoptime makes onCreateView recompute the
                    // count, and LastBreakinTime supplies the start it computes from.
                    stopTimer();
                    SharedPreferences sharedPref = getActivity().getSharedPreferences("stoptime", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPref.edit();

                    // Whole seconds since the epoch; for example, 1,234,567 ms becomes 1,234.
                    Long timestamp = System.currentTimeMillis() / 1000;
                    Date timestamp_date = Calendar.getInstance().getTime();
                    SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
                    seconds = 0;
                    editor.putLong("stoptime", timestamp);
                    editor.putLong("seconds", seconds);
                    editor.putString("breakin_time", fmt.format(timestamp_date));
                    // Only a fresh success records LastBreakinTime on the user. The
                    // already-on-break reply below saves the preferences but leaves the user's
                    // value as it was.
                    user.LastBreakinTime = fmt.format(timestamp_date);
                    editor.apply();
                } else {
                    mSpinnerDialog.dismiss();
                    switch (errorCode) {
                        case ServiceErrorCodes.ALREADY_CLOCKED_IN: {
                            user.isClockedIn = true;
                            Log.e("ERROR", "JSON returned back that the user was already clocked in: " + errorMessage);
                            new AlertDlgBuilder().ShowAlert(getActivity(), errorMessage);
                            break;
                        }
                        case ServiceErrorCodes.ALREADY_CLOCKED_OUT: {
                            user.isClockedIn = false;
                            Log.e("ERROR", "JSON returned back that the user was already clocked out: " + errorMessage);
                            new AlertDlgBuilder().ShowAlert(getActivity(), errorMessage);
                            break;
                        }
                        // The server reports a break already running, so the counter restarts from
                        // zero here, just as on success.
                        case ServiceErrorCodes.ALREADY_BREAKED_IN: {
                            user.isBreakIn = true;
                            stopTimer();
                            SharedPreferences sharedPref = getActivity().getSharedPreferences("stoptime", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = sharedPref.edit();

                            Long timestamp = System.currentTimeMillis() / 1000;
                            Date timestamp_date = Calendar.getInstance().getTime();
                            SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
                            seconds = 0;
                            editor.putLong("stoptime", timestamp);
                            editor.putLong("seconds", seconds);
                            editor.putString("breakin_time", fmt.format(timestamp_date));
                            editor.apply();

                            break;
                        }
                        case ServiceErrorCodes.ALREADY_BREAKED_OUT: {
                            user.isBreakIn = false;
                            break;
                        }
                        // Out-of-range refusal forwarded as an "override" broadcast, as in
                        // BreakOutTask.
                        case ServiceErrorCodes.NOT_IN_RANGE: {
                            Intent intent = new Intent("override");
                            intent.putExtra("message", errorMessage);
                            LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
                            break;
                        }
                        case ServiceErrorCodes.UNPARSABLE: {
                            Helper.logInfo(errorMessage);
                            new AlertDlgBuilder().ShowAlert(getActivity(), errorMessage);
                            break;
                        }
                        default: {
                            Log.e("ERROR", "Specific ServiceErrorCode not handled by app - will display error to user");
                            if (errorMessage.isEmpty()) {
                                LogMetricsService.LogException("Something went wrong during clock in or out");
                                new AlertDlgBuilder().ShowAlert(getActivity(), "There was an error connecting to the server. Please try again later");
                            } else {
                                new AlertDlgBuilder().ShowAlert(getActivity(), errorMessage);
                            }
                        }
                    }
                }
                // The on-break layout and the counter start only when the break is recorded,
                // including code 8, where the server reports a break already in progress.
                if (success || errorCode == ServiceErrorCodes.ALREADY_BREAKED_IN) {
                    btnBreak.setVisibility(View.GONE);
                    clockin.setVisibility(View.GONE);
                    clockout.setVisibility(View.GONE);
                    end_btnBreak.setVisibility(View.VISIBLE);
                    breaktext.setVisibility(View.VISIBLE);
                    clockedintext.setVisibility(View.GONE);
                    clockedouttext.setVisibility(View.GONE);
                    duration_layout.setVisibility(View.VISIBLE);
                    employeename.setVisibility(View.GONE);
                    runTimer();
                }
                // Both guards are cleared here, which lets attemptTimeBreakTask start the next
                // end-break request. This line is reached only when onPostExecute gets this far
                // without an exception.
                mbreakTask = null;
                breakOutTask = null;
                mSpinnerDialog.dismiss();
            } catch (Exception e) {
                mSpinnerDialog.dismiss();
                LogMetricsService.LogException("FILE: TimeClock_Fragment.onPostExecute2\nCLASS: " + e.getClass().toString() + "\nMESSAGE: " + e.getMessage() + "\nSTACK TRACE: " + Arrays.toString(e.getStackTrace()));

            }
        }

        @Override
        protected void onCancelled() {
            // Only this task's guard is cleared on cancellation.
            mbreakTask = null;
            mSpinnerDialog.dismiss();
            mOverrideLocationCheck = true;
        }
    }

    /**
     * Shows the "Acquiring location..." spinner once per wait. It checks mIsAcquiringLocation, so
     * callers must set that flag only after calling this; setting it first would skip the dialog.
     * Retries that arrive while the flag is true open nothing new. A spinner is shown whenever the
     * fragment is added.
     */
    private void showAcquiringLocationDialog() {
        // Opens nothing while a wait is already in progress or when the fragment is not added.
        if (!mIsAcquiringLocation) {
            if (isAdded()) {
                mSpinnerDialog = SpinnerDialog.newInstance("Acquiring location...");
                mSpinnerDialog.show(requireActivity().getSupportFragmentManager(), "acquiring location tag");
                // Runs the pending show transaction now, so getDialog() returns the created dialog
                // instead of null.
                requireActivity().getSupportFragmentManager().executePendingTransactions();
                // This fragment's onDismiss then runs when the spinner closes, which cancels any
                // pending retry.
                mSpinnerDialog.getDialog().setOnDismissListener(this);
            }
        }
    }

    /**
     * Does nothing when no spinner has been created yet.
     */
    private void dismissAcquiringLocationDialog() {
        if (mSpinnerDialog != null) mSpinnerDialog.dismiss();
    }

    /**************************************************************************************************************
     * Clock in Api
     ************************************************************************************************************** */

    private void clockIn() {
        // Chooses the job tag for clock-in. A primary code with no tag list sends at once. A
        // primary code with a list sends at once if the code is in the list, otherwise opens the
        // job picker. A list with no primary code opens the picker, and with neither a code nor a
        // list the clock-in is sent with an empty tag map.
        if (primaryjobcode > 0 && datattag.size() == 0) {
            clockinapi();
        } else if (primaryjobcode > 0 && datattag.size() > 0) { // condition is checked primary job is assigne or not
            primaryinassigne = false;
            // clockinapi runs once for every list entry whose id equals the primary code.
            for (int i = 0; i < datattag.size(); i++) {
                if (primaryjobcode == datattag.get(i).getId()) {
                    primaryinassigne = true;
                    clockinapi();
                }
            }
            // The primary code is not among the tags, so the employee has to pick a job from the
            // dialog.
            if (!primaryinassigne) {
                if (getActivity() != null) {
                    // Stored in the static dialog1, which the cancel button below closes.
                    dialog1 = new Dialog(getActivity());
                    dialog1.setContentView(R.layout.select_job_dialoge);
                    dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                    TextView cancel;
                    EditText search;
                    RecyclerView joblistrecycler;

                    cancel = dialog1.findViewById(R.id.cancel);
                    search = dialog1.findViewById(R.id.search);
                    joblistrecycler = dialog1.findViewById(R.id.jobrecycler);
                    search.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            // Filters the adapter's list by the typed text and refreshes the list.
                            adapter.getFilter().filter(s);
                            adapter.notifyDataSetChanged();
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                        }
                    });
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
                    adapter = new JoblistAdapter(this, datattag, primaryjobcode, progressDialog, user);
                    joblistrecycler.setLayoutManager(linearLayoutManager);
                    joblistrecycler.setAdapter(adapter);
                    DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
                    joblistrecycler.addItemDecoration(dividerItemDecoration);

                    // Cancel closes the picker and re-enables clock-in so the user can try again.
                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog1.dismiss();
                            clockin.setEnabled(true);
                        }
                    });
                    dialog1.show();
                }

            }
        } else if (datattag.size() > 0 && primaryjobcode == 0) {

            // Same picker as above, used when no primary job code is set.
            if (getActivity() != null) {
                dialog1 = new Dialog(getActivity());
                dialog1.setContentView(R.layout.select_job_dialoge);
                dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                TextView cancel;
                EditText search;
                RecyclerView joblistrecycler;

                cancel = dialog1.findViewById(R.id.cancel);
                search = dialog1.findViewById(R.id.search);
                joblistrecycler = dialog1.findViewById(R.id.jobrecycler);
                search.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        adapter.getFilter().filter(s);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    }
                });
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
                adapter = new JoblistAdapter(this, datattag, primaryjobcode, progressDialog, user);
                joblistrecycler.setLayoutManager(linearLayoutManager);
                joblistrecycler.setAdapter(adapter);
                DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
                joblistrecycler.addItemDecoration(dividerItemDecoration);

                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog1.dismiss();
                        clockin.setEnabled(true);
                    }
                });
                dialog1.show();
            }
        } else {
            // No primary code and no tags, so clock-in is sent without a job tag.
            clockinapi();
        }
    }

    /**
     * Selected-tag list read by breakin and BreakTimeTask when they choose the tag to send.
     */
    private List<DataTag_> seledataTagList = new ArrayList<>();
    String gpsstatus;

    /**
     * Shows progress, records the GPS status and re-registers the override receiver, then fetches
     * a location and hands off to clockintask.
     */
    public void clockinapi() {
        progressDialog.setMessage("Clock in..");
        progressDialog.show();
        View mainLayout = requireActivity().findViewById(R.id.mainlayout);
        EZFusedLocationManager fusedLocationManager = EZFusedLocationManager.getInstance((EZFusedLocationManagerListener) requireActivity(), mainLayout);
        // Stored in gpsstatus for clockintask; the clock-out request sends a different status
        // field.
        gpsstatus = fusedLocationManager.gpsCheck(getActivity());
        // Unregistering first keeps repeated clock-ins from registering the same receiver twice,
        // which would show the override prompt twice for one broadcast.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mPromptForOverrideReceiver);
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mPromptForOverrideReceiver, new IntentFilter("override"));
        // The request is made only while the fragment is added and visible; otherwise the callback
        // never runs and clockintask is not called.
        requestCurrentLocation(new EZFusedLocationManager.EZLocationCallback() {
            @Override
            public void onLocation(EZLocation fetchedLocation) {
                mlocation = fetchedLocation;
                // With no fix, the location fields keep the values of an earlier request, or their
                // defaults on the first one.
                if (mlocation != null) {
                    latitude = "" + mlocation.getLatitude();
                    longitude = "" + mlocation.getLongitude();
                    // Float and double values are truncated to int: a speed of 3.9 m/s is sent as
                    // 3 and a bearing of 271.6 as 271.
                    speed = (int) mlocation.getSpeed();
                    altitude = "" + mlocation.getAltitude();
                    loctime = (int) mlocation.getTime();
                    accuracy = "" + mlocation.getAccuracy();
                    bearing = (int) mlocation.getBearing();
                }
                clockintask();
            }
        });
    }

    /**
     * Builds the Gson request body and posts the clock-in through Retrofit. The callback runs on
     * the main thread and updates the layout, the labels and the stored entry fields.
     */
    public void clockintask() {

        Apiinterface apiinterface = Apiclient.getApiClient().create(Apiinterface.class);

        final JsonObject object = new JsonObject();
        object.addProperty("speed", speed);
        // employeeId and Employee come from the jobcode() response; until it arrives they are 0
        // and null.
        object.addProperty("employeeId", employeeId);
        // Clock requests always send overrideLocationCheck as true, unlike the break tasks, which
        // send mOverrideLocationCheck.
        object.addProperty("overrideLocationCheck", true);
        object.addProperty("bearing", bearing);
        // Time of the latest clock tick, not the exact moment of the tap.
        object.addProperty("clockInIso8601", time8601);
        object.addProperty("longitude", longitude);
        object.addProperty("targetTimeZone", TimeZone.getDefault().getID());
        object.addProperty("modifiedBy", Employee);
        object.addProperty("source", "TABLET - " + ProgramConstants.DEVICE_NAME);
        object.addProperty("notes", "");
        object.addProperty("offLineSync", Team_modeActivity.offLineSync);
        object.addProperty("latitude", latitude);
        object.addProperty("locTime", loctime);
        object.addProperty("gpsDataStatus", gpsstatus);
        object.addProperty("accuracy", accuracy);
        object.addProperty("altitude", altitude);

        // One tag map, chosen as in clockIn. It holds the primary code when there is no tag list
        // or the code is in the list, otherwise the picked tempDataTagSele. With neither a code
        // nor a list, the map is empty.
        JsonArray dataTagMapsArray = new JsonArray();
        JsonObject dataTagobj = new JsonObject();
        if (primaryjobcode > 0 && datattag.size() == 0) {
            dataTagobj.addProperty("dataTagId", primaryjobcode);
        } else if (datattag.size() > 0 && primaryjobcode > 0) {
            if (primaryinassigne) {
                dataTagobj.addProperty("dataTagId", primaryjobcode);
            } else
                dataTagobj.addProperty("dataTagId", tempDataTagSele.getId());
        } else if (datattag.size() > 0 && primaryjobcode == 0) {
            dataTagobj.addProperty("dataTagId", tempDataTagSele.getId());
        }

        dataTagMapsArray.add(dataTagobj);
        object.add("dataTagMaps", dataTagMapsArray);
        // Content type, accept header, employer id and auth token go as separate headers, and the
        // object built above is the body.
        Call<Clockin> call = apiinterface.getclockin("application/json;charset=UTF-8", "application/json", user.employer.getEmployerID(), user.AuthToken, object);

        call.enqueue(new Callback<Clockin>() {
            @Override
            public void onResponse(Call<Clockin> call, Response<Clockin> response) {

                // Re-enabled for every response, before the result is examined.
                clockin.setEnabled(true);

                if (response.isSuccessful()) {
                    Clockin obj = response.body();
                    System.out.println("$$$$$$$$$$$$$$ clockin" + obj.getMessage());
                    // A 2xx reply can still be a refusal; only the message "Success"
                    // (case-insensitive) counts as a clock-in.
                    if (obj.getMessage().equalsIgnoreCase("Success")) {
                        Amplitude.getInstance().logEvent("Clock in");
                        // Updates the shared user state, then picks a layout. When breaks are
                        // allowed and the user is already on a break, the on-break layout shows.
                        // When breaks are allowed otherwise, the clocked-in layout shows with a
                        // break button. When breaks are not allowed, it shows without one.
                        user.isClockedIn = true;
                        clockout.setVisibility(View.VISIBLE);
                        if (user.AllowRecordingOfUNPaidBreaks) {
                            if (user.isBreakIn) {
                                btnBreak.setVisibility(View.GONE);
                                clockin.setVisibility(View.GONE);
                                clockout.setVisibility(View.GONE);
                                end_btnBreak.setVisibility(View.VISIBLE);
                                breaktext.setVisibility(View.VISIBLE);
                                clockedintext.setVisibility(View.GONE);
                                clockedouttext.setVisibility(View.GONE);
                                duration_layout.setVisibility(View.VISIBLE);
                                employeename.setVisibility(View.GONE);
                                runTimer();
                            } else {
                                clockin.setVisibility(View.GONE);
                                btnBreak.setVisibility(View.VISIBLE);
                                clockout.setVisibility(View.VISIBLE);
                                clockedintext.setVisibility(View.VISIBLE);
                                clockedouttext.setVisibility(View.GONE);
                                employeename.setVisibility(View.GONE);
                            }
                        } else {
                            clockin.setVisibility(View.GONE);
                            btnBreak.setVisibility(View.GONE);
                            clockout.setVisibility(View.VISIBLE);
                            clockedintext.setVisibility(View.VISIBLE);
                            clockedouttext.setVisibility(View.GONE);
                            employeename.setVisibility(View.GONE);
                        }
                        // The parse only confirms that time8601 is well formed. The formatted
                        // value is discarded, and the label text comes from
                        // convertISO8601toRegular.
                        DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
                        Date date1 = null;
                        try {
                            date1 = inputFormat.parse(time8601);
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("hh:mm:ss aa");
                            simpleDateFormat.format(date1);
                            lastclockin.setText(convertISO8601toRegular(time8601));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                        lastclockout.setText("");

                        if (obj.getDataTagMaps() != null) {
                            Object dataTagMaps = null;
                            // Only the last tag map in the reply is used.
                            for (int i = 0; i < obj.getDataTagMaps().size(); i++) {
                                dataTagMaps = obj.getDataTagMaps().get(i);
                            }
                            if (dataTagMaps != null) {
                                // Gson reads an untyped object as a LinkedTreeMap whose numbers
                                // are Doubles, so the id is rounded back to an int: 42.0 becomes
                                // 42.
                                final Map<String, Double> retMap = (LinkedTreeMap<String, Double>) dataTagMaps;
                                final Double dataTag = retMap.get("dataTagId");
                                int dataTagI = (int) Math.round(dataTag);
                                String dataTagname = null;
                                // Looks up the tag's display name. With no match the name stays
                                // null, and setText(null) leaves the label empty.
                                for (int j = 0; j < datattag.size(); j++) {
                                    if (dataTagI == datattag.get(j).getId()) {
                                        dataTagname = datattag.get(j).getTagName();
                                    }
                                }
                                pick_job_code.setText(dataTagname);
                            }
                        }

                        // Entry id, times and notes are kept for updateJobCode's PUT.
                        if (obj.getTimeEntry() != null) {
                            mtempClockInUtcIso8601 = obj.getTimeEntry().getClockInIso8601();
                            mtempClockOutUtcIso8601 = obj.getTimeEntry().getClockOutIso8601();
                            mCurrentTimeEntryId = obj.getTimeEntry().getId().toString();
                            txt_notes = obj.getTimeEntry().getNotes();
                        }
                        progressDialog.dismiss();
                    } else {
                        // A message other than "Success" is logged with the HTTP status text and
                        // shown to the user from the body's message.
                        LogMetricsService.LogException("FILE: ClockinoutFragment: error 1, employeeId =" + employeeId + " errorMessage= " + response.message());
                        System.out.println("^^^^^^^((((((((()))))))))))) " + response.message());
                        progressDialog.dismiss();
                        mErrorMessage = obj.getMessage();
                        showAlert();
                    }
                } else {
                    // Non-2xx reply: the error body's message is used, and the response code
                    // chooses how it is shown.
                    progressDialog.dismiss();
                    String mErrorMessage = ErrorUtils.parseError(response).message();
                    int errorcode = response.code();
                    // The switch is on response.code(). Cases 403, 502 and 504 show fixed texts,
                    // and any code without its own case goes to the default.
                    switch (errorcode) {
                        case 1: {
                            user = User.getInstance();
                            user.isClockedIn = true;
                            Log.e("ERROR", "JSON returned back that the user was already clocked in: " + mErrorMessage);
                            new AlertDlgBuilder().ShowAlert(getActivity(), mErrorMessage);
                            break;
                        }
                        case 2: {
                            user = User.getInstance();
                            user.isClockedIn = false;
                            Log.e("ERROR", "JSON returned back that the user was already clocked out: " + mErrorMessage);
                            new AlertDlgBuilder().ShowAlert(getActivity(), mErrorMessage);
                            break;
                        }
                        // This case becomes the same "override" broadcast as the break tasks'
                        // out-of-range case.
                        case 6: {
                            Intent intent = new Intent("override");
                            intent.putExtra("message", mErrorMessage);
                            LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
                            break;
                        }
                        case 99: {
                            Helper.logInfo(mErrorMessage);
                            new AlertDlgBuilder().ShowAlert(getActivity(), mErrorMessage);
                            break;
                        }
                        case 403: {
                            new AlertDlgBuilder().ShowAlert(getActivity(), "You are blocked from using TimeKeep. Please contact support@timekeep.example to restore your access");
                            break;
                        }
                        case 502: {
                            new AlertDlgBuilder().ShowAlert(getActivity(), "TimeKeep is temporary unavailable. Please try later. If this continues to happen please contact support@timekeep.example");
                            break;
                        }
                        case 504: {
                            new AlertDlgBuilder().ShowAlert(getActivity(), "The request timed out. This might be due to a weak internet connection. Please try again later or if this continues to happen please contact support@timekeep.example");
                            break;
                        }
                        default: {
                            Log.e("ERROR", "Specific ServiceErrorCode not handled by app - will display error to user");
                            if (mErrorMessage.isEmpty()) {
                                LogMetricsService.LogException("Something went wrong during clock in or out");
                                new AlertDlgBuilder().ShowAlert(getActivity(), "There was an error connecting to the server. Please try again later");
                            } else {
                                new AlertDlgBuilder().ShowAlert(getActivity(), mErrorMessage);
                            }
                        }
                    }
                }
            }

            // Network or conversion failure: a short toast shows, the progress dialog closes and
            // the button is re-enabled.
            @Override
            public void onFailure(Call<Clockin> call, Throwable t) {
                LogMetricsService.LogException("FILE: ClockinoutFragment: error 3, employeeId =" + employeeId + " employerId = " + user.employer.getEmployerID() + "object sent= " + object.toString());
                Toast.makeText(getActivity(), "error", Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
                clockin.setEnabled(true);
            }
        });
    }

    /**
     * Runs only when the shared user is marked clocked in; otherwise nothing is shown or sent.
     */
    public void clockoutapi() {

        if (user.isClockedIn) {

            progressDialog.setMessage("Clock out...");
            progressDialog.show();
            View mainLayout = requireActivity().findViewById(R.id.mainlayout);
            EZFusedLocationManager fusedLocationManager = EZFusedLocationManager.getInstance((EZFusedLocationManagerListener) requireActivity(), mainLayout);
            gpsstatus = fusedLocationManager.gpsCheck(getActivity());
            // Same receiver re-registration as in clockinapi.
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mPromptForOverrideReceiver);
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mPromptForOverrideReceiver, new IntentFilter("override"));
            requestCurrentLocation(new EZFusedLocationManager.EZLocationCallback() {
                @Override
                public void onLocation(EZLocation fetchedLocation) {
                    mlocation = fetchedLocation;
                    if (mlocation != null) {
                        latitude = "" + mlocation.getLatitude();
                        longitude = "" + mlocation.getLongitude();
                        speed = (int) mlocation.getSpeed();
                        altitude = "" + mlocation.getAltitude();
                        loctime = (int) mlocation.getTime();
                        accuracy = "" + mlocation.getAccuracy();
                        bearing = (int) mlocation.getBearing();
                    }

                    clockouttask();

                }
            });
        }
    }

    /**
     * Builds the clock-out body and posts it through Retrofit. Unlike clock-in, it sends no job
     * tag map.
     */
    public void clockouttask() {
        Apiinterface apiinterface = Apiclient.getApiClient().create(Apiinterface.class);

        final JsonObject object = new JsonObject();
        object.addProperty("speed", speed);
        object.addProperty("employeeId", employeeId);
        object.addProperty("overrideLocationCheck", true);
        object.addProperty("bearing", bearing);
        // The clock-out time is the latest clock tick.
        object.addProperty("clockOutIso8601", time8601);
        object.addProperty("longitude", longitude);
        object.addProperty("targetTimeZone", TimeZone.getDefault().getID());
        object.addProperty("modifiedBy", Employee);
        object.addProperty("source", "TABLET - " + ProgramConstants.DEVICE_NAME);
        object.addProperty("notes", "");
        object.addProperty("offLineSync", Team_modeActivity.offLineSync);
        object.addProperty("latitude", latitude);
        object.addProperty("locTime", loctime);
        // The GPS status comes from Team_modeActivity here, not from the gpsstatus stored in
        // clockoutapi.
        object.addProperty("gpsDataStatus", Team_modeActivity.clockoutgpsdatastatus);
        object.addProperty("accuracy", accuracy);
        object.addProperty("altitude", altitude);


        Call<Clockout> call = apiinterface.getclockout("application/json;charset=UTF-8", "application/json", user.employer.getEmployerID(), user.AuthToken, object);

        call.enqueue(new Callback<Clockout>() {
            @Override
            public void onResponse(Call<Clockout> call, Response<Clockout> response) {
                // Re-enabled for every response.
                clockout.setEnabled(true);
                // Any 2xx reply counts as a completed clock-out; the body's message is not
                // checked.
                if (response.isSuccessful()) {
                    Clockout obj = new Clockout();
                    obj = response.body();
                    Amplitude.getInstance().logEvent("Clock out");
                    // Marks the user clocked out and switches to the clocked-out layout.
                    user.isClockedIn = false;
                    clockout.setVisibility(View.GONE);
                    btnBreak.setVisibility(View.GONE);
                    clockin.setVisibility(View.VISIBLE);
                    clockedintext.setVisibility(View.GONE);
                    clockedouttext.setVisibility(View.VISIBLE);
                    // The clock-out time and notes are kept for later note updates; the entry id
                    // stays as it was.
                    if (obj.getTimeEntry() != null) {
                        mtempClockOutUtcIso8601 = obj.getTimeEntry().getClockOutIso8601();
                        txt_notes = obj.getTimeEntry().getNotes();
                    }
                    employeename.setVisibility(View.GONE);

                    // The parse only checks time8601; the label text comes from
                    // convertISO8601toRegular.
                    DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
                    Date date1 = null;
                    try {
                        date1 = inputFormat.parse(time8601);
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("hh:mm:ss aa");
                        simpleDateFormat.format(date1);
                        lastclockout.setText(convertISO8601toRegular(time8601));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    progressDialog.dismiss();
                } else {
                    // Non-2xx handling matches clockintask's.
                    progressDialog.dismiss();
                    String mErrorMessage = ErrorUtils.parseError(response).message();
                    int errorcode = response.code();
                    switch (errorcode) {
                        case 1: {
                            user = User.getInstance();
                            user.isClockedIn = true;
                            Log.e("ERROR", "JSON returned back that the user was already clocked in: " + mErrorMessage);
                            new AlertDlgBuilder().ShowAlert(getActivity(), mErrorMessage);
                            break;
                        }
                        case 2: {
                            user = User.getInstance();
                            user.isClockedIn = false;
                            Log.e("ERROR", "JSON returned back that the user was already clocked out: " + mErrorMessage);
                            new AlertDlgBuilder().ShowAlert(getActivity(), mErrorMessage);
                            break;
                        }
                        case 6: {
                            Intent intent = new Intent("override");
                            intent.putExtra("message", mErrorMessage);
                            LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
                            break;
                        }
                        case 99: {
                            Helper.logInfo(mErrorMessage);
                            new AlertDlgBuilder().ShowAlert(getActivity(), mErrorMessage);
                            break;
                        }
                        case 403: {
                            new AlertDlgBuilder().ShowAlert(getActivity(), "You are blocked from using TimeKeep. Please contact support@timekeep.example to restore your access");
                            break;
                        }
                        case 502: {
                            new AlertDlgBuilder().ShowAlert(getActivity(), "TimeKeep is temporary unavailable. Please try later. If this continues to happen please contact support@timekeep.example");
                            break;
                        }
                        case 504: {
                            new AlertDlgBuilder().ShowAlert(getActivity(), "The request timed out. This might be due to a weak internet connection. Please try again later or if this continues to happen please contact support@timekeep.example");
                            break;
                        }
                        default: {
                            Log.e("ERROR", "Specific ServiceErrorCode not handled by app - will display error to user");
                            if (mErrorMessage.isEmpty()) {
                                LogMetricsService.LogException("Something went wrong during clock in or out");
                                new AlertDlgBuilder().ShowAlert(getActivity(), "There was an error connecting to the server. Please try again later");
                            } else {
                                new AlertDlgBuilder().ShowAlert(getActivity(), mErrorMessage);
                            }
                        }
                    }
                }
            }

            // A failure leaves the layout unchanged and re-enables the button.
            @Override
            public void onFailure(Call<Clockout> call, Throwable t) {
                Toast.makeText(getActivity(), "error", Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
                clockout.setEnabled(true);
            }
        });
    }

    /**************************************************************************************************************
     * Job code
     ************************************************************************************************************** */
    public void jobcode() {
        // Fetches the employee's tags, employer options, employee record and clock state for the
        // device's time zone. It then fills the screen: job row, names, last clock times, notes
        // and the clocked-out, clocked-in or on-break layout.
        Apiinterface apiinterface = Apiclient.getApiClient().create(Apiinterface.class);

        // Uses Team_modeActivity.employeeId rather than this fragment's employeeId, which this
        // reply fills in.
        Call<Timezone> call = apiinterface.getjobcode("application/json;charset=UTF-8", "application/json",
                user.employer.getEmployerID(), user.AuthToken,
                Team_modeActivity.employeeId,
                TimeZone.getDefault().getID());

        call.enqueue(new Callback<Timezone>() {
            @Override
            public void onResponse(Call<Timezone> call, Response<Timezone> response) {
                if (response.isSuccessful()) {
                    Timezone timezone_child = response.body();
                    // A null body or null message shows the HTTP status text as an alert.
                    if (timezone_child != null && timezone_child.getMessage() != null) {
                        if (timezone_child.getMessage().equalsIgnoreCase("Success")) {

                            // Replaces the static tag list for every instance of the fragment.
                            datattag = timezone_child.getDataTags();

                            if (timezone_child != null && timezone_child.getEmployerOptions() != null) {

                                List<EmployerOption> tempemployeropList = new ArrayList<>();
                                tempemployeropList = timezone_child.getEmployerOptions();
                                // This first pass sets the editing and coworker-schedule
                                // permissions. The second pass below repeats them and also sets
                                // the location requirement.
                                for (int i = 0; i < tempemployeropList.size(); i++) {
                                    EmployerOption tempclass = tempemployeropList.get(i);
                                    if (tempclass.getOptionName().equalsIgnoreCase("EMPLOYER_DISABLE_TIME_ENTRY_EDITING")) {
                                        if (tempclass.getOptionValue().equalsIgnoreCase("1")) {
                                            user.TimeEntryEditingAllowed = false;
                                        } else
                                            user.TimeEntryEditingAllowed = true;
                                    } else if (tempclass.getOptionName().equals("ALLOW_EMPLOYEES_TO_SEE_COWORKER_SCHEDULES")) {
                                        if (tempclass.getOptionValue().equalsIgnoreCase("1")) {
                                            user.SeeCoworkersScheduleAllowed = true;
                                        } else
                                            user.SeeCoworkersScheduleAllowed = false;
                                    }
                                }
                            }

                            // The primary code is copied only when non-null, so an employee
                            // without one keeps 0.
                            if (timezone_child != null && timezone_child.getEmployee().getPrimaryJobCodeId() != null) {
                                primaryjobcode = timezone_child.getEmployee().getPrimaryJobCodeId();
                            }

                            if (timezone_child.getEmployee() != null) {
                                Employee = timezone_child.getEmployee().getEmployeeName();
                                employeename.setText("Welcome " + Employee + "!");
                                employee_name.setText(Employee);
                                // Stores the employee id used in the clock request bodies.
                                employeeId = timezone_child.getEmployee().getId();
                            }

                            // The job row shows only when there are tags. If the primary code is
                            // among them, that tag is pre-selected.
                            if (datattag.size() > 0) {
                                joblinear.setVisibility(View.VISIBLE);
                                isClickable = true;
                                if (primaryjobcode > 0) {
                                    if (dataTag != null) {
                                        for (int i = 0; i < datattag.size(); i++) {
                                            if (datattag.get(i).getId().equals(primaryjobcode)) {
                                                primaryinassigne = true;
                                                // Copies the id into the shared dataTag object
                                                // instead of replacing the object.
                                                dataTag.setId(datattag.get(i).getId());

                                                pick_job_code.setText(datattag.get(i).getTagName());
                                            }
                                        }
                                    }
                                }
                            } else {
                                // No tags, so the job row and its divider are hidden.
                                joblinear.setVisibility(View.GONE);
                                view1.setVisibility(View.GONE);
                            }
                            // An explicit clock state takes precedence; only without one does the
                            // latest two-week entry decide the layout.
                            if (timezone_child.getClockInOutState() != null) {
                                ClockInOutState clockInOutState = timezone_child.getClockInOutState();
                                isActiveClockin = clockInOutState.isActiveClockIn;
                                mCurrentTimeEntryId = clockInOutState.id;

                                // Equal clock-in and clock-out times are shown as no clock-out:
                                // the clock-out is blanked before it is stored and displayed.
                                if (clockInOutState.getClockInIso8601().equalsIgnoreCase(clockInOutState.getClockOutIso8601()))
                                    clockInOutState.setClockOutIso8601("");

                                mtempClockInUtcIso8601 = clockInOutState.getClockInIso8601();
                                // Times are converted to local "hh:mm a" for the labels; an empty
                                // or unparsable time shows as blank.
                                lastclockin.setText(convertISO8601toRegular(mtempClockInUtcIso8601));
                                mtempClockOutUtcIso8601 = clockInOutState.getClockOutIso8601();
                                lastclockout.setText(convertISO8601toRegular(mtempClockOutUtcIso8601));
                                txt_notes = clockInOutState.getNotes();

                                // When the entry is active, the break setting and the user's break
                                // flag choose among the on-break, clocked-in-with-break and
                                // clocked-in layouts. Otherwise the clock-in button shows.
                                if (isActiveClockin) {
                                    if (user.AllowRecordingOfUNPaidBreaks) {
                                        // On break, the counter resumes from the seconds computed
                                        // in onCreateView.
                                        if (user.isBreakIn) {
                                            btnBreak.setVisibility(View.GONE);
                                            clockin.setVisibility(View.GONE);
                                            clockout.setVisibility(View.GONE);
                                            end_btnBreak.setVisibility(View.VISIBLE);
                                            if (breaktext != null) {
                                                breaktext.setVisibility(View.VISIBLE);
                                            }
                                            clockedintext.setVisibility(View.GONE);
                                            clockedouttext.setVisibility(View.GONE);
                                            if (duration_layout != null) {
                                                duration_layout.setVisibility(View.VISIBLE);
                                            }
                                            employeename.setVisibility(View.GONE);
                                            runTimer();
                                        } else {
                                            clockin.setVisibility(View.GONE);
                                            btnBreak.setVisibility(View.VISIBLE);
                                            clockedintext.setVisibility(View.VISIBLE);
                                            employeename.setVisibility(View.GONE);
                                            clockout.setVisibility(View.VISIBLE);
                                        }
                                    } else {
                                        clockin.setVisibility(View.GONE);
                                        btnBreak.setVisibility(View.GONE);
                                        clockedintext.setVisibility(View.VISIBLE);
                                        employeename.setVisibility(View.GONE);
                                        clockout.setVisibility(View.VISIBLE);
                                    }
                                    user.isClockedIn = true;
                                } else {
                                    clockin.setVisibility(View.VISIBLE);
                                    clockout.setVisibility(View.GONE);
                                    user.isClockedIn = false;
                                }
                            } else {
                                // Fallback when the reply has no clock state. The latest entry is
                                // used only when it has an assigned-jobs list.
                                if (timezone_child.getLatestTwoWeeksTimeEntry() != null && timezone_child.getLatestTwoWeeksTimeEntry().getAssignedJobs() != null) {
                                    mCurrentTimeEntryId = timezone_child.getLatestTwoWeeksTimeEntry().getId().toString();
                                    if (timezone_child.getLatestTwoWeeksTimeEntry().getClockInIso8601().equalsIgnoreCase(timezone_child.getLatestTwoWeeksTimeEntry().getClockOutIso8601()))
                                        timezone_child.getLatestTwoWeeksTimeEntry().setClockOutIso8601("");
                                    mtempClockInUtcIso8601 = timezone_child.getLatestTwoWeeksTimeEntry().getClockInIso8601();
                                    lastclockin.setText(convertISO8601toRegular(mtempClockInUtcIso8601));
                                    mtempClockOutUtcIso8601 = timezone_child.getLatestTwoWeeksTimeEntry().getClockOutIso8601();
                                    lastclockout.setText(convertISO8601toRegular(mtempClockOutUtcIso8601));
                                    txt_notes = timezone_child.getLatestTwoWeeksTimeEntry().getNotes();

                                    isActiveClockin = timezone_child.getLatestTwoWeeksTimeEntry().getIsActiveClockIn();
                                    if (isActiveClockin) {
                                        if (user.AllowRecordingOfUNPaidBreaks) {
                                            if (user.isBreakIn) {
                                                btnBreak.setVisibility(View.GONE);
                                                clockin.setVisibility(View.GONE);
                                                clockout.setVisibility(View.GONE);
                                                end_btnBreak.setVisibility(View.VISIBLE);
                                                breaktext.setVisibility(View.VISIBLE);
                                                clockedintext.setVisibility(View.GONE);
                                                clockedouttext.setVisibility(View.GONE);
                                                duration_layout.setVisibility(View.VISIBLE);
                                                employeename.setVisibility(View.GONE);
                                                runTimer();
                                            } else {
                                                clockin.setVisibility(View.GONE);
                                                btnBreak.setVisibility(View.VISIBLE);
                                                clockedintext.setVisibility(View.VISIBLE);
                                                employeename.setVisibility(View.GONE);
                                                clockout.setVisibility(View.VISIBLE);
                                            }
                                        } else {
                                            clockin.setVisibility(View.GONE);
                                            btnBreak.setVisibility(View.GONE);
                                            clockedintext.setVisibility(View.VISIBLE);
                                            employeename.setVisibility(View.GONE);
                                            clockout.setVisibility(View.VISIBLE);
                                        }
                                        user.isClockedIn = true;
                                    } else {
                                        clockin.setVisibility(View.VISIBLE);
                                        clockout.setVisibility(View.GONE);
                                        user.isClockedIn = false;
                                    }
                                }
                            }

                            // Each assigned job overwrites the label and the shared tag id, so the
                            // last one in the list stays selected.
                            if (timezone_child.getLatestTwoWeeksTimeEntry() != null && timezone_child.getLatestTwoWeeksTimeEntry().getAssignedJobs() != null) {
                                assignjob = timezone_child.getLatestTwoWeeksTimeEntry().getAssignedJobs();
                                if (assignjob.size() > 0) {
                                    if (dataTag != null) {

                                        for (int i = 0; i < assignjob.size(); i++) {
                                            pick_job_code.setText(assignjob.get(i).getTagName());
                                            dataTag.setId(assignjob.get(i).getId());
                                            isClickable = true;
                                        }
                                    }
                                }
                            }

                            // Second options pass. REQUIRE_LOCATION_FOR_CLOCKINOUT set to "1"
                            // makes the clock and break buttons run their location gate.
                            if (timezone_child.getEmployerOptions() != null) {
                                for (int i = 0; i < timezone_child.getEmployerOptions().size(); i++) {
                                    if (timezone_child.getEmployerOptions().get(i).getOptionName().equals("EMPLOYER_DISABLE_TIME_ENTRY_EDITING")) {
                                        if (timezone_child.getEmployerOptions().get(i).getOptionValue().equals("1"))
                                            user.TimeEntryEditingAllowed = false;
                                        else
                                            user.TimeEntryEditingAllowed = true;
                                    } else if (timezone_child.getEmployerOptions().get(i).getOptionName().equals("REQUIRE_LOCATION_FOR_CLOCKINOUT")) {
                                        user.RequireLocationForClockInOut = timezone_child.getEmployerOptions().get(i).getOptionValue().equals("1");
                                    } else if (timezone_child.getEmployerOptions().get(i).getOptionName().equals("ALLOW_EMPLOYEES_TO_SEE_COWORKER_SCHEDULES")) {
                                        if (timezone_child.getEmployerOptions().get(i).getOptionValue().equalsIgnoreCase("1"))
                                            user.SeeCoworkersScheduleAllowed = true;
                                        else
                                            user.SeeCoworkersScheduleAllowed = false;
                                    }
                                }
                            }

                            // On success the dialog is closed only here; both failure branches
                            // below close it and show an alert.
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }
                    } else {
                        progressDialog.dismiss();
                        mErrorMessage = response.message();
                        showAlert();
                    }
                } else {
                    progressDialog.dismiss();
                    mErrorMessage = response.message();
                    showAlert();
                }
            }

            @Override
            public void onFailure(Call<Timezone> call, Throwable t) {
                // A transport failure only closes the dialog; the screen keeps its initial state.
                progressDialog.dismiss();
            }
        });
    }

    /**************************************************************************************************************
     * Job code edit
     ***************************************************************************************************************/
    public void updateJobCode(String jbcode) {

        // Saves the parameter as the entry's notes, along with the current job tag, by PUT to the
        // current time entry. The entry's clock times are sent back so they stay as they were.
        // Nothing is sent while a previous update is pending.
        TimeZone tz = TimeZone.getDefault();

        if (mPrisaNixAsyncTaskThree == null) {
            user = User.getInstance();

            JSONObject jsonObject = new JSONObject();

            try {
                // These are request headers, passed to PrisaNixAsyncTask as a JSON string.
                jsonObject.put("x-prisanix-authtoken", user.AuthToken);
                jsonObject.put("x-prisanix-employerid", String.valueOf(user.employer.getEmployerID()));
                jsonObject.put("accept", "application/json");
            } catch (JSONException e) {
                LogMetricsService.LogException("Class: " + e.getClass().toString() + "\n" + e.getMessage() + "\n" + Arrays.toString(e.getStackTrace()));
                e.printStackTrace();
            }

            if (mCurrentTimeEntryId == null)
                LogMetricsService.LogException("Class: ClockinoutFragment mCurrentTimeEntryId is null for employeeID = " + employeeId);

            String prisaNixTimeEntryUrl = "https://api.timekeep.example/api/v2/timeentry/" + mCurrentTimeEntryId;

            JSONObject messageObject = new JSONObject();
            try {
                messageObject.put("modifiedBy", Employee);
                messageObject.put("source", "TABLET");
                // The employee id comes from Team_modeActivity, as in the jobcode request.
                messageObject.put("employeeId", Team_modeActivity.employeeId);
                messageObject.put("targetTimeZone", tz.getID());
                messageObject.put("notes", jbcode);
                messageObject.put("clockInIso8601", mtempClockInUtcIso8601);
                // An empty clock-out is replaced by the clock-in time. This also stores the value
                // in the field, so later updates send it too.
                if (TextUtils.isEmpty(mtempClockOutUtcIso8601))
                    mtempClockOutUtcIso8601 = mtempClockInUtcIso8601;
                messageObject.put("clockOutIso8601", mtempClockOutUtcIso8601);

                JSONArray dataTagmapArray = new JSONArray();
                // A picked tag takes precedence over the current one. With no current tag id, an
                // empty list is sent.
                if (dataTag != null && dataTag.getId() != null) {
                    if (tempDataTagSele != null) {
                        JSONObject obj1 = new JSONObject();
                        obj1.put("dataTagId", tempDataTagSele.getId());
                        dataTagmapArray.put(obj1);
                    } else {
                        JSONObject obj1 = new JSONObject();
                        obj1.put("dataTagId", dataTag.getId());
                        dataTagmapArray.put(obj1);
                    }
                }
                messageObject.put("dataTagMaps", dataTagmapArray);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Runs through PrisaNixAsyncTask, whose execute call below passes the URL, header
            // JSON, method and body.
            mPrisaNixAsyncTaskThree = new PrisaNixAsyncTask(getActivity());

            mPrisaNixAsyncTaskThree.setOnPrisaNixAsyncTaskListener(new PrisaNixAsyncTaskListener() {
                @Override
                public void onPostExecute(String httpReturnJson) throws JSONException {
                    super.onPostExecute(httpReturnJson);
                    Helper.logInfo(httpReturnJson);
                    // An empty or blank reply skips parsing and goes straight to closing the
                    // dialog and clearing the guard.
                    if (!Helper.isNullEmptyOrWhiteSpace(httpReturnJson)) {
                        try {
                            JSONObject prisaNixResponseObject = new JSONObject(httpReturnJson);
                            String responseMessage = prisaNixResponseObject.getString("message");

                            // Only "Success" updates local state; any other message changes
                            // nothing apart from the cleanup below.
                            if (responseMessage.equalsIgnoreCase("Success")) {

                                if (progressDialog != null && progressDialog.isShowing() && getActivity() != null && !getActivity().isFinishing())
                                    progressDialog.dismiss();

                                // The notes shown in the editor are replaced with the server's
                                // copy.
                                if (prisaNixResponseObject.getJSONObject("timeEntry") != null)
                                    txt_notes = prisaNixResponseObject.getJSONObject("timeEntry").getString("notes");

                                if (tempDataTagSele != null) {
                                    // The picked tag becomes the current one. From here on,
                                    // dataTag and tempDataTagSele are the same object, so the
                                    // setId below changes both.
                                    dataTag = tempDataTagSele;
                                    if (dataTag != null) {
                                        for (int i = 0; i < datattag.size(); i++) {
                                            if (datattag.get(i).getId().equals(tempDataTagSele.getId())) {
                                                // Sets the matching list entry's id, which is
                                                // already equal, and shows that entry's name on the
                                                // job label.
                                                dataTag.setId(datattag.get(i).getId());
                                                pick_job_code.setText(datattag.get(i).getTagName());
                                            }
                                        }
                                    }
                                }
                            }
                        } catch (JSONException jsonException) {
                            LogMetricsService.LogException("Class: " + jsonException.getClass().toString() + "\n" + jsonException.getMessage() + "\n" + Arrays.toString(jsonException.getStackTrace()));
                            jsonException.printStackTrace();
                        } finally {
                            if (progressDialog != null && progressDialog.isShowing() && getActivity() != null && !getActivity().isFinishing())
                                progressDialog.dismiss();
                        }
                    }
                    // Runs whatever the reply held. Clearing the guard lets the next notes save go
                    // out.
                    dismissProgressDialog();
                    mPrisaNixAsyncTaskThree = null;
                }

                // On cancellation a short toast shows and the guard is cleared in the same way.
                @Override
                public void onCancelled() {
                    super.onCancelled();

                    Toast.makeText(getActivity(), "For Update fails", Toast.LENGTH_SHORT).show();
                    dismissProgressDialog();
                    mPrisaNixAsyncTaskThree = null;
                }
            });

            Log.d(TAG, "updateJobCode: =========================>>><<<<" + prisaNixTimeEntryUrl);
            Log.d(TAG, "updateJobCode: =========================>>><<<<" + messageObject.toString());

            // Sends the PUT with the header JSON and the body as strings.
            mPrisaNixAsyncTaskThree.execute(prisaNixTimeEntryUrl, jsonObject.toString(), "PUT", messageObject.toString());
        }
    }

    /**
     * Turns a UTC ISO-8601 time into local "hh:mm a" text for the last-clock labels; null, empty
     * or unparsable input gives "". Example: text ending in T14:05:00Z becomes T14:05:00+0000 and,
     * on a device at UTC-5, prints 09:05 AM.
     */
    private String convertISO8601toRegular(String iso8601DateTime) {
        if (!TextUtils.isEmpty(iso8601DateTime)) {
            iso8601DateTime = iso8601DateTime.replaceAll("Z", "+0000");  /* required to parse */
            SimpleDateFormat iso8601SimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
            SimpleDateFormat regular;
            regular = new SimpleDateFormat("hh:mm a", Locale.US);
            try {
                Date convertedDate = iso8601SimpleDateFormat.parse(iso8601DateTime);
                // Only the output format gets the device zone; the parser takes the zone from the
                // +0000 offset in the text.
                regular.setTimeZone(TimeZone.getDefault());
                return regular.format(convertedDate.getTime());
            } catch (ParseException e) {
                LogMetricsService.LogException("FILE: TimeSheet_Fragment.convertISO8601toRegular\nCLASS: " + e.getClass().toString() + "\nMESSAGE: " + e.getMessage() + "\niso8601DateTime Value: " + iso8601DateTime + "\nSTACK TRACE: " + Arrays.toString(e.getStackTrace()));
                e.printStackTrace();
            }
        }
        return "";
    }

    /**
     * Shows mErrorMessage, so callers assign it first.
     */
    private void showAlert() {
        new AlertDlgBuilder().ShowAlert(getActivity(), mErrorMessage);
    }


    /**
     * Asks the fused-location manager for the newest location. The request is made only while the
     * fragment is added and visible; otherwise the callback is never called.
     */
    private void requestCurrentLocation(EZFusedLocationManager.EZLocationCallback callback) {

        if (isAdded() && isVisible()) {
            EZFusedLocationManager fusedLocationManager = EZFusedLocationManager.getInstance((EZFusedLocationManagerListener) requireActivity(), requireActivity().findViewById(R.id.mainlayout));
            fusedLocationManager.getLatestLocation(requireActivity(), callback);
        }
    }

    /**
     * Lets the user accept an out-of-range location. The override button sets
     * mOverrideLocationCheck, which the break tasks send with their next request; the cancel
     * button only shows a toast.
     */
    public void promptForOverride(String message) {

        new AlertDialog.Builder(requireActivity())
                .setTitle(getResources().getString(R.string.prompt_override_location_title))
                .setMessage(message)
                .setNegativeButton(getResources().getString(R.string.button_override), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mOverrideLocationCheck = true;
                        Toast.makeText(requireActivity(), R.string.toast_overriding_msg, Toast.LENGTH_SHORT).show();
                    }
                })
                .setPositiveButton(getResources().getString(R.string.button_cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Toast.makeText(getActivity().getApplicationContext(), R.string.toast_cancel_override_msg, Toast.LENGTH_SHORT).show();
                    }
                }).show();
    }

    /**
     * Turns an "override" local broadcast into promptForOverride with the broadcast's message.
     * clockinapi and clockoutapi register it, and onDestroyView removes it.
     */
    private BroadcastReceiver mPromptForOverrideReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            promptForOverride(intent.getStringExtra("message"));
        }
    };

    /**************************************************************************************************************
     * Time conter
     ************************************************************************************************************** */
    private long seconds;
    /**
     * Current counter tick, kept so stopTimer can remove it.
     */
    private Runnable runnable;
    /**
     * Handler that runs the break counter. It is separate from clockHandler, so removing the
     * location retries leaves the counter running.
     */
    private Handler handler = new Handler();
    /**
     * Epoch seconds of the last save; onCreateView only compares it with 0.
     */
    long stoptimestamp;
    /**
     * Wall-clock timer started in onCreateView and cancelled in onDestroyView.
     */
    CountDownTimer newtimer;

    /**
     * Ticks the break counter once a second from the current seconds value. For example, 3725
     * shows as "01:02:05". A chain already running is stopped first, so only one ticks.
     */
    private void runTimer() {
        stopTimer();
        runnable = new Runnable() {
            @Override
            public void run() {
                long hours = seconds / 3600;
                long minutes = (seconds % 3600) / 60;
                long secs = seconds % 60;

                String time = String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, secs);
                counttime.setText(time);
                // The display counts ticks, not elapsed clock time, so it moves forward one second
                // per tick.
                seconds++;
                handler.postDelayed(this, 1000);
            }

        };
        // The first tick runs immediately, and each later tick follows 1000 ms after the previous
        // one.
        handler.post(runnable);
    }

    private void stopTimer() {
        // Removes only the runnable currently held, which is the last one runTimer created.
        handler.removeCallbacks(runnable);
    }

    /**
     * Each pause saves the current epoch seconds and the counter value.
     */
    @Override
    public void onPause() {
        super.onPause();
        SharedPreferences sharedPref = getActivity().getSharedPreferences("stoptime", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();

        Long timestamp = System.currentTimeMillis() / 1000;
        editor.putLong("stoptime", timestamp);
        editor.putLong("seconds", seconds);
        editor.apply();
    }

    /**
     * Runs when the acquiring-location spinner closes. Pending retries on clockHandler are
     * dropped, and if a wait was still open, the user is told to try again.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        clockHandler.removeCallbacksAndMessages(null);
        if (mIsAcquiringLocation)
            Helper.showCustomAlertDialog(getActivity(), "Location has not been acquired, please try again in a few seconds");
        mIsAcquiringLocation = false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Ends everything tied to the view: the progress dialog, the wall clock, the break counter
        // and the override receiver.
        dismissProgressDialog();
        newtimer.cancel();
        stopTimer();
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mPromptForOverrideReceiver);
    }

    private void dismissProgressDialog() {
        // Dismisses only when the dialog is showing and the activity is present and not finishing.
        if (progressDialog != null && progressDialog.isShowing() && getActivity() != null && !getActivity().isFinishing())
            progressDialog.dismiss();
    }
}
