/*
 * Runs the employee time-clock tab. It shows the last clock-in and clock-out times, lets the user
 * pick a job code, and sends clock-in, clock-out and break-in requests that carry the device
 * location. A button press usually checks location settings and permission first. Then
 * clockIn/proceedWithClockIn, clockOut or breakin fetch a fresh location, trying up to three
 * times, and attemptTimeClockTask or BreakTimeTask send the request. attemptTimeClockTask chooses
 * clock-in or clock-out from User.isClockedIn, not from the button that was pressed.
 * UpdateClockInOutState reloads the employee, employer options and job codes into the shared User
 * and then redraws through updateDisplay. Selected job tags, the override flag, the attempt
 * counter and both spinners are shared by many asynchronous callbacks, so the points where they
 * are reset matter.
 */
package com.prisanix.common;

import android.Manifest;
import android.app.Activity;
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
import android.location.Location;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.amplitude.api.Amplitude;
import com.prisanix.EzPopupMenu;
import com.prisanix.PopupMenuItemData;
import com.prisanix.chat.ChatActivity;
import com.prisanix.common.model.DataTag;
import com.prisanix.common.network.RetrofitClient;
import com.prisanix.common.network.employee.AssignedJobsItem;
import com.prisanix.common.network.employee.EmployeeListApi;
import com.prisanix.common.network.employee.EmployerOptionsItem;
import com.prisanix.common.network.employee.LatestTwoWeeksTimeEntry;
import com.prisanix.common.network.employee.model.ClockInRequest;
import com.prisanix.common.network.employee.model.ClockInResponse;
import com.prisanix.common.network.employee.model.ClockOutRequest;
import com.prisanix.common.network.employee.model.DataTagMap;
import com.prisanix.common.util.Const;
import com.prisanix.exit.LogOutActivity;
import com.prisanix.location.EZFusedLocationManager;
import com.prisanix.location.EZFusedLocationManagerListener;
import com.prisanix.location.EZLocation;
import com.prisanix.location.EZLocationConfig;
import com.prisanix.prefrences.EnableFeatures;
import com.prisanix.prefrences.UnreadMessagesCounter;
import com.prisanix.service.RefreshUnreadMessagesCount;
import com.prisanix.util.BroadcastUtils;
import com.prisanix.util.PrisaNixAsyncTask;
import com.prisanix.util.PrisaNixAsyncTaskListener;
import com.prisanix.util.Helper;
import com.prisanix.util.Utils;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStates;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import dagger.hilt.android.AndroidEntryPoint;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.ExecutionException;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Hilt injects enableFeatures and unreadMessagesCounter through the generated base class. The
 * fragment is also the dismiss listener of its spinner dialogs, so closing one of them runs
 * onDismiss and stops any pending clock attempt.
 */
