package com.prisanix.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.amplitude.api.Amplitude;
import com.prisanix.common.model.DataTag;
import com.prisanix.common.network.RetrofitClient;
import com.prisanix.common.network.employee.EmployeeListApi;
import com.prisanix.common.network.employee.EmployerOptionsItem;
import com.prisanix.common.network.employee.EmployerrDetails;
import com.prisanix.common.network.employee.model.ClockInRequest;
import com.prisanix.common.network.employee.model.ClockInResponse;
import com.prisanix.common.network.employee.model.ClockOutRequest;
import com.prisanix.common.network.employee.model.DataTagMap;
import com.prisanix.common.util.Const;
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
import com.google.gson.reflect.TypeToken;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The host activity must implement both Callbacks and EZFusedLocationManagerListener, because
 * onAttach rejects any other activity. The fragment is also the dismiss listener of the "Acquiring
 * location" spinner, so closing that spinner cancels pending location retries through onDismiss.
 */
public class EmployeeDetailFragment extends Fragment implements DialogInterface.OnDismissListener {

    /**
     * Value of mClockMode for a clock-out. In attemptClockInOutAsyncTask, any value other than
     * CLOCK_IN_MODE builds a ClockOutRequest and calls the clockOut endpoint.
     */
    private static final int CLOCK_OUT_MODE       = 0;
    /**
     * Value of mClockMode for a clock-in. It makes attemptClockInOutAsyncTask send clockInIso8601
     * together with a dataTagMaps entry, and call clockIn instead of clockOut.
     */
    private static final int CLOCK_IN_MODE        = 1;
    /**
     * Delay in milliseconds before breakin or breakout runs again when the latest location is
     * missing or too old. For example, a fix that is still unusable after the first two callbacks
     * is checked again roughly 2000 ms and then 4000 ms after the first wait started.
     */
    private static final int ACQUIRE_LOCATION_CHECK_DELAY = 2000;

    /**
     * Action of the local broadcast sent when the server answers NOT_IN_RANGE.
     * mPromptForOverrideReceiver listens for this action and shows the override prompt.
     */
    public static final String INTENT_OVERRIDE = "override";
    /**
     * Extra key that carries the server's error text inside the INTENT_OVERRIDE broadcast;
     * promptForOverride shows this text as the dialog message.
     */
    public static final String INTENT_OVERRIDE_MESSAGE = "message";

    /**
     * Request code that getjoblist passes to startActivityForResult. onActivityResult matches the
     * literal 1, so a change here must be repeated in that switch.
     */
    public static final int REQUEST_CODE = 1;
    private static final String TAG = "EmployeeDetailFragment";

    /**
     * Either set through setEmployeeID before onCreate or read from the "employee_id" argument.
     * The value 0 means it is not set yet. It is sent as employeeId in every request and is used
     * in log messages.
     */
    private int mEmployeeID;

    private String  mEmployeeName;
    private String  mEmployeeEmail;
    private boolean mEmployeeAcceptedInvite;
    /**
     * ProgressDialog for clock-in, clock-out and invite. The clock handlers create it only when a
     * network is available, but hideSpinner dismisses it without a null check, so it must already
     * exist when hideSpinner runs.
     */
    private ProgressDialog mSpinnerDialog;

    private Activity            mActivity;
    /**
     * Non-null while an invite request is running. inviteEmployee and isClockedIn start work only
     * when it is null, and the invite listener resets it to null when the request ends or is
     * cancelled.
     */
    private PrisaNixAsyncTask  mPrisaNixAsyncTask;
    private PrisaNixAsyncTask  mPrisaNixAsyncTaskThree;

    // GPS Acquisition Fields
    View rootView;
    /**
     * Written by the clock buttons and by onActivityResult before their delayed runnable runs. It
     * is read later, in the location callback, by attemptClockInOutAsyncTask and the response
     * handlers, which makes the most recent tap decide the mode.
     */
    private int     mClockMode;

    /**
     * SpinnerDialog fragment shared by the acquiring-location wait, both break tasks and the
     * details fetch. Each new show replaces the reference, so a dismiss closes only the spinner
     * that was created last.
     */
    SpinnerDialog spinnerDialog;

    /**
     * Filled from LocationSettingsStates in breakin and breakout just before the break tasks
     * start. Together with the next two fields it records what the device reported at that moment.
     */
    private boolean mHasGpsChip;
    private boolean mLocationPermissionEnabled;
    private boolean mLocationEnabled;

    /**
     * True while the "Acquiring location" spinner is up and breakin or breakout keeps retrying.
     * onDismiss reads it to tell an early user dismissal (which shows a warning) from a normal
     * close.
     */
    private boolean mIsAcquiringLocation;

    // Variables used in clocking in/out both manual and location
    private String mClockInUtcIso8601;
    /**
     * ISO 8601 UTC clock-in and clock-out times of the current or latest time entry. An empty
     * string means "no time": updateDisplay hides a label whose value TextUtils.isEmpty reports as
     * empty.
     */
    private String mClockOutUtcIso8601;
    private String mCurrentDateAndTimeString;
    /**
     * Message that showAlert logs and shows. It is set from the server's "message" field by the
     * clock handlers and by inviteEmployee.
     */
    private String mErrorMessage = "";
    /**
     * Drives updateDisplay. When true, clock-in is disabled and clock-out is enabled; when false,
     * the reverse. It is set from server responses and from the details fetch.
     */
    private Boolean mIsCurrentlyClockedIn = false;
    /**
     * Guard between taps on the clock buttons. A delayed runnable sets it to true before asking
     * for the location, and the location callback clears it after sending the request. A runnable
     * that finds it already true only hides its spinner, and onDismiss also clears it.
     */
    private Boolean mIsClockingInOrOut = false;
    /**
     * Identifier of the time entry taken from the latest clock response or details fetch; it is
     * stored as text.
     */
    private String mCurrentTimeEntryId;
    /**
     * Becomes true after a successful invite. The invite button's click handler then ignores
     * further taps, and a failed invite sets it back to false.
     */
    private boolean mInviteEmployeeVerify;

    // Views
    private TextView mTextViewClockIn;
    private TextView mTextViewClockOut;
    private TextView breakinTextView;
    Button mInvitedButton;
    private Button mButtonClockOut;
    private TextView mInvitedTextView;

    private Callbacks mCallbacks;

    private User mUser;
    private Button mButtonClockIn;

    private EmployeeListApi employeeListApi;
    private Button breakIn, breakEnd;


    /**
     * Break start time read from the "stoptime" preferences that BreakTimeTask writes.
     * updateDisplay shows it while mUser.isBreakIn is true.
     */
    String breakin_time;
    /**
     * True when primaryJobCodeId appears among the ids in seledataTagList, as checked by the
     * clock-in handler. attemptClockInOutAsyncTask and the break tasks then send the primary id
     * instead of dataTagSele.
     */
    boolean primaryinassigned = false;

    /**
     * Primary job code of the employee from the details fetch. 0 means none. Only positive values
     * from the server overwrite it, so a later response that has no primary code keeps the earlier
     * value.
     */
    private int primaryJobCodeId;
    /**
     * Gson JSON text of the employer's data tags. getjoblist passes it to ListTagCodeActivity so
     * the picker can list them.
     */
    private String dataTagList;
    /**
     * Data tags from the last details fetch whose JSON was neither empty nor "[]". Its size and
     * contents choose the clock-in path and which dataTagId is sent.
     */
    List<DataTag> seledataTagList = new ArrayList<>();

    /**
     * Job name of the current or latest entry, or of the tag picked in ListTagCodeActivity. When
     * it is non-empty, updateDisplay adds it in parentheses after each time. The break tasks also
     * use it to find a tag id when no other rule applies.
     */
    private String jobName = "";

    /**
     * Latest fix passed to a location callback; it stays null until the first callback. It
     * supplies latitude, longitude, locTime and the optional speed, altitude, bearing and accuracy
     * fields of the requests.
     */
    private EZLocation mCurrentLocation = null;
    /**
     * Tag chosen in the picker, or the tag whose id matches primaryJobCodeId. Its id is sent when
     * the primary code is absent or is not among the tags.
     */
    private DataTag dataTagSele;
    /**
     * Value returned by gpsCheck, which is refreshed before most requests and on resume. It is
     * sent as gpsDataStatus and starts as "DISABLED" until the first check.
     */
    private String mGpsStatus = "DISABLED";