@AndroidEntryPoint(Fragment.class)
public class TimeClock_Fragment extends Hilt_TimeClock_Fragment implements
        DialogInterface.OnDismissListener {

    /**
     * Request code for the job code picker started in getjoblist. onActivityResult acts only on
     * this code, so the time entry editor, which startTimeEditActivity starts with code 0, returns
     * without any handling here.
     */
    public static final int REQUEST_CODE = 1;
    /**
     * Action of the local broadcast sent when the server rejects a clock or break request as out
     * of range. It is registered in onResume and unregistered in onPause, so it is only received
     * while the fragment is resumed.
     */
    public static final String INTENT_OVERRIDE = "override";
    /**
     * Extra key that carries the server's out-of-range message from the response handlers to
     * promptForOverride, which shows it as the dialog text.
     */
    public static final String INTENT_OVERRIDE_MESSAGE = "message";
    private static final String TAG = "TimeClock_Fragment";
    ReviewInfo reviewInfo;
    ReviewManager manager;
    String predatatag;
    SharedPreferences app_review_preference;
    /**
     * Passed to ActivityCompat.requestPermissions on the host activity, so the permission result
     * goes to the activity's callback, not to this fragment. getLocationPermission returns false
     * at once and does not wait for that answer.
     */
    private final static int LOCATION_PERMISSION_REQUEST_CODE = 1;
    /**
     * Wait before a location retry. For clock-in, the retry calls clockIn, which adds its own 2000
     * ms delay, so the next location request is scheduled about 4.2 seconds after the previous
     * stale answer.
     */
    private static final int ACQUIRE_LOCATION_CHECK_DELAY = 2200;// 2.2secs
    /**
     * Compared with mGetCurrentLocationCount after it has been incremented. Counts 1 and 2
     * schedule a retry, and count 3 shows the no-recent-location message and resets the count, so
     * one press asks for a location at most three times.
     */
    private static final int MAX_GET_CURRENT_LOCATION_ATTEMPTS = 3;
    ProgressDialog progressDialog;
    private View mView;
    /**
     * Server id of the latest time entry. It is set from clock responses and from
     * UpdateClockInOutState, used to build the PUT URL in updateJobCode, and passed to the time
     * entry editor.
     */
    private String mCurrentTimeEntryId;

    @Inject
    EnableFeatures enableFeatures;

    @Inject
    UnreadMessagesCounter unreadMessagesCounter;
    private EZLocation mClockInLocation;
    private EZLocation mClockOutLocation;
    /**
     * Points at the User singleton. Several methods reassign it with User.getInstance(), and the
     * error path of UpdateClockInOutState replaces it with a copy read back from preferences.
     */
    private User mUser;
    /**
     * UTC timestamp taken just before a request is built, in the mSimpleDateFormat pattern.
     * attemptTimeClockTask and BreakTimeTask send it as the clock-in or clock-out time, so it must
     * be set before either runs.
     */
    private String mCurrentDateAndTimeString;
    private PrisaNixAsyncTask mPrisaNixAsyncTask;
    private PrisaNixAsyncTask mPrisaNixAsyncTaskTwo;
    private PrisaNixAsyncTask mPrisaNixAsyncTaskThree;
    /**
     * mLocationPermissionEnabled, mHasGpsChip and mLocationEnabled are filled from the last
     * location settings check before a request. The last two are also sent in the payload as
     * locationEnabled and gpsChip.
     */
    private boolean mLocationPermissionEnabled;
    private boolean mHasGpsChip;
    private boolean mLocationEnabled;
    private TextView mTextViewClockIn;
    private TextView mTextViewClockOut;
    private TextView mTextViewJobCode;
    private Button mButtonClockIn;
    private Button mButtonClockOut;
    private Button btnBreak;
    private TableRow mTableRowClockIn;
    private TableRow mTableRowClockOut;
    private Context mContext;
    /**
     * One formatter shared by the clock-in, clock-out and break paths. Its pattern ends in a
     * literal Z, so each caller sets the zone to UTC just before calling format, which makes the
     * quoted Z match the written time.
     */
    private SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
    /**
     * Last location returned by the fused location manager. The radius check reads it and each
     * request copies its fields. It is not cleared after a request, so a later attempt sees it
     * until a newer location replaces it.
     */
    private EZLocation mCurrentLocation;
    /**
     * Holds the running break request. attemptBreakTask starts no second one while this is set,
     * and onPostExecute or onCancelled sets it back to null.
     */
    private BreakTimeTask mbreakTask;
    /**
     * Sent as the text "true" or "false" in overrideLocationCheck. It starts false, the override
     * prompt sets it, and sending a clock-in or clock-out or BreakTimeTask finishing or being
     * cancelled sets it back to false.
     */
    private Boolean mOverrideLocationCheck = false;
    /**
     * Overwritten by gpsCheck before each request. The initial text is what a payload would carry
     * if no check had run.
     */
    private String mGpsStatus = "DISABLED";
    /**
     * Guard against a second clock-in or clock-out while one is still fetching a location. It is
     * set before the location request, cleared when the location callback ends, and also cleared
     * by onDismiss when a spinner closes.
     */
    private Boolean mIsClockingInOrOut = false;
    /**
     * Set just before clockIn, clockOut or breakin when location is off or not granted and the
     * employer does not require it. The location callback then skips the stale-location retry and
     * clears the flag, so it lasts for one attempt only.
     */
    private Boolean mIsOkayToClockWithoutLocation = false;

    /**
     * Created with the default constructor on the main thread, so its runnables run there. It
     * holds the delayed proceedWithClockIn and the retry runnables, and onDismiss removes all of
     * them with one call.
     */
    private Handler clockHandler = new Handler();
    /**
     * The "Checking data" spinner shown while location settings are checked. showCheckingDialog
     * reuses it while it is still added and does not stack a second one.
     */
    private SpinnerDialog spinnerDialog;
    /**
     * Spinner field used both for the acquiring-location spinner and for the connecting-to-server
     * spinner. Dismissing through this field closes whichever of the two was assigned last.
     */
    private SpinnerDialog mSpinnerDialog;
    private EmployeeListApi employeeListApi;
    /**
     * Notes of the current time entry. Clock responses, the employee refresh and job updates
     * refresh it, and it is passed to the notes bottom sheet.
     */
    String text_note;
    /**
     * Raw ISO clock-in and clock-out times of the current entry (this field and the next).
     * updateJobCode sends them back unchanged, so a job change does not move the entry's times.
     */
    private String mtempClockInUtcIso8601;
    private String mtempClockOutUtcIso8601;
    private DataTag dataTag1;
    /**
     * Job tag picked in the picker before clocking in. The clock-in request sends it, and it is
     * copied into dataTagSele only after the server accepts the clock-in or job update.
     */
    private DataTag tempDataTagSele;
    /**
     * Job tag shown as the current job. It comes from the primary job code, from the first
     * assigned job of the latest entry, or from the picker. The radius check and the editor read
     * it.
     */
    public DataTag dataTagSele;
    /**
     * JSON array of every job tag from the last employee fetch. It is kept as a string so it can
     * be passed as an extra to the picker and the time entry editor.
     */
    private String dataTagList;
    private int dataid;
    private DataTag jobtag;
    /**
     * Lets onResume skip exactly one refresh after the job picker returns. onActivityResult runs
     * before onResume and sets this to false, and onResume then sets it back to true.
     */
    private boolean isCalled = true;
    /**
     * True while a picked job waits in tempDataTagSele. getjoblist then preselects the pending
     * pick, and a successful clock-in or job update copies it into dataTagSele and clears this
     * flag.
     */
    private boolean isTempStore;
    /**
     * True while a retry is waiting for a location behind the acquiring spinner. If a spinner
     * closes while this is still true, onDismiss tells the user that no location was acquired.
     */
    private boolean mIsAcquiringLocation;
    private LinearLayout lljobcode;
    Boolean review = false;
    /**
     * Employee's primary job id, where 0 means none. UpdateClockInOutState only writes positive
     * values, so the old id stays if the server later reports none. The clock-in button branches
     * on it.
     */
    private Integer primaryJobCodeId = 0;
    /**
     * Job tags assigned to the employee by the last fetch. It is empty until UpdateClockInOutState
     * fills it, and an empty list changes which clock-in branch runs.
     */
    private List<DataTag> seledataTagList = new ArrayList<>();
    /**
     * Code and message of the last clock-in or clock-out answer, shared by both response handlers.
     * The clock-in handler clears both first, and the clock-out handler starts errorCode from the
     * HTTP status.
     */
    private int errorCode;
    private String errorMessage = "";
    /**
     * Set by the clock-in button when the primary job id is one of the assigned tags.
     * attemptTimeClockTask and BreakTimeTask then send the primary id instead of the pending pick.
     */
    boolean primaryinassigned = false;
    /**
     * Number of location requests made in the current attempt. It is reset to 0 when a usable
     * location arrives, when spoofing is found, or when the attempts run out.
     */
    private int mGetCurrentLocationCount = 0;
    /**
     * Stops a second overflow popup from opening while one is showing. The popup's dismiss
     * callback sets it back to false.
     */
    private boolean isOptionsMenuDialogVisible = false;
    ImageView menu_notes;
    View actionViewMoreOptions;

    // Opens the system location settings screen
    private DialogInterface.OnClickListener mCallBack = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Opens the device location settings screen. Every location alert in this class uses
            // it as the OK action, so tapping OK takes the user straight to turning location on.
            Intent intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
            requireContext().startActivity(intent);
        }
    };

    /**
     * Sends PopupMenu item clicks to the same handler the custom overflow popup uses, so both
     * menus act the same way.
     */
    private PopupMenu.OnMenuItemClickListener popupListener = new PopupMenu.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            int itemId = item.getItemId();
            onPopupMenuItemClick(itemId);
            return true;
        }
    };

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            UpdateClockInOutState();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // Drops every runnable queued on clockHandler, including the delayed proceedWithClockIn
        // and pending location retries, so closing a spinner cancels the attempt in progress.
        clockHandler.removeCallbacksAndMessages(null);

        // Clears the double-press guard so the user can start a new attempt once the spinner is
        // gone.
        mIsClockingInOrOut = false;
        // If a retry was still waiting for a location when the dialog closed, the attempt is
        // abandoned and the user is told to try again.
        if (mIsAcquiringLocation) {
            if (getActivity() != null) {
                Helper.showCustomAlertDialog(getActivity(), "Location has not been acquired, please try again in a few seconds");
            }
        }
        mIsAcquiringLocation = false;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        Log.d("Tag", "onSaveInstanceState Called");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Later code casts the host activity to EZFusedLocationManagerListener to get the location
        // manager. A host without it fails here at attach time, not on the first clock press.
        if (!(context instanceof EZFusedLocationManagerListener)) {
            throw new IllegalStateException("Context must implement EZFusedLocationManagerListener's callbacks.");
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        MenuInflater inflater = getActivity().getMenuInflater();
        // The shared menu is inflated only if its overflow item is not there yet, so repeated
        // prepare calls do not add the items twice.
        if (menu.findItem(R.id.menu_timeSheet_overflow) == null)
            inflater.inflate(R.menu.employee_options_menu, menu);
        // For this tab the notes item is shown and the compose and home items are hidden. findItem
        // would return null if the inflated menu lacked one of these ids.
        MenuItem menuItem = menu.findItem(R.id.menu_notes);
        MenuItem item = menu.findItem(R.id.menu_timeSheet_compose);
        item.setVisible(false);
        menuItem.setVisible(true);
        MenuItem item1 = menu.findItem(R.id.home);
        item1.setVisible(false);
        super.onPrepareOptionsMenu(menu);
    }

    /**
     * Opens the notes sheet with the current entry's notes. The sheet receives this fragment so it
     * can call back into it.
     */
    public void showbottomsheet() {
        NotesBottomSheet bottomSheet = new NotesBottomSheet(TimeClock_Fragment.this, text_note);
        bottomSheet.show(requireActivity().getSupportFragmentManager(), "NotesBottomsheet");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar notes item opens the same sheet as the notes icon in the layout.
        if (item.getItemId() == R.id.menu_notes) {
            NotesBottomSheet bottomSheet = new NotesBottomSheet(TimeClock_Fragment.this, text_note);
            bottomSheet.show(requireActivity().getSupportFragmentManager(), "NotesBottomsheet");
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Reads the state of the unique "init_aws_modules_work" work without blocking; the answer is
     * handled on the main thread. If the work is still pending, checkAwsInitState attaches a
     * LiveData observer. The receiver registered below is unregistered in onDestroy, so it stays
     * registered across view recreation.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this the fragment would not get onPrepareOptionsMenu or onOptionsItemSelected
        // calls.
        setHasOptionsMenu(true);
        // onCreateView reads mUser to set the first button state before any server refresh, so it
        // must be set here.
        mUser = User.getInstance();

        WorkManager instance = WorkManager.getInstance(getContext());
        ListenableFuture<List<WorkInfo>> workInfosFuture = instance.getWorkInfosForUniqueWork("init_aws_modules_work");
        workInfosFuture.addListener(() -> {
            // The future can complete after the fragment is detached. requireContext and the UI
            // work in checkAwsInitState would then fail, so the listener returns early.
            if (!isAdded()) return;
            try {
                List<WorkInfo> workInfos = workInfosFuture.get();
                // false marks a direct call, so checkAwsInitState may attach the LiveData observer
                // if the work is still enqueued or running.
                checkAwsInitState(workInfos, /*init=*/false);
            } catch (ExecutionException | InterruptedException e) {
                e.printStackTrace();
            }
        }, ContextCompat.getMainExecutor(requireContext()));

        // The unread badge is refreshed on a new message, on a user update and on an explicit
        // unread-count refresh.
        ArrayList<String> actionFilters = new ArrayList<>();
        actionFilters.add("action_new_message_received");
        actionFilters.add("action_user_updated");
        actionFilters.add(RefreshUnreadMessagesCount.ACTION_REFRESH_UNREAD_MESSAGES_COUNT);
        BroadcastUtils.registerReceiver(getContext(), actionFilters, unreadMessagesCountUpdatedReceiver);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.employee_time_clock_tab, container, false);
        // mContext is the host activity. The no-network toasts and the preferences editor in
        // UpdateClockInOutState use it.
        mContext = getActivity();

        mTextViewClockIn = mView.findViewById(R.id.clockin_textview);
        mTextViewClockOut = mView.findViewById(R.id.clockout_textview);
        mTextViewJobCode = mView.findViewById(R.id.txt_jobCode);

        lljobcode = mView.findViewById(R.id.ll_jobcode);

        menu_notes = mView.findViewById(R.id.menu_notes);

        actionViewMoreOptions = mView.findViewById(R.id.menu_timeSheet_overflow);

        // Created here so UpdateClockInOutState can set its message and show it without creating
        // one first.
        progressDialog = new ProgressDialog(requireContext());

        // Preferences that hold the install date, launch counter, last review date and the rating
        // flag used by the review prompt.
        app_review_preference = getActivity().getSharedPreferences("app_review", Context.MODE_PRIVATE);
        // employeeListApi must exist before UpdateClockInOutState or attemptTimeClockTask runs,
        // because both call it directly.
        initAPI();

        menu_notes.setOnClickListener(v -> {
            showbottomsheet();
        });

        // Custom overflow icon in the layout. Errors while building the popup are logged and not
        // thrown, so a bad menu state cannot crash the tab.
        actionViewMoreOptions.setOnClickListener(v -> {
            try {
                View menuItemView = mView.findViewById(R.id.menu_timeSheet_overflow);
                showMoreOptionsMenuPopup(menuItemView);
            } catch (Exception e) {
                LogMetricsService.LogException("Class: " + e.getClass().toString() + "\n" + e.getMessage() + "\n" + Arrays.toString(e.getStackTrace()));
            }
        });


        // Only managers and employer-type users can change the job from this screen. For other
        // users the job label gets no click listener.
        if ((new CommanLibrary().isUserisManager() || new CommanLibrary().user.UserType.equalsIgnoreCase("employer"))) {
            mTextViewJobCode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // While clocked in or on a break the job cannot be changed here. An error
                    // dialog is shown instead of the picker.
                    if (mUser.isClockedIn || mUser.isBreakIn) {
                        final Dialog dialog = new Dialog(getActivity());
                        dialog.setContentView(R.layout.error_job_dialoge);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        TextView okjob = dialog.findViewById(R.id.okjob);

                        okjob.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    } else
                        getjoblist();
                }
            });
        }

        mButtonClockIn = mView.findViewById(R.id.btnClockIn);
        btnBreak = mView.findViewById(R.id.btnBreak);

        mButtonClockIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Network and block state are checked before any spinner, so an offline user gets
                // only a toast and a blocked user only an alert.
                if (CommanLibrary.isNetworkAvailable(getContext())) {
                    if (mUser.isBlocked) {
                        showAlert(requireContext().getString(R.string.label_block_user_message));
                    } else {
                        // The spinner stays up through the asynchronous settings check. Each
                        // branch that stops the attempt dismisses it itself.
                        showCheckingDialog();
                        // Branch 1: a primary job exists and no tags are assigned, so
                        // attemptTimeClockTask will send the primary id and no picker is needed.
                        if (primaryJobCodeId != null && primaryJobCodeId > 0 && seledataTagList.size() == 0) {
                            Helper.logInfo("Clock In Clicked");
                            LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
                            SettingsClient client = EZFusedLocationManager.getSettingsClient(getContext());
                            Task<LocationSettingsResponse> task = client.checkLocationSettings(builder.build());
                            task.addOnCompleteListener(new OnCompleteListener<LocationSettingsResponse>() {
                                @Override
                                public void onComplete(Task<LocationSettingsResponse> task) {
                                    // The settings result and the fine-location permission decide
                                    // whether the clock-in needs a fresh location or may go ahead
                                    // without one.
                                    LocationSettingsStates states = task.getResult().getLocationSettingsStates();

                                    final boolean isLocationProviderPresentOnDevice = states.isLocationPresent();
                                    final boolean isLocationTurnedOn = states.isLocationUsable();
                                    int permissionState = ActivityCompat.checkSelfPermission(requireContext(),
                                            Manifest.permission.ACCESS_FINE_LOCATION);
                                    final boolean hasLocationPermissions = (permissionState == PackageManager.PERMISSION_GRANTED);

                                    // Location hardware is present but turned off.
                                    if (isLocationProviderPresentOnDevice && !isLocationTurnedOn) {
                                        if (!isLocationTurnedOn) {
                                            // If the employer requires location, the attempt stops
                                            // with an alert that offers the system settings.
                                            // Otherwise the no-location flag is set and the
                                            // clock-in continues.
                                            if (mUser.RequireLocationForClockInOut) {
                                                Log.i("TimeClock_Fragment", ">> Branch: GPS disabled & require location \u2192 about to dismissCheckingDialog()");
                                                dismissCheckingDialog();
                                                Log.i("TimeClock_Fragment", ">> After dismissCheckingDialog() in GPS-disabled branch");
                                                new AlertDialog.Builder(getContext())
                                                        .setIcon(R.drawable.ic_launcher)
                                                        .setTitle(R.string.ez_clocker_alert)
                                                        .setMessage(R.string.Employer_require_location_on_message)
                                                        .setNegativeButton(R.string.button_okay, mCallBack).show();

                                            } else {
                                                mIsOkayToClockWithoutLocation = true;
                                                clockIn();
                                            }
                                        } else {
                                            LogMetricsService.LogException(
                                                    "FILE: TimeClock_Fragement Message: Clocking in but I shouldn't be in this code isLocationTurnedOn= "
                                                            + isLocationTurnedOn + " isLocationProviderPresentOnDevice= "
                                                            + isLocationProviderPresentOnDevice);
                                            mIsOkayToClockWithoutLocation = true;
                                            clockIn();
                                        }
                                    } else {

                                        // Location is usable, or the device has no provider. With
                                        // fine-location permission the clock-in waits for a recent
                                        // location, up to three tries.
                                        if (hasLocationPermissions) {
                                            clockIn();
                                        } else {
                                            // Without permission the attempt stops if the employer
                                            // requires location. Otherwise it continues with the
                                            // no-location flag set.
                                            if (mUser.RequireLocationForClockInOut) {
                                                Log.i("TimeClock_Fragment", ">> Branch: no permission & require location \u2192 about to dismissCheckingDialog()");
                                                dismissCheckingDialog();
                                                Log.i("TimeClock_Fragment", ">> After dismissCheckingDialog() in require-location branch");
                                                new AlertDialog.Builder(getContext())
                                                        .setIcon(R.drawable.ic_launcher)
                                                        .setTitle(R.string.ez_clocker_alert)
                                                        .setMessage(R.string.Employer_require_location_permission_on_message)
                                                        .setNegativeButton(R.string.button_okay, mCallBack).show();
                                            } else {
                                                mIsOkayToClockWithoutLocation = true;
                                                clockIn();
                                            }
                                        }

                                    }
                                }
                            });
                        } else if (primaryJobCodeId != null && primaryJobCodeId > 0 && seledataTagList.size() > 0) {

                            // Branch 2: a primary job and assigned tags both exist. Example:
                            // primary 12 with tags 5 and 12 sets the flag and starts the settings
                            // check for tag 12. Primary 12 with tags 5 and 7 leaves the flag
                            // false.
                            primaryinassigned = false;
                            // A settings check starts for each tag whose id equals the primary id.
                            // Ids are boxed Integers, so equals is used instead of ==.
                            for (int i = 0; i < seledataTagList.size(); i++) {
                                if (primaryJobCodeId.equals(seledataTagList.get(i).id)) {
                                    primaryinassigned = true;
                                    Helper.logInfo("Clock In Clicked");
                                    LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
                                    SettingsClient client = EZFusedLocationManager.getSettingsClient(getContext());
                                    Task<LocationSettingsResponse> task = client.checkLocationSettings(builder.build());
                                    task.addOnCompleteListener(new OnCompleteListener<LocationSettingsResponse>() {
                                        @Override
                                        public void onComplete(Task<LocationSettingsResponse> task) {
                                            // Same decision as branch 1: location off leads to an
                                            // alert or a clock-in without location, and missing
                                            // permission leads to an alert or a clock-in without
                                            // location, depending on the employer setting.
                                            LocationSettingsStates states = task.getResult().getLocationSettingsStates();

                                            final boolean isLocationProviderPresentOnDevice = states.isLocationPresent();
                                            final boolean isLocationTurnedOn = states.isLocationUsable();
                                            int permissionState = ActivityCompat.checkSelfPermission(getActivity(),
                                                    Manifest.permission.ACCESS_FINE_LOCATION);
                                            final boolean hasLocationPermissions = (permissionState == PackageManager.PERMISSION_GRANTED);

                                            if (isLocationProviderPresentOnDevice && !isLocationTurnedOn) {
                                                if (!isLocationTurnedOn) {
                                                    if (mUser.RequireLocationForClockInOut) {
                                                        dismissCheckingDialog();
                                                        new AlertDialog.Builder(getContext())
                                                                .setIcon(R.drawable.ic_launcher)
                                                                .setTitle(R.string.ez_clocker_alert)
                                                                .setMessage(R.string.Employer_require_location_on_message)
                                                                .setNegativeButton(R.string.button_okay, mCallBack).show();

                                                    } else {
                                                        mIsOkayToClockWithoutLocation = true;
                                                        clockIn();
                                                    }
                                                } else {
                                                    LogMetricsService.LogException(
                                                            "FILE: TimeClock_Fragement Message: Clocking in but I shouldn't be in this code isLocationTurnedOn= "
                                                                    + isLocationTurnedOn
                                                                    + " isLocationProviderPresentOnDevice= "
                                                                    + isLocationProviderPresentOnDevice);
                                                    mIsOkayToClockWithoutLocation = true;
                                                    clockIn();
                                                }
                                            } else {
                                                if (hasLocationPermissions) {
                                                    clockIn();
                                                } else {
                                                    if (mUser.RequireLocationForClockInOut) {
                                                        Log.i("TimeClock_Fragment", ">> Branch: final fallback & require location \u2192 about to dismissCheckingDialog()");
                                                        dismissCheckingDialog();
                                                        Log.i("TimeClock_Fragment", ">> After dismissCheckingDialog() in final fallback branch");
                                                        new AlertDialog.Builder(getContext())
                                                                .setIcon(R.drawable.ic_launcher)
                                                                .setTitle(R.string.ez_clocker_alert)
                                                                .setMessage(
                                                                        R.string.Employer_require_location_permission_on_message)
                                                                .setNegativeButton(R.string.button_okay, mCallBack).show();
                                                    } else {
                                                        mIsOkayToClockWithoutLocation = true;
                                                        clockIn();
                                                    }
                                                }

                                            }
                                        }
                                    });
                                }
                            }

                            // The primary job is not among the assigned tags. With the JOBS
                            // feature the user must pick a job, and onActivityResult continues the
                            // clock-in. Without the feature the clock-in goes ahead directly.
                            if (!primaryinassigned) {
                                Log.i("TimeClock_Fragment", ">> Branch: primary not assigned \u2192 about to dismissCheckingDialog()");
                                dismissCheckingDialog();
                                List<String> enabledFeatures = mUser.subscription_enabledFeatures;
                                if (enabledFeatures != null && enabledFeatures.contains("JOBS")) {
                                    getjoblist();
                                }else {
                                    clockIn();
                                }
                            }

                        } else if (seledataTagList.size() > 0 && primaryJobCodeId == 0) {
                            // Branch 3: tags are assigned but there is no primary job, so with
                            // JOBS enabled the picker chooses the job before any clock-in.
                            dismissCheckingDialog();
                            List<String> enabledFeatures = mUser.subscription_enabledFeatures;
                            if (enabledFeatures != null && enabledFeatures.contains("JOBS")) {
                                getjoblist();
                            }else {
                                clockIn();
                            }
                        } else {
                            // Branch 4: no primary job and no assigned tags, so the clock-in is
                            // sent with an empty job list after the usual location check.
                            Helper.logInfo("Clock In Clicked");
                            LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
                            SettingsClient client = EZFusedLocationManager.getSettingsClient(getContext());
                            Task<LocationSettingsResponse> task = client.checkLocationSettings(builder.build());
                            task.addOnCompleteListener(new OnCompleteListener<LocationSettingsResponse>() {
                                @Override
                                public void onComplete(Task<LocationSettingsResponse> task) {

                                    // Same location decision as the other branches, ending in
                                    // clockIn or in an alert.
                                    LocationSettingsStates states = task.getResult().getLocationSettingsStates();

                                    final boolean isLocationProviderPresentOnDevice = states.isLocationPresent();
                                    final boolean isLocationTurnedOn = states.isLocationUsable();
                                    int permissionState = ActivityCompat.checkSelfPermission(getActivity(),
                                            Manifest.permission.ACCESS_FINE_LOCATION);
                                    final boolean hasLocationPermissions = (permissionState == PackageManager.PERMISSION_GRANTED);

                                    if (isLocationProviderPresentOnDevice && !isLocationTurnedOn) {
                                        if (!isLocationTurnedOn) {
                                            if (mUser.RequireLocationForClockInOut) {
                                                dismissCheckingDialog();
                                                new AlertDialog.Builder(getContext())
                                                        .setIcon(R.drawable.ic_launcher)
                                                        .setTitle(R.string.ez_clocker_alert)
                                                        .setMessage(R.string.Employer_require_location_on_message)
                                                        .setNegativeButton(R.string.button_okay, mCallBack).show();

                                            } else {
                                                mIsOkayToClockWithoutLocation = true;
                                                clockIn();
                                            }
                                        } else {
                                            LogMetricsService.LogException(
                                                    "FILE: TimeClock_Fragement Message: Clocking in but I shouldn't be in this code isLocationTurnedOn= "
                                                            + isLocationTurnedOn + " isLocationProviderPresentOnDevice= "
                                                            + isLocationProviderPresentOnDevice);
                                            mIsOkayToClockWithoutLocation = true;
                                            clockIn();
                                        }
                                    } else {

                                        if (hasLocationPermissions) {
                                            clockIn();
                                        } else {
                                            if (mUser.RequireLocationForClockInOut) {
                                                dismissCheckingDialog();
                                                new AlertDialog.Builder(getContext())
                                                        .setIcon(R.drawable.ic_launcher)
                                                        .setTitle(R.string.ez_clocker_alert)
                                                        .setMessage(R.string.Employer_require_location_permission_on_message)
                                                        .setNegativeButton(R.string.button_okay, mCallBack).show();
                                            } else {
                                                mIsOkayToClockWithoutLocation = true;
                                                clockIn();
                                            }
                                        }

                                    }
                                }
                            });

                        }

                    }
                } else {
                    // Offline presses end here. No spinner was shown, so there is nothing to
                    // dismiss.
                    Toast.makeText(mContext, "No network available", Toast.LENGTH_SHORT).show();
                }

            }
        });

        mButtonClockOut = mView.findViewById(R.id.btnClockOut);
        mButtonClockOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same network and block checks as the clock-in button.
                if (CommanLibrary.isNetworkAvailable(getContext())) {
                    if (mUser.isBlocked) {
                        showAlert(requireActivity().getString(R.string.label_block_user_message));
                    } else {
                        showCheckingDialog();

                        // Clock-out has no job branches. Only location settings and permission
                        // decide how clockOut is reached.
                        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
                        SettingsClient client = EZFusedLocationManager.getSettingsClient(getContext());
                        Task<LocationSettingsResponse> task = client.checkLocationSettings(builder.build());
                        task.addOnCompleteListener(new OnCompleteListener<LocationSettingsResponse>() {
                            @Override
                            public void onComplete(Task<LocationSettingsResponse> task) {

                                try {
                                    // getResult(ApiException.class) rethrows a failed settings
                                    // check as ApiException. That case closes the spinner and
                                    // shows an alert, and clockOut is not called.
                                    LocationSettingsResponse response = task.getResult(ApiException.class);

                                    LocationSettingsStates states = response.getLocationSettingsStates();
                                    final boolean isLocationProviderPresentOnDevice = states.isLocationPresent();
                                    final boolean isLocationTurnedOn = states.isLocationUsable();
                                    int permissionState = ActivityCompat.checkSelfPermission(getActivity(),
                                            Manifest.permission.ACCESS_FINE_LOCATION);
                                    final boolean hasLocationPermissions = (permissionState == PackageManager.PERMISSION_GRANTED);

                                    // Same decision as clock-in: location off or no permission
                                    // stops the attempt only when the employer requires location,
                                    // and otherwise clockOut runs with or without a location.
                                    if (isLocationProviderPresentOnDevice && !isLocationTurnedOn) {
                                        if (!isLocationTurnedOn) {
                                            if (mUser.RequireLocationForClockInOut) {
                                                dismissCheckingDialog();
                                                new AlertDialog.Builder(getContext())
                                                        .setIcon(R.drawable.ic_launcher)
                                                        .setTitle(R.string.ez_clocker_alert)
                                                        .setMessage(R.string.Employer_require_location_on_message)
                                                        .setNegativeButton(R.string.button_okay, mCallBack).show();
                                            } else {
                                                mIsOkayToClockWithoutLocation = true;
                                                clockOut();
                                            }
                                        } else {
                                            LogMetricsService.LogException(
                                                    "FILE: TimeClock_Fragement Message: Clocking out but I shouldn't be in this code isLocationTurnedOn= "
                                                            + isLocationTurnedOn + " isLocationProviderPresentOnDevice= "
                                                            + isLocationProviderPresentOnDevice);
                                            mIsOkayToClockWithoutLocation = true;
                                            clockOut();
                                        }
                                    } else {
                                        if (hasLocationPermissions) {
                                            clockOut();
                                        } else {
                                            if (mUser.RequireLocationForClockInOut) {
                                                dismissCheckingDialog();
                                                new AlertDialog.Builder(getContext())
                                                        .setIcon(R.drawable.ic_launcher)
                                                        .setTitle(R.string.ez_clocker_alert)
                                                        .setMessage(R.string.Employer_require_location_permission_on_message)
                                                        .setNegativeButton(R.string.button_okay, mCallBack).show();
                                            } else {
                                                mIsOkayToClockWithoutLocation = true;
                                                clockOut();
                                            }
                                        }

                                    }
                                } catch (ApiException e) {
                                    e.printStackTrace();
                                    dismissCheckingDialog();
                                    showAlert("Unable to check location settings. Please try again.");
                                }
                            }
                        });

                    }
                } else {
                    Toast.makeText(mContext, "No network available", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Set up the various button visibilities
        if (mUser.isClockedIn) {
            // First button state comes from the cached User, before the server refresh.
            // updateDisplay sets it again once fresh data arrives.
            mButtonClockOut.setEnabled(true);
            mButtonClockIn.setEnabled(false);
            // With unpaid breaks allowed, the break button takes the place of the disabled
            // clock-in button while the user is clocked in.
            if (mUser.AllowRecordingOfUNPaidBreaks) {
                mButtonClockIn.setVisibility(View.GONE);
                btnBreak.setVisibility(View.VISIBLE);
            } else {
                mButtonClockIn.setVisibility(View.VISIBLE);
                btnBreak.setVisibility(View.GONE);
            }
        } else {
            // When not clocked in, only clock-in is enabled and the break button is hidden.
            mButtonClockIn.setVisibility(View.VISIBLE);
            btnBreak.setVisibility(View.GONE);
            mButtonClockOut.setEnabled(false);
            mButtonClockIn.setEnabled(true);
        }

        mTableRowClockIn = (TableRow) mView.findViewById(R.id.tableRow_clockIn);
        mTableRowClockOut = (TableRow) mView.findViewById(R.id.tableRow_clockOut);

        // Tapping a time row opens the editor for the current entry. The passed id marks the other
        // field read-only: the clock-in row locks clock-out, and the clock-out row locks clock-in.
        if ((new CommanLibrary().isUserisManager() || new CommanLibrary().user.UserType.equalsIgnoreCase("employer"))) {
            mTableRowClockIn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An edit uses dataTagSele, not a pending pick, so the pending state is
                    // cleared first.
                    isTempStore = false;
                    if (!mUser.isBlocked) {
                        startTimeEditActivity(mCurrentTimeEntryId, mUser.LastClockInTime, mUser.LastClockOutTime,
                                new int[]{R.id.layout_clockOut});
                    }
                }
            });

            mTableRowClockOut.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    isTempStore = false;
                    if (!mUser.isBlocked) {
                        startTimeEditActivity(mCurrentTimeEntryId, mUser.LastClockInTime, mUser.LastClockOutTime,
                                new int[]{R.id.layout_clockIn});
                    }
                }
            });
        }

        // Both rows stay hidden until updateDisplay decides from the loaded times.
        mTableRowClockIn.setVisibility(TableRow.INVISIBLE);
        mTableRowClockOut.setVisibility(TableRow.INVISIBLE);

        btnBreak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The break flow shows no checking spinner first, but its stop branches still call
                // dismissCheckingDialog, which does nothing when no spinner is showing.
                if (CommanLibrary.isNetworkAvailable(getContext())) {

                    Helper.logInfo("Break Clicked 123456");
                    if (getContext() != null) {
                        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
                        SettingsClient client = EZFusedLocationManager.getSettingsClient(getContext());
                        Task<LocationSettingsResponse> task = client.checkLocationSettings(builder.build());
                        task.addOnCompleteListener(new OnCompleteListener<LocationSettingsResponse>() {
                            @Override
                            public void onComplete(Task<LocationSettingsResponse> task) {

                                LocationSettingsStates states = task.getResult().getLocationSettingsStates();
                                final boolean isLocationProviderPresentOnDevice = states.isLocationPresent();
                                final boolean isLocationTurnedOn = states.isLocationUsable();
                                int fineLocationPermissionState = ActivityCompat.checkSelfPermission(getActivity(),
                                        Manifest.permission.ACCESS_FINE_LOCATION);
                                int coarseLocationPermissionState = ActivityCompat.checkSelfPermission(getActivity(),
                                        Manifest.permission.ACCESS_COARSE_LOCATION);
                                // Only fine-location permission decides. The break follows the
                                // same decision as clock-in and ends in breakin or in an alert.
                                final boolean hasLocationPermissions = (fineLocationPermissionState == PackageManager.PERMISSION_GRANTED);

                                if (isLocationProviderPresentOnDevice && !isLocationTurnedOn) {

                                    if (!isLocationTurnedOn) {
                                        if (mUser.RequireLocationForClockInOut) {
                                            dismissCheckingDialog();
                                            new AlertDialog.Builder(getContext())
                                                    .setIcon(R.drawable.ic_launcher)
                                                    .setTitle(R.string.ez_clocker_alert)
                                                    .setMessage(R.string.Employer_require_location_on_message)
                                                    .setNegativeButton(R.string.button_okay, mCallBack).show();
                                        } else {
                                            mIsOkayToClockWithoutLocation = true;
                                            breakin();
                                        }
                                    } else {
                                        LogMetricsService.LogException(
                                                "FILE: TimeClock_Fragement Message: Clocking in but I shouldn't be in this code isLocationTurnedOn= "
                                                        + isLocationTurnedOn + " isLocationProviderPresentOnDevice= "
                                                        + isLocationProviderPresentOnDevice);
                                        mIsOkayToClockWithoutLocation = true;
                                        breakin();
                                    }
                                } else {

                                    if (hasLocationPermissions) {
                                        breakin();
                                    } else {
                                        if (mUser.RequireLocationForClockInOut) {
                                            dismissCheckingDialog();
                                            new AlertDialog.Builder(getContext())
                                                    .setIcon(R.drawable.ic_launcher)
                                                    .setTitle(R.string.ez_clocker_alert)
                                                    .setMessage(R.string.Employer_require_location_permission_on_message)
                                                    .setNegativeButton(R.string.button_okay, mCallBack).show();
                                        } else {
                                            mIsOkayToClockWithoutLocation = true;
                                            breakin();
                                        }
                                    }

                                }
                            }
                        });

                    } else {
                        // With no context the location check cannot run, so the press is only
                        // logged.
                        LogMetricsService.LogException("TimeClock_Fragment. btnBreak.setOnClickListener Class: \ngetContext is null employeeId = "
                                + mUser.EmployeeID);
                    }

                } else {
                    Toast.makeText(mContext, "No network available", Toast.LENGTH_SHORT).show();
                }
            }
        });
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The badge is set once the view exists, since actionViewMoreOptions is found in
        // onCreateView.
        updateUnreadCountBadge();
    }

    private void showAlert(String message) {
        AlertDlgBuilder alertDlgBuilder = new AlertDlgBuilder();
        alertDlgBuilder.ShowAlert(getActivity(), message);
    }

    private int getUnreadMessageCount() {
        // Count kept by the injected counter and updated outside this fragment. The receiver and
        // the work observer trigger the redraw.
        return unreadMessagesCounter.getValue();
    }

    private void updateUnreadCountBadge() {
        Timber.d("updateUnreadCountBadge: unread count: %s", getUnreadMessageCount());
        // The badge is shown only with the team chat feature. Without the feature, or before the
        // view exists, the badge is left as it is.
        if (actionViewMoreOptions != null && Utils.haveTeamChatFeatureSubscription(enableFeatures.getValue())) {
            View badgeView = actionViewMoreOptions.findViewById(R.id.viewBadge);
            if (getUnreadMessageCount() > 0) {
                badgeView.setVisibility(View.VISIBLE);
            } else {
                badgeView.setVisibility(View.GONE);
            }
        } else {
            Timber.d("updateUnreadCountBadge: return without update");
        }
    }

    private void showMoreOptionsMenuPopup(View anchorView) {
        // Ignores a second tap while the popup is open.
        if (isOptionsMenuDialogVisible) {
            return;
        }

        List<PopupMenuItemData> items = new ArrayList<>();
        User user = User.getInstance();

        // Feedback is always offered. Personal mode without a created account adds login and
        // create-account. Personal mode with an account adds logout and user info. Any other mode
        // adds time off and logout.
        items.add(new PopupMenuItemData(R.id.menu_send_feedback, getString(R.string.menu_sendfeedback)));

        if (user.appMode.equals("personal") && !user.UsernameGenerate.equals("accountCreated")) {
            items.add(new PopupMenuItemData(R.id.menu_login, getString(R.string.menu_login)));
            items.add(new PopupMenuItemData(R.id.menu_createPersonal, getString(R.string.menu_createPersonal)));
        }

        if (user.appMode.equals("personal") && user.UsernameGenerate.equals("accountCreated")) {
            items.add(new PopupMenuItemData(R.id.menu_logout, getString(R.string.menu_logout)));
            items.add(new PopupMenuItemData(R.id.menu_userInfo, getString(R.string.menu_userInfo)));
        }

        if (!user.appMode.equals("personal")) {
            items.add(new PopupMenuItemData(R.id.timeOff, getString(R.string.txt_time_off)));
            items.add(new PopupMenuItemData(R.id.menu_logout, getString(R.string.menu_logout)));
        }

        // Item clicks go to onPopupMenuItemClick. The dismiss callback clears the visibility flag
        // and returns null, because its callback type expects a return value.
        EzPopupMenu popupMenu = new EzPopupMenu(requireContext(), anchorView, items, item -> {
            Log.d(TAG, "showMoreOptionsMenuPopup: popupMenu " + item.getId());
            onPopupMenuItemClick(item.getId());
        }, () -> {
            isOptionsMenuDialogVisible = false;
            return null;
        });
        // The flag is set before show, so a quick second tap already sees it.
        isOptionsMenuDialogVisible = true;
        popupMenu.show();
    }

    private void onPopupMenuItemClick(@IdRes int menuItemId) {
        if (menuItemId == R.id.menu_send_feedback) {
            startActivity(new Intent(getActivity(), SendFeedbackActivity.class));
        } else if (menuItemId == R.id.menu_logout) {
            Log.d(TAG, "onPopupMenuItemClick: on logout");
            // Leaves the app session through the logout screen's forced exit.
            LogOutActivity.forceExit(getActivity());
        } else if (menuItemId == R.id.timeOff) {
            // Time off needs the TIME_OFF license feature. Without it the subscription is checked
            // again and an alert explains why the screen is not opened.
            List<String> enabledFeatures = mUser.subscription_enabledFeatures;
            if (enabledFeatures != null && enabledFeatures.contains("TIME_OFF")) {
                Intent intent = new Intent(getActivity(), TimeOffActivity.class);
                startActivity(intent);
            } else {
                Const.checkSubscription(getContext());
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setMessage("You do not have access to time off because your employer did not purchase this feature.");
                builder.setCancelable(true);
                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

                AlertDialog alert11 = builder.create();
                alert11.setTitle("Alert");
                alert11.setIcon(R.drawable.ic_launcher);
                alert11.show();
            }
        } else if (menuItemId == R.id.menu_team_chat) {
            // Team chat opens only with the chat subscription. Otherwise a subscription dialog is
            // shown.
            if (Utils.haveTeamChatFeatureSubscription(enableFeatures.getValue())) {
                startActivity(new Intent(requireActivity(), ChatActivity.class));
            } else {
                Utils.showSubscriptionDialog(requireActivity()).show();
            }
        }
    }


    public void getjoblist() {
        // The picker gets every job tag and the current selection as JSON. Gson writes the text
        // "null" when no tag is selected.
        Intent intent = new Intent(getActivity(), ListTagCodeActivity.class);
        intent.putExtra("dataTagList", dataTagList);
        // While clocked in, the current job is preselected. Before clock-in, a pending pick is
        // preselected instead of the current job.
        if (mUser.isClockedIn) {
            intent.putExtra("selectDataTag", new Gson().toJson(dataTagSele));
        } else {
            if (isTempStore) {
                intent.putExtra("selectDataTag", new Gson().toJson(tempDataTagSele));
            } else {
                intent.putExtra("selectDataTag", new Gson().toJson(dataTagSele));
            }
        }

        // The chosen tag comes back in onActivityResult under REQUEST_CODE.
        startActivityForResult(intent, REQUEST_CODE);
    }

    private void showCheckingDialog() {
        // Needs a resumed fragment and no spinner already added, so repeated calls during one
        // attempt show only one spinner.
        if (!isResumed()) return;
        if (spinnerDialog != null && spinnerDialog.isAdded()) return;

        Handler handler = new Handler(Looper.getMainLooper());
        // Posted so it runs after the current callback. The saved-state check avoids a fragment
        // commit after onSaveInstanceState, which the fragment manager rejects.
        handler.post(() -> {
            FragmentManager fm = requireActivity().getSupportFragmentManager();
            if (fm.isStateSaved()) return; // unsafe to commit now

            spinnerDialog = SpinnerDialog.newInstance("Checking data\u2026");
            spinnerDialog.show(fm, "checking_data_dialog");
            // show commits asynchronously, so the dialog may not exist yet. The dismiss listener
            // is attached only when it does.
            if (spinnerDialog.getDialog() != null) {
                spinnerDialog.getDialog().setOnDismissListener(this);
            }
        });
    }


    private void showCheckingDialogOld() {
        Log.i("TimeClock_Fragment", ">>> showCheckingDialog() called\n" +
                Log.getStackTraceString(new Throwable("showCheckingDialog stacktrace")));
        if (isAdded() && this.isVisible() && getActivity() != null) {
            Handler mHandler = new Handler();
            mHandler.post(new Runnable() {

                @Override
                public void run() {
                    spinnerDialog = SpinnerDialog.newInstance("Checking data...");
                    FragmentTransaction fragmentTransaction = requireActivity().getSupportFragmentManager().beginTransaction();
                    spinnerDialog.show(fragmentTransaction, "checking data tag");
                    requireActivity().getSupportFragmentManager().executePendingTransactions();
                    spinnerDialog.getDialog().setOnDismissListener(TimeClock_Fragment.this);
                }
            });
        }
    }

    private void dismissCheckingDialog() {
        Log.i("TimeClock_Fragment", "<<< dismissCheckingDialog() called\n" +
                Log.getStackTraceString(new Throwable("dismissCheckingDialog stacktrace")));
        // Posted to the current thread's looper, so it runs after work already queued there,
        // including a pending showCheckingDialog post. It dismisses only a spinner that is
        // currently showing.
        Handler mHandler = new Handler();
        mHandler.post(new Runnable() {

            @Override
            public void run() {
                if (spinnerDialog != null && spinnerDialog.getDialog() != null && spinnerDialog.getDialog().isShowing())
                    spinnerDialog.dismiss();
            }
        });
    }

    /**
     * Returns true only when fine location is granted. Otherwise it asks for fine and coarse
     * location and returns false at once, so the caller treats the attempt as lacking permission
     * even if the user grants it.
     */
    private boolean getLocationPermission() {
        int permissionState = ActivityCompat.checkSelfPermission(getActivity(),
                Manifest.permission.ACCESS_FINE_LOCATION);
        boolean hasLocationPermissions = (permissionState == PackageManager.PERMISSION_GRANTED);
        if (hasLocationPermissions) {
            return true;
        } else {
            String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.ACCESS_COARSE_LOCATION};
            ActivityCompat.requestPermissions(getActivity(), permissions, LOCATION_PERMISSION_REQUEST_CODE);
            return false;
        }
    }

    /**
     * Waits one second and then posts the dismissal, so the spinner stays visible briefly after
     * the radius check.
     */
    private void dismissCheckingDialogWithDelay() {
        Handler delayHandler = new Handler(Looper.getMainLooper());
        delayHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissCheckingDialog();
            }
        }, 1000);
    }

    /**
     * Radius gate that attemptTimeClockTask runs before sending. It returns false, after an alert,
     * when permission, a location or the distance to the selected job fails. Otherwise it returns
     * true and shows the job name.
     */
    private boolean checkingRestrictedDistanceJobLocationPermission() {

        // Restriction off: no location is needed, so the spinner closes and the job label is
        // refreshed.
        if (mUser.RESTRICT_CLOCK_IN_OUT_TO_RADIUS_WITHIN_JOB_LOCATION) {
            showCheckingDialog();
            // Employer option stored as text in meters. parseDouble throws if it is missing or not
            // a number. Example: "100" gives 100.0.
            double allowedRadius = Double.parseDouble(mUser.RESTRICTED_DISTANCE_CLOCK_IN_OUT_WITHIN_JOB_LOCATION);
            boolean hasLocationPermissions = getLocationPermission();
            if (!hasLocationPermissions) {
                dismissCheckingDialogWithDelay();
                new AlertDialog.Builder(getContext()).setIcon(R.drawable.ic_launcher).setTitle(R.string.ez_clocker_alert)
                        .setMessage(R.string.Employer_require_location_on_message)
                        .setNegativeButton(R.string.button_okay, mCallBack).show();
                return false;
            } else {

                // The selected job is looked up by tag name in the assigned list to get its
                // coordinates. If nothing matches, no distance check is made.
                DataTag dataTagSeleData = null;
                if (dataTagSele != null) {
                    for (DataTag dataTag : seledataTagList) {
                        if (dataTagSele.tagName.equals(dataTag.tagName)) {
                            dataTagSeleData = dataTag;
                            break;
                        }
                    }
                }

                if (mCurrentLocation == null) {
                    dismissCheckingDialogWithDelay();
                    new AlertDialog.Builder(getContext()).setIcon(R.drawable.ic_launcher)
                            .setTitle(R.string.ez_clocker_alert).setMessage(R.string.Employer_require_location_on_message)
                            .setNegativeButton(R.string.button_okay, mCallBack).show();
                    return false;
                } else if (mCurrentLocation.getLatitude() == 0 && mCurrentLocation.getLongitude() == 0) {
                    dismissCheckingDialogWithDelay();
                    new AlertDialog.Builder(getContext()).setIcon(R.drawable.ic_launcher)
                            .setTitle(R.string.ez_clocker_alert).setMessage(R.string.gps_location_error)
                            .setNegativeButton(R.string.button_okay, mCallBack).show();
                    return false;
                } else {

                    if (dataTagSeleData != null) {
                        // The job is checked only if both coordinates are present, not empty and
                        // not "0". A job without coordinates allows the request.
                        if (dataTagSeleData.latitude != null && !dataTagSeleData.latitude.equalsIgnoreCase("0")
                                && !dataTagSeleData.longitude.equalsIgnoreCase("0") && !dataTagSeleData.latitude.isEmpty()
                                && dataTagSeleData.longitude != null && !dataTagSeleData.longitude.isEmpty()) {

                            Location currentLocation = new Location("currentLocation");
                            currentLocation.setLatitude(mCurrentLocation.getLatitude());
                            currentLocation.setLongitude(mCurrentLocation.getLongitude());

                            Location jobLocation = new Location("jobLocation");
                            jobLocation.setLatitude(Double.parseDouble(dataTagSeleData.latitude));
                            jobLocation.setLongitude(Double.parseDouble(dataTagSeleData.longitude));

                            String jobName = dataTagSeleData.tagName;

                            // distanceTo returns meters. Example: allowed 100.0 and distance 150.3
                            // give the message "not within 100.00 meters" and a false result,
                            // while a distance of 80 returns true.
                            double distance = currentLocation.distanceTo(jobLocation);
                            if (distance > allowedRadius) {
                                Log.d(TAG, "checkingRestrictedDistanceJobLocationPermission: show Range Dialog");
                                String message = String.format("Your GPS location is not within %.2f meters of %s. Make sure you are within the assigned job location.", allowedRadius, dataTagSele.tagName.toString());
                                new AlertDialog.Builder(getContext()).setIcon(R.drawable.ic_launcher)
                                        .setTitle(R.string.ez_clocker_alert).setMessage(message)
                                        .setNegativeButton("OK", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        }).setPositiveButton("Show Details", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                // "Show Details" opens a map with the job and user
                                                // locations so the user can see how far away they
                                                // are.
                                                double latitude = jobLocation.getLatitude();
                                                double longitude = jobLocation.getLongitude();

                                                Bundle bundle = new Bundle();
                                                bundle.putParcelable("jobLocation", jobLocation);
                                                bundle.putParcelable("userLocation", currentLocation);
                                                bundle.putParcelable("userLocation", currentLocation);

                                                Intent intent = new Intent(getActivity(), JobLocationOnMapActivity.class);
                                                intent.putExtras(bundle);
                                                intent.putExtra("jobName", jobName);
                                                // The extra is true when the attempt in progress is
                                                // a clock-in, that is, while the user is not yet
                                                // clocked in.
                                                if (!mUser.isClockedIn) {
                                                    intent.putExtra("isClockedIn", true);
                                                }else {
                                                    intent.putExtra("isClockedIn", false);
                                                }
                                                startActivity(intent);

                                                dialog.dismiss();
                                            }
                                        })
                                        .show();
                                // The alert stays up while the spinner closes a second later, and
                                // the request is not sent.
                                dismissCheckingDialogWithDelay();
                                return false;
                            }
                            dismissCheckingDialogWithDelay();

                            if (dataTagSele != null) {
                                mTextViewJobCode.setText(dataTagSele.tagName);
                            }
                            return true;
                        }  else {
                            dismissCheckingDialogWithDelay();
                            if (dataTagSele != null) {
                                mTextViewJobCode.setText(dataTagSele.tagName);
                            }
                            return true;
                        }
                    } else {
                        dismissCheckingDialogWithDelay();
                        if (dataTagSele != null) {
                            mTextViewJobCode.setText(dataTagSele.tagName);
                        }
                        return true;
                    }

                }
            }
        }else {
            dismissCheckingDialogWithDelay();
            if (dataTagSele != null) {
                mTextViewJobCode.setText(dataTagSele.tagName);
            }
            return true;
        }
    }

    private void showAcquiringLocationDialog() {
        // The checking spinner is replaced by the acquiring-location spinner. Callers set
        // mIsAcquiringLocation only after this call, so the first retry shows the spinner and
        // later retries, which find the flag already true, add no second one.
        dismissCheckingDialog();
        if (!mIsAcquiringLocation) {
            if (isAdded() && this.isVisible() && getActivity() != null) {

                Handler mHandler = new Handler();
                mHandler.post(new Runnable() {

                    @Override
                    public void run() {
                        try {
                            // Errors from showing the spinner are ignored, so a lifecycle failure
                            // does not stop the retry already scheduled.
                            mSpinnerDialog = SpinnerDialog.newInstance("Acquiring location...");
                            FragmentTransaction fragmentTransaction = requireActivity().getSupportFragmentManager().beginTransaction();
                            mSpinnerDialog.show(fragmentTransaction, "acquiring location tag");
                            requireActivity().getSupportFragmentManager().executePendingTransactions();
                            mSpinnerDialog.getDialog().setOnDismissListener(TimeClock_Fragment.this);
                        } catch (Exception e) {

                        }

                    }
                });
            }
        }
    }

    private void dismissAcquiringLocationDialog() {
        Log.i("TimeClock_Fragment", "<<< dismissAcquiringLocationDialog() called\n" +
                Log.getStackTraceString(new Throwable("dismissAcquiringLocationDialog stacktrace")));
        // Posted like dismissCheckingDialog. It closes mSpinnerDialog only if it is showing, then
        // also requests the checking spinner's dismissal.
        Handler mHandler = new Handler();
        mHandler.post(new Runnable() {

            @Override
            public void run() {
                if (mSpinnerDialog != null && mSpinnerDialog._dialog != null && mSpinnerDialog._dialog.isShowing())
                    mSpinnerDialog.dismiss();
            }
        });
        dismissCheckingDialog();
    }

    private void proceedWithClockIn() {

        // Need to prevent double clicking.
        if (!mIsClockingInOrOut && isAdded() && this.isVisible()) {
            // A spoofed (mock) location stops the clock-in before any location request or server
            // call.
            EZFusedLocationManager fusedLocationManager = EZFusedLocationManager.getInstance(
                    (EZFusedLocationManagerListener) requireActivity(), mView.findViewById(R.id.employee_time_clock_tab));
            if (fusedLocationManager.isIsUserSpoofing()) {
                dismissCheckingDialog();
                Helper.showCustomAlertDialog(getContext(),
                        getString(R.string.spoof_message_mock_location_enabled_check_in));
            } else {
                // Set before the location request so a double press reaches the log branch at the
                // end instead of starting a second attempt.
                mIsClockingInOrOut = true;
                // Counted before asking, so the first answer is checked against a count of 1.
                mGetCurrentLocationCount = mGetCurrentLocationCount + 1;
                requestCurrentLocation(new EZFusedLocationManager.EZLocationCallback() {
                    @Override
                    public void onLocation(EZLocation currentLocation) {
                        // Stored for the radius check and the request payload.
                        mCurrentLocation = currentLocation;
                        if (getContext() != null) {
                            // Spoofing is checked again, because the manager may only detect it
                            // with the new fix.
                            if (fusedLocationManager.isIsUserSpoofing()) {
                                dismissCheckingDialog();
                                if (mIsAcquiringLocation) {
                                    mIsAcquiringLocation = false;
                                    dismissAcquiringLocationDialog();
                                }
                                mGetCurrentLocationCount = 0;
                                Helper.showCustomAlertDialog(getContext(),
                                        getString(R.string.spoof_message_mock_location_enabled_check_in));
                            } else if (!mIsOkayToClockWithoutLocation && (mCurrentLocation == null
                                    || mCurrentLocation.isTooOld())) {
                                // The location is missing or too old and is required. Trace:
                                // counts 1 and 2 show the acquiring spinner and call clockIn again
                                // after 2200 ms. Count 3 resets the counter and shows the
                                // no-recent-location message.
                                if (mGetCurrentLocationCount < MAX_GET_CURRENT_LOCATION_ATTEMPTS) {
                                    dismissCheckingDialog();
                                    showAcquiringLocationDialog();
                                    mIsAcquiringLocation = true;
                                    clockHandler.postDelayed(
                                            new Runnable() {
                                                @Override
                                                public void run() {
                                                    // Cleared so the guard in proceedWithClockIn lets
                                                    // the retry through.
                                                    mIsClockingInOrOut = false;
                                                    clockIn();
                                                }

                                            },
                                            ACQUIRE_LOCATION_CHECK_DELAY);
                                } else {
                                    mGetCurrentLocationCount = 0;
                                    if (mIsAcquiringLocation) {
                                        mIsAcquiringLocation = false;
                                        dismissAcquiringLocationDialog();
                                    }
                                    LogMetricsService.LogException(
                                            "TimeClock_Fragment.clockIn() unable_complete_no_recent_location message was shown  employeeId = "
                                                    + mUser.EmployeeID);
                                    Helper.showCustomAlertDialog(getContext(),
                                            getString(R.string.unable_complete_no_recent_location));
                                }
                            } else {
                                // Usable location, or none needed: the retry state is reset and
                                // the request time is stamped in UTC.
                                mGetCurrentLocationCount = 0;
                                if (mIsAcquiringLocation) {
                                    mIsAcquiringLocation = false;
                                    dismissAcquiringLocationDialog();
                                }
                                mSimpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                                mCurrentDateAndTimeString = mSimpleDateFormat.format(Calendar.getInstance().getTime());
                                if (getContext() != null) {
                                    showCheckingDialog();
                                    // A fresh settings check records GPS hardware, usability and
                                    // permission into fields that attemptTimeClockTask sends.
                                    LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
                                    SettingsClient client = EZFusedLocationManager.getSettingsClient(getContext());
                                    Task<LocationSettingsResponse> task = client.checkLocationSettings(builder.build());
                                    task.addOnCompleteListener(new OnCompleteListener<LocationSettingsResponse>() {
                                        @Override
                                        public void onComplete(@NonNull Task<LocationSettingsResponse> task) {
                                            try {
                                                LocationSettingsResponse response = task.getResult(ApiException.class);

                                                LocationSettingsStates states = response.getLocationSettingsStates();
                                                mHasGpsChip = (states.isGpsPresent());
                                                mLocationEnabled = (states.isLocationUsable());
                                                mLocationPermissionEnabled = (ActivityCompat.checkSelfPermission(
                                                        getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED);
                                                dismissCheckingDialog();
                                                // Sends the request asynchronously. The lines after
                                                // it run before the server answers.
                                                attemptTimeClockTask();

                                                // Selects the primary job tag again as current job
                                                // and label, if it is assigned.
                                                if (primaryJobCodeId > 0) {

                                                    for (int i = 0; i < seledataTagList.size(); i++) {
                                                        if (seledataTagList.get(i).id.equals(primaryJobCodeId)) {
                                                            dataTagSele = seledataTagList.get(i);
                                                            mTextViewJobCode.setText(seledataTagList.get(i).tagName);
                                                        }
                                                    }
                                                }

                                            } catch (ApiException exception) {
                                                dismissCheckingDialog();
                                                exception.printStackTrace();
                                                LogMetricsService.LogException(
                                                        "TimeClock_Fragment.clockIn() Class: \nAPIException message= "
                                                                + exception.getMessage() + " employeeId = "
                                                                + mUser.EmployeeID);
                                            } catch (JSONException e) {
                                                dismissCheckingDialog();
                                                LogMetricsService.LogException(
                                                        "TimeClock_Fragment.clockIn() Class: \nJSONException message= "
                                                                + e.getMessage() + " employeeId = " + mUser.EmployeeID);
                                                // Rethrown unchecked, because the completion
                                                // callback cannot throw a checked exception.
                                                throw new RuntimeException(e);
                                            }
                                        }
                                    });
                                } else {
                                    dismissCheckingDialog();
                                    LogMetricsService.LogException(
                                            "TimeClock_Fragment.clockIn() Class: \ngetContext1 is null employeeId = "
                                                    + mUser.EmployeeID);
                                }
                            }
                        } else {
                            dismissCheckingDialog();
                            mGetCurrentLocationCount = 0;
                            LogMetricsService.LogException(
                                    "TimeClock_Fragment.clockIn() Class: \ngetContext2 is null employeeId = "
                                            + mUser.EmployeeID);
                        }
                        mIsClockingInOrOut = false; // Need to prevent double clicking.
                        mIsOkayToClockWithoutLocation = false;
                    }
                });
            }
        } else {
            LogMetricsService.LogException(
                    "TimeClock_Fragment.clockIn() Class: \nprevent double clicking employeeId = " + mUser.EmployeeID);
        }
    }

    private void clockIn() {
        // Every clock-in path and every retry goes through here. It shows the checking spinner and
        // waits 2000 ms on clockHandler before proceedWithClockIn, so onDismiss can still cancel
        // it.
        Helper.logInfo("Clock In");
        if (getActivity() != null) {
            showCheckingDialog();
            clockHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    proceedWithClockIn();
                }
            }, 2000);
        } else {
            // With no activity, nothing can run, so pending clock runnables are dropped and the
            // case is logged.
            clockHandler.removeCallbacksAndMessages(null);
            LogMetricsService.LogException(
                    "TimeClock_Fragment.clockIn() Class: \ngetActivity is null employeeId = " + mUser.EmployeeID);
        }
    }

    private void breakin() {
        // Break-in counterpart of proceedWithClockIn. It has no double-press guard and no 2000 ms
        // wait, each retry calls breakin again after 2200 ms, and a usable location ends in
        // attemptBreakTask.
        Helper.logInfo("Break");

        if (isAdded() && this.isVisible()) {
            EZFusedLocationManager fusedLocationManager = EZFusedLocationManager.getInstance(
                    (EZFusedLocationManagerListener) requireActivity(), mView.findViewById(R.id.employee_time_clock_tab));
            if (fusedLocationManager.isIsUserSpoofing()) {
                Helper.showCustomAlertDialog(getContext(),
                        getString(R.string.spoof_message_mock_location_enabled_check_in));
            } else {
                // Shares the attempt counter and the three-try limit with clock-in and clock-out.
                mGetCurrentLocationCount = mGetCurrentLocationCount + 1;
                requestCurrentLocation(new EZFusedLocationManager.EZLocationCallback() {
                    @Override
                    public void onLocation(EZLocation currentLocation) {
                        if (getContext() != null) {
                            mCurrentLocation = currentLocation;
                            // Spoofing found with the new fix cancels the break and resets the
                            // retry state.
                            if (fusedLocationManager.isIsUserSpoofing()) {
                                if (mIsAcquiringLocation) {
                                    mIsAcquiringLocation = false;
                                    dismissAcquiringLocationDialog();
                                }
                                mGetCurrentLocationCount = 0;
                                Helper.showCustomAlertDialog(getContext(),
                                        getString(R.string.spoof_message_mock_location_enabled_check_in));
                            } else if (!mIsOkayToClockWithoutLocation && (mCurrentLocation == null
                                    || mCurrentLocation.isTooOld())) {
                                // Same retry trace as clock-in: the first two stale answers retry
                                // and the third shows the no-recent-location message.
                                if (mGetCurrentLocationCount < MAX_GET_CURRENT_LOCATION_ATTEMPTS) {
                                    showAcquiringLocationDialog();
                                    mIsAcquiringLocation = true;
                                    clockHandler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            breakin();
                                        }

                                    }, ACQUIRE_LOCATION_CHECK_DELAY);
                                } else {
                                    mGetCurrentLocationCount = 0;
                                    if (mIsAcquiringLocation) {
                                        mIsAcquiringLocation = false;
                                        dismissAcquiringLocationDialog();
                                    }
                                    LogMetricsService.LogException(
                                            "TimeClock_Fragment.breakIn() unable_complete_no_recent_location message was shown  employeeId = "
                                                    + mUser.EmployeeID);
                                    Helper.showCustomAlertDialog(getContext(),
                                            getString(R.string.unable_complete_no_recent_location));
                                }
                            } else {
                                mGetCurrentLocationCount = 0;
                                if (mIsAcquiringLocation) {
                                    mIsAcquiringLocation = false;
                                    dismissAcquiringLocationDialog();
                                }
                                // Stamps the UTC time that BreakTimeTask sends as the break start.
                                mSimpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                                mCurrentDateAndTimeString = mSimpleDateFormat.format(Calendar.getInstance().getTime());

                                if (getContext() != null) {
                                    // Fresh settings check, then attemptBreakTask. The job label
                                    // is refreshed while the break request runs.
                                    showCheckingDialog();
                                    LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
                                    SettingsClient client = EZFusedLocationManager.getSettingsClient(getContext());
                                    Task<LocationSettingsResponse> task = client.checkLocationSettings(builder.build());
                                    task.addOnCompleteListener(new OnCompleteListener<LocationSettingsResponse>() {
                                        @Override
                                        public void onComplete(Task<LocationSettingsResponse> task) {
                                            try {
                                                LocationSettingsResponse response = task.getResult(ApiException.class);

                                                LocationSettingsStates states = response.getLocationSettingsStates();
                                                mHasGpsChip = (states.isGpsPresent());
                                                mLocationEnabled = (states.isLocationUsable());
                                                mLocationPermissionEnabled = (ActivityCompat.checkSelfPermission(
                                                        getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED);
                                                dismissCheckingDialog();
                                                attemptBreakTask();

                                                if (primaryJobCodeId > 0) {
                                                    for (int i = 0; i < seledataTagList.size(); i++) {
                                                        if (seledataTagList.get(i).id.equals(primaryJobCodeId)) {
                                                            dataTagSele = seledataTagList.get(i);
                                                            mTextViewJobCode.setText(seledataTagList.get(i).tagName);
                                                        }
                                                    }
                                                }
                                            } catch (ApiException exception) {
                                                dismissCheckingDialog();
                                                LogMetricsService.LogException(
                                                        "TimeClock_Fragment.breakIn() Class: \nAPIException message= "
                                                                + exception.getMessage() + " employeeId = "
                                                                + mUser.EmployeeID);
                                                exception.printStackTrace();
                                            }
                                        }
                                    });
                                } else {
                                    LogMetricsService.LogException(
                                            "TimeClock_Fragment.breakkIn() Class: \ngetContext is null employeeId = "
                                                    + mUser.EmployeeID);
                                }
                            }
                            // Only the no-location flag is reset here, because breakin does not
                            // use mIsClockingInOrOut.
                            mIsOkayToClockWithoutLocation = false;
                        }
                    }
                });
            }
        }
    }

    private void safeShowDialog(@NonNull String message) {
        // Shows an alert only while attached and while the activity is not finishing. The posted
        // runnable checks again, because the fragment may detach before it runs.
        if (!isAdded() || getContext() == null) return;

        if (requireActivity().isFinishing()) return;

        new Handler(Looper.getMainLooper()).post(() -> {
            if (isAdded() && getContext() != null) {
                Helper.showCustomAlertDialog(getContext(), message);
            }
        });
    }

    private void clockOut() {

        // Clock-out counterpart of proceedWithClockIn without the 2000 ms wait. The guard set
        // below is cleared on every exit path of the location callback.
        if (!isAdded() || mIsClockingInOrOut) return;

        Context context = getContext();
        if (context == null) return;

        mIsClockingInOrOut = true;
        EZFusedLocationManager fusedLocationManager = EZFusedLocationManager.getInstance(
                (EZFusedLocationManagerListener) requireActivity(),
                mView.findViewById(R.id.employee_time_clock_tab)
        );
        // A spoofed location ends the attempt and clears the guard so the user can try again.
        if (fusedLocationManager.isIsUserSpoofing()) {
            safeShowDialog(getString(R.string.spoof_message_mock_location_enabled_check_in));
            mIsClockingInOrOut = false;
            return;

        }
        // Counted before asking, like clock-in, against the same three-try limit.
        mGetCurrentLocationCount++;

        requestCurrentLocation(new EZFusedLocationManager.EZLocationCallback() {
            @Override
            public void onLocation(EZLocation currentLocation) {
                // Detached by the time the location arrives: only the guard is cleared, so a later
                // attempt is not blocked.
                if (!isAdded() || getContext() == null) {
                    mIsClockingInOrOut = false;
                    return;
                }
                mCurrentLocation = currentLocation;

                if (fusedLocationManager.isIsUserSpoofing()) {
                    if (mIsAcquiringLocation) {
                        dismissAcquiringLocationDialog();
                        mIsAcquiringLocation = false;
                    }
                    mGetCurrentLocationCount = 0;
                    safeShowDialog(getString(R.string.spoof_message_mock_location_enabled_check_out));
                } else if (!mIsOkayToClockWithoutLocation && (mCurrentLocation == null || mCurrentLocation.isTooOld())) {
                    handleLocationRetry();
                } else {
                    processClockOutWithLocation();
                }
                // Runs after every outcome. A retry scheduled by handleLocationRetry also clears
                // the guard itself just before calling clockOut again.
                mIsClockingInOrOut = false;
                mIsOkayToClockWithoutLocation = false;
            }
        });

        // Runs as soon as the location request is made, not when it answers. The dismissal is
        // posted, so it takes effect after the current message.
        dismissAcquiringLocationDialog();
    }

    private void handleLocationRetry() {
        if (!isAdded()) return;

        // Clock-out retry rule. After the first and second stale answers, clockOut runs again in
        // 2200 ms if the fragment is still visible. After the third, the counter resets and the
        // no-recent-location alert shows.
        if (mGetCurrentLocationCount < MAX_GET_CURRENT_LOCATION_ATTEMPTS) {
            showAcquiringLocationDialog();
            mIsAcquiringLocation = true;
            clockHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isAdded() && isVisible()) {
                        mIsClockingInOrOut = false;
                        clockOut();
                    }
                }
            }, ACQUIRE_LOCATION_CHECK_DELAY);
        } else {
            resetLocationAcquisition();
            safeShowDialog(getString(R.string.unable_complete_no_recent_location));
            LogMetricsService.LogException("TimeClock_Fragment.clockOut() unable_complete_no_recent_location message was shown  employeeId = " + mUser.EmployeeID);
        }
    }

    private void processClockOutWithLocation() {
        // Last clock-out step once a usable location has arrived, or none is needed.
        // attemptTimeClockTask sends a clock-out only while User.isClockedIn is true, and
        // otherwise it sends a clock-in.
        if (!isAdded()) return;

        // Reset location acquisition state
        mGetCurrentLocationCount = 0;
        if (mIsAcquiringLocation) {
            dismissAcquiringLocationDialog();
            mIsAcquiringLocation = false;
        }
        // UTC is set on the shared formatter right before use, so the quoted Z in the pattern is
        // correct.
        mSimpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        mCurrentDateAndTimeString = mSimpleDateFormat.format(Calendar.getInstance().getTime());

        // Setup location settings
        Context context = getContext();
        if (context == null) {
            LogMetricsService.LogException("TimeClock_Fragment.clockOut() Class: \ngetContext is null employeeId = " + mUser.EmployeeID);
            return;
        }

        SettingsClient settingsClient = EZFusedLocationManager.getSettingsClient(context);
        if (settingsClient != null) {
            settingsClient.checkLocationSettings(new LocationSettingsRequest.Builder().build())
                    .addOnCompleteListener(new OnCompleteListener<LocationSettingsResponse>() {
                        @Override
                        public void onComplete(@NonNull Task<LocationSettingsResponse> task) {
                            if (!isAdded() || getContext() == null) return;

                            // Records hardware, usability and permission for the payload just
                            // before the request is built.
                            LocationSettingsStates states = task.getResult().getLocationSettingsStates();
                            mHasGpsChip = states.isGpsPresent();
                            mLocationEnabled = states.isLocationUsable();
                            mLocationPermissionEnabled = ActivityCompat.checkSelfPermission(
                                    requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;

                            try {
                                attemptTimeClockTask();
                            } catch (JSONException e) {
                                LogMetricsService.LogException(
                                        "TimeClock_Fragment.clockOut() Class: \nJSONException message= "
                                                + e.getMessage() + " employeeId = " + mUser.EmployeeID);
                                throw new RuntimeException(e);
                            }
                        }
                    });
        }
    }

    private void resetLocationAcquisition() {
        // Shared reset used when clock-out attempts run out: counter back to 0 and acquiring
        // spinner closed.
        mGetCurrentLocationCount = 0;
        if (mIsAcquiringLocation) {
            mIsAcquiringLocation = false;
            dismissAcquiringLocationDialog();
        }
    }

    private void initInAppReview() {
        // Asks the review API for a ReviewInfo asynchronously. Until it arrives, reviewInfo stays
        // null and the Yes button of reviewAlert does nothing.
        if (getActivity() != null) {
            manager = ReviewManagerFactory.create(getActivity());
            Task<ReviewInfo> request = manager.requestReviewFlow();
            request.addOnCompleteListener(new OnCompleteListener<ReviewInfo>() {
                @Override
                public void onComplete(@NonNull Task<ReviewInfo> task) {
                    if (task.isSuccessful()) {
                        reviewInfo = task.getResult();
                    } else {
                        Toast.makeText(getActivity().getApplicationContext(), "Issue while accessing in app review",
                                Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }


    private boolean num_of_day_installed_more_than_14() {
        // True only when a stored install date plus 14 days lies before now. With no stored date
        // the default is now, which gives false. Stored text that Date(String) rejects throws
        // IllegalArgumentException, which is caught and also gives false.
        boolean more14 = false;

        try {
            String dateStringInstalled = new Date().toString();
            dateStringInstalled = app_review_preference.getString("appInstallDate", dateStringInstalled);

            // The stored value must be in Date.toString form, the same form as the default.
            Date date0 = new Date(dateStringInstalled);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date0);
            calendar.add(Calendar.DATE, 14);

            Calendar calendar1 = Calendar.getInstance();
            Date date1 = new Date();
            calendar1.setTime(date1);

            // Example: installed 20 days ago puts install plus 14 days 6 days in the past, so
            // true. Installed 10 days ago gives false.
            if (calendar.compareTo(calendar1) < 0) {
                more14 = true;
            }
        } catch (IllegalArgumentException ex) {

        }

        return more14;

    }

    private int get_app_open_counter() {
        // Launch count read from the same preferences, defaulting to 0 when never written.
        int count = app_review_preference.getInt("appLaunchCounter", 0);
        return count;
    }

    private String getReviewDatePreference() {
        // "no_date" marks that no review prompt has been shown yet.
        String date = app_review_preference.getString("Review_Date", "no_date");
        return date;
    }

    private void setReviewDatePreference(Date reviewDate) {
        SharedPreferences.Editor reviewPref = app_review_preference.edit();
        String strReviewDate;
        // Written in the same pattern that inAppReview parses, using the default locale and zone,
        // so both must stay the same.
        SimpleDateFormat format = new SimpleDateFormat("EEE MMM d HH:mm:ss zz yyyy");
        strReviewDate = format.format(reviewDate);
        reviewPref.putString("Review_Date", strReviewDate);
        reviewPref.apply();
    }

    private void inAppReview() throws ParseException {

        // Prompt rule: more than 10 launches and more than 14 days since install, then prompt if
        // never prompted before or if the last prompt is over 4 months old. The date is saved
        // before the dialog shows, so declining also starts a new 4-month wait.
        if (get_app_open_counter() > 10 && (num_of_day_installed_more_than_14() == true)) {

            String reviewDateStr = getReviewDatePreference();
            if (reviewDateStr == null || reviewDateStr.isEmpty() || reviewDateStr.equalsIgnoreCase("no_date")) {
                Date reviewDate = new Date();

                setReviewDatePreference(reviewDate);
                initInAppReview();
                reviewAlert();
            } else {
                SimpleDateFormat format = new SimpleDateFormat("EEE MMM d HH:mm:ss zz yyyy");
                Date date0;
                try {
                    // Text that cannot be parsed counts as now, which moves the next prompt 4
                    // months later.
                    date0 = format.parse(reviewDateStr);
                } catch (ParseException ex) {
                    date0 = new Date();
                }
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date0);
                calendar.add(Calendar.MONTH, 4);

                Calendar calendar1 = Calendar.getInstance();
                Date date1 = new Date();
                calendar1.setTime(date1);

                // Example: last prompt 5 months ago gives a date 4 months later that is already
                // past, so the prompt shows again. A prompt 3 months ago gives no prompt.
                if (calendar.compareTo(calendar1) < 0) {
                    Date reviewDate = new Date();
                    setReviewDatePreference(reviewDate);
                    initInAppReview();
                    reviewAlert();
                }
            }

        }
    }

    private void reviewAlert() {

        // Yes launches the review flow and No offers the feedback screen. The dialog closes when
        // the flow finishes or when No is tapped.
        Dialog dialog = new Dialog(getContext());
        dialog.setContentView(R.layout.review_alertbox);

        Button yes = dialog.findViewById(R.id.yes);
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (reviewInfo != null) {
                    Task<Void> flow = manager.launchReviewFlow(getActivity(), reviewInfo);
                    flow.addOnCompleteListener(new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(@NonNull Task<Void> task) {
                            if (task.isSuccessful()) {
                                Toast.makeText(getActivity().getApplicationContext(), "Review Successful",
                                        Toast.LENGTH_SHORT).show();
                                // Records in the review preferences that the flow completed
                                // successfully.
                                SharedPreferences.Editor reviewPref = app_review_preference.edit();
                                reviewPref.putBoolean("userGaveUsRatingFeedback", true);
                                reviewPref.apply();

                            } else {
                                Toast.makeText(getActivity().getApplicationContext(), "Review Unsuccessful",
                                        Toast.LENGTH_SHORT).show();
                            }
                            dialog.dismiss();
                        }
                    });
                }
            }
        });

        Button no = dialog.findViewById(R.id.not);
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                feedbackAlert();
                dialog.dismiss();

            }
        });
        dialog.show();
    }

    private void feedbackAlert() {

        // Second step after declining a review: Ok opens the feedback screen and No closes the
        // dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

        builder.setMessage("Would you mind giving us some feedback?").setPositiveButton("Ok, Sure",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        Intent intent = new Intent(getActivity(), SendFeedbackActivity.class);
                        startActivity(intent);
                    }
                });
        builder.setNegativeButton("No, thanks", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.create().show();
    }

    private void startTimeEditActivity(
            String timeEntryId, String clockIn, String clockOut, int[] nonEditableFieldIds) {
        // Opens the editor for one time entry with its times, the current job and the job list.
        // The ids in nonEditableFieldIds name layouts the editor locks. Request code 0 is ignored
        // by onActivityResult, so the refresh comes from onResume instead.
        Intent intent = new Intent(getActivity(), TimeEntryActivity.class);
        intent.putExtra("ClockIn", clockIn);
        intent.putExtra("ClockOut", clockOut);
        intent.putExtra("Action", "Edit");
        intent.putExtra("TimeEntryId", timeEntryId);
        intent.putExtra("NonEditableFieldIds", nonEditableFieldIds);
        intent.putExtra("selectDataTag", new Gson().toJson(dataTagSele));
        intent.putExtra("employee_jobcodelist", dataTagList);
        startActivityForResult(intent, 0);
    }

    @Override
    public void onResume() {

        super.onResume();
        // The receiver is active only while resumed, so an out-of-range broadcast sent while
        // paused shows no prompt.
        LocalBroadcastManager.getInstance(requireActivity()).registerReceiver(mPromptForOverrideReceiver, new IntentFilter(INTENT_OVERRIDE));

        // Normally state is reloaded on every resume. After the job picker the reload is skipped
        // once so the clock-in or job update started in onActivityResult is not raced.
        if (isCalled) {
            isTempStore = false;
            //Update TextViews and Buttons
            UpdateClockInOutState();
        } else {
            isCalled = true;
        }

        // The badge may have changed while the fragment was paused.
        updateUnreadCountBadge();
    }

    @Override
    public void onPause() {
        // Paired with the registration in onResume.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mPromptForOverrideReceiver);
        super.onPause();
    }

    /**
     * Redraws the badge on the three actions registered in onCreate.
     */
    private BroadcastReceiver unreadMessagesCountUpdatedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            updateUnreadCountBadge();
        }
    };

    @Override
    public void onDestroy() {


        // The progress dialog is dismissed only while the activity is still running.
        if (progressDialog != null && progressDialog.isShowing() && !requireActivity().isFinishing()) {
            progressDialog.dismiss();
        }
        BroadcastUtils.unregisterReceiver(getContext(), unreadMessagesCountUpdatedReceiver);
        // Cancels a pending employee-details request so its callbacks do not touch a destroyed
        // fragment.
        compositeDisposable.clear();
        super.onDestroy();
    }

    /**
     * Turns out-of-range broadcasts from the response handlers into the override prompt.
     */
    private BroadcastReceiver mPromptForOverrideReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            promptForOverride(intent.getStringExtra(INTENT_OVERRIDE_MESSAGE));
        }

    };

    /**
     * Option names that double as preference keys for the pay period values saved by
     * UpdateClockInOutState.
     */
    private class TimeClockEmployee {
        public static final String SELECTED_PAY_PERIOD = "SELECTED_PAY_PERIOD";
        public static final String PAY_PERIOD_LAST_CLOSING_DATE = "PAY_PERIOD_LAST_CLOSING_DATE";
    }

    private void requestCurrentLocation(EZFusedLocationManager.EZLocationCallback callback) {
        // Does nothing when the view is gone or the fragment is not visible. In that case the
        // callback is never invoked.
        if (mView != null && isAdded() && this.isVisible()) {
            EZFusedLocationManager fusedLocationManager = EZFusedLocationManager.getInstance(
                    (EZFusedLocationManagerListener) requireActivity(), mView.findViewById(R.id.employee_time_clock_tab));
            fusedLocationManager.getLatestLocation(requireActivity(), callback);
        }
    }

    public void attemptTimeClockTask() throws JSONException {
        // Builds and sends the clock-in or clock-out request, chosen from User.isClockedIn. The
        // location, the time stamp, the settings fields and the job picks must already be set by
        // the caller.
        Helper.logInfo("Attempt TimeClockTask");

        if (CommanLibrary.isNetworkAvailable(getContext())) {
        } else {
            AlertDlgBuilder alertDlgBuilder = new AlertDlgBuilder();

            alertDlgBuilder.ShowAlert(getActivity(), "Not connected to Internet");
            return;
        }

        // The radius gate shows its own alert and closes the spinner when it refuses.
        if (!checkingRestrictedDistanceJobLocationPermission()) {
            return;
        }

        EZFusedLocationManager fusedLocationManager = EZFusedLocationManager.getInstance(
                (EZFusedLocationManagerListener) getActivity(),
                mView.findViewById(R.id.employee_time_clock_tab));
        // GPS status text sent as gpsDataStatus.
        mGpsStatus = fusedLocationManager.gpsCheck(getActivity());


        String empName;
        String source = ProgramConstants.DEVICE_NAME;
        int employeeId = mUser.EmployeeID;
        String timeZone = TimeZone.getDefault().getID();
        String notes = "";


        ArrayList<DataTagMap> dataTagMapList = new ArrayList<>();
        JSONObject payload = new JSONObject();

        String dateTimeISO8601 = mCurrentDateAndTimeString;

        // A clock-in carries the clock-in time and job tags. A clock-out carries only the
        // clock-out time.
        if (!mUser.isClockedIn) {
            payload.put("clockInIso8601", dateTimeISO8601);
            JSONArray dataTagMapArray = new JSONArray();
            JSONObject dataTagMap = new JSONObject();

            if (!primaryJobCodeId.equals(null)) {
                // Job rules, with primary 12: no assigned tags sends 12. Tags that include 12 send
                // 12. Tags 5 and 7 with a pending pick of 7 send 7. Without a primary, a pending
                // pick is sent. Otherwise the list stays empty.
                if (primaryJobCodeId > 0 && seledataTagList.size() == 0) {

                    dataTagMap.put("dataTagId", primaryJobCodeId);

                    dataTagMapList.add(new DataTagMap(primaryJobCodeId));
                } else if (primaryJobCodeId > 0 && seledataTagList.size() > 0) {
                    if (primaryinassigned) {
                        dataTagMap.put("dataTagId", primaryJobCodeId);
                        dataTagMapList.add(new DataTagMap(primaryJobCodeId));
                    } else if (tempDataTagSele != null) {
                        dataTagMap.put("dataTagId", tempDataTagSele.id);
                        dataTagMapList.add(new DataTagMap(tempDataTagSele.id));
                    }
                } else if ((seledataTagList != null && seledataTagList.size() > 0) && primaryJobCodeId == 0
                        && tempDataTagSele != null) {
                    dataTagMap.put("dataTagId", tempDataTagSele.id);
                    dataTagMapList.add(new DataTagMap(tempDataTagSele.id));
                }
                // This JSON array goes into the payload, but the request object below uses the
                // DataTagMap list.
                dataTagMapArray.put(dataTagMap);
                payload.put("dataTagMaps", dataTagMapArray);
            }
        } else {
            payload.put("clockOutIso8601", dateTimeISO8601);
        }

        // Location fields are stored as text. Speed, altitude, bearing and accuracy are added only
        // when the fix has them, and any missing field becomes an empty string in the request.
        if (mCurrentLocation != null) {
            payload.put("latitude", String.valueOf(mCurrentLocation.getLatitude()));
            payload.put("longitude", String.valueOf(mCurrentLocation.getLongitude()));
            payload.put("locTime", String.valueOf(mCurrentLocation.getTime()));
            if (!mUser.isClockedIn) {
                // Keeps the location used for this clock-in or clock-out.
                mClockInLocation = mCurrentLocation;
                Helper.logInfo("Clock In with location " + Helper.getLocationString(mCurrentLocation));
            } else {
                mClockOutLocation = mCurrentLocation;
                Helper.logInfo("Clock Out with location " + Helper.getLocationString(mCurrentLocation));
            }
            if (mCurrentLocation.hasSpeed()) {
                payload.put("speed", String.valueOf(mCurrentLocation.getSpeed()));
            }
            if (mCurrentLocation.hasAltitude()) {
                payload.put("altitude", String.valueOf(mCurrentLocation.getAltitude()));
            }
            if (mCurrentLocation.hasBearing()) {
                payload.put("bearing", String.valueOf(mCurrentLocation.getBearing()));
            }
            if (mCurrentLocation.hasAccuracy()) {
                payload.put("accuracy", String.valueOf(mCurrentLocation.getAccuracy()));
            }
        } else {
            if (!mUser.isClockedIn) {
                Helper.logInfo("Clock In with null location");
            } else {
                Helper.logInfo("Clock Out with null location");
            }
        }
        payload.put("radius", EZLocationConfig.ACCEPTABLE_RANGE_WITHIN_CLOCK_IN_LOCATION);
        // The current override flag, read before it is cleared below.
        payload.put("overrideLocationCheck", String.valueOf(mOverrideLocationCheck));
        payload.put("gpsDataStatus", mGpsStatus);
        payload.put("locationEnabled", mLocationEnabled);
        payload.put("gpsChip", mHasGpsChip);

        empName = mUser.empName;

        payload.put("modifiedBy", mUser.empName);
        payload.put("source", source);
        payload.put("employeeId", employeeId);
        payload.put("targetTimeZone", timeZone);
        payload.put("notes", notes);
        payload.put("offLineSync", "false");

        JSONObject headers = Constance.addHeader(mUser, mUser.employer.getEmployerID());
        try {
            // Stops before any request if the activity is gone or the spinner cannot be shown.
            if (getActivity() == null || getActivity().isFinishing()) return;
            mSpinnerDialog = SpinnerDialog.newInstance("Connecting to server...");
            mSpinnerDialog.show(requireActivity().getSupportFragmentManager(), "some tag");
        } catch (Exception e) {
            return;
        }

        if (!mUser.isClockedIn) {

            EmployeeListApi api = employeeListApi;
            String token = mUser.AuthToken;
            String employerId = String.valueOf(mUser.employer.getEmployerID());


            // Each optional location field becomes "" when the payload lacks it, so the request
            // never carries null for these.
            ClockInRequest clockInRequest = new ClockInRequest(
                    dateTimeISO8601,
                    dataTagMapList,
                    payload.has("latitude") && payload.getString("latitude") != null ? payload.getString("latitude") : "",
                    payload.has("longitude") && payload.getString("longitude") != null ? payload.getString("longitude") : "",
                    payload.has("locTime") && payload.getString("locTime") != null ? payload.getString("locTime") : "",
                    payload.has("speed") && payload.getString("speed") != null ? payload.getString("speed") : "",
                    payload.has("altitude") && payload.getString("altitude") != null ? payload.getString("altitude") : "",
                    payload.has("bearing") && payload.getString("bearing") != null ? payload.getString("bearing") : "",
                    payload.has("accuracy") && payload.getString("accuracy") != null ? payload.getString("accuracy") : "",
                    EZLocationConfig.ACCEPTABLE_RANGE_WITHIN_CLOCK_IN_LOCATION,
                    mGpsStatus,
                    mUser.empName,
                    source,
                    employeeId,
                    timeZone,
                    notes);
            // The override applies to this one request. It is cleared right after, so the next
            // press checks location again.
            clockInRequest.setOverrideLocationCheck(mOverrideLocationCheck);
            mOverrideLocationCheck = false;

            // The call runs off the main thread, and Retrofit delivers these callbacks on the
            // Android main thread.
            api.clockIn(token, employerId, clockInRequest).enqueue(new Callback<ClockInResponse>() {
                @Override
                public void onResponse(@NonNull Call<ClockInResponse> call, @NonNull Response<ClockInResponse> response) {
                    // Cleared for each response so an older message or code (a clock-out leaves
                    // 200) is not shown again.
                    errorMessage = "";
                    errorCode = 0;
                    dismissCheckingDialog();
                    if (response.isSuccessful()) {
                        ClockInResponse responseBody = response.body();
                        // The spinner dismissal is posted so it runs after this callback.
                        if (mSpinnerDialog != null) {
                            new Handler().post(new Runnable() {
                                @Override
                                public void run() {
                                    mSpinnerDialog.dismiss();
                                }
                            });
                        }
                        // A 2xx answer still counts as a failure unless its message is "Success".
                        // In that case the body's errorCode and message feed the switch below.
                        if (responseBody.getMessage().equalsIgnoreCase("Success")) {
                            if (!mUser.isClockedIn)
                                Amplitude.getInstance().logEvent("Clock in");
                            else
                                Amplitude.getInstance().logEvent("Clock out");
                            // A pending pick becomes the current job only now that the server has
                            // accepted it.
                            if (isTempStore) {
                                dataTagSele = tempDataTagSele;
                                isTempStore = false;
                            }
                            mCurrentTimeEntryId = String.valueOf(responseBody.getTimeEntry().getId());
                            String clockInUtcIso8601 = responseBody.getTimeEntry().getClockInIso8601();
                            String clockOutUtcIso8601 = responseBody.getTimeEntry().getClockOutIso8601();
                            text_note = responseBody.getTimeEntry().getNotes();
                            mtempClockInUtcIso8601 = clockInUtcIso8601;
                            mtempClockOutUtcIso8601 = clockOutUtcIso8601;
                            Boolean activeClockIn = responseBody.getTimeEntry().getActiveClockIn();
                            activeClockIn = Boolean.getBoolean("isActiveClockIn");
                            // The clock-in is recorded locally before the redraw, using the
                            // server's times converted for display.
                            mUser.isClockedIn = true;
                            String lastClockInDate = Helper.convertISO8601toRegularDateTime(clockInUtcIso8601);
                            mUser.LastClockIn = lastClockInDate;
                            mUser.LastClockInTime = lastClockInDate;
                            String lastClockOutDate = Helper.convertISO8601toRegularDateTime(clockOutUtcIso8601);
                            mUser.LastClockOut = lastClockOutDate;
                            mUser.LastClockOutTime = lastClockOutDate;
                            // Returns early so the success path skips the error handling below.
                            updateDisplay(false);
                            return;
                        }
                        errorCode = responseBody.getErrorCode();
                        errorMessage = responseBody.getMessage();
                    }

                    if (mSpinnerDialog != null) {
                        mSpinnerDialog.dismiss();
                    }
                    try {
                        // With no code from a body, the error body is parsed for errorCode and
                        // message. An unreadable body ends in the JSONException alert.
                        if (errorCode == 0 && response.errorBody() != null) {
                            JSONObject json = new JSONObject(response.errorBody().string());
                            errorCode = json.getInt("errorCode");
                            errorMessage = json.getString("message");
                        }

                        switch (errorCode) {
                            // The server's state differs from the app's. The local flag is
                            // changed, the server message is shown, and the state is reloaded
                            // below.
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
                            // Out of range: the message is broadcast to the override prompt. The
                            // override is only sent when the user presses a clock button again.
                            case ServiceErrorCodes.NOT_IN_RANGE:
                                Intent intent = new Intent(INTENT_OVERRIDE);
                                intent.putExtra(INTENT_OVERRIDE_MESSAGE, errorMessage);
                                LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
                                break;
                            // These codes arrive in errorCode and get fixed texts. Any other code
                            // shows the server message, or a generic text if the message is empty.
                            case 403:
                                new AlertDlgBuilder().ShowAlert(getActivity(),
                                        "You are blocked from using ShiftPunch. Please contact support@shiftpunch.example to restore your access");
                                break;

                            case ServiceErrorCodes.UNPARSABLE:
                                Helper.logInfo(response.message());
                                new AlertDlgBuilder().ShowAlert(getActivity(), errorMessage);
                                break;
                            case 502:
                                new AlertDlgBuilder().ShowAlert(getActivity(),
                                        "ShiftPunch is temporary unavailable. Please try later. If this continues to happen please contact support@shiftpunch.example");
                                break;

                            case 504:
                                new AlertDlgBuilder().ShowAlert(getActivity(),
                                        "The request timed out. This might be due to a weak internet connection. Please try again later or if this continues to happen please contact support@shiftpunch.example");
                                break;
                            default:
                                Log.e("ERROR", "Specific ServiceErrorCode not handled by app - will display error to user");
                                if (errorMessage.isEmpty()) {
                                    LogMetricsService
                                            .LogException("TimeClock_Fragement Something went wrong during clock in or out ErrorCode1 = "
                                                    + errorCode);
                                    new AlertDlgBuilder().ShowAlert(getActivity(),
                                            "There was an error connecting to the server. Please try again later");
                                } else {
                                    new AlertDlgBuilder().ShowAlert(getActivity(), errorMessage);
                                }
                                break;
                        }

                        // Only the already-clocked-in and already-clocked-out cases reload state
                        // from the server.
                        if (errorCode == ServiceErrorCodes.ALREADY_CLOCKED_IN || errorCode == ServiceErrorCodes.ALREADY_CLOCKED_OUT)
                            UpdateClockInOutState();

                    } catch (JSONException e) {
                        e.printStackTrace();
                        new AlertDlgBuilder().ShowAlert(getActivity(),
                                "There was an error connecting to the server. Please try again later");
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ClockInResponse> call, @NonNull Throwable t) {
                    // Network failure: both spinners are closed, the error is logged and a generic
                    // error dialog is shown.
                    if (mSpinnerDialog != null && mSpinnerDialog._dialog.isShowing())
                        mSpinnerDialog.dismiss();
                    if (progressDialog != null && progressDialog.isShowing())
                        progressDialog.dismiss();

                    LogMetricsService.LogException(
                            "TimeClock_Fragment.ClockInResponse \nThrowable Msg = " + t.getMessage()
                                    + "\nemployeeId = " + mUser.EmployeeID);

                    FragmentManager fm = requireActivity().getSupportFragmentManager();
                    FragmentTransaction ft = fm.beginTransaction();
                    ErrorAlertDialogFragment dialogFragment = new ErrorAlertDialogFragment();
                    dialogFragment.show(ft, "dialog");
                }
            });

        } else {
            // Clock-out branch: same request fields as clock-in, but without job tags.
            EmployeeListApi api = employeeListApi;
            String token = mUser.AuthToken;
            String employerId = String.valueOf(mUser.employer.getEmployerID());


            ClockOutRequest clockOutRequest = new ClockOutRequest(
                    dateTimeISO8601,
                    payload.has("latitude") && payload.getString("latitude") != null ? payload.getString("latitude") : "",
                    payload.has("longitude") && payload.getString("longitude") != null ? payload.getString("longitude") : "",
                    payload.has("locTime") && payload.getString("locTime") != null ? payload.getString("locTime") : "",
                    payload.has("speed") && payload.getString("speed") != null ? payload.getString("speed") : "",
                    payload.has("altitude") && payload.getString("altitude") != null ? payload.getString("altitude") : "",
                    payload.has("bearing") && payload.getString("bearing") != null ? payload.getString("bearing") : "",
                    payload.has("accuracy") && payload.getString("accuracy") != null ? payload.getString("accuracy") : "",
                    EZLocationConfig.ACCEPTABLE_RANGE_WITHIN_CLOCK_IN_LOCATION,
                    mGpsStatus,
                    mUser.empName,
                    source,
                    employeeId,
                    timeZone,
                    notes);
            // The override is consumed by this request, as with clock-in.
            clockOutRequest.setOverrideLocationCheck(mOverrideLocationCheck);
            mOverrideLocationCheck = false;

            api.clockOut(token, employerId, clockOutRequest).enqueue(new Callback<ClockInResponse>() {
                @Override
                public void onResponse(@NonNull Call<ClockInResponse> call, @NonNull Response<ClockInResponse> response) {
                    // errorCode starts as the HTTP status and is replaced from the body when the
                    // request fails.
                    errorCode = response.code();
                    if (response.isSuccessful()) {
                        ClockInResponse responseBody = response.body();
                        if (mSpinnerDialog != null) {
                            mSpinnerDialog.dismiss();
                            spinnerDialog.dismiss();
                        }
                        // Success flips the local state to clocked out and redraws from the
                        // returned times.
                        if (responseBody.getMessage().equalsIgnoreCase("Success")) {
                            if (!mUser.isClockedIn)
                                Amplitude.getInstance().logEvent("Clock in");
                            else
                                Amplitude.getInstance().logEvent("Clock out");
                            if (isTempStore) {
                                dataTagSele = tempDataTagSele;
                                isTempStore = false;
                            }
                            mCurrentTimeEntryId = String.valueOf(responseBody.getTimeEntry().getId());
                            String clockInUtcIso8601 = responseBody.getTimeEntry().getClockInIso8601();
                            String clockOutUtcIso8601 = responseBody.getTimeEntry().getClockOutIso8601();
                            text_note = responseBody.getTimeEntry().getNotes();
                            mtempClockInUtcIso8601 = clockInUtcIso8601;
                            mtempClockOutUtcIso8601 = clockOutUtcIso8601;
                            Boolean activeClockIn = responseBody.getTimeEntry().getActiveClockIn();
                            mUser.isClockedIn = false;
                            String lastClockInDate = Helper.convertISO8601toRegularDateTime(clockInUtcIso8601);
                            mUser.LastClockIn = lastClockInDate;
                            mUser.LastClockInTime = lastClockInDate;
                            String lastClockOutDate = Helper.convertISO8601toRegularDateTime(clockOutUtcIso8601);
                            mUser.LastClockOut = lastClockOutDate;
                            mUser.LastClockOutTime = lastClockOutDate;
                            updateDisplay(false);
                        } else {
                            // A 2xx answer without "Success" shows the server message and reloads
                            // state.
                            errorCode = responseBody.getErrorCode();
                            new AlertDlgBuilder().ShowAlert(getActivity(), responseBody.getMessage());
                            UpdateClockInOutState();
                        }
                    } else {
                        if (mSpinnerDialog != null) {
                            mSpinnerDialog.dismiss();
                            spinnerDialog.dismiss();
                        }
                        try {
                            // A non-2xx answer is read from the error body as errorCode and
                            // message, which select the alert below.
                            JSONObject json = new JSONObject(response.errorBody().string());
                            errorCode = json.getInt("errorCode");
                            String message = json.getString("message");

                            switch (errorCode) {
                                case ServiceErrorCodes.ALREADY_CLOCKED_IN:
                                    mUser = User.getInstance();
                                    mUser.isClockedIn = true;
                                    Log.e("ERROR", "JSON returned back that the user was already clocked in: " + message);
                                    new AlertDlgBuilder().ShowAlert(getActivity(), message);
                                    break;
                                case ServiceErrorCodes.ALREADY_CLOCKED_OUT:
                                    mUser = User.getInstance();
                                    mUser.isClockedIn = false;
                                    Log.e("ERROR", "JSON returned back that the user was already clocked out: " + message);
                                    new AlertDlgBuilder().ShowAlert(getActivity(), message);
                                    break;

                                case ServiceErrorCodes.NOT_IN_RANGE:
                                    Intent intent = new Intent(INTENT_OVERRIDE);
                                    intent.putExtra(INTENT_OVERRIDE_MESSAGE, message);
                                    LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
                                    break;
                                case 403:
                                    new AlertDlgBuilder().ShowAlert(getActivity(),
                                            "You are blocked from using ShiftPunch. Please contact support@shiftpunch.example to restore your access");
                                    break;
                                case ServiceErrorCodes.UNPARSABLE:
                                    Helper.logInfo(message);
                                    new AlertDlgBuilder().ShowAlert(getActivity(), message);
                                    break;

                                case 502:
                                    new AlertDlgBuilder().ShowAlert(getActivity(),
                                            "ShiftPunch is temporary unavailable. Please try later. If this continues to happen please contact support@shiftpunch.example");
                                    break;

                                case 504:
                                    new AlertDlgBuilder().ShowAlert(getActivity(),
                                            "The request timed out. This might be due to a weak internet connection. Please try again later or if this continues to happen please contact support@shiftpunch.example");
                                    break;
                                default:
                                    Log.e("ERROR", "Specific ServiceErrorCode not handled by app - will display error to user");
                                    if (message.isEmpty()) {
                                        LogMetricsService
                                                .LogException("TimeClock_Fragement Something went wrong during clock in or out Error Code2 = "
                                                        + errorCode);
                                        new AlertDlgBuilder().ShowAlert(getActivity(),
                                                "There was an error connecting to the server. Please try again later");
                                    } else {
                                        new AlertDlgBuilder().ShowAlert(getActivity(), message);
                                    }
                                    break;
                            }

                            // Unlike clock-in, any parsed clock-out error reloads state from the
                            // server.
                            UpdateClockInOutState();

                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ClockInResponse> call, @NonNull Throwable t) {
                    System.out.println("error  : " + t.getMessage());
                    // Network failure on clock-out: logged, both spinners closed and the error
                    // dialog shown. Errors while showing it are ignored.
                    LogMetricsService.LogException(
                            "TimeClock_Fragment.ClockInResponse2 \nThrowable Msg = " + t.getMessage()
                                    + "\nemployeeId = " + mUser.EmployeeID);
                    try {
                        if (mSpinnerDialog != null && mSpinnerDialog._dialog.isShowing()) {
                            mSpinnerDialog.dismiss();
                        }
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                        ErrorAlertDialogFragment dialogFragment = new ErrorAlertDialogFragment();
                        dialogFragment.show(fragmentTransaction, "dialog");
                    } catch (Exception e) {

                    }
                }
            });
        }
    }

    public void attemptBreakTask() {
        // Sends a break-in only when online and no break request is running. The task then owns
        // the spinner and its own error handling.
        Helper.logInfo("Attempt BreakTask");
        if (CommanLibrary.isNetworkAvailable(getContext())) {
        } else {
            AlertDlgBuilder alertDlgBuilder = new AlertDlgBuilder();

            alertDlgBuilder.ShowAlert(getActivity(), "Not connected to Internet");
            return;
        }

        if (mbreakTask != null) {
            return;
        }

        EZFusedLocationManager fusedLocationManager = EZFusedLocationManager.getInstance(
                (EZFusedLocationManagerListener) getActivity(),
                mView.findViewById(R.id.employee_time_clock_tab));
        mGpsStatus = fusedLocationManager.gpsCheck(getActivity());

        mbreakTask = new BreakTimeTask();
        mbreakTask.execute((Void) null);
    }

    public void promptForOverride(final String message) {
        // Asks whether to override the location check after an out-of-range answer. Override only
        // sets mOverrideLocationCheck. Nothing is resent until the user presses clock-in,
        // clock-out or break again, and that next request carries "true" and clears the flag.
        new AlertDialog.Builder(getActivity())
                .setTitle(getResources().getString(R.string.prompt_override_location_title))
                .setMessage(message)
                .setNegativeButton(getResources().getString(R.string.button_override),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                mOverrideLocationCheck = true;
                                Toast.makeText(getActivity().getApplicationContext(), R.string.toast_overriding_msg,
                                        Toast.LENGTH_SHORT).show();
                            }
                        })
                .setPositiveButton(getResources().getString(R.string.button_cancel),
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Toast.makeText(getActivity().getApplicationContext(),
                                        R.string.toast_cancel_override_msg, Toast.LENGTH_SHORT).show();
                            }
                        })
                .show();
    }

    private void updateDisplay(boolean doUpdateFromCache) {
        // Redraws labels, rows and buttons from the User singleton. Times stored as MM/dd/yyyy
        // hh:mm:ss a are shown without seconds, so 09:05:30 PM becomes 09:05 PM. A value in
        // another form is shown exactly as stored.
        mUser = User.getInstance();

        SimpleDateFormat dateFormatFull = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.US);
        SimpleDateFormat dateFormatShort = new SimpleDateFormat("MM/dd/yyyy hh:mm a", Locale.US);

        if (null != mUser.LastClockIn && !mUser.LastClockIn.isEmpty()) {
            try {
                mTextViewClockIn.setText(String.format("Clock In:\r\n%s",
                        dateFormatShort.format(dateFormatFull.parse(mUser.LastClockIn))));
            } catch (ParseException e) {
                e.printStackTrace();
                mTextViewClockIn.setText(String.format("Clock In:\r\n%s", mUser.LastClockIn));
            }
        }

        if (null != mUser.LastClockOut && !mUser.LastClockOut.isEmpty()) {
            try {
                mTextViewClockOut.setText(String.format("Clock Out:\r\n%s",
                        dateFormatShort.format(dateFormatFull.parse(mUser.LastClockOut))));
            } catch (ParseException e) {
                e.printStackTrace();
                mTextViewClockOut.setText(String.format("Clock Out:\r\n%s", mUser.LastClockOut));
            }
        }

        // Clocked in: only the clock-in row is shown. Buttons change only for unblocked users, so
        // a blocked user's buttons stay as they were.
        if (mUser.isClockedIn) {
            mTableRowClockIn.setVisibility(TableRow.VISIBLE);
            mTableRowClockOut.setVisibility(TableRow.INVISIBLE);
            if (!(mUser.isBlocked)) {
                mButtonClockOut.setEnabled(true);
                mButtonClockIn.setEnabled(false);
                if (mUser.AllowRecordingOfUNPaidBreaks) {
                    // On an active break, the main activity gets the clock-in and break start
                    // times to show the break. If either is missing, the case is logged instead.
                    if (mUser.isBreakIn) {
                        if (mUser.LastClockIn != null && mUser.LastBreakinTime != null) {
                            ((EmployeeMainActivity) getActivity()).gotbreak(mUser.LastClockIn, mUser.LastBreakinTime);
                        } else {
                            LogMetricsService.LogException(
                                    "TimeClock_Fragment.updateDisplay Class: \nmUser.LastClockIn or mUser.LastBreakinTime  is null employeeId = "
                                            + mUser.EmployeeID);
                        }
                    }
                    mButtonClockIn.setVisibility(View.GONE);
                    btnBreak.setVisibility(View.VISIBLE);
                } else {
                    mButtonClockIn.setVisibility(View.VISIBLE);
                    btnBreak.setVisibility(View.GONE);
                }
            }

        } else {
            if (Helper.isNullEmptyOrWhiteSpace(mUser.LastClockIn) && mUser.LastClockIn == mUser.LastClockOut) {
                mTableRowClockIn.setVisibility(TableRow.INVISIBLE);
                mTableRowClockOut.setVisibility(TableRow.INVISIBLE);
            } else {
                mTableRowClockIn.setVisibility(TableRow.VISIBLE);
                mTableRowClockOut.setVisibility(TableRow.VISIBLE);
            }
            // Not clocked in: an unblocked user can clock in again and the break button is hidden.
            if (!(mUser.isBlocked)) {
                mButtonClockOut.setEnabled(false);
                mButtonClockIn.setEnabled(true);
                mButtonClockIn.setVisibility(View.VISIBLE);
                btnBreak.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Sends a break-in with a blocking HTTP call on a background thread. It reads fragment fields
     * such as the location, time stamp and job picks directly, so breakin sets them before
     * execute.
     */
    public class BreakTimeTask extends AsyncTask<Void, Void, Boolean> {

        /**
         * Separate from the fragment's errorCode and errorMessage, so a break failure does not
         * change the clock request's error state.
         */
        int errorCode;
        String errorMessage = "";

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The spinner is shown only while attached. Later dismissals check for null.
            if (isAdded()) {
                mSpinnerDialog = SpinnerDialog.newInstance("Connecting to server...");
                mSpinnerDialog.show(requireActivity().getSupportFragmentManager(), "some tag");
            }
        }

        @Override
        protected Boolean doInBackground(Void... params) {

            try {
                String source = "ANDROID";
                String timeZone = TimeZone.getDefault().getID();
                String notes;
                notes = "";
                JSONObject payload = new JSONObject();

                // Time stamped by breakin's location callback.
                String dateTimeISO8601 = mCurrentDateAndTimeString;
                try {
                    payload.put("clockInIso8601", dateTimeISO8601);
                    JSONArray dataTagJa = new JSONArray();
                    JSONObject dataTagmaps = new JSONObject();
                    // Same job rule as attemptTimeClockTask, except that without a primary job the
                    // current dataTagSele is sent instead of the pending pick. An empty object is
                    // sent when no rule applies.
                    if (primaryJobCodeId > 0 && seledataTagList.size() == 0) {
                        dataTagmaps.put("dataTagId", primaryJobCodeId);

                    } else if (primaryJobCodeId > 0 && seledataTagList.size() > 0) {
                        if (primaryinassigned) {
                            dataTagmaps.put("dataTagId", primaryJobCodeId);
                        } else {
                            if (tempDataTagSele != null) {
                                dataTagmaps.put("dataTagId", tempDataTagSele.id);
                            }
                        }
                    } else if (seledataTagList.size() > 0 && primaryJobCodeId == 0) {
                        if (dataTagSele != null)
                            dataTagmaps.put("dataTagId", dataTagSele.id);
                    }
                    dataTagJa.put(dataTagmaps);
                    payload.put("dataTagMaps", dataTagJa);

                    if (mCurrentLocation != null) {
                        payload.put("latitude", String.valueOf(mCurrentLocation.getLatitude()));
                        payload.put("longitude", String.valueOf(mCurrentLocation.getLongitude()));
                        payload.put("locTime", String.valueOf(mCurrentLocation.getTime()));
                        if (!mUser.isClockedIn) {
                            mClockInLocation = mCurrentLocation;
                            Helper.logInfo("Clock In with location " + Helper.getLocationString(mCurrentLocation));
                        } else {
                            mClockOutLocation = mCurrentLocation;
                            Helper.logInfo("Clock Out with location " + Helper.getLocationString(mCurrentLocation));
                        }
                        if (mCurrentLocation.hasSpeed()) {
                            payload.put("speed", String.valueOf(mCurrentLocation.getSpeed()));
                        }
                        if (mCurrentLocation.hasAltitude()) {
                            payload.put("altitude", String.valueOf(mCurrentLocation.getAltitude()));
                        }
                        if (mCurrentLocation.hasBearing()) {
                            payload.put("bearing", String.valueOf(mCurrentLocation.getBearing()));
                        }
                        if (mCurrentLocation.hasAccuracy()) {
                            payload.put("accuracy", String.valueOf(mCurrentLocation.getAccuracy()));
                        }
                    } else {
                        if (!mUser.isClockedIn) {
                            Helper.logInfo("Clock In with null location");
                        } else {
                            Helper.logInfo("Clock Out with null location");
                        }
                    }
                    payload.put("radius", EZLocationConfig.ACCEPTABLE_RANGE_WITHIN_CLOCK_IN_LOCATION);
                    payload.put("overrideLocationCheck", String.valueOf(mOverrideLocationCheck));
                    payload.put("gpsDataStatus", mGpsStatus);
                    payload.put("locationEnabled", mLocationEnabled);
                    payload.put("gpsChip", mHasGpsChip);

                    String empName = mUser.empName;

                    payload.put("modifiedBy", mUser.empName);
                    payload.put("source", source);
                    payload.put("employeeId", mUser.EmployeeID);
                    payload.put("targetTimeZone", timeZone);
                    payload.put("notes", notes);
                    payload.put("offLineSync", "false");

                    JSONObject headers = Constance.addHeader(mUser, mUser.employer.getEmployerID());
                    Log.d(TAG, "doInBackground: ====================>>>>><<< https://api.shiftpunch.example/api/v2/timeentry/break-in");
                    Log.d(TAG, "doInBackground: ====================>>>>><<< " + headers);
                    Log.d(TAG, "doInBackground: ====================>>>>><<< " + payload.toString());

                    // Synchronous POST on this background thread that returns the parsed JSON
                    // body.
                    JSONObject webServiceResponse = (JSONObject) JSONWebService.requestWebService(
                            "https://api.shiftpunch.example/api/v2/timeentry/break-in", headers, "POST",
                            payload.toString());

                    Helper.logInfo(webServiceResponse.toString());

                    // Succeeds only when the message is "Success". Otherwise the code and message
                    // are kept for onPostExecute.
                    if (!webServiceResponse.getString("message").equalsIgnoreCase("Success")) {
                        errorCode = webServiceResponse.getInt("errorCode");
                        errorMessage = webServiceResponse.getString("message");
                        return false;
                    } else {
                        Amplitude.getInstance().logEvent("BREAK");
                        return true;
                    }

                } catch (Exception e) {
                    // Any failure while building or sending counts as false and is logged along
                    // with the payload.
                    e.printStackTrace();
                    LogMetricsService.LogException("FILE: TimeClock_Fragment.doInBackground\nCLASS: "
                            + e.getClass().toString() + "\nMESSAGE: " + e.getMessage() + "\nSERVICE URL: "
                            + "https://api.shiftpunch.example/api/v2/timeentry/break-in" + "\nPAYLOAD SENT: " + payload.toString() + "\nSTACK TRACE: "
                            + Arrays.toString(e.getStackTrace()));
                    return false;
                }
            } catch (Exception ee) {
                ee.printStackTrace();
                LogMetricsService.LogException("FILE: TimeClock_Fragment.doInBackground\nCLASS: "
                        + ee.getClass().toString() + "\nMESSAGE: " + ee.getMessage() + "\nSTACK TRACE: "
                        + Arrays.toString(ee.getStackTrace()));
                AlertDlgBuilder alertDlgBuilder = new AlertDlgBuilder();

                alertDlgBuilder.ShowAlert(getActivity(), ee.getLocalizedMessage());
            }
            return false;
        }

        @Override
        protected void onPostExecute(final Boolean success) {
            try {

                User user = User.getInstance();
                // A break request uses up any override, whether it succeeds or not.
                mOverrideLocationCheck = false;

                if (success) {
                    if (mSpinnerDialog != null) {
                        mSpinnerDialog.dismiss();
                    }
                    // The break start is saved in "stoptime" preferences: epoch seconds (integer
                    // division drops the milliseconds, so 1999 ms gives 1), a seconds counter
                    // reset to 0, and the time with a numeric zone offset.
                    SharedPreferences.Editor editorStoptime = getActivity()
                            .getSharedPreferences("stoptime", Context.MODE_PRIVATE).edit();

                    Long stoptime = System.currentTimeMillis() / 1000;

                    Date currentTime = Calendar.getInstance().getTime();
                    SimpleDateFormat outputFormatT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);

                    editorStoptime.putLong("stoptime", stoptime);

                    editorStoptime.putLong("seconds", 0);
                    editorStoptime.putString("breakin_time", outputFormatT.format(currentTime));

                    // The same formatted time is stored on the user and passed to the activity,
                    // which shows the break.
                    mUser.LastBreakinTime = outputFormatT.format(currentTime);
                    editorStoptime.commit();
                    editorStoptime.apply();

                    ((EmployeeMainActivity) getActivity()).gotbreak(mUser.LastClockIn,
                            outputFormatT.format(currentTime));

                } else {
                    if (mSpinnerDialog != null) {
                        mSpinnerDialog.dismiss();
                    }

                    if (!success) {
                        // Failure codes decide the local state and which alert is shown.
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
                            // The server says the break already ended, so the local break flag is
                            // cleared without an alert.
                            case ServiceErrorCodes.ALREADY_BREAKED_OUT:
                                mUser = User.getInstance();
                                mUser.isBreakIn = false;
                                break;
                            case ServiceErrorCodes.NOT_IN_RANGE:
                                Intent intent = new Intent(INTENT_OVERRIDE);
                                intent.putExtra(INTENT_OVERRIDE_MESSAGE, errorMessage);
                                LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
                                break;

                            // The server says the user is already on a break. The preferences are
                            // written with the current time as start, because the answer carries
                            // no start time.
                            case ServiceErrorCodes.ALREADY_BREAKED_IN:
                                mUser = User.getInstance();
                                mUser.isBreakIn = true;
                                SharedPreferences.Editor editorStoptime = getActivity()
                                        .getSharedPreferences("stoptime", Context.MODE_PRIVATE).edit();

                                Long stoptime = System.currentTimeMillis() / 1000;

                                Date currentTime = Calendar.getInstance().getTime();
                                SimpleDateFormat outputFormatT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ",
                                        Locale.US);

                                editorStoptime.putLong("stoptime", stoptime);
                                editorStoptime.putLong("seconds", 0);
                                editorStoptime.putString("breakin_time", outputFormatT.format(currentTime));

                                editorStoptime.commit();
                                editorStoptime.apply();

                                break;

                            case ServiceErrorCodes.UNPARSABLE:
                                Helper.logInfo(errorMessage);
                                new AlertDlgBuilder().ShowAlert(getActivity(), errorMessage);
                                break;
                            default:
                                Log.e("ERROR", "Specific ServiceErrorCode not handled by app - will display error to user");
                                if (errorMessage.isEmpty()) {
                                    LogMetricsService
                                            .LogException("TimeClock_Fragement Something went wrong during clock in or out ErrorCode4= "
                                                    + errorCode);
                                    new AlertDlgBuilder().ShowAlert(getActivity(),
                                            "There was an error connecting to the server. Please try again later");
                                } else {
                                    new AlertDlgBuilder().ShowAlert(getActivity(), errorMessage);
                                }
                                break;
                        }

                        // State is reloaded from the server after every failure.
                        UpdateClockInOutState();
                    }
                }

                // Cleared so another break request can start.
                mbreakTask = null;
                if (mSpinnerDialog != null) {
                    mSpinnerDialog.dismiss();
                }

            } catch (Exception ee) {

                if (mSpinnerDialog != null) {
                    mSpinnerDialog.dismiss();
                }

                LogMetricsService.LogException("FILE: TimeClock_Fragment.onPostExecute2\nCLASS: "
                        + ee.getClass().toString() + "\nMESSAGE: " + ee.getMessage() + "\nSTACK TRACE: "
                        + Arrays.toString(ee.getStackTrace()));
            }
        }

        @Override
        protected void onCancelled() {
            // Cancellation frees the task slot, closes the spinner and drops any override, like a
            // finished request.
            mbreakTask = null;
            if (mSpinnerDialog != null) {
                mSpinnerDialog.dismiss();
            }
            mOverrideLocationCheck = false;
        }
    }

    private void initAPI() {
        // One Retrofit service used by the refresh and the clock requests. onCreateView calls it,
        // so it exists before either runs.
        employeeListApi = RetrofitClient.getInstance().create(EmployeeListApi.class);
    }

    /**
     * Holds the employee-details subscription so onDestroy can cancel it.
     */
    CompositeDisposable compositeDisposable = new CompositeDisposable();

    public void UpdateClockInOutState() {

        if (CommanLibrary.isNetworkAvailable(getContext())) {
        } else {
            return;
        }

        if (mPrisaNixAsyncTask == null) {

            if (progressDialog == null) {
                progressDialog = new ProgressDialog(requireContext());
            }

            progressDialog.setMessage("Fetching Data. Please wait...");
            if (progressDialog != null && !progressDialog.isShowing()) {
                progressDialog.show();
            }

            mUser = User.getInstance();

            // A missing user type defaults to "employee" and is saved so later reads find it.
            if (mUser.UserType == null) {
                mUser.UserType = "employee";
                SharedPreferences.Editor editor = getActivity()
                        .getSharedPreferences("prisanix-Pref", Context.MODE_PRIVATE)
                        .edit();

                editor.putString("UserType", mUser.UserType);
                editor.apply();
            }

            // Subscribes on the io scheduler and observes on the main thread, so every callback
            // below may touch views.
            compositeDisposable.add(employeeListApi.getEmployeeDetails(mUser.AuthToken,
                    String.valueOf(mUser.employer.getEmployerID()), mUser.EmployeeID).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(employeeData -> {
                        Helper.logInfo(employeeData.toString());
                        Log.d(TAG, "accept: got employee details " + employeeData.toString());

                        // If the fragment is detached by the time the answer arrives, nothing is
                        // applied and the case is only logged.
                        if (isAdded()) {
                            if (progressDialog != null && progressDialog.isShowing() && !requireActivity().isFinishing()) {
                                progressDialog.dismiss();
                            }
                            if (employeeData.getMessage().equalsIgnoreCase("Success")) {
                                Log.d(TAG, "onPostExecute: =====>> " + employeeData);
                                List<EmployerOptionsItem> employerOption = employeeData.getEmployerOptions();
                                SharedPreferences.Editor getpref = mContext
                                        .getSharedPreferences("prisanix-Pref", Context.MODE_PRIVATE).edit();
                                // Only the two pay period options are saved in this loop. Each
                                // commit writes to disk at once.
                                for (EmployerOptionsItem option : employerOption) {
                                    String optionValue = option.getOptionValue().trim();
                                    Helper.logInfo("option.optionName: " + option.getOptionName() + ", option.optionValue: " + optionValue);
                                    switch (option.getOptionName()) {
                                        case TimeClockEmployee.PAY_PERIOD_LAST_CLOSING_DATE:
                                            getpref.putString(TimeClockEmployee.PAY_PERIOD_LAST_CLOSING_DATE, optionValue);
                                            getpref.commit();

                                            break;
                                        case TimeClockEmployee.SELECTED_PAY_PERIOD:
                                            getpref.putString(TimeClockEmployee.SELECTED_PAY_PERIOD, optionValue);
                                            getpref.commit();

                                            break;
                                        default:
                                            break;
                                    }
                                }

                                com.prisanix.common.network.employee.Employee employee = employeeData.getEmployee();
                                if (employee != null) {
                                    // Only a positive id replaces the stored primary job.
                                    if (employee.getPrimaryJobCodeId() > 0) {
                                        primaryJobCodeId = employee.getPrimaryJobCodeId();
                                    }
                                    // The name is filled from the server only when the local name
                                    // is empty.
                                    if (employee != null && mUser.empName.isEmpty()) {
                                        mUser.empName = employee.getEmployeeName();
                                    }
                                }
                                if (employeeData.getActiveLicenseFeatures() != null) {
                                    mUser.subscription_enabledFeatures = employeeData.getActiveLicenseFeatures();
                                }


                                // Current state comes from the clock state if present, otherwise
                                // from the latest entry in the last two weeks, otherwise the user
                                // is not clocked in. In both found cases isIsActiveClockIn decides
                                // the final flag, so a closed entry still fills the times but
                                // leaves the user clocked out.
                                if (employeeData.getClockInOutState() != null) {
                                    mUser.isClockedIn = true;
                                    mCurrentTimeEntryId = String.valueOf(employeeData.getClockInOutState().getId());
                                    String clockInUtcIso8601 = employeeData.getClockInOutState().getClockInIso8601();
                                    String clockOutUtcIso8601 = employeeData.getClockInOutState().getClockOutIso8601();
                                    mtempClockInUtcIso8601 = clockInUtcIso8601;
                                    mtempClockOutUtcIso8601 = clockOutUtcIso8601;
                                    // Server times here go through the basic-format converter,
                                    // while the clock responses use
                                    // convertISO8601toRegularDateTime.
                                    String lastClockInDate = Helper.convertUtcIso8601BasicToRegularDateTime(clockInUtcIso8601);
                                    mUser.LastClockIn = lastClockInDate;
                                    mUser.LastClockInTime = lastClockInDate;
                                    String lastClockOutDate = Helper.convertUtcIso8601BasicToRegularDateTime(clockOutUtcIso8601);
                                    mUser.LastClockOut = lastClockOutDate;
                                    mUser.LastClockOutTime = lastClockOutDate;
                                    Boolean activeClockIn = null;
                                    activeClockIn = employeeData.getClockInOutState().isIsActiveClockIn();
                                    mUser.isClockedIn = activeClockIn;

                                } else if (employeeData.getLatestTwoWeeksTimeEntry() != null) {
                                    mUser.isClockedIn = true;
                                    mCurrentTimeEntryId = String.valueOf(employeeData.getLatestTwoWeeksTimeEntry().getId());
                                    String clockInUtcIso8601 = employeeData.getLatestTwoWeeksTimeEntry().getClockInIso8601();
                                    String clockOutUtcIso8601 = employeeData.getLatestTwoWeeksTimeEntry().getClockOutIso8601();
                                    mtempClockInUtcIso8601 = clockInUtcIso8601;
                                    mtempClockOutUtcIso8601 = clockOutUtcIso8601;
                                    String lastClockInDate = Helper.convertUtcIso8601BasicToRegularDateTime(clockInUtcIso8601);
                                    mUser.LastClockIn = lastClockInDate;
                                    mUser.LastClockInTime = lastClockInDate;
                                    String lastClockOutDate = Helper.convertUtcIso8601BasicToRegularDateTime(clockOutUtcIso8601);
                                    mUser.LastClockOut = lastClockOutDate;
                                    mUser.LastClockOutTime = lastClockOutDate;
                                    Boolean activeClockIn = null;
                                    activeClockIn = employeeData.getLatestTwoWeeksTimeEntry().isIsActiveClockIn();
                                    mUser.isClockedIn = activeClockIn;

                                } else {
                                    mUser.isClockedIn = false;
                                }

                                // Employer options map to User flags, where "1" means on and
                                // anything else means off. Example:
                                // REQUIRE_LOCATION_FOR_CLOCKINOUT "1" sets
                                // RequireLocationForClockInOut true and "0" sets it false. The
                                // radius is kept as text and parsed by the radius check.
                                if (employeeData.getEmployerOptions() != null) {
                                    try {
                                        ArrayList<EmployerOptionsItem> option = (ArrayList<EmployerOptionsItem>) employeeData.getEmployerOptions();
                                        for (int i = 0; i < option.size(); i++) {
                                            EmployerOptionsItem employerOptions = option.get(i);
                                            if (employerOptions.getOptionName()
                                                    .equals("EMPLOYER_DISABLE_TIME_ENTRY_EDITING")) {
                                                if (employerOptions.getOptionValue().equals("1")) {
                                                    mUser.TimeEntryEditingAllowed = false;
                                                } else {
                                                    mUser.TimeEntryEditingAllowed = true;
                                                }
                                            } else if (employerOptions.getOptionName()
                                                    .equals("REQUIRE_LOCATION_FOR_CLOCKINOUT")) {
                                                if (employerOptions.getOptionValue().equals("1")) {
                                                    mUser.RequireLocationForClockInOut = true;
                                                } else {
                                                    mUser.RequireLocationForClockInOut = false;
                                                }
                                            } else if (employerOptions.getOptionName()
                                                    .equals("ALLOW_EMPLOYEES_TO_SEE_COWORKER_SCHEDULES")) {
                                                if (employerOptions.getOptionValue().equalsIgnoreCase("1")) {
                                                    mUser.SeeCoworkersScheduleAllowed = true;
                                                } else {
                                                    mUser.SeeCoworkersScheduleAllowed = false;
                                                }
                                            } else if (employerOptions.getOptionName()
                                                    .equals("ALLOW_RECORDING_OF_UNPAID_BREAKS")) {
                                                if (employerOptions.getOptionValue().equalsIgnoreCase("1")) {
                                                    mUser.AllowRecordingOfUNPaidBreaks = true;
                                                } else {
                                                    mUser.AllowRecordingOfUNPaidBreaks = false;
                                                }
                                            } else if (employerOptions.getOptionName().equals("RESTRICT_CLOCK_IN_OUT_TO_RADIUS_WITHIN_JOB_LOCATION")) {
                                                if (employerOptions.getOptionValue().equalsIgnoreCase("1")) {
                                                    mUser.RESTRICT_CLOCK_IN_OUT_TO_RADIUS_WITHIN_JOB_LOCATION = true;
                                                } else {
                                                    mUser.RESTRICT_CLOCK_IN_OUT_TO_RADIUS_WITHIN_JOB_LOCATION = false;
                                                }
                                            } else if (employerOptions.getOptionName().equals("RESTRICTED_DISTANCE_CLOCK_IN_OUT_WITHIN_JOB_LOCATION")) {
                                                mUser.RESTRICTED_DISTANCE_CLOCK_IN_OUT_WITHIN_JOB_LOCATION = employerOptions.getOptionValue();
                                            }
                                        }
                                    } catch (final Exception exception) {
                                        // A malformed option list is logged and the rest of the
                                        // refresh continues with the flags read so far.
                                        LogMetricsService
                                                .LogException("TimeClock_Fragment.UpdateClockInOutState employeeData.getEmployerOptions() \nMsg = "
                                                        + exception.getMessage() + "employeeId = " + mUser.EmployeeID);
                                    }
                                }

                                // Block state is recomputed each time: false unless a permission
                                // forbids time entry or mobile time entry.
                                mUser.isBlocked = false;
                                if (employeeData.getEmployeePermissions() != null) {
                                    ArrayList<EmployeeOption> options = (ArrayList<EmployeeOption>) employeeData.getEmployeePermissions();
                                    Gson gson = new Gson();
                                    for (int i = 0; i < options.size(); i++) {
                                        EmployeeOption employeeOption = options.get(i);
                                        if (employeeOption.permissionId.equals("DISALLOW_EMPLOYEE_TIMEENTRY")
                                                || (employeeOption != null && employeeOption.permissionId
                                                .equals("DISALLOW_EMPLOYEE_MOBILE_TIMEENTRY"))) {
                                            mUser.isBlocked = true;
                                        }
                                    }
                                }

                                try {
                                    if (employeeData.getDataTags() != null) {
                                        Log.d(TAG, "onPostExecute: ==========================<><><><> " + employeeData.getDataTags().toString());
                                        // Tags are kept as JSON text for the picker and the
                                        // editor. An empty result or "[]" hides the job row.
                                        dataTagList = new Gson().toJson(employeeData.getDataTags(),
                                                new TypeToken<ArrayList<DataTag>>() {
                                                }.getType());
                                        if (dataTagList != null) {
                                            if (dataTagList.isEmpty() || dataTagList.equalsIgnoreCase("[]")) {
                                                lljobcode.setVisibility(View.GONE);
                                            } else {
                                                lljobcode.setVisibility(View.VISIBLE);
                                                if (dataTagList != null) {
                                                    ((EmployeeMainActivity) requireActivity()).setDataTag(dataTagList);
                                                }

                                                List<DataTag> dataTagListData = employeeData.getDataTags();
                                                // The assigned list is replaced with the server's,
                                                // which changes the clock-in branch the next press
                                                // takes.
                                                seledataTagList = dataTagListData;
                                                // for primary code

                                                if (primaryJobCodeId > 0) {

                                                    // If the primary job is assigned, it becomes the
                                                    // current job and the label shows it.
                                                    for (int i = 0; i < seledataTagList.size(); i++) {
                                                        if (seledataTagList.get(i).id.equals(primaryJobCodeId)) {
                                                            dataTagSele = seledataTagList.get(i);
                                                            mTextViewJobCode.setText(seledataTagList.get(i).tagName);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    } else {
                                        lljobcode.setVisibility(View.GONE);
                                    }
                                } catch (NullPointerException e) {
                                    lljobcode.setVisibility(View.GONE);
                                }


                                // The JOBS feature decides the job row's visibility last,
                                // overriding the tag checks above.
                                List<String> enabledFeatures = mUser.subscription_enabledFeatures;
                                if (enabledFeatures != null && enabledFeatures.contains("JOBS")) {
                                    lljobcode.setVisibility(View.VISIBLE);
                                } else {
                                    lljobcode.setVisibility(View.GONE);
                                }

                                if (employeeData.getLatestTwoWeeksTimeEntry() != null) {
                                    LatestTwoWeeksTimeEntry latestTwoWeeksTimeEntry = employeeData.getLatestTwoWeeksTimeEntry();
                                    List<AssignedJobsItem> assignedJobs = latestTwoWeeksTimeEntry.getAssignedJobs();
                                    // The first assigned job of the latest entry becomes the
                                    // current job if a local tag matches it. The label shows the
                                    // server's tag name either way.
                                    if (assignedJobs.size() > 0) {
                                        AssignedJobsItem assignedJobsItem = assignedJobs.get(0);

                                        for(DataTag tag : seledataTagList) {
                                            if (tag.id.equals(assignedJobsItem.getId())) {
                                                dataTagSele = tag;
                                                break;
                                            }
                                        }
                                        mTextViewJobCode.setText(assignedJobsItem.getTagName());
                                    } else {
                                        // With no assigned job, the label asks the user to pick
                                        // one.
                                        mTextViewJobCode.setText("Tap to pick a job code");
                                    }

                                    text_note = latestTwoWeeksTimeEntry.getNotes();

                                }


                                // Active break: the raw ISO clock-in text of the break becomes
                                // LastBreakinTime, which updateDisplay passes to gotbreak.
                                if (employeeData.getActiveBreak() != null) {
                                    mUser.isBreakIn = true;

                                    String clockInUtcIso8601 = employeeData.getActiveBreak().getClockInIso8601();
                                    String lastBreakinTimeData = Helper.convertUtcIso8601BasicToRegularDateTime(clockInUtcIso8601);
                                    mUser.LastBreakinTime = clockInUtcIso8601;

                                } else {
                                    mUser.isBreakIn = false;
                                }


                                // Redraws with the state loaded above.
                                updateDisplay(false);

                                mPrisaNixAsyncTask = null;
                            } else {
                                Helper.logInfo("Something went wrong: " + employeeData.toString());

                                mPrisaNixAsyncTask = null;
                                if (progressDialog != null && progressDialog.isShowing() && !requireActivity().isFinishing()) {
                                    progressDialog.dismiss();
                                }
                            }

                            // Saved even when the message is not "Success", so the cache holds
                            // whatever mUser has at this point.
                            String jsonObject = new Gson().toJson(mUser);
                            SharedPreferences.Editor editor = requireActivity()
                                    .getSharedPreferences("prisanix-Pref", Context.MODE_PRIVATE)
                                    .edit();

                            editor.putString("userInfo", jsonObject);
                            editor.commit();

                        } else {
                            LogMetricsService
                                    .LogException("TimeClock_Fragment.UpdateClockInOutState Class: \nis noAdded employeeId = "
                                            + mUser.EmployeeID);
                        }
                    }, throwable -> {
                        String message = throwable.getMessage();
                        if (isAdded()) {
                            if (mSpinnerDialog != null && mSpinnerDialog.isVisible()) {
                                mSpinnerDialog.DismissDialog();
                            }
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            // Both branches restore the cached User and redraw. Only the log
                            // differs: a 401 or 404 in the message is logged as unauthorized.
                            if (!Helper.isNullEmptyOrWhiteSpace(throwable.getMessage())
                                    && (throwable.getMessage().contains(Integer.toString(401))
                                    || throwable.getMessage().contains("404"))) {
                                LogMetricsService
                                        .LogException("TimeClock_Fragment.Unauthorized Msg: \nauthToken = [redacted]"
                                                + "\nemployeeId = " + mUser.EmployeeID);


                                String jsonObject = requireActivity()
                                        .getSharedPreferences("prisanix-Pref", Context.MODE_PRIVATE)
                                        .getString("userInfo", null);

                                // Reads the copy saved by the last successful refresh. Without a
                                // saved copy the stored value is null.
                                mUser = new Gson().fromJson(jsonObject, User.class);

                                updateDisplay(true);

                            } else {
                                LogMetricsService.LogException(
                                        "TimeClock_Fragment.getEmployeeDetail \nThrowable Msg = " + message
                                                + "\nemployeeId = " + mUser.EmployeeID);
                                String jsonObject = requireActivity()
                                        .getSharedPreferences("prisanix-Pref", Context.MODE_PRIVATE)
                                        .getString("userInfo", null);

                                mUser = new Gson().fromJson(jsonObject, User.class);

                                updateDisplay(true);
                            }
                        }
                    }));

        } else {
            Toast.makeText(mContext, "No internet available", Toast.LENGTH_SHORT).show();

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE) {
            // Makes the next onResume skip its reload, because this method already starts the
            // follow-up work.
            isCalled = false;
            if (resultCode == Activity.RESULT_OK && data != null) {
                String selectedValue = data.getExtras().getString("seleDataTag");
                // The picked tag becomes both the pending pick and the current job at once.
                tempDataTagSele = dataTagSele = new Gson().fromJson(selectedValue, DataTag.class);

                // Clocked in: the job of the open entry is changed. Not clocked in: the clock-in
                // continues with the picked job through the same location checks as the clock-in
                // button.
                if (mUser.isClockedIn) {
                    updateJobCode(null);
                } else {

                    // Marks the pick as pending, so getjoblist reuses it and a successful clock-in
                    // commits it.
                    isTempStore = true;
                    Helper.logInfo("Clock In Clicked");
                    showCheckingDialog();
                    LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
                    SettingsClient client = EZFusedLocationManager.getSettingsClient(getContext());
                    Task<LocationSettingsResponse> task = client.checkLocationSettings(builder.build());
                    task.addOnCompleteListener(new OnCompleteListener<LocationSettingsResponse>() {
                        @Override
                        public void onComplete(Task<LocationSettingsResponse> task) {
                            LocationSettingsStates states = task.getResult().getLocationSettingsStates();

                            final boolean isLocationProviderPresentOnDevice = states.isLocationPresent();
                            final boolean isLocationTurnedOn = states.isLocationUsable();
                            int fineLocationPermissionState = ActivityCompat.checkSelfPermission(getActivity(),
                                    Manifest.permission.ACCESS_FINE_LOCATION);
                            int coarseLocationPermissionState = ActivityCompat.checkSelfPermission(getActivity(),
                                    Manifest.permission.ACCESS_COARSE_LOCATION);
                            final boolean hasLocationPermissions = (fineLocationPermissionState == PackageManager.PERMISSION_GRANTED);

                            // Same decision as the clock-in button: location off or no permission
                            // stops the attempt only when the employer requires location.
                            if (isLocationProviderPresentOnDevice && !isLocationTurnedOn) {

                                if (!isLocationTurnedOn) {
                                    if (mUser.RequireLocationForClockInOut) {
                                        dismissCheckingDialog();
                                        new AlertDialog.Builder(getContext())
                                                .setIcon(R.drawable.ic_launcher)
                                                .setTitle(R.string.ez_clocker_alert)
                                                .setMessage(R.string.Employer_require_location_on_message)
                                                .setNegativeButton(R.string.button_okay, mCallBack)
                                                .show();

                                    } else {
                                        mIsOkayToClockWithoutLocation = true;
                                        clockIn();
                                    }
                                } else {
                                    LogMetricsService.LogException(
                                            "FILE: TimeClock_Fragement Message: Clocking in but I shouldn't be in this code isLocationTurnedOn= "
                                                    + isLocationTurnedOn + " isLocationProviderPresentOnDevice= "
                                                    + isLocationProviderPresentOnDevice);
                                    mIsOkayToClockWithoutLocation = true;
                                    clockIn();
                                }
                            } else {

                                if (hasLocationPermissions) {
                                    clockIn();
                                } else {
                                    if (mUser.RequireLocationForClockInOut) {
                                        dismissCheckingDialog();
                                        new AlertDialog.Builder(getContext())
                                                .setIcon(R.drawable.ic_launcher)
                                                .setTitle(R.string.ez_clocker_alert)
                                                .setMessage(R.string.Employer_require_location_permission_on_message)
                                                .setNegativeButton(R.string.button_okay, mCallBack)
                                                .show();
                                    } else {
                                        mIsOkayToClockWithoutLocation = true;
                                        clockIn();
                                    }
                                }

                            }
                        }
                    });
                }
            } else {
                // The picker was cancelled, so the spinner left by the clock-in button is closed.
                dismissCheckingDialog();
            }

        }
    }

    /**
     * PUTs the current entry with its stored clock-in and clock-out times and the chosen job. One
     * update runs at a time; mPrisaNixAsyncTaskThree is cleared when it finishes or is cancelled.
     * A null note drops the notes key, because JSONObject.put removes the mapping when given null.
     */
    public void updateJobCode(final String note) {
        TimeZone tz = TimeZone.getDefault();
        // Only one job update runs at a time. A call while one is running does nothing.
        if (mPrisaNixAsyncTaskThree == null) {
            mUser = User.getInstance();
            try {
                JSONObject headersJsonObject = new JSONObject();
                // Headers are built by hand here, with the auth token, employer id and a JSON
                // accept type.
                headersJsonObject.put("x-prisanix-authtoken", mUser.AuthToken);
                headersJsonObject.put("x-prisanix-employerid",
                        String.valueOf(mUser.employer.getEmployerID()));
                headersJsonObject.put("accept", "application/json");
                // URL of the current entry. It needs mCurrentTimeEntryId from a clock response or
                // a refresh.
                String url = "https://api.shiftpunch.example/api/v2/timeentry/" + mCurrentTimeEntryId;

                // Setup and package the data to send

                JSONObject timeEntryJsonObject = new JSONObject();
                try {
                    String modifiedBy = mUser.empName;
                    timeEntryJsonObject.put("modifiedBy", mUser.empName);
                    timeEntryJsonObject.put("source", "ANDROID");
                    timeEntryJsonObject.put("employeeId", mUser.EmployeeID);
                    timeEntryJsonObject.put("targetTimeZone", tz.getID());
                    timeEntryJsonObject.put("notes", note);

                    // Times are sent back unchanged, so only the job and notes change.
                    timeEntryJsonObject.put("clockInIso8601", mtempClockInUtcIso8601);
                    timeEntryJsonObject.put("clockOutIso8601", mtempClockOutUtcIso8601);
                    JSONArray dataTagmapsArray = new JSONArray();
                    // A tag is sent only when a current job exists, and a pending pick is used
                    // first if present. onActivityResult sets both to the same tag.
                    if (dataTagSele != null && dataTagSele.id != null)
                        if (tempDataTagSele != null && tempDataTagSele.id != null) {
                            JSONObject dataTagmapsjson = new JSONObject();
                            dataTagmapsjson.put("dataTagId", tempDataTagSele.id);
                            dataTagmapsArray.put(dataTagmapsjson);
                        } else {
                            JSONObject dataTagmapsjson = new JSONObject();
                            dataTagmapsjson.put("dataTagId", dataTagSele.id);
                            dataTagmapsArray.put(dataTagmapsjson);
                        }
                    timeEntryJsonObject.put("dataTagMaps", dataTagmapsArray);
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }

                // Runs the PUT asynchronously and reports back through the listener below.
                mPrisaNixAsyncTaskThree = new PrisaNixAsyncTask(getActivity());
                mPrisaNixAsyncTaskThree.setOnPrisaNixAsyncTaskListener(new PrisaNixAsyncTaskListener() {
                    @Override
                    public void onPostExecute(String result) throws JSONException {
                        super.onPostExecute(result);
                        Helper.logInfo(result);
                        if (!Helper.isNullEmptyOrWhiteSpace(result)) {

                            try {
                                JSONObject json = new JSONObject(result);
                                String message = json.getString("message");
                                // Success commits the pick and refreshes the notes from the
                                // returned entry.
                                if (message.equalsIgnoreCase("Success")) {
                                    dataTagSele = tempDataTagSele;
                                    isTempStore = false;
                                    if (json.getJSONObject("timeEntry") != null) {
                                        text_note = json.getJSONObject("timeEntry").getString("notes");
                                    }
                                }
                            } catch (JSONException e) {
                                LogMetricsService.LogException(
                                        "Class: " + e.getClass().toString() + "\n" + e.getMessage() + "\n" + Arrays.toString(e.getStackTrace()));
                                e.printStackTrace();
                                // An unreadable answer keeps the pick pending, so the picker shows
                                // it again.
                                isTempStore = true;

                            }
                        }
                        // Cleared after any answer, so another update can start.
                        mPrisaNixAsyncTaskThree = null;

                    }

                    @Override
                    public void onCancelled() {
                        super.onCancelled();
                        // A cancelled update keeps the pick pending and frees the slot.
                        isTempStore = true;
                        Toast.makeText(getActivity(), "For Update fails", Toast.LENGTH_SHORT).show();
                        mPrisaNixAsyncTaskThree = null;

                    }
                });
                Log.d(TAG, "updateJobCode: =========================>>><<<<" + url);
                Log.d(TAG, "updateJobCode: =========================>>><<<<" + timeEntryJsonObject.toString());
                mPrisaNixAsyncTaskThree.execute(new String[]{url, headersJsonObject.toString(),
                        "PUT", timeEntryJsonObject.toString()});
            } catch (JSONException e) {
                LogMetricsService.LogException(
                        "Class: " + e.getClass().toString() + "\n" + e.getMessage() + "\n" + Arrays.toString(e.getStackTrace()));
                e.printStackTrace();
                // A header build failure also keeps the pick pending. No request is sent.
                isTempStore = true;
            }
        }
    }

    /**
     * Checks the state of the AWS init work. While the work is still pending, an observer is attached
     * once (only when not called from that observer); when the unread-count work has succeeded, the
     * unread badge is refreshed.
     * @param workInfos the work infos of the unique AWS init work
     * @param fromObserver whether this call comes from the attached LiveData observer
     */
    private void checkAwsInitState(List<WorkInfo> workInfos, boolean fromObserver) {
        Log.d(TAG, "checkAwsInitState: workInfos: " + workInfos);
        // The loop stops at the first pending item, after attaching the observer, or at the first
        // success of the unread-count work. Other states are only logged.
        for (WorkInfo workInfo : workInfos) {
            switch (workInfo.getState()) {
                case ENQUEUED:
                case RUNNING:
                    Log.d(TAG, "checkAwsInitState: work state got updated to " + workInfo.getState() + " for " + workInfo.getTags());
                    // attach observer once using this call back
                    if (!fromObserver) {
                        attachAwsInitObserver();
                        Log.i(TAG, "checkAwsInitState: Observer attached to the state changes");
                        return;
                    }
                    break;
                case SUCCEEDED:
                    for (String tag: workInfo.getTags()) {
                        // Only success of the work tagged with the unread-count tag redraws the
                        // badge.
                        if (tag.equals(RefreshUnreadMessagesCount.TAG)) {
                            Log.d(TAG, "checkAwsInitState: WorkInfo.State.SUCCEEDED " + workInfo);
                            updateUnreadCountBadge();
                            return;
                        }
                    }
                    break;
                case FAILED:
                case CANCELLED:
                    Log.d(TAG, "checkAwsInitState: work state got updated to " + workInfo.getState() + " for " + workInfo.getTags());
                    break;
                case BLOCKED:
                    Log.d(TAG, "checkAwsInitState: work state got updated to " + workInfo.getState() + " for " + workInfo.getTags());
                    break;
                default:
                    Log.i(TAG, "checkAwsInitState: else state " + workInfos);
                    break;
            }
        }
    }

    /**
     * Set once the observer is attached and checked first in attachAwsInitObserver, so at most one
     * observer is ever attached.
     */
    boolean isWorkStateObserverAttached = false;

    private void attachAwsInitObserver() {
        Log.d(TAG, "attachAwsInitObserver: ");
        if (isWorkStateObserverAttached) {
            Log.d(TAG, "attachAwsInitObserver: observer already attached!");
            return;
        }

        // Observed with the fragment as lifecycle owner, so updates stop when it is destroyed.
        // Each change runs checkAwsInitState again with fromObserver true.
        WorkManager instance = WorkManager.getInstance(getContext());
        instance.getWorkInfosForUniqueWorkLiveData("init_aws_modules_work")
                .observe(this, workInfos -> {
                    checkAwsInitState(workInfos, /*init=*/true);
                });

        isWorkStateObserverAttached = true;
    }

}