    /**
     * The 'Z' is a quoted literal, not a zone pattern, so the output is correct only after
     * setTimeZone(UTC). breakin and breakout call setTimeZone(UTC) before formatting into
     * mCurrentDateAndTimeString.
     */
    private SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);

    /**
     * Set to true by the Override button and when either break task finishes or is cancelled. The
     * request code shown here does not read it.
     */
    private Boolean mOverrideLocationCheck = true;
    /**
     * One-time permission for breakin or breakout to go on without a fresh fix. It is set when
     * location is off or unpermitted and the employer does not require location, and the end of
     * every location callback resets it to false.
     */
    private Boolean mIsOkayToClockWithoutLocation = false;
    /**
     * Runs the delayed breakin and breakout retries. onDismiss calls
     * removeCallbacksAndMessages(null), which drops every retry still pending when the
     * acquiring-location spinner closes.
     */
    private Handler clockHandler = new Handler();

    public int getEmployeeID() {
        return mEmployeeID;
    }

    /**
     * Closes the clock or invite ProgressDialog. It requires mSpinnerDialog to be non-null,
     * because no check is made here.
     */
    public void hideSpinner() {
        mSpinnerDialog.dismiss();
    }

    public void setEmployeeID(int mEmployeeID) {
        this.mEmployeeID = mEmployeeID;
    }

    /**
     * Marker interface with no methods. onAttach requires the host activity to implement it and
     * stores the activity as mCallbacks.
     */
    public interface Callbacks {
        // Define methods that implementing classes need to execute.
        // Currently none, but here for scalability.
        // Easy to continue here for call backs.
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (!(activity instanceof Callbacks)) {
            throw new IllegalStateException("Activity must implement fragment's callbacks.");
        }

        if (!(activity instanceof EZFusedLocationManagerListener))
        {
            throw new IllegalStateException("Activity must implement EZFusedLocationManagerListener's callbacks.");
        }

        mCallbacks = (Callbacks) activity;
        mActivity = activity;

    }

    CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // A non-zero id given through setEmployeeID before onCreate wins over the "employee_id"
        // argument; only 0 triggers the lookup.
        if(mEmployeeID == 0) {
            mEmployeeID = getArguments().getInt("employee_id");
        }

        mEmployeeName = getArguments().getString("employee_name", "unavailable");
        mEmployeeEmail = getArguments().getString("employee_email", "---");
        mEmployeeAcceptedInvite = getArguments().getBoolean("employee_acceptedInvite");

        // Replaces the main thread's StrictMode policy with one that permits every operation, so
        // StrictMode applies no penalty to disk or network access on this thread.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
    }

    /**
     * Option names that the details fetch compares against getOptionName. The same strings are
     * used as keys in the "prisanix-Pref" preferences.
     */
    private class EmployeeDetailsUpdate {
        public static final String SELECTED_PAY_PERIOD = "SELECTED_PAY_PERIOD";
        public static final String PAY_PERIOD_LAST_CLOSING_DATE = "PAY_PERIOD_LAST_CLOSING_DATE";
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup parent,
                             Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_employee_detail,
                parent,
                false);

        mUser = User.getInstance();

        TextView textViewName =
                (TextView) rootView.findViewById(R.id.pName);
        textViewName.setText(mEmployeeName);

        TextView textViewEmail =
                (TextView) rootView.findViewById(R.id.pEmail);
        textViewEmail.setText(mEmployeeEmail);

        mInvitedTextView = (TextView) rootView.findViewById(R.id.pInvite);
        mInvitedButton = (Button) rootView.findViewById(R.id.invite_button);
        mTextViewClockIn  = (TextView) rootView.findViewById(R.id.textView_employeeDetail_clockIn);
        mTextViewClockOut = (TextView) rootView.findViewById(R.id.textView_employeeDetail_clockOut);
        breakinTextView = (TextView) rootView.findViewById(R.id.textView_employeeDetail_breakin);

        // An employee who already accepted gets the "Re-invite" label. Otherwise the layout's
        // button text stays until updateInviteButton runs after a successful invite.
        if (mEmployeeAcceptedInvite) {
            mInvitedTextView.setText(mEmployeeName + " has accepted the invite.");
            mInvitedButton.setText("Re-invite employee to the app");
        } else {
            mInvitedTextView.setText(mEmployeeName + " has not accepted the invite yet.");
        }

        // Sends an invite only while mInviteEmployeeVerify is false, so after one successful
        // invite later taps do nothing.
        mInvitedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!mInviteEmployeeVerify) {
                    inviteEmployee();
                }
            }
        });

        // Obtain clock in button reference
        mButtonClockIn = (Button) rootView.findViewById(R.id.button_fragmentEmployeeDetail_clockIn);
        // Obtain clock out button reference
        mButtonClockOut = (Button) rootView.findViewById(R.id.button_fragmentEmployeeDetail_clockOut);

        breakIn = (Button)rootView.findViewById(R.id.button_fragmentEmployeeDetail_breakIn);
        breakEnd = (Button)rootView.findViewById(R.id.button_fragmentEmployeeDetail_breakEnd);

        breakIn.setOnClickListener(new View.OnClickListener() {
            // Starts a break only after the location settings answer. The outcome depends on
            // whether a location provider exists, whether location is on, whether fine location
            // permission was granted, and on mUser.RequireLocationForClockInOut.
            @Override
            public void onClick(View v) {
                Helper.logInfo("Break Clicked");

                SettingsClient client = EZFusedLocationManager.getSettingsClient(getContext());
                Task<LocationSettingsResponse> task = client.checkLocationSettings(new LocationSettingsRequest.Builder().build());

                task.addOnCompleteListener(new OnCompleteListener<LocationSettingsResponse>() {
                    @Override
                    public void onComplete(Task<LocationSettingsResponse> task) {
                        // getResult is called without an exception class, so a failed settings
                        // task throws here and no branch below runs.
                        LocationSettingsStates states = task.getResult().getLocationSettingsStates();

                        // This value is true if this device has a location provider
                        final boolean isLocationProviderPresentOnDevice = states.isLocationPresent();
                        // This value is true if location is currently turned on
                        final boolean isLocationTurnedOn = states.isLocationUsable();

                        // This value is true if the user has granted us permission to access fine location
                        final boolean isFinePermissionGranted = ActivityCompat.checkSelfPermission(getActivity(), android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;

                        // The device has a location provider but location is turned off.
                        if (isLocationProviderPresentOnDevice && !isLocationTurnedOn) {

                            if (!isLocationTurnedOn) {
                                if (mUser.RequireLocationForClockInOut) {
                                    // Location is required and we're denying the break to the user because of it.
                                    new AlertDialog.Builder(getContext())
                                            .setIcon(R.drawable.ic_launcher)
                                            .setTitle(R.string.ez_clocker_alert)
                                            .setMessage(R.string.Employer_require_location_on_message)
                                            .setNegativeButton(R.string.button_okay, null)
                                            .show();
                                }
                                else {
                                    mIsOkayToClockWithoutLocation = true;
                                    breakin();
                                }
                            }
                            else {
                                LogMetricsService.LogException("FILE: EmployeeDetailFragement "
                                        + "Message: Clocking in but I shouldn't be in this code"
                                        + " isLocationTurnedOn= " + isLocationTurnedOn
                                        + " isLocationProviderPresentOnDevice= " + isLocationProviderPresentOnDevice);
                                mIsOkayToClockWithoutLocation = true;
                                breakin();
                            }
                        }
                        // If we have permission to access FINE location
                        else if (isFinePermissionGranted) {
                            breakin();
                        }
                        else {
                            if (mUser.RequireLocationForClockInOut) {
                                // Fine location permission is required and we're denying the break to the user because of it.

                                new AlertDialog.Builder(getContext())
                                        .setIcon(R.drawable.ic_launcher)
                                        .setTitle(R.string.ez_clocker_alert)
                                        .setMessage(R.string.Employer_require_location_permission_on_message)
                                        .setNegativeButton(R.string.button_okay, null)
                                        .show();
                            }
                            else {
                                mIsOkayToClockWithoutLocation = true;
                                breakin();
                            }
                        }
                    }
                });
            }
        });

        breakEnd.setOnClickListener(new View.OnClickListener() {
            // Ending a break never blocks on the location requirement, because each branch below
            // calls breakout. If the settings task fails with an ApiException, the stack trace is
            // printed and nothing else happens.
            @Override
            public void onClick(View v) {

                SettingsClient client = EZFusedLocationManager.getSettingsClient(getContext());
                Task<LocationSettingsResponse> task = client.checkLocationSettings(new LocationSettingsRequest.Builder().build());

                task.addOnCompleteListener(new OnCompleteListener<LocationSettingsResponse>() {
                    @Override
                    public void onComplete(Task<LocationSettingsResponse> task) {
                        try {
                            LocationSettingsResponse response = task.getResult(ApiException.class);
                            LocationSettingsStates states = response.getLocationSettingsStates();

                            // This value is true if this device has a location provider
                            final boolean isLocationProviderPresentOnDevice = states.isLocationPresent();
                            // This value is true if location is currently turned on
                            final boolean isLocationTurnedOn = states.isLocationUsable();

                            ActivityCompat.checkSelfPermission(getActivity(), android.Manifest.permission.ACCESS_FINE_LOCATION);

                            // The device has a location provider but location is turned off.
                            if (isLocationProviderPresentOnDevice && !isLocationTurnedOn) {

                                if (!isLocationTurnedOn) {
                                    breakout();
                                }
                                else {
                                    LogMetricsService.LogException("FILE: EmployeeDetailFragement "
                                            + "Message: Clocking out but I shouldn't be in this code"
                                            + " isLocationTurnedOn= " + isLocationTurnedOn
                                            + " isLocationProviderPresentOnDevice= " + isLocationProviderPresentOnDevice);
                                    breakout();
                                }
                            }
                            else {
                                breakout();
                            }

                        } catch (ApiException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });

        // Four cases choose the clock-in path. Primary code with no tags: clock in at once.
        // Primary code with tags: clock in when the primary id is among the tags, otherwise open
        // the picker if JOBS is enabled. Tags without a primary code and JOBS enabled: open the
        // picker. Anything else: clock in at once. For example, primary 7 with tag ids [3, 7]
        // clocks in under 7, while [3, 5] opens the picker.
        mButtonClockIn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                if (primaryJobCodeId > 0 && seledataTagList.size() == 0) {
                    mClockMode = CLOCK_IN_MODE;
                    // The spinner exists only when a network is available. The runnable's else
                    // branch calls hideSpinner, which would then find no dialog.
                    if (CommanLibrary.isNetworkAvailable(getContext())) {
                        mSpinnerDialog = new ProgressDialog(mActivity);
                        mSpinnerDialog.setMessage("Clock-in..");
                        mSpinnerDialog.show();
                    }
                    // The 1000 ms delay lets the spinner appear before the location work starts.
                    // Inside, mIsClockingInOrOut keeps a second tap from starting another request
                    // while the first waits for location.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!mIsClockingInOrOut) {
                                mIsClockingInOrOut = true;
                                // This lookup uses the activity's layout_employee_main, which may
                                // differ from the coordinator that requestCurrentLocation passes
                                // to the same manager.
                                CoordinatorLayout view = (CoordinatorLayout) getActivity().findViewById(R.id.layout_employee_main);
                                EZFusedLocationManager fusedLocationManager = EZFusedLocationManager.getInstance((EZFusedLocationManagerListener) getActivity(), view);
                                mGpsStatus = fusedLocationManager.gpsCheck(getActivity());
                                // The receiver is unregistered before it is registered, so
                                // repeated taps leave a single registration for NOT_IN_RANGE
                                // broadcasts. onPause removes it again.
                                LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mPromptForOverrideReceiver);
                                LocalBroadcastManager.getInstance(getActivity()).registerReceiver(
                                        mPromptForOverrideReceiver,
                                        new IntentFilter(INTENT_OVERRIDE));
                                    // When the location arrives, the callback stores it, sends the
                                    // clock-in, and clears the guard right after the request is
                                    // queued, not when the response arrives.
                                    requestCurrentLocation(new EZFusedLocationManager.EZLocationCallback() {
                                        @Override
                                        public void onLocation(EZLocation location) {
                                            mCurrentLocation = location;
                                            attemptClockInOutAsyncTask("Clock-in..");
                                            mIsClockingInOrOut = false;
                                        }
                                    });
                            } else {
                                hideSpinner();
                            }
                        }
                    }, 1000);

                } else if (primaryJobCodeId > 0 && seledataTagList.size() > 0) {

                    primaryinassigned = false;
                    // Scans the tags for the primary id. A match sets primaryinassigned and starts
                    // the same delayed clock-in as the first case; attemptClockInOutAsyncTask then
                    // sends the primary id.
                    for (int i = 0; i < seledataTagList.size(); i++) {
                        if (primaryJobCodeId == seledataTagList.get(i).id) {
                            primaryinassigned = true;

                            mClockMode = CLOCK_IN_MODE;
                            if (CommanLibrary.isNetworkAvailable(getContext())) {
                                mSpinnerDialog = new ProgressDialog(mActivity);
                                mSpinnerDialog.setMessage("Clock-in..");
                                mSpinnerDialog.show();
                            }
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (!mIsClockingInOrOut) {
                                        mIsClockingInOrOut = true;
                                        CoordinatorLayout view = (CoordinatorLayout) getActivity().findViewById(R.id.layout_employee_main);
                                        EZFusedLocationManager fusedLocationManager = EZFusedLocationManager.getInstance((EZFusedLocationManagerListener) getActivity(), view);
                                        mGpsStatus = fusedLocationManager.gpsCheck(getActivity());
                                        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mPromptForOverrideReceiver);
                                        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(
                                                mPromptForOverrideReceiver,
                                                new IntentFilter(INTENT_OVERRIDE));
                                        requestCurrentLocation(new EZFusedLocationManager.EZLocationCallback() {
                                            @Override
                                            public void onLocation(EZLocation location) {
                                                mCurrentLocation = location;
                                                attemptClockInOutAsyncTask("Clock-in..");
                                                mIsClockingInOrOut = false;
                                            }
                                        });
                                    } else {
                                        hideSpinner();
                                    }
                                }
                            }, 1000);

                        }
                    }
                    // No tag matched the primary id. The picker opens only when
                    // Const.enabledFeatures lists "JOBS"; without it the tap does nothing.
                    if (!primaryinassigned) {
                        if (Const.enabledFeatures != null && Const.enabledFeatures.size() > 0) {
                            if (Const.enabledFeatures.contains("JOBS")) {
                                getjoblist();
                            }
                        }

                    }
                } else if (seledataTagList.size() > 0 && primaryJobCodeId == 0
                        && Const.enabledFeatures != null && Const.enabledFeatures.size() > 0
                        && Const.enabledFeatures.contains("JOBS")) {
                    getjoblist();

                } else {


                    mClockMode = CLOCK_IN_MODE;
                    if (CommanLibrary.isNetworkAvailable(getContext())) {
                        mSpinnerDialog = new ProgressDialog(mActivity);
                        mSpinnerDialog.setMessage("Clock-in..");
                        mSpinnerDialog.show();
                    }
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!mIsClockingInOrOut) {
                                mIsClockingInOrOut = true;
                                CoordinatorLayout view = (CoordinatorLayout) getActivity().findViewById(R.id.layout_employee_main);
                                EZFusedLocationManager fusedLocationManager = EZFusedLocationManager.getInstance((EZFusedLocationManagerListener) getActivity(), view);
                                mGpsStatus = fusedLocationManager.gpsCheck(getActivity());
                                LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mPromptForOverrideReceiver);
                                LocalBroadcastManager.getInstance(getActivity()).registerReceiver(
                                        mPromptForOverrideReceiver,
                                        new IntentFilter(INTENT_OVERRIDE));
                                requestCurrentLocation(new EZFusedLocationManager.EZLocationCallback() {
                                    @Override
                                    public void onLocation(EZLocation location) {
                                        mCurrentLocation = location;
                                        attemptClockInOutAsyncTask("Clock-in..");
                                        mIsClockingInOrOut = false;
                                    }
                                });
                            } else {
                                hideSpinner();
                            }
                        }
                    }, 1000);

                }

            }

        });

        mButtonClockOut.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                mClockMode = CLOCK_OUT_MODE;
                if (CommanLibrary.isNetworkAvailable(getContext())) {
                    mSpinnerDialog = new ProgressDialog(mActivity);
                    mSpinnerDialog.setMessage("Clock-out..");
                    mSpinnerDialog.show();
                }

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        if (!mIsClockingInOrOut) {
                            mIsClockingInOrOut = true;
                            CoordinatorLayout view = (CoordinatorLayout) getActivity().findViewById(R.id.layout_employee_main);
                            EZFusedLocationManager fusedLocationManager = EZFusedLocationManager.getInstance((EZFusedLocationManagerListener) getActivity(), view);
                            mGpsStatus = fusedLocationManager.gpsCheck(getActivity());
                            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mPromptForOverrideReceiver);
                            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(
                                    mPromptForOverrideReceiver,
                                    new IntentFilter(INTENT_OVERRIDE));
                            requestCurrentLocation(new EZFusedLocationManager.EZLocationCallback() {
                                @Override
                                public void onLocation(EZLocation location) {
                                    mCurrentLocation = location;
                                    attemptClockInOutAsyncTask("Clock-out..");
                                    mIsClockingInOrOut = false;
                                }
                            });

                        } else {
                            hideSpinner();
                        }
                    }
                }, 1000);

            }

        });

        return rootView;

    }

    /**
     * Ends a break, and only while the fragment is added and visible. It refuses when the location
     * manager reports mock locations, both before asking for a fix and again when the fix arrives.
     * It retries every ACQUIRE_LOCATION_CHECK_DELAY until a fresh fix or the one-time permission
     * exists, then reads the location settings and calls attemptTimeClockTask.
     */
    private void breakout() {
        if (isAdded() && isVisible()) {
            EZFusedLocationManager fusedLocationManager = EZFusedLocationManager.getInstance((EZFusedLocationManagerListener) requireActivity(),
                    rootView.findViewById(R.id.employee_time_clock_tab));
            if (fusedLocationManager.isIsUserSpoofing()) {
                Helper.showCustomAlertDialog(getContext(), getString(R.string.spoof_message_mock_location_enabled_check_in));
            } else {
                requestCurrentLocation(new EZFusedLocationManager.EZLocationCallback() {
                    @Override
                    public void onLocation(EZLocation location) {
                        mCurrentLocation = location;
                        if (fusedLocationManager.isIsUserSpoofing()) {
                            if (mIsAcquiringLocation) {

                                dismissAcquiringLocationDialog();
                                mIsAcquiringLocation = false;
                            }
                            Helper.showCustomAlertDialog(getContext(), getString(R.string.spoof_message_mock_location_enabled_check_out));
                        } else {
                            // Retries unless mIsOkayToClockWithoutLocation is set or the fix is
                            // present and not too old. For example, a null fix with the flag false
                            // shows the spinner and schedules another breakout; with the flag true
                            // it goes on and sends no coordinates.
                            if (!mIsOkayToClockWithoutLocation && (mCurrentLocation == null || mCurrentLocation.isTooOld())) {
                                // The dialog is shown before mIsAcquiringLocation becomes true,
                                // because showAcquiringLocationDialog only shows it while the flag
                                // is still false. Swapping these two lines would keep the spinner
                                // from ever appearing.
                                showAcquiringLocationDialog();
                                mIsAcquiringLocation = true;
                                clockHandler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        breakout();
                                    }
                                }, ACQUIRE_LOCATION_CHECK_DELAY);
                            } else {
                                // A usable fix ended the wait, so the spinner is closed and the
                                // flag cleared before the request starts.
                                if (mIsAcquiringLocation) {

                                    dismissAcquiringLocationDialog();
                                    mIsAcquiringLocation = false;
                                }

                                // The shared formatter must be switched to UTC before each use so
                                // that its literal 'Z' suffix is accurate.
                                mSimpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                                mCurrentDateAndTimeString = mSimpleDateFormat.format(Calendar.getInstance().getTime());

                                SettingsClient client = EZFusedLocationManager.getSettingsClient(requireContext());
                                // The settings client may be null here. In that case the break-out
                                // request is not sent.
                                if(client != null) {
                                    Task<LocationSettingsResponse> task = client.checkLocationSettings(new LocationSettingsRequest.Builder().build());
                                    task.addOnCompleteListener(new OnCompleteListener<LocationSettingsResponse>() {
                                        @Override
                                        public void onComplete(Task<LocationSettingsResponse> task) {

                                            LocationSettingsStates states = task.getResult().getLocationSettingsStates();

                                            mHasGpsChip = states.isGpsPresent();
                                            mLocationEnabled = states.isLocationUsable();
                                            mLocationPermissionEnabled = ActivityCompat.checkSelfPermission(getActivity(), android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;

                                            // Runs after the settings flags are stored.
                                            // attemptTimeClockTask checks the network and then
                                            // starts BreakOutTask.
                                            attemptTimeClockTask();
                                        }
                                    });
                                }
                            }
                        }
                        // Resets the one-time permission at the end of every location callback, so
                        // it covers only the callback that follows the tap which set it.
                        mIsOkayToClockWithoutLocation = false;
                    }
                });
            }
        }
    }

    /**
     * Non-null while a BreakTimeTask runs. attemptBreakTask refuses to start another while it is
     * set, and onPostExecute and onCancelled clear it.
     */
    private BreakTimeTask mbreakTask   = null;
    /**
     * Replaced on every break-out attempt. Unlike mbreakTask, nothing stops a second BreakOutTask
     * from starting while one is running.
     */
    BreakOutTask breakOutTask;

    /**
     * Sends the break-out. Without a network it shows "Not connected to Internet" and returns;
     * otherwise it refreshes mGpsStatus and executes a new BreakOutTask.
     */
    public void attemptTimeClockTask(){

        Helper.logInfo("Attempt TimeClockTask");

        if (!CommanLibrary.isNetworkAvailable(getContext())) {
            AlertDlgBuilder alertDlgBuilder = new AlertDlgBuilder();
            alertDlgBuilder.ShowAlert(getActivity(), "Not connected to Internet");
            return;
        }
        breakOutTask = null;

        mGpsStatus = EZFusedLocationManager.getInstance((EZFusedLocationManagerListener) getActivity(), rootView.findViewById(R.id.employee_time_clock_tab)).gpsCheck(getActivity());
        breakOutTask = new BreakOutTask();
        breakOutTask.execute((Void)null);
    }

    /**
     * Opens ListTagCodeActivity with the tag list JSON, and with the current selection as JSON
     * when one exists. The picked tag comes back through onActivityResult under REQUEST_CODE.
     */
    public void getjoblist() {

        // Displays the tags list on clock in
        Intent i = new Intent(getActivity(), ListTagCodeActivity.class);
        i.putExtra("dataTagList", dataTagList);
        if (dataTagSele != null) {
            Gson gson = new Gson();
            String seleData = gson.toJson(dataTagSele);
            i.putExtra("selectDataTag", seleData);
        }
        startActivityForResult(i, REQUEST_CODE);
    }

    /**
     * Shows the server's out-of-range message with Override and Cancel buttons. Override sets
     * mOverrideLocationCheck and shows a toast, and Cancel only shows a toast; neither handler
     * sends a request.
     */
    public void promptForOverride(String message) {
        new AlertDialog.Builder(getActivity())
                .setTitle(getResources().getString(R.string.prompt_override_location_title))
                .setMessage(message)
                .setNegativeButton(getResources().getString(R.string.button_override),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                        mOverrideLocationCheck = true;
                        Toast.makeText(
                                getActivity().getApplicationContext(),
                                R.string.toast_overriding_msg,
                                Toast.LENGTH_SHORT).show();
                    }
                })
                .setPositiveButton(getResources().getString(R.string.button_cancel),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                        Toast.makeText(
                                getActivity().getApplicationContext(),
                                R.string.toast_cancel_override_msg,
                                Toast.LENGTH_SHORT).show();
                    }
                })
                .show();
    }

    /**
     * Receives the INTENT_OVERRIDE broadcast sent on NOT_IN_RANGE and forwards its message to
     * promptForOverride. It is registered by the clock runnables and unregistered in onPause.
     */
    private BroadcastReceiver mPromptForOverrideReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String message = intent.getStringExtra(INTENT_OVERRIDE_MESSAGE);
            promptForOverride(message);
        }
    };

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            isClockedIn();
        }
    }

    /**
     * Passes the callback to the location manager only while the fragment is added and visible.
     * Otherwise the callback is not handed on, so nothing the caller placed in it runs.
     */
    private void requestCurrentLocation(EZFusedLocationManager.EZLocationCallback locationCallback) {
        CoordinatorLayout view =
                (CoordinatorLayout) getActivity().findViewById(R.id.coordinatorLayout_employee_detail);

        if(isAdded() && isVisible()) {
            EZFusedLocationManager instance =
                    EZFusedLocationManager.getInstance((EZFusedLocationManagerListener) mActivity, view);

            instance.getLatestLocation(mActivity, locationCallback);
        }
    }

    /**
     * Leaves the "Re-invite" label in place for an employee who has accepted. Otherwise, after an
     * invite, it relabels the button "Invite employee to the app".
     */
    private void updateInviteButton() {
        if(mEmployeeAcceptedInvite) {
            return;
        }

        mInvitedButton.setText("Invite employee to the app");
    }

    /**
     * Rebuilds the labels and buttons from mIsCurrentlyClockedIn,
     * mUser.AllowRecordingOfUNPaidBreaks and mUser.isBreakIn. Clocked in with breaks allowed hides
     * clock-in and shows either Break In or Break End. Clocked in without breaks shows clock-in
     * disabled. Clocked out enables clock-in and shows each time that is non-empty.
     */
    private void updateDisplay() {

        mTextViewClockIn.setVisibility(View.INVISIBLE);
        mTextViewClockOut.setVisibility(View.INVISIBLE);
        String regularClockIn = Helper.convertISO8601toRegularDateTime(mClockInUtcIso8601);
        String regularClockOut = Helper.convertISO8601toRegularDateTime(mClockOutUtcIso8601);

        // "%1s" and "%2s" are plain %s with minimum widths of 1 and 2, so the arguments print in
        // order. For example, a time T with the job "Paint" gives "Clock In:\r\nT (Paint)".
        if (jobName.isEmpty()) {
            mTextViewClockIn.setText(String.format("Clock In:\r\n%s",
                    regularClockIn));
            mTextViewClockOut.setText(String.format("Clock Out:\r\n%s",
                    regularClockOut));
        } else {
            mTextViewClockIn.setText(String.format("Clock In:\r\n%1s (%2s)",
                    regularClockIn,
                    jobName));
            mTextViewClockOut.setText(String.format("Clock Out:\r\n%1s (%2s)",
                    regularClockOut,
                    jobName));
        }

        if (mIsCurrentlyClockedIn) {
            mButtonClockIn.setEnabled(false);
            mButtonClockOut.setEnabled(true);

            mTextViewClockIn.setVisibility(View.VISIBLE);
            mTextViewClockOut.setVisibility(View.INVISIBLE);

            if(mUser.AllowRecordingOfUNPaidBreaks) {

                mButtonClockIn.setVisibility(View.GONE);

                // While on a break, clock-out is disabled and the break start from the "stoptime"
                // preferences replaces the clock-out label.
                if (mUser.isBreakIn) {

                    breakEnd.setVisibility(View.VISIBLE);
                    breakIn.setVisibility(View.GONE);
                    breakinTextView.setVisibility(View.VISIBLE);
                    mTextViewClockOut.setVisibility(View.GONE);
                    mButtonClockOut.setEnabled(false);

                    if (getActivity() != null) {
                        // The preference is read only when an activity is attached. Otherwise
                        // breakin_time keeps its earlier value, and String.valueOf shows "null" if
                        // it was never set.
                        SharedPreferences pref = getActivity().getSharedPreferences("stoptime", Context.MODE_PRIVATE);
                        breakin_time = pref.getString("breakin_time", "");
                    }

                        if (jobName.isEmpty()) {
                            breakinTextView.setText(String.format("Break In:\r\n%s",
                                    Helper.convertISO8601toRegularDateTime(String.valueOf(breakin_time))));
                        } else {
                            breakinTextView.setText(String.format("Break In:\r\n%1s (%2s)",
                                    Helper.convertISO8601toRegularDateTime(String.valueOf(breakin_time)),
                                    jobName));
                        }

                } else {
                    breakIn.setVisibility(View.VISIBLE);
                    breakEnd.setVisibility(View.GONE);
                    breakinTextView.setVisibility(View.GONE);
                    mButtonClockOut.setEnabled(true);

                }
            } else {
                mButtonClockIn.setVisibility(View.VISIBLE);
                breakIn.setVisibility(View.GONE);
                breakEnd.setVisibility(View.GONE);
            }
        } else {
            mButtonClockIn.setVisibility(View.VISIBLE);
            breakIn.setVisibility(View.GONE);
            mButtonClockIn.setEnabled(true);
            mButtonClockOut.setEnabled(false);

            if (!TextUtils.isEmpty(mClockInUtcIso8601)) {
                mTextViewClockIn.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(mClockOutUtcIso8601)) {
                mTextViewClockOut.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Builds employeeListApi, which isClockedIn and attemptClockInOutAsyncTask both depend on. It
     * runs on every onResume.
     */
    private void initAPI() {
        // Create the employee API from the shared client
        employeeListApi = RetrofitClient.getInstance().create(EmployeeListApi.class);
    }

    /**
     * Clocks the employee in or out according to mClockMode. It records the UTC time, chooses the
     * data tag, copies the location fields, builds a ClockInRequest or ClockOutRequest from values
     * read back out of jsonObject, and queues the Retrofit call. Its callbacks update the time
     * fields and the display, or route server errors to alerts or to the override broadcast.
     * Without a network it only shows a toast.
     */
    private void attemptClockInOutAsyncTask(String title) {

        // Fallback value for the accuracy field when the location reports no accuracy or is null.
        String accuracy = "";

        if (CommanLibrary.isNetworkAvailable(getContext())) {

            if (getActivity() != null) {
                CoordinatorLayout layout = (CoordinatorLayout) getActivity().findViewById(R.id.coordinatorLayout_employee_detail);
                if (layout != null) {
                    //Obtain the latest GPS status which will be reported to the back end server
                    mGpsStatus = EZFusedLocationManager.getInstance((EZFusedLocationManagerListener) mActivity, layout).gpsCheck(getActivity());
                }
            }

            // The device's default time-zone ID is sent as targetTimeZone, next to the UTC time,
            // so the server receives both the instant and the employee's local zone.
            User instance = User.getInstance();
            //Obtain the timezone of the user's device. Supply the generated information to the back end server
            String recordedTimeZone = TimeZone.getDefault().getID();

            // A fresh formatter is used here instead of the shared field, and it is set to UTC so
            // that the literal 'Z' holds.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

            String currentTime = simpleDateFormat.format(Calendar.getInstance().getTime());
            JSONObject jsonObject = null;

            try {
                jsonObject = new JSONObject();
                //Obtain the clock in or out time of the user's device. Supply the generated information to the back end server
                JSONObject jsonObject_dataTagObj = null;
                ArrayList<DataTagMap> dataTagMapList = new ArrayList<>();
                DataTagMap dataTagMapParam = null;

                // Chooses the dataTagId for a clock-in: primary code with no tags uses the
                // primary; primary listed among the tags uses the primary; primary not listed, or
                // no primary but tags present, uses dataTagSele when it is set. For example,
                // primary 0 with picked tag 5 sends 5, and no match leaves an empty object and a
                // null DataTagMap.
                if (mClockMode == CLOCK_IN_MODE) {
                    jsonObject.put("clockInIso8601", currentTime);

                    JSONArray jsonArray = new JSONArray();
                    jsonObject_dataTagObj = new JSONObject();


                    if (primaryJobCodeId > 0 && seledataTagList.size() == 0) {

                        jsonObject_dataTagObj.put("dataTagId", primaryJobCodeId);
                        dataTagMapParam = new DataTagMap(primaryJobCodeId);
                    } else if (primaryJobCodeId > 0 && seledataTagList.size() > 0) {

                        if (primaryinassigned) {

                            jsonObject_dataTagObj.put("dataTagId", primaryJobCodeId);
                            dataTagMapParam = new DataTagMap(primaryJobCodeId);
                        } else {

                            if (dataTagSele != null) {
                                jsonObject_dataTagObj.put("dataTagId", dataTagSele.id);
                                dataTagMapParam = new DataTagMap(dataTagSele.id);
                            }
                        }

                    } else if (seledataTagList.size() > 0 && primaryJobCodeId == 0) {

                        if (dataTagSele != null) {

                            jsonObject_dataTagObj.put("dataTagId", dataTagSele.id);
                            dataTagMapParam = new DataTagMap(dataTagSele.id);
                        }

                    }

                    // One element is added even when no rule set an id, so dataTagMaps holds an
                    // empty object and dataTagMapList holds null.
                    jsonArray.put(jsonObject_dataTagObj);
                    dataTagMapList.add(dataTagMapParam);

                    jsonObject.put("dataTagMaps", jsonArray);

                } else {
                    jsonObject.put("clockOutIso8601", currentTime);
                }
                // Location values are sent as strings. Speed, altitude, bearing and accuracy are
                // added only when the location reports them, so absent keys fall back to "" in the
                // request.
                if (mCurrentLocation != null) {
                    jsonObject.put("latitude", String.valueOf(mCurrentLocation.getLatitude()));
                    jsonObject.put("longitude", String.valueOf(mCurrentLocation.getLongitude()));
                    jsonObject.put("locTime", String.valueOf(mCurrentLocation.getTime()));
                    if (mClockMode == CLOCK_IN_MODE) {
                        Helper.logInfo("Clock In with location " + Helper.getLocationString(mCurrentLocation));
                    } else {
                        Helper.logInfo("Clock Out with location " + Helper.getLocationString(mCurrentLocation));
                    }
                    if (mCurrentLocation.hasSpeed()) {
                        jsonObject.put("speed", String.valueOf(mCurrentLocation.getSpeed()));
                    }
                    if (mCurrentLocation.hasAltitude()) {
                        jsonObject.put("altitude", String.valueOf(mCurrentLocation.getAltitude()));
                    }
                    if (mCurrentLocation.hasBearing()) {
                        jsonObject.put("bearing", String.valueOf(mCurrentLocation.getBearing()));
                    }
                    if (mCurrentLocation.hasAccuracy()) {
                        jsonObject.put("accuracy", String.valueOf(mCurrentLocation.getAccuracy()));
                    }

                }
                //Supply the allowed distance from the clock in location to the back end server
                jsonObject.put("radius", EZLocationConfig.ACCEPTABLE_RANGE_WITHIN_CLOCK_IN_LOCATION);
                //Obtain the status of the user's device's gps
                jsonObject.put("gpsDataStatus", mGpsStatus);
                //Obtain the name recorded as modifying the time entry
                String employerName = instance.empName;
                //Record who clocked the employee in or out
                jsonObject.put("modifiedBy", employerName);
                //Supply the method by which the back end system can tell where the request came from
                jsonObject.put("source", ProgramConstants.DEVICE_NAME);
                //Supply the employee's ID to the back end server
                jsonObject.put("employeeId", mEmployeeID);
                //Supply the app's recording of the employee's timezone to the back end server
                jsonObject.put("targetTimeZone", recordedTimeZone);
                //Supply notes to the back end system
                jsonObject.put("notes", "");

                Constance.addHeader(instance, instance.employer.getEmployerID());

                if (mClockMode == CLOCK_IN_MODE) {
                    // Each optional value is taken from jsonObject when the key exists and is ""
                    // otherwise; accuracy falls back to the empty accuracy string. The radius, GPS
                    // status, employer name, device name, employee id and time zone come straight
                    // from their sources.
                    ClockInRequest clockInRequest = new ClockInRequest(currentTime,
                            dataTagMapList
                            , jsonObject.has("latitude") && jsonObject.getString("latitude") != null ? jsonObject.getString("latitude") : ""
                            , jsonObject.has("longitude") && jsonObject.getString("longitude") != null ? jsonObject.getString("longitude") : ""
                            , jsonObject.has("locTime") && jsonObject.getString("locTime") != null ? jsonObject.getString("locTime") : ""
                            , jsonObject.has("speed") && jsonObject.getString("speed") != null ? jsonObject.getString("speed") : ""
                            , jsonObject.has("altitude") && jsonObject.getString("altitude") != null ? jsonObject.getString("altitude") : ""
                            , jsonObject.has("bearing") && jsonObject.getString("bearing") != null ? jsonObject.getString("bearing") : ""
                            , jsonObject.has("accuracy") && jsonObject.getString("accuracy") != null ? jsonObject.getString("accuracy") : accuracy
                            , EZLocationConfig.ACCEPTABLE_RANGE_WITHIN_CLOCK_IN_LOCATION
                            , mGpsStatus
                            , instance.empName
                            , ProgramConstants.DEVICE_NAME
                            , mEmployeeID
                            , recordedTimeZone
                            , "");

                    // Authenticates with the user's token and passes the employer id as text, next
                    // to the request body.
                    Call<ClockInResponse> callClockIn = employeeListApi.clockIn(
                            instance.AuthToken,
                            String.valueOf(instance.employer.getEmployerID())
                            , clockInRequest
                    );

                    callClockIn.enqueue(new Callback<ClockInResponse>() {
                        @Override
                        public void onResponse(Call<ClockInResponse> call, Response<ClockInResponse> response) {

                            // An HTTP success can still carry a non-"Success" message with an
                            // error code in the body. Both cases end by updating the display and
                            // closing the spinner.
                            if (response.isSuccessful()) {

                                ClockInResponse responseBody = response.body();
                                if (responseBody.getMessage().equalsIgnoreCase("Success")) {
                                    if (mClockMode == CLOCK_IN_MODE) {
                                        Amplitude.getInstance().logEvent("Clock in");
                                    } else {
                                        Amplitude.getInstance().logEvent("Clock out");
                                    }
                                    mCurrentTimeEntryId = String.valueOf(responseBody.getTimeEntry().getId());
                                    mClockInUtcIso8601 = responseBody.getTimeEntry().getClockInIso8601();
                                    mClockOutUtcIso8601 = responseBody.getTimeEntry().getClockOutIso8601();
                                    mIsCurrentlyClockedIn = responseBody.getTimeEntry().getActiveClockIn();

                                    // An active clock-in clears the clock-out time, so
                                    // updateDisplay shows only the clock-in label.
                                    if (mIsCurrentlyClockedIn) {
                                        mClockOutUtcIso8601 = "";
                                    }

                                } else {
                                    LogMetricsService.LogException("EmployeeDetailFragment.attemptClockInOutAsyncTask "
                                            + "Class: EmployeeDetailFragment"
                                            + "\nmessage back from server: " + responseBody.getMessage()
                                            + "employeeId = " + mEmployeeID);
                                    // For "already clocked in" or "already clocked out", the state
                                    // is fetched again from the server when a network is
                                    // available, and then the server's message is shown.
                                    int errorCode = responseBody.getErrorCode();
                                    if (errorCode == ServiceErrorCodes.ALREADY_CLOCKED_IN || errorCode == ServiceErrorCodes.ALREADY_CLOCKED_OUT) {
                                        mErrorMessage = responseBody.getMessage();

                                        if (CommanLibrary.isNetworkAvailable(getContext())) {
                                            isClockedIn();
                                        }
                                        showAlert();
                                    } else {
                                        mErrorMessage = responseBody.getMessage();
                                        showAlert();
                                    }
                                }

                                // The display is updated once, then the times from the entry are
                                // applied again with null checks, reconciled, and shown a second
                                // time. A null entry or time is only logged and keeps the earlier
                                // value.
                                updateDisplay();
                                if (responseBody.getTimeEntry() != null && responseBody.getTimeEntry().getClockInIso8601() != null) {
                                    mClockInUtcIso8601 = responseBody.getTimeEntry().getClockInIso8601();
                                } else {
                                    LogMetricsService.LogException("EmployeeDetailFragment.attemptClockInOutAsyncTask "
                                            + "Class: EmployeeDetailFragment"
                                            + "\nmClockInUtcIso8601 is null "
                                            + "employeeId = " + mEmployeeID);
                                }
                                if (responseBody.getTimeEntry() != null && responseBody.getTimeEntry().getClockOutIso8601() != null) {
                                    mClockOutUtcIso8601 = responseBody.getTimeEntry().getClockOutIso8601();
                                } else {
                                    LogMetricsService.LogException("EmployeeDetailFragment.attemptClockInOutAsyncTask "
                                            + "Class: EmployeeDetailFragment"
                                            + "\nmClockOutUtcIso8601 is null "
                                            + "employeeId = " + mEmployeeID);
                                }

                                // Matching clock in and clock out times are treated as still clocked in
                                if (mClockInUtcIso8601 != null && mClockInUtcIso8601.equals(mClockOutUtcIso8601)) {
                                    mClockOutUtcIso8601 = "";
                                    mIsCurrentlyClockedIn = true;
                                } else if (!TextUtils.isEmpty(mClockOutUtcIso8601)) {
                                    mIsCurrentlyClockedIn = false;
                                }

                                updateDisplay();
                                if (mSpinnerDialog != null && mSpinnerDialog.isShowing()) {
                                    hideSpinner();
                                }


                            } else {
                                // A non-2xx response carries a JSON error body with "errorCode"
                                // and "message". The switch below chooses between an alert, the
                                // shared User clock flag, and the override broadcast.
                                spinnerDialog.dismiss();
                                if (mSpinnerDialog != null && mSpinnerDialog.isShowing()) {
                                    hideSpinner();
                                }
                                //Error display
                                try {
                                    JSONObject jObjError = new JSONObject(response.errorBody().string());
                                    int errorCode = jObjError.getInt("errorCode");
                                    String errorMessage = jObjError.getString("message");
                                    switch (errorCode) {
                                        // Only the shared User.isClockedIn flag changes here;
                                        // mIsCurrentlyClockedIn and the display are not touched.
                                        case ServiceErrorCodes.ALREADY_CLOCKED_IN:
                                            mUser = User.getInstance();
                                            mUser.isClockedIn = true;
                                            Log.e("ERROR", "JSON returned back that the user was already clocked in: " + errorMessage);
                                            new AlertDlgBuilder().ShowAlert(getActivity(), errorMessage);
                                            break;
                                        case ServiceErrorCodes.ALREADY_CLOCKED_OUT:
                                            mUser = User.getInstance();
                                            mUser.isClockedIn = false;
                                            Log.e("ERROR", "JSON returned back that the user was already clocked out: " + errorMessage);
                                            new AlertDlgBuilder().ShowAlert(getActivity(), errorMessage);
                                            break;
                                        // Broadcasts the message instead of showing it, so the
                                        // receiver registered before this request opens the
                                        // Override/Cancel prompt.
                                        case ServiceErrorCodes.NOT_IN_RANGE:
                                            Intent intent = new Intent(INTENT_OVERRIDE);
                                            intent.putExtra(INTENT_OVERRIDE_MESSAGE, errorMessage);
                                            LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
                                            break;
                                        case ServiceErrorCodes.UNPARSABLE:
                                            Helper.logInfo(errorMessage);
                                            new AlertDlgBuilder().ShowAlert(getActivity(), errorMessage);
                                            break;
                                        // A code not listed above shows the server's message, or a
                                        // generic connection message when the message is empty.
                                        default:
                                            Log.e("ERROR", "Specific ServiceErrorCode not handled by app - will display error to user");
                                            if (errorMessage.isEmpty()) {
                                                LogMetricsService.LogException("EmployeeDetailFragment"
                                                        + " Something went wrong during clock in or out");
                                                new AlertDlgBuilder().ShowAlert(getActivity(), "There was an error connecting to the server. Please try again later");
                                            } else {
                                                new AlertDlgBuilder().ShowAlert(getActivity(), errorMessage);
                                            }
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }

                            }
                        }

                        @Override
                        public void onFailure(Call<ClockInResponse> call, Throwable throwable) {
                            if (mSpinnerDialog != null && mSpinnerDialog.isShowing()) {
                                hideSpinner();
                            }
                            LogMetricsService.LogException("EmployeeDetailFragment.attemptClockInOutAsyncTask "
                                    + "onFailure for clock in\nThrowable Msg = " + throwable.getMessage()
                                    + "employeeId = " + mUser.EmployeeID);

                            FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
                            FragmentTransaction ft = fragmentManager.beginTransaction();
                            ErrorAlertDialogFragment errorAlertDialogFragment = new ErrorAlertDialogFragment();
                            errorAlertDialogFragment.show(ft, "dialog");
                        }
                    });
                } else {

                    // Same fields as the clock-in request but without data tags. It uses the
                    // clockOut endpoint, whose response has the same ClockInResponse shape.
                    ClockOutRequest clockOutRequest = new ClockOutRequest(currentTime
                            , jsonObject.has("latitude") && jsonObject.getString("latitude") != null ? jsonObject.getString("latitude") : ""
                            , jsonObject.has("longitude") && jsonObject.getString("longitude") != null ? jsonObject.getString("longitude") : ""
                            , jsonObject.has("locTime") && jsonObject.getString("locTime") != null ? jsonObject.getString("locTime") : ""
                            , jsonObject.has("speed") && jsonObject.getString("speed") != null ? jsonObject.getString("speed") : ""
                            , jsonObject.has("altitude") && jsonObject.getString("altitude") != null ? jsonObject.getString("altitude") : ""
                            , jsonObject.has("bearing") && jsonObject.getString("bearing") != null ? jsonObject.getString("bearing") : ""
                            , jsonObject.has("accuracy") && jsonObject.getString("accuracy") != null ? jsonObject.getString("accuracy") : accuracy
                            , EZLocationConfig.ACCEPTABLE_RANGE_WITHIN_CLOCK_IN_LOCATION
                            , mGpsStatus
                            , instance.empName
                            , ProgramConstants.DEVICE_NAME
                            , mEmployeeID
                            , recordedTimeZone
                            , "");

                    final Call<ClockInResponse> callClockOut = employeeListApi.clockOut(
                            instance.AuthToken,
                            String.valueOf(instance.employer.getEmployerID()),
                            clockOutRequest
                    );

                    callClockOut.enqueue(new Callback<ClockInResponse>() {
                        @Override
                        public void onResponse(Call<ClockInResponse> call, Response<ClockInResponse> response) {

                            if (response.isSuccessful()) {

                                ClockInResponse responseBody = response.body();
                                // A successful clock-out sets the employee as not clocked in,
                                // whatever the active flag in the entry says, and then updates the
                                // display.
                                if (responseBody.getMessage().equalsIgnoreCase("Success")) {
                                    if (mClockMode == CLOCK_IN_MODE) {
                                        Amplitude.getInstance().logEvent("Clock in");
                                    } else {
                                        Amplitude.getInstance().logEvent("Clock out");
                                    }
                                    mCurrentTimeEntryId = String.valueOf(responseBody.getTimeEntry().getId());
                                    mClockInUtcIso8601 = responseBody.getTimeEntry().getClockInIso8601();
                                    mClockOutUtcIso8601 = responseBody.getTimeEntry().getClockOutIso8601();
                                    mIsCurrentlyClockedIn = responseBody.getTimeEntry().getActiveClockIn();

                                    mIsCurrentlyClockedIn = false;
                                    updateDisplay();
                                    if (mSpinnerDialog != null && mSpinnerDialog.isShowing()) {
                                        hideSpinner();
                                    }

                                } else {
                                    int errorCode = responseBody.getErrorCode();
                                    if (errorCode == ServiceErrorCodes.ALREADY_CLOCKED_IN || errorCode == ServiceErrorCodes.ALREADY_CLOCKED_OUT) {
                                        mErrorMessage = responseBody.getMessage();

                                        if (CommanLibrary.isNetworkAvailable(getContext())) {
                                            isClockedIn();
                                        }
                                        showAlert();
                                    } else {
                                        mErrorMessage = responseBody.getMessage();
                                        showAlert();
                                    }
                                }


                            } else {
                                spinnerDialog.dismiss();
                                if (mSpinnerDialog != null && mSpinnerDialog.isShowing()) {
                                    hideSpinner();
                                }
                                //Error display
                                try {
                                    JSONObject jObjError = new JSONObject(response.errorBody().string());
                                    int errorCode = jObjError.getInt("errorCode");
                                    String errorMessage = jObjError.getString("message");
                                    switch (errorCode) {
                                        case ServiceErrorCodes.ALREADY_CLOCKED_IN:
                                            mUser = User.getInstance();
                                            mUser.isClockedIn = true;
                                            Log.e("ERROR", "JSON returned back that the user was already clocked in: " + errorMessage);
                                            new AlertDlgBuilder().ShowAlert(getActivity(), errorMessage);
                                            break;
                                        case ServiceErrorCodes.ALREADY_CLOCKED_OUT:
                                            mUser = User.getInstance();
                                            mUser.isClockedIn = false;
                                            Log.e("ERROR", "JSON returned back that the user was already clocked out: " + errorMessage);
                                            new AlertDlgBuilder().ShowAlert(getActivity(), errorMessage);
                                            break;
                                        case ServiceErrorCodes.NOT_IN_RANGE:
                                            Intent intent = new Intent(INTENT_OVERRIDE);
                                            intent.putExtra(INTENT_OVERRIDE_MESSAGE, errorMessage);
                                            LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
                                            break;
                                        case ServiceErrorCodes.UNPARSABLE:
                                            Helper.logInfo(errorMessage);
                                            new AlertDlgBuilder().ShowAlert(getActivity(), errorMessage);
                                            break;
                                        default:
                                            Log.e("ERROR", "Specific ServiceErrorCode not handled by app - will display error to user");
                                            if (errorMessage.isEmpty()) {
                                                LogMetricsService.LogException("Something went wrong during clock in or out");
                                                new AlertDlgBuilder().ShowAlert(getActivity(), "There was an error connecting to the server. Please try again later");
                                            } else {
                                                new AlertDlgBuilder().ShowAlert(getActivity(), errorMessage);
                                            }
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }

                            }

                        }

                        @Override
                        public void onFailure(Call<ClockInResponse> call, Throwable throwable) {
                            if (mSpinnerDialog != null && mSpinnerDialog.isShowing()) {
                                hideSpinner();
                            }
                            LogMetricsService.LogException("EmployeeDetailFragment.attemptClockInOutAsyncTask "
                                    + "onFailure for clock out\nThrowable Msg = " + throwable.getMessage()
                                    + "employeeId = " + mUser.EmployeeID);

                            FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
                            FragmentTransaction ft = fragmentManager.beginTransaction();
                            ErrorAlertDialogFragment errorAlertDialogFragment = new ErrorAlertDialogFragment();
                            errorAlertDialogFragment.show(ft, "dialog");
                        }
                    });
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(mActivity, "No internet available", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Starts a break, and only while an activity is attached. It uses the same mock-location check
     * and retry loop as breakout. After a usable fix it reads the location settings and calls
     * attemptBreakTask, then sets dataTagSele to the tag whose id equals the primary code.
     */
    private void breakin() {
        Helper.logInfo("Break");
        if (getActivity() != null) {
            EZFusedLocationManager fusedLocationManager = EZFusedLocationManager.getInstance((EZFusedLocationManagerListener) requireActivity(),
                    rootView.findViewById(R.id.employee_main_layout));
            if (fusedLocationManager.isIsUserSpoofing()) {
                Helper.showCustomAlertDialog(getContext(), getString(R.string.spoof_message_mock_location_enabled_check_in));
            } else {
                requestCurrentLocation(new EZFusedLocationManager.EZLocationCallback() {
                    @Override
                    public void onLocation(EZLocation location) {
                        mCurrentLocation = location;
                        if (fusedLocationManager.isIsUserSpoofing()) {
                            if (mIsAcquiringLocation) {
                                mIsAcquiringLocation = false;
                                dismissAcquiringLocationDialog();
                            }
                            Helper.showCustomAlertDialog(getContext(), getString(R.string.spoof_message_mock_location_enabled_check_in));
                        } else {
                            if (!mIsOkayToClockWithoutLocation && (mCurrentLocation == null || mCurrentLocation.isTooOld())) {


                                showAcquiringLocationDialog();
                                mIsAcquiringLocation = true;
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

                                // Without a context no settings query is possible, so the break is
                                // not sent and only a log entry records it.
                                if(getContext() != null){
                                    SettingsClient client = EZFusedLocationManager.getSettingsClient(getContext());
                                    Task<LocationSettingsResponse> task = client.checkLocationSettings(new LocationSettingsRequest.Builder().build());
                                    task.addOnCompleteListener(new OnCompleteListener<LocationSettingsResponse>() {
                                        @Override
                                        public void onComplete(Task<LocationSettingsResponse> task) {
                                            LocationSettingsStates states = null;
                                            try {
                                                LocationSettingsResponse response = task.getResult(ApiException.class);
                                                states = response.getLocationSettingsStates();

                                                mHasGpsChip = states.isGpsPresent();
                                                mLocationEnabled = states.isLocationUsable();
                                                mLocationPermissionEnabled = ActivityCompat.checkSelfPermission(getActivity(), android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;

                                                attemptBreakTask();
                                                // When several tags share the primary id, the last
                                                // one found becomes dataTagSele.
                                                if (primaryJobCodeId > 0) {

                                                    for (int i = 0; i < seledataTagList.size(); i++) {
                                                        if (seledataTagList.get(i).id == primaryJobCodeId) {
                                                            dataTagSele = seledataTagList.get(i);
                                                        }
                                                    }
                                                }
                                            } catch (ApiException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                                }
                                else {
                                    LogMetricsService.LogException("EmployeeDetailFragment.breakin "
                                            + "Class: EmployeeDetailFragment\n"
                                            + "while checking location found context is null: employeeId = "
                                            + mEmployeeID);
                                }
                            }
                        }
                        mIsOkayToClockWithoutLocation = false;
                    }

                });

            }
        }
    }

    private void showAcquiringLocationDialog() {
        // Nothing is shown while a wait is already in progress, so repeated retries do not stack
        // dialogs.
        if (!mIsAcquiringLocation) {
            spinnerDialog = SpinnerDialog.newInstance("Acquiring location...");
            spinnerDialog.show(requireActivity().getSupportFragmentManager(), "acquiring location tag");
            // Running pending transactions creates the dialog at once, so getDialog below returns
            // it and the dismiss listener can be attached.
            requireActivity().getSupportFragmentManager().executePendingTransactions();
            // Routes the spinner's dismissal to onDismiss, which cancels the pending retries and
            // clears the acquiring state.
            spinnerDialog.getDialog().setOnDismissListener(EmployeeDetailFragment.this);
        }
    }

    /**
     * Closes whichever SpinnerDialog was created last, since spinnerDialog is shared with the
     * break tasks and the details fetch.
     */
    private void dismissAcquiringLocationDialog() {
        if (spinnerDialog != null) {
            spinnerDialog.dismiss();
        }
    }

    /**
     * Sends the break start. Without a network it shows an alert and returns; while mbreakTask is
     * set it returns silently. Otherwise it refreshes mGpsStatus and executes a new BreakTimeTask.
     */
    public void attemptBreakTask() {

        Helper.logInfo("Attempt BreakTask");

        if (!CommanLibrary.isNetworkAvailable(getContext())) {
            AlertDlgBuilder alertDlgBuilder = new AlertDlgBuilder();
            alertDlgBuilder.ShowAlert(getActivity(), "Not connected to Internet");
            return;
        }
        // Only one break request at a time
        if (mbreakTask != null) {
            return;
        }

        mGpsStatus = EZFusedLocationManager.getInstance((EZFusedLocationManagerListener) getActivity(), rootView.findViewById(R.id.employee_main_layout)).gpsCheck(getActivity());
        mbreakTask = new BreakTimeTask();
        mbreakTask.execute((Void)null);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        clockHandler.removeCallbacksAndMessages(null);
        mIsClockingInOrOut = false;
        if (mIsAcquiringLocation) {
            Helper.showCustomAlertDialog(getActivity(), "Location has not been acquired, please try again in a few seconds");
        }
        mIsAcquiringLocation = false;
    }

    /**
     * Posts a break start to the server with a synchronous web call off the main thread.
     * onPreExecute shows a spinner, doInBackground builds and sends the JSON, and onPostExecute
     * either records the break in the "stoptime" preferences or shows the error.
     */
    public class BreakTimeTask extends AsyncTask<Void, Void, Boolean> {

        /**
         * errorMessage and errorCode are filled only when the server answers without "Success".
         * After an exception they keep "" and 0, which onPostExecute passes to its error switch.
         */
        String errorMessage = "";
        int errorCode;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            spinnerDialog = SpinnerDialog.newInstance("Connecting to server...");
            spinnerDialog.show(requireActivity().getSupportFragmentManager(), "some tag");

        }

        @Override
        protected Boolean doInBackground(Void... params) {

            try {

                CoordinatorLayout view = (CoordinatorLayout) getActivity().findViewById(R.id.coordinatorLayout_employee_detail);
                EZFusedLocationManager fusedLocationManager = EZFusedLocationManager.getInstance((EZFusedLocationManagerListener) mActivity, view);
                mGpsStatus = fusedLocationManager.gpsCheck(getActivity());

                JSONObject jsonObject = new JSONObject();
                User instance = User.getInstance();

                //Obtain the timezone of the user's device. Supply the generated information to the back end server
                String recordedTimeZone = TimeZone.getDefault().getID();

                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
                simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

                String currentTime = simpleDateFormat.format(Calendar.getInstance().getTime());
                String ws_breakouturl = "https://timekeeping.example/api/v2/timeentry/break-in";

                // Failures while sending are logged and fail the task
                try {
                    // The break start goes under the clockInIso8601 key, with the current UTC
                    // time.
                    jsonObject.put("clockInIso8601", currentTime);

                    JSONArray jsonArray = new JSONArray();
                    JSONObject jsonObject_dataTagObj = new JSONObject();
                    // Uses the same tag rules as the clock-in, plus a fallback: the tag whose
                    // tagName equals jobName. For example, jobName "Paint" with a tag named
                    // "Paint" and id 9 sends 9; no match leaves the object empty.
                    if (primaryJobCodeId > 0 && seledataTagList.size() == 0) {
                        jsonObject_dataTagObj.put("dataTagId", primaryJobCodeId);
                    } else if (primaryJobCodeId > 0 && seledataTagList.size() > 0) {
                        if (primaryinassigned) {
                            jsonObject_dataTagObj.put("dataTagId", primaryJobCodeId);
                        } else {
                            if (dataTagSele != null) {
                                jsonObject_dataTagObj.put("dataTagId", dataTagSele.id);
                            }
                        }
                    } else if (seledataTagList.size() > 0 && primaryJobCodeId == 0 && dataTagSele != null) {
                        jsonObject_dataTagObj.put("dataTagId", dataTagSele.id);
                    } else {

                        // -1 marks "not found". Only a positive id is sent.
                        int tagid = -1;
                        for (DataTag seledataTagList : seledataTagList) {
                            if (jobName.equals(seledataTagList.tagName)) {
                                tagid = seledataTagList.id;
                                break;
                            }
                        }

                        if (tagid > 0) {
                            jsonObject_dataTagObj.put("dataTagId", tagid);
                        }
                    }

                    jsonArray.put(jsonObject_dataTagObj);
                    jsonObject.put("dataTagMaps", jsonArray);

                    if (mCurrentLocation != null) {
                        jsonObject.put("latitude", String.valueOf(mCurrentLocation.getLatitude()));
                        jsonObject.put("longitude", String.valueOf(mCurrentLocation.getLongitude()));
                        jsonObject.put("locTime", String.valueOf(mCurrentLocation.getTime()));
                        // The clock state only chooses the log text; the request does not change.
                        if (mUser.isClockedIn == false) {
                            Helper.logInfo("Clock In with location " + Helper.getLocationString(mCurrentLocation));
                        } else {
                            Helper.logInfo("Clock Out with location " + Helper.getLocationString(mCurrentLocation));
                        }
                        if (mCurrentLocation.hasSpeed()) {
                            jsonObject.put("speed", String.valueOf(mCurrentLocation.getSpeed()));
                        }
                        if (mCurrentLocation.hasAltitude()) {
                            jsonObject.put("altitude", String.valueOf(mCurrentLocation.getAltitude()));
                        }
                        if (mCurrentLocation.hasBearing()) {
                            jsonObject.put("bearing", String.valueOf(mCurrentLocation.getBearing()));
                        }
                        if (mCurrentLocation.hasAccuracy()) {
                            jsonObject.put("accuracy", String.valueOf(mCurrentLocation.getAccuracy()));
                        }
                    } else {
                        if (mUser.isClockedIn == false) {
                            Helper.logInfo("Clock In with null location");
                        } else {
                            Helper.logInfo("Clock Out with null location");
                        }
                    }
                    jsonObject.put("radius", EZLocationConfig.ACCEPTABLE_RANGE_WITHIN_CLOCK_IN_LOCATION);
                    jsonObject.put("gpsDataStatus", mGpsStatus);
                    String employerName = mUser.empName;
                    jsonObject.put("modifiedBy", instance.empName);
                    // The source is the literal "ANDROID" here, while the clock requests send
                    // ProgramConstants.DEVICE_NAME.
                    jsonObject.put("source", "ANDROID");
                    jsonObject.put("employeeId", mEmployeeID);
                    jsonObject.put("targetTimeZone", recordedTimeZone);
                    jsonObject.put("notes", "");

                    //Header part is added below
                    final JSONObject header = Constance.addHeader(instance, instance.employer.getEmployerID());

                    Log.d(TAG, "doInBackground: ====================>>>>><<< " + ws_breakouturl);
                    Log.d(TAG, "doInBackground: ====================>>>>><<< " + header);
                    Log.d(TAG, "doInBackground: ====================>>>>><<< " + jsonObject.toString());

                    // The service result is cast to JSONObject and must contain "message"; a
                    // missing key throws and is handled by the catch below.
                    final JSONObject responseJSON = (JSONObject) JSONWebService.requestWebService(
                            ws_breakouturl, header, "POST", jsonObject.toString());
                    Helper.logInfo(responseJSON.toString());
                    String message = responseJSON.getString("message");
                    // A non-"Success" message saves errorCode and errorMessage for onPostExecute
                    // and returns false.
                    if (!message.equalsIgnoreCase("Success")) {
                        errorCode = responseJSON.getInt("errorCode");
                        errorMessage = responseJSON.getString("message");
                        spinnerDialog.dismiss();
                        return false;
                    } else {
                        Amplitude.getInstance().logEvent("BREAK");
                    }
                } catch (final Exception e) {
                    e.printStackTrace();
                    LogMetricsService.LogException("FILE: TimeClock_Fragment.doInBackground\nCLASS: "
                            + e.getClass().toString() + "\nMESSAGE: " + e.getMessage() + "\nSERVICE URL: "
                            + ws_breakouturl + "\nPAYLOAD SENT: " + jsonObject.toString() + "\nSTACK TRACE: "
                            + Arrays.toString(e.getStackTrace()));
                    return false;
                }
                // An exception thrown while building or sending the break request is logged and
                // the task reports failure, so onPostExecute does not record the break locally.
                return true;
            } catch (final Exception e) {
                e.printStackTrace();
                LogMetricsService.LogException("FILE: TimeClock_Fragment.doInBackground\nCLASS: "
                        + e.getClass().toString() + "\nMESSAGE: " + e.getMessage()
                        + "\nSTACK TRACE: " + Arrays.toString(e.getStackTrace()));
                AlertDlgBuilder alertDlgBuilder = new AlertDlgBuilder();
                alertDlgBuilder.ShowAlert(getActivity(), e.getLocalizedMessage());
                return false;
            }
        }

        @Override
        protected void onPostExecute(final Boolean _success) {
            try {
                User instance = User.getInstance();
                mOverrideLocationCheck = true;
                spinnerDialog.dismiss();

                if (_success) {
                    // Break-in shared preference is created
                    SharedPreferences.Editor pref = getActivity().getSharedPreferences("stoptime", Context.MODE_PRIVATE).edit();
                    // Integer division drops the milliseconds; for example 90,500 ms is stored as
                    // 90 s.
                    Long stoptime = System.currentTimeMillis() / 1000;
                    Date c = Calendar.getInstance().getTime();
                    // This pattern uses a zone offset such as "-0500" in local time, unlike the
                    // literal 'Z' UTC strings used elsewhere; updateDisplay shows this value as
                    // the break start.
                    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
                    String formattedDate = df.format(c);
                    pref.putLong("stoptime", stoptime);
                    pref.putLong("seconds", 0);
                    pref.putString("breakin_time", formattedDate);
                    pref.apply();
                    mUser.isBreakIn = true;
                    updateDisplay();
                }
                else {
                    spinnerDialog.dismiss();
                    // After an exception, errorCode is still 0 and errorMessage is "", so the
                    // default branch shows the generic connection message unless one of the listed
                    // codes equals 0.
                    switch (errorCode) {
                        case ServiceErrorCodes.ALREADY_CLOCKED_IN:
                            mUser = User.getInstance();
                            mUser.isClockedIn = true;
                            Log.e("ERROR", "JSON returned back that the user was already clocked in: " + errorMessage);
                            new AlertDlgBuilder().ShowAlert(getActivity(), errorMessage);
                            break;
                        case ServiceErrorCodes.ALREADY_CLOCKED_OUT:
                            mUser = User.getInstance();
                            mUser.isClockedIn = false;
                            Log.e("ERROR", "JSON returned back that the user was already clocked out: " + errorMessage);
                            new AlertDlgBuilder().ShowAlert(getActivity(), errorMessage);
                            break;
                        case ServiceErrorCodes.NOT_IN_RANGE:
                            Intent intent = new Intent(INTENT_OVERRIDE);
                            intent.putExtra(INTENT_OVERRIDE_MESSAGE, errorMessage);
                            LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
                            break;
                        case ServiceErrorCodes.UNPARSABLE:
                            Helper.logInfo(errorMessage);
                            new AlertDlgBuilder().ShowAlert(getActivity(), errorMessage);
                            break;
                        default:
                            Log.e("ERROR", "Specific ServiceErrorCode not handled by app - will display error to user");
                            if (errorMessage.isEmpty()) {
                                LogMetricsService.LogException("Something went wrong during clock in or out");
                                new AlertDlgBuilder().ShowAlert(getActivity(), "There was an error connecting to the server. Please try again later");
                            } else {
                                new AlertDlgBuilder().ShowAlert(getActivity(), errorMessage);
                            }
                    }
                }


                // The display refreshes for both outcomes. Clearing mbreakTask here is what allows
                // attemptBreakTask to run again.
                updateDisplay();
                mbreakTask = null;
                spinnerDialog.dismiss();

            } catch (Exception e) {
                LogMetricsService.LogException("FILE: EmployeeDetail_Fragment.onPostExecute2\nCLASS: "
                        + e.getClass().toString() + "\nMESSAGE: " + e.getMessage()
                        + "\nSTACK TRACE: " + Arrays.toString(e.getStackTrace()));
            }

        }

        @Override
        protected void onCancelled() {
            mbreakTask = null;
            mSpinnerDialog.dismiss();
            mOverrideLocationCheck = true;
        }
    }

    /**
     * Posts a break end. It follows the same flow as BreakTimeTask but sends clockOutIso8601. When
     * it finishes it clears the break flag, pops the back stack and clears the "stoptime"
     * preferences.
     */
    public class BreakOutTask extends AsyncTask<Void, Void, Boolean> {

        String errorMessage = "";
        int errorCode;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            spinnerDialog = SpinnerDialog.newInstance("Connecting to server...");
            spinnerDialog.show(requireActivity().getSupportFragmentManager(), "some tag");


        }

        @Override
        protected Boolean doInBackground(Void... params) {

            try {

                CoordinatorLayout view = (CoordinatorLayout) getActivity().findViewById(R.id.coordinatorLayout_employee_detail);
                EZFusedLocationManager fusedLocationManager = EZFusedLocationManager.getInstance((EZFusedLocationManagerListener) mActivity, view);
                mGpsStatus = fusedLocationManager.gpsCheck(getActivity());

                JSONObject jsonObject = new JSONObject();
                User instance = User.getInstance();

                //Obtain the timezone of the user's device. Supply the generated information to the back end server
                String recordedTimeZone = TimeZone.getDefault().getID();

                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
                simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

                String currentTime = simpleDateFormat.format(Calendar.getInstance().getTime());
                String ws_clockouturl = "https://timekeeping.example/api/v2/timeentry/break-out";

                // Failures while sending are logged and fail the task
                try {
                    // The break end goes under the clockOutIso8601 key, with the current UTC time.
                    jsonObject.put("clockOutIso8601", currentTime);

                    JSONArray jsonArray = new JSONArray();
                    JSONObject jsonObject_dataTagObj = new JSONObject();
                    // Tag selection matches BreakTimeTask, including the jobName fallback, so the
                    // break end reports the same job as its start.
                    if (primaryJobCodeId > 0 && seledataTagList.size() == 0) {
                        jsonObject_dataTagObj.put("dataTagId", primaryJobCodeId);
                    } else if (primaryJobCodeId > 0 && seledataTagList.size() > 0) {
                        if (primaryinassigned) {
                            jsonObject_dataTagObj.put("dataTagId", primaryJobCodeId);
                        } else {
                            if (dataTagSele != null) {
                                jsonObject_dataTagObj.put("dataTagId", dataTagSele.id);
                            }
                        }
                    } else if (seledataTagList.size() > 0 && primaryJobCodeId == 0 && dataTagSele != null) {
                        jsonObject_dataTagObj.put("dataTagId", dataTagSele.id);
                    } else {

                        int tagid = -1;
                        for (DataTag seledataTagList : seledataTagList) {
                            if (jobName.equals(seledataTagList.tagName)) {
                                tagid = seledataTagList.id;
                                break;
                            }
                        }

                        if (tagid > 0) {
                            jsonObject_dataTagObj.put("dataTagId", tagid);
                        }
                    }

                    jsonArray.put(jsonObject_dataTagObj);
                    jsonObject.put("dataTagMaps", jsonArray);

                    if (mCurrentLocation != null) {
                        jsonObject.put("latitude", String.valueOf(mCurrentLocation.getLatitude()));
                        jsonObject.put("longitude", String.valueOf(mCurrentLocation.getLongitude()));
                        jsonObject.put("locTime", String.valueOf(mCurrentLocation.getTime()));
                        // mClockMode still holds the mode of the last clock tap and only chooses
                        // the log text.
                        if (mClockMode == CLOCK_IN_MODE) {
                            Helper.logInfo("Clock In with location " + Helper.getLocationString(mCurrentLocation));
                        } else {
                            Helper.logInfo("Clock Out with location " + Helper.getLocationString(mCurrentLocation));
                        }
                        if (mCurrentLocation.hasSpeed()) {
                            jsonObject.put("speed", String.valueOf(mCurrentLocation.getSpeed()));
                        }
                        if (mCurrentLocation.hasAltitude()) {
                            jsonObject.put("altitude", String.valueOf(mCurrentLocation.getAltitude()));
                        }
                        if (mCurrentLocation.hasBearing()) {
                            jsonObject.put("bearing", String.valueOf(mCurrentLocation.getBearing()));
                        }
                        if (mCurrentLocation.hasAccuracy()) {
                            jsonObject.put("accuracy", String.valueOf(mCurrentLocation.getAccuracy()));
                        }

                    }
                    jsonObject.put("radius", EZLocationConfig.ACCEPTABLE_RANGE_WITHIN_CLOCK_IN_LOCATION);
                    jsonObject.put("gpsDataStatus", mGpsStatus);
                    String employerName = mUser.empName;
                    jsonObject.put("modifiedBy", instance.empName);
                    jsonObject.put("source", "ANDROID");
                    jsonObject.put("employeeId", mEmployeeID);
                    jsonObject.put("targetTimeZone", recordedTimeZone);
                    jsonObject.put("notes", "");

                    //Header part is added below
                    final JSONObject header = Constance.addHeader(instance, instance.employer.getEmployerID());

                    Log.d(TAG, "doInBackground: ====================>>>>><<< " + ws_clockouturl);
                    Log.d(TAG, "doInBackground: ====================>>>>><<< " + header);
                    Log.d(TAG, "doInBackground: ====================>>>>><<< " + jsonObject.toString());

                    final JSONObject responseJSON = (JSONObject) JSONWebService.requestWebService(
                            ws_clockouturl, header, "POST", jsonObject.toString());
                    Helper.logInfo(responseJSON.toString());
                    String message = responseJSON.getString("message");
                    // A non-"Success" answer saves the code and message for onPostExecute. Unlike
                    // BreakTimeTask, the spinner is not closed here.
                    if (!message.equalsIgnoreCase("Success")) {
                        errorCode = responseJSON.getInt("errorCode");
                        errorMessage = responseJSON.getString("message");
                        return false;
                    } else {
                        Amplitude.getInstance().logEvent("BREAK out");
                    }
                } catch (final Exception e) {
                    e.printStackTrace();
                    LogMetricsService.LogException("FILE: TimeClock_Fragment.doInBackground\nCLASS: "
                            + e.getClass().toString() + "\nMESSAGE: " + e.getMessage() + "\nSERVICE URL: "
                            + ws_clockouturl + "\nPAYLOAD SENT: " + jsonObject.toString() + "\nSTACK TRACE: "
                            + Arrays.toString(e.getStackTrace()));
                    return false;
                }
                // As with break start, a logged exception during the request returns false,
                // and onPostExecute does not treat the break as ended.
                return true;
            } catch (final Exception e) {
                e.printStackTrace();
                LogMetricsService.LogException("FILE: TimeClock_Fragment.doInBackground\nCLASS: "
                        + e.getClass().toString() + "\nMESSAGE: " + e.getMessage()
                        + "\nSTACK TRACE: " + Arrays.toString(e.getStackTrace()));
                AlertDlgBuilder alertDlgBuilder = new AlertDlgBuilder();
                alertDlgBuilder.ShowAlert(getActivity(), e.getLocalizedMessage());
                return false;
            }
        }

        @Override
        protected void onPostExecute(final Boolean _success) {
            try {
                User instance = User.getInstance();
                mOverrideLocationCheck = true;

                if (_success) {
                    spinnerDialog.dismiss();
                    mUser.isBreakIn = false;
                    updateDisplay();
                } else {
                    spinnerDialog.dismiss();
                    switch (errorCode) {
                        case ServiceErrorCodes.ALREADY_CLOCKED_IN:
                            mUser = User.getInstance();
                            mUser.isClockedIn = true;
                            Log.e("ERROR", "JSON returned back that the user was already clocked in: " + errorMessage);
                            new AlertDlgBuilder().ShowAlert(getActivity(), errorMessage);
                            break;
                        case ServiceErrorCodes.ALREADY_CLOCKED_OUT:
                            mUser = User.getInstance();
                            mUser.isClockedIn = false;
                            Log.e("ERROR", "JSON returned back that the user was already clocked out: " + errorMessage);
                            new AlertDlgBuilder().ShowAlert(getActivity(), errorMessage);
                            break;
                        case ServiceErrorCodes.NOT_IN_RANGE:
                            Intent intent = new Intent(INTENT_OVERRIDE);
                            intent.putExtra(INTENT_OVERRIDE_MESSAGE, errorMessage);
                            LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
                            break;
                        case ServiceErrorCodes.UNPARSABLE:
                            Helper.logInfo(errorMessage);
                            new AlertDlgBuilder().ShowAlert(getActivity(), errorMessage);
                            break;
                        default:
                            Log.e("ERROR", "Specific ServiceErrorCode not handled by app - will display error to user");
                            if (errorMessage.isEmpty()) {
                                LogMetricsService.LogException("Something went wrong during clock in or out");
                                new AlertDlgBuilder().ShowAlert(getActivity(), "There was an error connecting to the server. Please try again later");
                            } else {
                                new AlertDlgBuilder().ShowAlert(getActivity(), errorMessage);
                            }
                    }
                }


                // Runs after success and after failure; only an exception earlier in the method
                // skips it.
                getActivity().getSupportFragmentManager().popBackStack();
                SharedPreferences.Editor stoptime = getActivity().getSharedPreferences("stoptime", Context.MODE_PRIVATE).edit();
                stoptime.clear();
                stoptime.apply();
                spinnerDialog.dismiss();

            } catch (Exception e) {
                spinnerDialog.dismiss();
                LogMetricsService.LogException("FILE: TimeClock_Fragment.onPostExecute2\nCLASS: "
                        + e.getClass().toString() + "\nMESSAGE: " + e.getMessage()
                        + "\nSTACK TRACE: " + Arrays.toString(e.getStackTrace()));
            }

        }

        @Override
        protected void onCancelled() {
            spinnerDialog.dismiss();
            mOverrideLocationCheck = true;
        }
    }

    /**
     * Returns mIsCurrentlyClockedIn at once, as it stands before the fetch completes; the fetch
     * started here updates the fields and the display later, on the main thread. For example, the
     * first call after creation returns false while the request is still pending.
     */
    private Boolean isClockedIn() {
        if (mPrisaNixAsyncTask == null) { // Only allow to refresh if not already refreshing.

            User user = User.getInstance();
            //Obtain employee's authorisation token
            String authToken = user.AuthToken;
            //Obtain employer's id
            int employerId = user.employer.getEmployerID();

                // Without a context no spinner can be shown and no request is made; the skip is
                // only logged.
                if(getContext() != null)
               {

                    spinnerDialog = SpinnerDialog.newInstance("Fetching Data. Please wait...");
                    spinnerDialog.show(requireActivity().getSupportFragmentManager().beginTransaction(), "some_tag");

                    compositeDisposable.add(employeeListApi.getEmployeeDetails(authToken, String.valueOf(employerId), mEmployeeID)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<EmployerrDetails>() {
                                @Override
                                public void accept(EmployerrDetails details) {
                                    Helper.logInfo(details.toString());
                                    if (spinnerDialog != null) {
                                        spinnerDialog.dismiss();
                                    }

                                    if (details.getMessage().equalsIgnoreCase("Success")) {
                                        com.prisanix.common.network.employee.Employee employee = details.getEmployee();
                                        List<EmployerOptionsItem> list = details.getEmployerOptions();


                                        SharedPreferences preferences = requireContext().getSharedPreferences("prisanix-Pref", Context.MODE_PRIVATE);
                                        SharedPreferences.Editor editor = preferences.edit();

                                        // Only the two pay-period names are stored, each committed
                                        // at once; other option names are read in the loop below.
                                        for (EmployerOptionsItem option : list) {
                                            String optionValue = option.getOptionValue().trim();
                                            Helper.logInfo("option.optionName: " + option.getOptionName() + ", option.optionValue: " + optionValue);

                                            switch (option.getOptionName()) {
                                                case EmployeeDetailsUpdate.PAY_PERIOD_LAST_CLOSING_DATE: {
                                                    editor.putString(EmployeeDetailsUpdate.PAY_PERIOD_LAST_CLOSING_DATE, optionValue);
                                                    editor.commit();
                                                    break;
                                                }
                                                case EmployeeDetailsUpdate.SELECTED_PAY_PERIOD: {
                                                    editor.putString(EmployeeDetailsUpdate.SELECTED_PAY_PERIOD, optionValue);
                                                    editor.commit();
                                                    break;
                                                }
                                            }
                                        }

                                        if (employee != null) {
                                            // Only a positive primary code is taken, so a response
                                            // without one keeps the earlier value.
                                            if (employee.getPrimaryJobCodeId() > 0) {
                                                primaryJobCodeId = employee.getPrimaryJobCodeId();
                                            }
                                        }
                                        if (details.getActiveLicenseFeatures() != null) {
                                            mUser.subscription_enabledFeatures = details.getActiveLicenseFeatures();
                                        }
                                        // An active clock state marks the shared User as clocked
                                        // in. The fragment's own flag takes the entry's active
                                        // value, and the times are converted for the User's last
                                        // clock-in and clock-out fields.
                                        if (details.getClockInOutState() != null) {
                                            mUser.isClockedIn = true;

                                            jobName = details.getClockInOutState().getJobName();

                                            mCurrentTimeEntryId = String.valueOf(details.getClockInOutState().getId());
                                            mClockInUtcIso8601 = details.getClockInOutState().getClockInIso8601();
                                            mClockOutUtcIso8601 = details.getClockInOutState().getClockOutIso8601();
                                            String clockInConversion = Helper.convertUtcIso8601BasicToRegularDateTime(mClockInUtcIso8601);
                                            mUser.LastClockIn = clockInConversion;
                                            mUser.LastClockInTime = clockInConversion;
                                            String clockOutConversion = Helper.convertUtcIso8601BasicToRegularDateTime(mClockOutUtcIso8601);
                                            mUser.LastClockOut = clockOutConversion;
                                            mUser.LastClockOutTime = clockOutConversion;
                                            mIsCurrentlyClockedIn = details.getClockInOutState().isIsActiveClockIn();
                                        } else if (details.getLatestTwoWeeksTimeEntry() != null) {
                                            mCurrentTimeEntryId = String.valueOf(details.getLatestTwoWeeksTimeEntry().getId());
                                            jobName = details.getLatestTwoWeeksTimeEntry().getJobName();
                                            // A missing time is stored as an empty string, which
                                            // TextUtils.isEmpty in updateDisplay treats as
                                            // empty.
                                            mClockInUtcIso8601 = details.getLatestTwoWeeksTimeEntry().getClockInIso8601() != null ? String.valueOf(details.getLatestTwoWeeksTimeEntry().getClockInIso8601()) : "";
                                            mClockOutUtcIso8601 = details.getLatestTwoWeeksTimeEntry().getClockOutIso8601() != null ? String.valueOf(details.getLatestTwoWeeksTimeEntry().getClockOutIso8601()) : "";
                                            mIsCurrentlyClockedIn = details.getLatestTwoWeeksTimeEntry().isIsActiveClockIn();
                                        } else {
                                            mIsCurrentlyClockedIn = false;
                                        }

                                        if (details.getEmployerOptions() != null) {

                                            ArrayList<EmployerOptionsItem> optionsItemList =
                                                    (ArrayList<EmployerOptionsItem>) details.getEmployerOptions();

                                            for (int i = 0; i < optionsItemList.size(); i++) {

                                                EmployerOptionsItem item = optionsItemList.get(i);

                                                // An option value of "1" sets the flag it names; any
                                                // other value clears it.
                                                // EMPLOYER_DISABLE_TIME_ENTRY_EDITING is inverted,
                                                // so "1" means editing is not allowed.
                                                if (item.getOptionName().equals("EMPLOYER_DISABLE_TIME_ENTRY_EDITING")) {
                                                    if (item.getOptionValue().equals("1")) {
                                                        mUser.TimeEntryEditingAllowed = false;
                                                    } else {
                                                        mUser.TimeEntryEditingAllowed = true;
                                                    }
                                                } else if (item.getOptionName().equals("ALLOW_EMPLOYEES_TO_SEE_COWORKER_SCHEDULES")) {
                                                    if (item.getOptionValue().equalsIgnoreCase("1")) {
                                                        mUser.SeeCoworkersScheduleAllowed = true;
                                                    } else {
                                                        mUser.SeeCoworkersScheduleAllowed = false;
                                                    }
                                                } else if (item.getOptionName().equals("ALLOW_RECORDING_OF_UNPAID_BREAKS")) {
                                                    if (item.getOptionValue().equalsIgnoreCase("1")) {
                                                        mUser.AllowRecordingOfUNPaidBreaks = true;
                                                    } else {
                                                        mUser.AllowRecordingOfUNPaidBreaks = false;
                                                    }
                                                }
                                            }
                                        }

                                    } else {
                                        Helper.logInfo("Something went wrong: " + details.toString());
                                    }
                                    try {

                                        // The tags are serialized to JSON for the picker.
                                        // seledataTagList is replaced only when that JSON is
                                        // neither empty nor "[]", so an empty server list keeps
                                        // the previous tags. A NullPointerException in this block
                                        // is swallowed, so the break state and display below still
                                        // update.
                                        if (details.getDataTags() != null) {
                                            Log.d(TAG, "onPostExecute: ==========================<><><><> " + details.getDataTags());
                                            dataTagList = new Gson().toJson(details.getDataTags());
                                            if (dataTagList != null && !dataTagList.isEmpty() && !dataTagList.equalsIgnoreCase("[]")) {
                                                List<DataTag> tagListsele = details.getDataTags();
                                                new TypeToken<List<DataTag>>() {
                                                }.getType();
                                                seledataTagList = tagListsele;


                                                if (primaryJobCodeId > 0) {

                                                    // Preselects the tag whose id equals the primary
                                                    // code. When several match, the last one wins.
                                                    for (int i = 0; i < seledataTagList.size(); i++) {
                                                        if (seledataTagList.get(i).id == primaryJobCodeId) {
                                                            dataTagSele = seledataTagList.get(i);
                                                        }
                                                    }
                                                }

                                            }
                                        }
                                    } catch (NullPointerException e) {
                                    }

                                    if (details.getLatestTwoWeeksTimeEntry() != null) {
                                        details.getLatestTwoWeeksTimeEntry().getAssignedJobs();
                                    }

                                    // A non-null active break marks the shared User as on a break;
                                    // this decides which break button updateDisplay shows.
                                    if (details.getActiveBreak() != null) {
                                        mUser.isBreakIn = true;
                                    } else {
                                        mUser.isBreakIn = false;
                                    }

                                    updateDisplay();

                                    mPrisaNixAsyncTask = null;

                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    if (spinnerDialog != null) {
                                        spinnerDialog.dismiss();
                                    }
                                    LogMetricsService.LogException("EmployeeDetailFragment.attemptClockInOutAsyncTask "
                                            + "accept for isClockedIn\nThrowable Msg = " + throwable.getMessage()
                                            + "employeeId = " + mUser.EmployeeID);

                                    FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
                                    FragmentTransaction ft = fragmentManager.beginTransaction();
                                    ErrorAlertDialogFragment errorAlertDialogFragment = new ErrorAlertDialogFragment();
                                    errorAlertDialogFragment.show(ft, "dialog");
                                }
                            }));
                }
                else {
                   LogMetricsService.LogException(
                           "EmployeeDetailFragment.isClockedIn() "
                           + "Class: EmployeeDetailFragment\n"
                           + "context was null "
                           + "employeeId = " + mEmployeeID);

                }
            }

        return mIsCurrentlyClockedIn;
    }

    private void openErrorAlertDialog() {

        // Shows a non-cancelable alert with R.string.dialog_message when a context exists, and
        // only logs otherwise.
        if (getContext() != null)
        {
            final AlertDialog.Builder alert = new AlertDialog.Builder(getContext());

            alert.setMessage(R.string.dialog_message);

            final AlertDialog alertDialog1 = alert.create(); // creating the alert
            alert.setMessage(R.string.dialog_message)
                    .setCancelable(false)
                    .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            alertDialog1.dismiss();
                        }
                    });

            alertDialog1.show();
        }
        else {
            LogMetricsService.LogException("EmployeeDetailFragement.openErrorAlertDialog "
                    + "Class: \nContext was null ");
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        initAPI();

        CoordinatorLayout view = (CoordinatorLayout) getActivity().findViewById(R.id.coordinatorLayout_employee_detail);
        EZFusedLocationManager fusedLocationManager = EZFusedLocationManager.getInstance((EZFusedLocationManagerListener) getActivity(), view);
        mGpsStatus = fusedLocationManager.gpsCheck(getActivity());
    }

    @Override
    public void onPause() {
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mPromptForOverrideReceiver);
        super.onPause();
    }

    @Override
    public void onDestroy() {
        compositeDisposable.clear();
        super.onDestroy();
    }

    /**
     * Resends the app invitation through PrisaNixAsyncTask, and only while no such task is
     * running. It shows a spinner, passes the URL, a JSON object holding the auth token and
     * employer id, and "POST" to execute, and handles the JSON reply in the listener.
     */
    private void inviteEmployee() {

        if (mPrisaNixAsyncTask == null) { // Only allow to refresh if not already refreshing.

            mSpinnerDialog = new ProgressDialog(mActivity);
            mSpinnerDialog.setMessage("Invitation sent.....");
            mSpinnerDialog.show();

            //Obtain the employer's information for the user
            User user = User.getInstance();
            //Generate url which the app needs to use to get to the back end system
            String url = "https://timekeeping.example/api/v1/employee/reinvite/" + mEmployeeID;

            //This sends data across to the back end system
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("x-prisanix-authtoken", mUser.AuthToken);
                jsonObject.put("x-prisanix-employerid", String.valueOf(mUser.employer.getEmployerID()));
                // Missing values are only logged; the request is still sent.
                if (user.AuthToken == null || mEmployeeName == null || mEmployeeEmail == null) {
                    LogMetricsService.LogException("EmployeeDetailFragment.inviteEmployee "
                            + "Class: EmployeeDetailFragment\nOne of the values are null "
                            + "employeeId = " + mEmployeeID);
                }
                mPrisaNixAsyncTask = new PrisaNixAsyncTask(getActivity());

                mPrisaNixAsyncTask.setOnPrisaNixAsyncTaskListener(new PrisaNixAsyncTaskListener() {
                    @Override
                    public void onPostExecute(String result) throws JSONException {
                        super.onPostExecute(result);

                        // Check if the result was null and empty
                        if (!Helper.isNullEmptyOrWhiteSpace(result)) {
                            try {
                                JSONObject resultJson = new JSONObject(result);
                                Helper.logInfo(resultJson.toString());

                                //Message is obtained from the back end server
                                String message = resultJson.getString("message");
                                if (message.equalsIgnoreCase("Success")) {

                                    // Success blocks further taps through mInviteEmployeeVerify,
                                    // confirms the email in the label, and restyles the button.
                                    mInviteEmployeeVerify = true;
                                    mSpinnerDialog.dismiss();
                                    mInvitedTextView.setText("An invitation email to download the app has been sent to " + mEmployeeName );
                                    mInvitedButton.setBackgroundResource(R.drawable.background_invite);
                                    updateInviteButton();
                                } else {

                                    mErrorMessage = resultJson.getString("message");
                                    Helper.logInfo(mErrorMessage);
                                    mInviteEmployeeVerify = false;
                                    showAlert();
                                }
                            } catch (JSONException e) {
                                mInviteEmployeeVerify = false;
                                e.printStackTrace();
                            }
                        }

                        mSpinnerDialog.dismiss();
                        mPrisaNixAsyncTask = null;

                    }

                    @Override
                    public void onCancelled() {
                        super.onCancelled();
                        mPrisaNixAsyncTask = null;
                    }
                });

                mPrisaNixAsyncTask.execute(url, jsonObject.toString(), "POST");

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Logs the current mErrorMessage and shows it in an alert on the attached activity.
     */
    private void showAlert() {
        LogMetricsService.LogException("ShowAlert: " + mErrorMessage);
        AlertDlgBuilder alertDlgBuilder = new AlertDlgBuilder();
        alertDlgBuilder.ShowAlert(getActivity(), mErrorMessage);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    Bundle extras = data.getExtras();

                    Gson gson = new Gson();
                    // Gson returns null for a missing "seleDataTag" extra; jobName then stays ""
                    // and no tag name is shown.
                    dataTagSele = gson.fromJson(extras.getString("seleDataTag"), DataTag.class);

                    jobName = "";
                    if ( dataTagSele != null ) {
                        jobName = dataTagSele.tagName;
                    }
                    mClockMode = CLOCK_IN_MODE;
                    if (CommanLibrary.isNetworkAvailable(getContext())) {
                        mSpinnerDialog = new ProgressDialog(mActivity);
                        mSpinnerDialog.setMessage("Clock-in..");
                        mSpinnerDialog.show();
                    }
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!mIsClockingInOrOut) {
                                mIsClockingInOrOut = true;
                                CoordinatorLayout view = (CoordinatorLayout) getActivity().findViewById(R.id.layout_employee_main);
                                EZFusedLocationManager fusedLocationManager = EZFusedLocationManager.getInstance((EZFusedLocationManagerListener) getActivity(), view);
                                mGpsStatus = fusedLocationManager.gpsCheck(getActivity());
                                LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mPromptForOverrideReceiver);
                                LocalBroadcastManager.getInstance(getActivity()).registerReceiver(
                                        mPromptForOverrideReceiver,
                                        new IntentFilter(INTENT_OVERRIDE));
                                requestCurrentLocation(new EZFusedLocationManager.EZLocationCallback() {
                                    @Override
                                    public void onLocation(EZLocation location) {
                                        mCurrentLocation = location;
                                        attemptClockInOutAsyncTask("Clock-in..");
                                        mIsClockingInOrOut = false;
                                    }
                                });
                            } else {
                                // This path closes mSpinnerDialog directly and does not go through
                                // hideSpinner, so it too requires the dialog to exist, which is
                                // the case only when a network was available.
                                mSpinnerDialog.dismiss();
                            }
                        }
                    }, 1000);

                }
                break;
        }
    }

}
