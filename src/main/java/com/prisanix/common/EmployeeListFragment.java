/*
 * Shows the employer's employees in a ListView and routes the app's toolbar and popup menu
 * actions. The list is fetched with a Retrofit call in employeeApiCall. Each EmployeeInfo is
 * mapped to an Employee in mEmployeeObjList, which is the same object held in User.mEmployeeList,
 * and an EmployeeListAdapter is rebuilt over it. Add and subscription choices run a license
 * request in checkSubscription, whose JSON result picks the add screen, the purchase screen, an
 * upgrade prompt or an error alert. The static isReloadEmployee flag is set when the user leaves
 * for another screen and makes onResume fetch again. A unique WorkManager job and a broadcast
 * receiver, registered in onCreate and removed in onDestroy, trigger updateUnreadCountBadge.
 */
package com.prisanix.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.view.MenuProvider;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.amplitude.api.Amplitude;
import com.prisanix.EzPopupMenu;
import com.prisanix.PopupMenuItemData;
import com.prisanix.chat.ChatActivity;
import com.prisanix.common.addemployee.EmployeeAddActivity;
import com.prisanix.common.network.RetrofitClient;
import com.prisanix.common.network.employee.EmployeeListApi;
import com.prisanix.common.network.employee.EmployerOptionsItem;
import com.prisanix.common.network.employee.model.ActiveTimeEntry;
import com.prisanix.common.network.employee.model.DataTagAssignments;
import com.prisanix.common.network.employee.model.EmployeeInfo;
import com.prisanix.common.network.employee.model.EmployeeListModel;
import com.prisanix.common.network.employee.model.JobCode;
import com.prisanix.common.util.Const;
import com.prisanix.exit.LogOutActivity;
import com.prisanix.prefrences.EnableFeatures;
import com.prisanix.prefrences.UnreadMessagesCounter;
import com.prisanix.service.RefreshUnreadMessagesCount;
import com.prisanix.util.BroadcastUtils;
import com.prisanix.util.PrisaNixAsyncTask;
import com.prisanix.util.PrisaNixAsyncTaskListener;
import com.prisanix.util.Helper;
import com.prisanix.util.Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.common.util.concurrent.ListenableFuture;

import dagger.hilt.android.AndroidEntryPoint;

import io.reactivex.disposables.CompositeDisposable;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutionException;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

//--------------------------------------------------------------------------------
// Employee List Employee List View
//--------------------------------------------------------------------------------
@AndroidEntryPoint
public class EmployeeListFragment
        extends Hilt_EmployeeListFragment
{
    private static final String TAG = "EmployeeListFragment";
    
    private static final int STATIC_INTEGER_VALUE = 0;
    
    /**
     * Bundle key under which onSaveInstanceState stores mActivatedPosition and onViewCreated reads
     * it back.
     */
    private static final String STATE_ACTIVATED_POSITION = "activated_position";
    
    /**
     * Outcome of the last employee load, shared by the Retrofit response handler and
     * EmployeesListTask; EmployeesListTask.onPostExecute reads it together with its own return
     * value.
     */
    boolean isSuccessful = false;
    /**
     * Set by DeleteEmployeeTask.doInBackground when the server message equals Success, ignoring
     * case; the row is removed only when it is true.
     */
    boolean deleteVerify = false;
    /**
     * Static, so every instance of the fragment shares it; openEmployeeSchedule empties it before
     * opening the schedule screen.
     */
    public static ArrayList<Integer> deletedScheduleListIds = new ArrayList<Integer>();
    /**
     * Static reload flag. Choosing any menu item other than add-employee sets it, and so does
     * opening a row; onResume sets it back to false and fetches again while mGetEmployeesTask is
     * null.
     */
    public static boolean isReloadEmployee = false;
    /**
     * Employee slots left, from availableEmployeeSlots in the license response; a value of exactly
     * 0 shows the upgrade prompt instead of the add screen.
     */
    double mAvailableSlots;
    
    /**
     * Backs the adapter and is the same object stored in User.mEmployeeList, so loads clear and
     * refill it in place. Deletes remove by index, so list and adapter positions must stay
     * aligned.
     */
    ArrayList<Employee> mEmployeeObjList = new ArrayList<Employee>();
    /**
     * Loads only start while this is null; EmployeesListTask clears it in onPostExecute and
     * onCancelled.
     */
    private EmployeesListTask mGetEmployeesTask = null;
    
    /**
     * Set to true before a subscription-type license check and after a verified add check; the add
     * branch reads it, but both of its outcomes open the same screen.
     */
    private boolean mViewSubscription = false;
    
    //--------------------------------------------------------------------------------
    // Last error message reported by the server
    //--------------------------------------------------------------------------------
    private String mErrorMessage = "";
    
    /**
     * Starts as ListView.INVALID_POSITION, which onSaveInstanceState treats as nothing to save.
     */
    private int mActivatedPosition = ListView.INVALID_POSITION;
    
    CompositeDisposable compositeDisposable = new CompositeDisposable();
    
    /**
     * Starts two listeners before any view exists: a one-shot read of the unique work's state, and
     * a receiver for new-message, user-update and unread-count refresh broadcasts.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        
        WorkManager workManager = WorkManager.getInstance(getContext());
        // The current state of the unique work is read when the future completes, on the main
        // thread. If the work is still pending, checkAwsInitState switches to a lifecycle-bound
        // observer.
        ListenableFuture<List<WorkInfo>> workInfosFuture = workManager.getWorkInfosForUniqueWork("init_aws_modules_work");
        workInfosFuture.addListener(() -> {
            try {
                // The listener can run after the fragment has been removed; returning early keeps
                // checkAwsInitState from calling getContext and observe on a detached fragment.
                if (!isAdded()) return;
                // get returns without blocking because the listener runs only once the future has
                // completed. The false argument marks this as the one-shot read, so a job that is
                // still pending leads to attaching the LiveData observer.
                List<WorkInfo> workInfos = workInfosFuture.get();
                checkAwsInitState(workInfos, false);
            } catch (ExecutionException | InterruptedException e) {
                e.printStackTrace();
            }
        }, ContextCompat.getMainExecutor(requireContext()));
        
        // onDestroy removes this receiver. Of these three actions, only
        // action_new_message_received makes it refresh the badge.
        ArrayList<String> actions = new ArrayList<>();
        actions.add("action_new_message_received");
        actions.add("action_user_updated");
        actions.add(RefreshUnreadMessagesCount.ACTION_REFRESH_UNREAD_MESSAGES_COUNT);
        BroadcastUtils.registerReceiver(getContext(), actions, newMessageReceiver);
    }
    
    /**
     * Set from User.getInstance() in onCreateView; the menu handlers read UserType and
     * subscription_enabledFeatures from it, so they depend on onCreateView having run.
     */
    private User user;
    
    /**
     * The row most recently opened through listItemClick.
     */
    Employee employee;
    ListView mList;
    /**
     * Each successful load creates a new adapter rather than refreshing this one;
     * DeleteEmployeeTask calls notifyDataSetChanged on it, so a delete expects a load to have
     * created it already.
     */
    EmployeeListAdapter m_employeeAdapter;
    /**
     * Retrofit service built by initAPI; it keeps its previous value, null at first, if creation
     * threw IllegalArgumentException.
     */
    private EmployeeListApi employeeListApi;
    
    /**
     * Shown by the ListView in place of rows when the adapter is empty; each load sets it again
     * through setEmptyView.
     */
    LinearLayout mEmptyEmployeeListLayout;
    
    /**
     * Position captured when a delete starts. DeleteEmployeeTask.onPostExecute removes this index
     * from mEmployeeObjList, so the list must not be reloaded or reordered while a delete runs.
     */
    int selectedEmployeeIdx;
    /**
     * Non-null while a delete is in flight, so further delete selections do nothing until
     * onPostExecute or onCancelled clears it.
     */
    private DeleteEmployeeTask mDeleteEmployeeTask;
    /**
     * Progress dialog shared by deletes and license checks, and the only one dismissProgressDialog
     * closes; the employee load shows its own local dialog instead.
     */
    private SpinnerDialog mSpinnerDialog;
    
    /**
     * This and the plan fields below are copied from the license response in checkSubscription.
     * StartSubscriptionActivity forwards most of them as extras, and mPlanProvider picks the text
     * in ShowSubscriptionPromptDlg.
     */
    private double mFreeTrialLeft;
    private double mMonthlyFee;
    private String mNextBillingDate;
    private String mPlanName;
    private String mPlanProvider;
    private double mMaxEmployeesinPlan;
    private String mPlanDescription;
    
    //--------------------------------------------------------------------------------
    // whether or not a subscription is valid or not
    //--------------------------------------------------------------------------------
    private boolean mSubscriptionVerify;
    /**
     * checkSubscription starts a request only when this is null. Its finally block resets it right
     * after execute returns, so the guard covers the setup and the execute call but not the time
     * the request takes.
     */
    private PrisaNixAsyncTask mPrisaNixAsyncTask;
    /**
     * jobcode, employeeId and email hold the last row opened through listItemClick and are passed
     * to team mode. Until a row is clicked they stay null, 0 and null.
     */
    String jobcode;
    int employeeId;
    String email;
    /**
     * Taken from the container in onCreateView; the load callback uses it to reach
     * SharedPreferences.
     */
    private Context mContext;
    /**
     * Action view of the menu_more item, used as the popup's anchor.
     */
    private View actionViewMoreOptions;
    /**
     * Stops a second popup from opening while one is showing; it is set just before show, and the
     * popup's dismiss callback clears it.
     */
    private boolean isOptionsMenuDialogVisible = false;
    
    /**
     * Static flag set to true when team mode is chosen and saved to the teamactivity preferences
     * file.
     */
    public static boolean teamactivity;
    
    /**
     * Wires up the list, buttons and row clicks, shares the list with the User singleton and
     * starts the first load. initAPI must run before getEmployeeData because the load calls
     * employeeListApi.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflated with a null parent, so the root view's layout_ attributes from
        // fragment_employee_list are not applied against the container.
        View view = inflater.inflate(R.layout.fragment_employee_list, null);
        
        // view ready, now setup our context for use
        setHasOptionsMenu(true);
        user = User.getInstance();
        
        // container is read directly, so this expects the fragment to be placed in a parent view;
        // a null container throws here.
        mContext = container.getContext();
        
        mList = view.findViewById(R.id.employee_listview);
        // Enables long-press context menus on the rows; onContextItemSelected handles the delete
        // item.
        registerForContextMenu(mList);
        
        mEmptyEmployeeListLayout = view.findViewById(R.id.layout_emptyEmployeeList);
        
        // The click casts the host to EmployeeListActivity, so the fragment expects that activity
        // as its host.
        view.findViewById(R.id.imageView_addEmployee).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View
                                        view)
            {
                ((EmployeeListActivity)getActivity()).AddEmployee();
            }
        });
        view.findViewById(R.id.watchdemo).setOnClickListener(new
                                                                     View.OnClickListener() {
                                                                         @Override
                                                                         public void onClick(View view)
                                                                         {
                                                                             Amplitude.getInstance().logEvent("View overview demo");
                                                                             
                                                                             Intent watchdemo = new Intent(getActivity(), VideoActivity.class);
                                                                             watchdemo.putExtra("videopath","addemployee");
                                                                             startActivity(watchdemo);
                                                                         }
                                                                     });
        // Passes the same list object, not a copy, so later clear and add calls in a load are
        // visible through User.mEmployeeList.
        user.mEmployeeList = mEmployeeObjList;
        mList.setOnItemClickListener(new
                                            AdapterView.OnItemClickListener() {
                                                @Override
                                                public void onItemClick(AdapterView<?> adapter, View v,
                                                                        int pos, long id)
                                                {
                                                    // Any exception from the click, such as a
                                                    // non-numeric id failing to parse, is shown in an
                                                    // alert instead of escaping the listener.
                                                    try {
                                                        listItemClick(v, pos, id);
                                                    } catch (Exception e) {
                                                        new AlertDlgBuilder().ShowAlert(getActivity(), e.getMessage());
                                                    }
                                                }
                                            });
        
        initAPI();
        getEmployeeData();
        
        // LICENCE_VALID defaults to true, so Const.checkSubscription runs only when the flag was
        // stored as false.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("prisanix-Pref", Context.MODE_PRIVATE);
        Boolean isValid = sharedPreferences.getBoolean("LICENCE_VALID", true);
        Log.d(TAG, "onCreateView: isLicence valid: " + isValid);
        if (!isValid) {
            Const.checkSubscription(getContext());
        }
        
        updateUnreadCountBadge();
        
        return view;
    }
    
    /**
     * Adds the toolbar menu through a MenuProvider bound to the view lifecycle, so its items go
     * away when the view is destroyed. Then it rebuilds the API client and restores the activated
     * position.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        requireActivity().addMenuProvider(new MenuProvider() {
            @Override
            public void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
                menuInflater.inflate(R.menu.menu_fragment_emp_list, menu);
                MenuItem moreMenuItem = menu.findItem(R.id.menu_more);
                // getActionView is expected to be non-null, so menu_fragment_emp_list must give
                // menu_more an action view, or the next line throws.
                actionViewMoreOptions = moreMenuItem.getActionView();
                actionViewMoreOptions.setOnClickListener(v -> showMoreOptionsMenuPopup(actionViewMoreOptions));
                // Hide the settings menu
                MenuItem menuItemSettings = menu.findItem(R.id.action_settings);
                menuItemSettings.setVisible(false);
                updateUnreadCountBadge();
            }
            
            @Override
            public boolean onMenuItemSelected(@NonNull MenuItem menuItem) {
                // Same rule as onOptionsItemSelected: any choice except add-employee marks the
                // list for reload on the next onResume.
                int id = menuItem.getItemId();
                if (id != R.id.menu_add_employee) {
                    isReloadEmployee = true;
                }
                if (id == R.id.menu_add_employee) {
                    try {
                        // Runs the license check with type add, which opens the add screen only
                        // when the license is verified and the free slots are not exactly zero.
                        checkSubscription("add");
                    } catch (Exception ex) {
                        LogMetricsService.LogException("EmployeeListFragment.onOptionsItemSelected " +
                                "" +
                                "Class: " + ex.getClass().toString() + "\n" + ex.getMessage()
                                + "\n" + Arrays.toString(ex.getStackTrace()));
                    }
                } else if (id == R.id.menu_employer_settings) {
                    startActivity(new Intent(getActivity(), EmployerSettingsActivity.class));
                }
                // Returns true for every id, so items this provider does not handle are also
                // reported as consumed.
                return true;
        }
        }, getViewLifecycleOwner());
        
        // initAPI also runs in onCreateView and onResume, so the Retrofit service is rebuilt each
        // time.
        initAPI();
        if (savedInstanceState != null && savedInstanceState.containsKey(STATE_ACTIVATED_POSITION)) {
            // Restore the activated item position.
            setActivatedPosition(savedInstanceState.getInt(STATE_ACTIVATED_POSITION));
        }
        updateUnreadCountBadge();
    }
    
    /**
     * Only defers to the base class; the visible items come from the MenuProvider added in
     * onViewCreated.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }
    
    /**
     * Builds the items in display order, shows them anchored at the toolbar view and sends the
     * chosen id to onPopupMenuItemClick.
     */
    private void showMoreOptionsMenuPopup(View view) {
        if (isOptionsMenuDialogVisible) return;
        Log.d(TAG, "showMoreOptionsMenuPopup: ");
        List<PopupMenuItemData> popupMenuItemDataList = new ArrayList<>();
        popupMenuItemDataList.add(new PopupMenuItemData(R.id.menu_dashboard, getString(R.string.txt_dashboard)));
        // Schedule is listed unless the package is the kiosk package and the user is neither an
        // employer nor a manager. Example: kiosk package, UserType employee and no manager role
        // make all three terms false, so the item is left out.
        if ((!EmployeeListActivity.appPackageName.equalsIgnoreCase("com.ezclockerkiosk") || user.UserType.equalsIgnoreCase("employer")) || new CommanLibrary().isUserisManager()) {
            popupMenuItemDataList.add(new PopupMenuItemData(R.id.menu_schedule, getString(R.string.txt_schedule)));
        }
        popupMenuItemDataList.add(new PopupMenuItemData(R.id.menu_employee, getString(R.string.txt_employees)));
        popupMenuItemDataList.add(new PopupMenuItemData(R.id.menu_locations, getString(R.string.txt_locations)));
        // Team mode is offered only in the kiosk package.
        if (EmployeeListActivity.appPackageName.equalsIgnoreCase("com.ezclockerkiosk")) {
            popupMenuItemDataList.add(new PopupMenuItemData(R.id.team_mode, getString(R.string.txt_team_mode)));
        }
        popupMenuItemDataList.add(new PopupMenuItemData(R.id.menu_jobcodes, getString(R.string.txt_job_list)));
        popupMenuItemDataList.add(new PopupMenuItemData(R.id.menu_email_timeSheets, getString(R.string.menu_email_timeSheets)));
        popupMenuItemDataList.add(new PopupMenuItemData(R.id.menu_timeoff, getString(R.string.txt_time_off)));
        popupMenuItemDataList.add(new PopupMenuItemData(R.id.menu_send_help_supprt, getString(R.string.menu_helpsupport)));
        popupMenuItemDataList.add(new PopupMenuItemData(R.id.menu_subscription, getString(R.string.menu_subscription)));
        popupMenuItemDataList.add(new PopupMenuItemData(R.id.menu_logout, getString(R.string.menu_sign_out)));
        // The second lambda runs when the popup closes and clears the visibility flag; it returns
        // null as the callback requires.
        EzPopupMenu ezPopupMenu = new EzPopupMenu(requireContext(), view, popupMenuItemDataList, menuItem -> {
            Log.d(TAG, "showMoreOptionsMenuPopup: popupMenu " + menuItem.getId());
            onPopupMenuItemClick(menuItem.getId());
        }, () -> {
            isOptionsMenuDialogVisible = false;
            return null;
        });
        isOptionsMenuDialogVisible = true;
        ezPopupMenu.show();
        Log.d(TAG, "showMoreOptionsMenuPopup: " + enableFeatures.getValue().toString());
    }
    
    private int getUnreadMessageCount() {
        Timber.d("getUnreadMessageCount: %s", unreadMessagesCounter.getValue());
        return unreadMessagesCounter.getValue();
    }
    
    private void updateUnreadCountBadge() {
        Timber.d("updateUnreadCountBadge: features: %s", enableFeatures.getValue());
    }
    
    /**
     * Handles the popup's item ids. Unlike onOptionsItemSelected, it checks JOBS in
     * Const.enabledFeatures and TIME_OFF in user.subscription_enabledFeatures as they stand,
     * without reloading them from preferences.
     */
    private void onPopupMenuItemClick(int menuId) {
        if (menuId == R.id.menu_subscription) {
            // show the subscription page even if the user does not have a valid subscription
            if (!new CommanLibrary().isUserisManager()) {
                try {
                    mViewSubscription = true;
                    // Type sub makes the license callback open the purchase screen whatever the
                    // check returned, with whichever plan fields it managed to fill.
                    checkSubscription("sub");
                } catch (Exception e) {
                    
                    e.printStackTrace();
                }
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setMessage("You are not authorized to view the subscription " +
                        "screen of this account.")
                        .setPositiveButton("OK", new DialogInterface
                                .OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
                AlertDialog alert = builder.create();
                alert.setTitle("Alert");
                alert.setIcon(R.drawable.ic_launcher);
                alert.show();
            }
        } else if (menuId == R.id.menu_send_help_supprt) {
            startActivity(new Intent(getActivity(), HelpSupportActivity.class));
        } else if (menuId == R.id.menu_dashboard) {
            // Dashboard reloads the list in place, without replacing the fragment.
            getEmployeeData();
        } else if (menuId == R.id.menu_schedule) {
            openEmployeeSchedule(null /* employeeView */);
        } else if (menuId == R.id.menu_employee) {
            startActivity(new Intent(getActivity(), EmployeesActivity.class));
        } else if (menuId == R.id.menu_email_timeSheets) {
            Intent i = new Intent(getActivity(), EmailTimeSheetActivity.class);
            i.putExtra(ProgramConstants.EMAIL_ALL_TIME_SHEETS, true);
            startActivity(i);
        } else if (menuId == R.id.menu_locations) {
            startActivity(new Intent(getActivity(), BusinessLocationsActivity.class));
        } else if (menuId == R.id.team_mode) {
            // Saves the flag and the last clicked employee's email in two separate preference
            // files, then opens team mode. email is still null if no row has been opened.
            teamactivity = true;
            SharedPreferences.Editor prefseditor1 = requireActivity().getSharedPreferences("teamactivity", Context.MODE_PRIVATE).edit();
            prefseditor1.putBoolean("teamactivity", teamactivity);
            prefseditor1.apply();
            SharedPreferences.Editor editorEmail = requireActivity().getSharedPreferences("email", Context.MODE_PRIVATE).edit();
            editorEmail.putString("email", email);
            editorEmail.apply();
            Intent intent = new Intent(getActivity(), Team_modeActivity.class);
            intent.putExtra("employee_jobcodelist", jobcode);
            intent.putExtra("employeeid", employeeId);
            intent.putExtra("email", email);
            startActivity(intent);
        } else if (menuId == R.id.menu_jobcodes) {
            // Const.enabledFeatures is static and is filled by checkSubscription after a
            // successful license response; before that, this branch shows the purchase alert.
            if (Const.enabledFeatures != null && Const.enabledFeatures.size() > 0 && Const.enabledFeatures.contains("JOBS")) {
                startActivity(new Intent(getActivity(), JobCodeActivity.class));
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setMessage("Please purchase the Standard or\nPremium subscription to access this\nfeature.")
                        .setCancelable(true)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        })
                        .setNeutralButton("Watch Demo", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                Intent watchdemo = new Intent(getActivity(), VideoActivity.class);
                                watchdemo.putExtra("videopath","joblist");
                                startActivity(watchdemo);
                            }
                        });
                AlertDialog alert = builder.create();
                alert.setTitle("Alert");
                alert.setIcon(R.drawable.ic_launcher);
                alert.show();
            }
        } else if (menuId == R.id.menu_logout) {
            // Logout here goes through LogOutActivity.forceExit, while onOptionsItemSelected
            // clears preferences and opens the login screen itself.
            LogOutActivity.forceExit(getActivity());
        } else if (menuId == R.id.menu_timeoff) {
            List<String> features = user.subscription_enabledFeatures;
            Log.d(TAG, "onPopupMenuItemClick: features: " + features);
            if (features != null && features.contains("TIME_OFF")) {
                startActivity(new Intent(getActivity(), TimeOffActivity.class));
            } else {
                Utils.showSubscriptionDialog(requireContext()).show();
            }
        } else if (menuId == R.id.menu_team_chat) {
            Log.d(TAG, "onPopupMenuItemClick: enableFeatures: " + enableFeatures.getValue());
            if (Utils.haveTeamChatFeatureSubscription(enableFeatures.getValue())) {
                startActivity(new Intent(getActivity(), ChatActivity.class));
            } else {
                Utils.showSubscriptionDialog(requireContext()).show();
            }
        }
    }
    
    @Override
    public void onStart()
    {
        super.onStart();
    }
    
    @Override
    public void onDetach()
    {
        super.onDetach();
    }
    
    /**
     * Creates the Retrofit service; on IllegalArgumentException it shows a non-cancelable error
     * alert and leaves employeeListApi unchanged.
     */
    private void initAPI()
    {
        try {
            employeeListApi = RetrofitClient.getInstance().create(EmployeeListApi.class);
        } catch (IllegalArgumentException exc) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setTitle("Error");
            builder.setMessage("There was an issue connecting to the servers. Please try again later.");
            builder.setIcon(R.drawable.ic_launcher);
            builder.setCancelable(false);
            builder.setPositiveButton("OK", (dialog, which) -> {
                dialog.cancel();
            });
            
            builder.show();
        }
    }
    
    /**
     * Fetches again only when isReloadEmployee was set while the user was away, so returning from
     * a detail or settings screen reloads the list and other resumes do not.
     */
    @Override
    public void onResume()
    {
        super.onResume();
        
        initAPI();
        
        try {
            if (isReloadEmployee == true) {
                // Both branches leave the flag false, so each reload request is used up by one
                // resume.
                isReloadEmployee = false;
                // No load starts while a task is held in mGetEmployeesTask.
                if (mGetEmployeesTask == null) {
                    employeeApiCall();
                }
            } else {
                isReloadEmployee = false;
            }
            
        } catch (Exception ex) {
            new AlertDlgBuilder().ShowAlert(getActivity(), ex.getMessage());
            LogMetricsService.LogException("EmployeeListFragment.onResume " +
                    "Class: " + ex.getClass().toString() + "\n" + ex.getMessage() + "\n" + Arrays
                    .toString(ex.getStackTrace()));
        }
        updateUnreadCountBadge();
    }
    
    /**
     * Loads the employer's employees asynchronously: it shows a spinner, enqueues getEmployeeList
     * with the auth token and employer id, and on success rebuilds mEmployeeObjList, the adapter
     * and the stored pay-period options. With no network it only shows a toast.
     */
    private void employeeApiCall() {
        // This local User shadows the field; the request uses the singleton's AuthToken and
        // employer id as they are when the call is made.
        User user = User.getInstance();
        if (CommanLibrary.isNetworkAvailable(getContext())) {
            
            //show start loading
            SpinnerDialog spinnerDialog = SpinnerDialog.newInstance("Retrieving data..");
            // The spinner is a local instance, not mSpinnerDialog, so dismissProgressDialog never
            // closes it; only the callbacks below do.
            spinnerDialog.show(getChildFragmentManager(), "get");
            
            Call<EmployeeListModel> call = employeeListApi.getEmployeeList(user.AuthToken, String.valueOf(user.employer.getEmployerID
                    ()));
            // On Android, Retrofit delivers these callbacks on the main thread, so the list and
            // adapter are changed directly.
            call.enqueue(new Callback<EmployeeListModel>() {
                @Override
                public void onResponse(Call<EmployeeListModel> call, Response<EmployeeListModel> response) {
                    
                    // A non-2xx HTTP status goes to the outer else branch; a 2xx response whose
                    // message is not Success is treated as a server-level error.
                    if (response.isSuccessful()) {
                        int errorCode;
                        List<EmployerOptionsItem> employerOptionsList = new ArrayList<>();
                        
                        EmployeeListModel employeeListModel = response.body();
                        ArrayList<EmployeeInfo> employeeInfoList = new ArrayList<>();
                        ArrayList<Integer> unavaliableemployeelist = new ArrayList<>();
                        // Options are scanned before the message check, so the three clock-in and
                        // break settings reach the User even when the list itself reports an
                        // error. A missing option list falls back to the empty
                        // employerOptionsList.
                        for (EmployerOptionsItem option : employeeListModel.getEmployerOptions() != null
                                ? employeeListModel.getEmployerOptions() : employerOptionsList) {
                            if (option.getOptionName().equalsIgnoreCase(
                                    "RESTRICT_CLOCK_IN_OUT_TO_RADIUS_WITHIN_JOB_LOCATION")) {
                                // The value is compared with 1; any other value, for example 0,
                                // sets the flag to false.
                                user.RESTRICT_CLOCK_IN_OUT_TO_RADIUS_WITHIN_JOB_LOCATION =
                                        option.getOptionValue().equalsIgnoreCase("1");
                            }
                            
                            if (option.getOptionName().equalsIgnoreCase(
                                    "RESTRICTED_DISTANCE_CLOCK_IN_OUT_WITHIN_JOB_LOCATION")) {
                                // The distance is kept as the raw string from the server.
                                user.RESTRICTED_DISTANCE_CLOCK_IN_OUT_WITHIN_JOB_LOCATION =
                                        option.getOptionValue();
                            }
                            
                            if (option.getOptionName().equalsIgnoreCase(
                                    "ALLOW_RECORDING_OF_UNPAID_BREAKS"))
                                user.AllowRecordingOfUNPaidBreaks = option.getOptionValue()
                                        .equalsIgnoreCase("1");
                        }
                        
                        // The comparison ignores case, so SUCCESS also counts.
                        if (employeeListModel.getMessage().equalsIgnoreCase("Success")) {
                            
                            employeeInfoList = employeeListModel.getEmployees();
                            Log.d("EmployeeListFragment", "doInBackground: ======<<<> " + employeeInfoList.size());
                            // Cleared before the rebuild so the list holds only this response's
                            // employees; if an exception occurs mid-loop, it keeps only the rows
                            // added so far.
                            mEmployeeObjList.clear();
                            
                            try {
                                // An empty list skips the mapping but still installs the adapter
                                // below, so the empty-list layout appears.
                                if (employeeInfoList.size() > 0) {
                                    
                                    // EmployeesCount is updated only when employees were returned
                                    // and the host is an EmployeeListActivity.
                                    if (getActivity() != null && getActivity() instanceof EmployeeListActivity) {
                                        ((EmployeeListActivity) getActivity()).EmployeesCount = employeeInfoList.size();
                                    }
                                    
                                    for (int i = 0; i < employeeInfoList.size(); i++) {
                                        EmployeeInfo employeeInfoObj = employeeInfoList.get(i);
                                        
                                        if (!unavaliableemployeelist.contains(employeeInfoObj.getId()))
                                            unavaliableemployeelist.add(employeeInfoObj.getId());
                                        
                                        String employeeId = String.valueOf(employeeInfoObj.getId());
                                        String employeeName = employeeInfoObj.getEmployeeName();
                                        String employeeEmail = employeeInfoObj.getEmployeeContactEmail();
                                        // Clocked in means the server sent an active time entry;
                                        // its job name, if any, becomes lastJobName, otherwise
                                        // lastJobName is an empty string.
                                        boolean isClockedIn = employeeInfoObj.getActiveTimeEntry() != null;
                                        boolean acceptedInvite = employeeInfoObj.getAcceptedInvite();
                                        DataTagAssignments dataTagAssignments = employeeInfoObj.getDataTagAssignments();
                                        String jobCodeList = null;
                                        // Job codes are turned back into a JSON array string with
                                        // Gson, so Employee carries them as text. With no job
                                        // codes the value stays null, and listItemClick passes it
                                        // on as employee_jobcodelist.
                                        if (dataTagAssignments.getJOB_CODE() != null && dataTagAssignments.getJOB_CODE().size() > 0) {
                                            Gson gson = new Gson();
                                            jobCodeList = gson.toJson(dataTagAssignments.getJOB_CODE(), new TypeToken<ArrayList<JobCode>>() {
                                            }.getType());
                                        }
                                        String lastJobName = "";
                                        if (employeeInfoObj.getActiveTimeEntry() != null) {
                                            ActiveTimeEntry timeEntryObj = employeeInfoObj.getActiveTimeEntry();
                                            if (timeEntryObj.getJobName() != null) {
                                                lastJobName = timeEntryObj.getJobName();
                                            } else {
                                                lastJobName = "";
                                            }
                                        }
                                        Employee employee = new Employee(employeeId, employeeName, employeeEmail, acceptedInvite, isClockedIn,
                                                jobCodeList, lastJobName);
                                        mEmployeeObjList.add(employee);
                                    }
                                    
                                }
                                // A new adapter is made on each successful load. If the response
                                // arrives after the fragment has left its activity,
                                // requireActivity throws, and the catch below logs it and sets
                                // isSuccessful to false.
                                m_employeeAdapter = new EmployeeListAdapter(requireActivity(), mEmployeeObjList);
                                mList.setEmptyView(mEmptyEmployeeListLayout);
                                mList.setAdapter(m_employeeAdapter);
                                
                                isSuccessful = true;
                                
                            } catch (Exception ex) {
                                LogMetricsService.LogException("EmployeeListFragment.doInBackground " +
                                        "Exception1 Class: EmployeeListFragment.java Exception " +
                                        "when getting employees\n" + ex.getMessage() + "\n" +
                                        Arrays.toString(ex.getStackTrace()));
                                isSuccessful = false;
                                ex.printStackTrace();
                            }
                            
                            // Pay-period options are written to prisanix-Pref under keys equal to
                            // their option names, with trimmed values.
                            if (employeeListModel
                                    .getEmployerOptions() != null) {
                                employerOptionsList = employeeListModel.getEmployerOptions();
                                SharedPreferences shared = mContext.getSharedPreferences(
                                        "prisanix-Pref", Context.MODE_PRIVATE);
                                SharedPreferences.Editor editor = shared.edit();
                                
                                for (EmployerOptionsItem option : employerOptionsList) {
                                    String value = option.getOptionValue().trim();
                                    Helper.logInfo("option.optionName: " + option.getOptionName
                                            () + ", option.optionValue: " + value);
                                    // Only the two pay-period options are stored here; any other
                                    // option name matches no case and is skipped.
                                    switch (option.getOptionName()) {
                                        case EmployeeListsUpdate.PAY_PERIOD_LAST_CLOSING_DATE:
                                            editor.putString(EmployeeListsUpdate
                                                    .PAY_PERIOD_LAST_CLOSING_DATE, value);
                                            editor.commit();
                                            break;
                                        case EmployeeListsUpdate.SELECTED_PAY_PERIOD:
                                            editor.putString(EmployeeListsUpdate
                                                    .SELECTED_PAY_PERIOD, value);
                                            editor.commit();
                                            break;
                                    }
                                }
                                // After the options are saved, the timesheet range is recomputed
                                // when CommanLibrary reports an update is due, or when neither
                                // timesheet_begin_date nor timesheet_get_end_date has been stored
                                // yet.
                                CommanLibrary.saveDateTime(mContext);
                                if (CommanLibrary.checkUpdateOfDateSheet(mContext) || (shared
                                        .getString("timesheet_begin_date", null) ==
                                        null && shared.getString(
                                        "timesheet_get_end_date", null) == null))
                                    CommanLibrary.updateStatDateAccordingToPayPeriod(mContext);
                            }
                        } else {
                            // Server-level failure: errorCode and message come from the body. The
                            // logged text contains the words serviceUrl and authToken as literals,
                            // so the real token is not written to the log.
                            errorCode = employeeListModel.getErrorCode();
                            mErrorMessage = employeeListModel.getMessage();
                            String id = "" + user.employer.getEmployerID();
                            LogMetricsService.LogException("EmployeeListFragment.doInBackground " +
                                    "Class: " + "EmployeeListFragment" + ".java " +
                                    "serviceUrl= " + "serviceUrl" + ", " + "\nx-prisanix-authToken= " +
                                    "authToken" + "\nx-prisanix-employerId= " + id + "\nErrorCode= "
                                    + errorCode
                                    + "\nMessage= " + mErrorMessage);
                        }
                        
                        // After a 2xx response the spinner closes only while the fragment is added
                        // and the activity is not finishing, and dismiss exceptions are ignored. A
                        // server-level failure shows nothing else to the user.
                        if (isAdded() && spinnerDialog != null && getActivity() != null &&
                                !((getActivity())
                                        .isFinishing()))
                            try {
                                spinnerDialog.dismiss();
                            } catch (Exception e) {
                            
                            }
                        
                        
                    } else {
                        if (isAdded() && getActivity() != null && !getActivity().isFinishing())
                            try {
                                spinnerDialog.dismiss();
                            } catch (Exception e) {
                            
                            }
                        // Status 99 shows the reason phrase alone. Every other status shows code
                        // and message, and 401 also offers a sign-out dialog before that alert.
                        int code = response.code();
                        String msg = response.message();
                        
                        if (code == 99) {
                            showAlert(msg);
                        } else {
                            if (code == 401) { //Unauthorized
                                User curUser = User.getInstance();
                                LogMetricsService.LogException("EmployeeListFragment" +
                                        ".Unauthorized Msg: " + "\nemployeeId = " + curUser.EmployeeID);
                                new AlertDlgBuilder().showUnauthorizedSyncAlert
                                        (getActivity(), new AlertDlgBuilder.AlertDialogCallback() {
                                            @Override
                                            public void onPositiveButtonClick() {
                                                // Sign-out clears all prisanix-Pref values and
                                                // releases the User singleton before it opens
                                                // LoginActivity and finishes this activity.
                                                requireActivity()
                                                        .getSharedPreferences(
                                                                "prisanix-Pref", Context.MODE_PRIVATE)
                                                        .edit().clear().apply();
                                                User.releaseInstance();
                                                startActivity(new Intent(requireActivity
                                                        (), LoginActivity
                                                        .class));
                                                requireActivity().finish();
                                            }
                                        });
                            }
                            
                            String errormsg = "Error getting list of employees: " +
                                    "ErrorCode= " + code + " ErrorMsg= " + msg;
                            showAlert(errormsg);
                        }
                    }
                }
                
                @Override
                public void onFailure(Call<EmployeeListModel> call, Throwable t) {
                    // Network or conversion failures close the spinner only while it is visible,
                    // then show ErrorAlertDialogFragment; if the fragment has no activity by then,
                    // nothing is shown.
                    if (spinnerDialog != null) {
                        if (spinnerDialog.isVisible() && getActivity() != null && !((getActivity())
                                .isFinishing())) {
                            spinnerDialog.DismissDialog();
                        }
                    }
                    if (getActivity() == null) {
                        return;
                    }
                    FragmentManager fm = requireActivity().getSupportFragmentManager();
                    FragmentTransaction transaction = fm.beginTransaction();
                    ErrorAlertDialogFragment errorAlertDialogFragment = new ErrorAlertDialogFragment();
                    errorAlertDialogFragment.show(transaction, "dialog");
                
                }
            });
            
            
        } else {
            Toast.makeText(requireActivity(), "No internet available", Toast.LENGTH_SHORT).show();
        }
        
        
    }
    
    /**
     * Shows the dialog_message text in an AlertDialog when a context is available; otherwise it
     * only logs that the context was null.
     */
    private void openErrorAlertDialog() {
        if (getContext() != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setMessage(R.string.dialog_message);
            AlertDialog alert = builder.create();
            builder.setMessage(R.string.dialog_message)
                    .setCancelable(false)
                    .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        public void onClick(final DialogInterface dialog, final int id) {
                            alert.dismiss();
                        }
                        
                    });
            alert.show();
        } else {
            LogMetricsService.LogException("EmployeeListFragment.openErrorAlertDialog " +
                    "Class: " + "\nContext was null ");
        }
    }
    
    /**
     * AsyncTask form of the employee load. It calls the endpoint through JSONWebService, parses
     * the raw JSON by hand into the same mEmployeeObjList, and in onPostExecute installs the
     * adapter or shows an alert.
     */
    public class EmployeesListTask extends AsyncTask<Void, Void, Boolean> {
        
        /**
         * Shadows the fragment's mErrorMessage; onPostExecute reads this task's own copy.
         */
        private String mErrorMessage;
        private int mErrorCode;
        /**
         * Activity passed in at construction and used as the adapter's context.
         */
        private Activity passingActivity;
        
        public EmployeesListTask(Activity activity) {
            passingActivity = activity;
        }
        
        @Override
        protected Boolean doInBackground(Void... params) {
            try {
                User user = User.getInstance();
                // A missing UserType defaults to employer and is saved to prisanix-Pref, so later
                // reads of the preference agree.
                if (user.UserType == null) {
                    user.UserType = "employer";
                    SharedPreferences.Editor editor =
                            getActivity().getSharedPreferences
                                    ("prisanix-Pref", Context.MODE_PRIVATE).edit();
                    editor.putString("UserType", user.UserType);
                    editor.apply();
                }
                
                // Employer id 0 is treated as a broken account: the sign-out dialog is shown and
                // no request is made.
                if (user.employer.getEmployerID() == 0) {
                    showEmployerIDErrorDialog();
                    isSuccessful = false;
                } else {
                    String serviceUrl = "https://api.example/api/v1/thin/employee";
                    String authToken = user.AuthToken;
                    JSONObject postParams = new JSONObject();
                    // The auth token and employer id go to JSONWebService as entries of this JSON
                    // object, together with the GET method.
                    postParams.accumulate("x-prisanix-authToken", authToken);
                    postParams.accumulate("x-prisanix-employerId", "" + user.employer
                            .getEmployerID());
                    
                    Object obj = JSONWebService.requestWebService(serviceUrl,
                            postParams, "GET", null);
                    
                    // When the service returns null, this fallback body with errorCode 99 is
                    // parsed instead, so the error branch below runs and reports code 99.
                    String postResults = "{message:\"Could not read response body\", errorCode: 99}";
                    if (obj != null) {
                        postResults = obj.toString();
                    }
                    Log.d("MyCheck", "doInBackground: =======<<<><>><>> " + postResults);
                    Helper.logInfo(postResults);
                    JSONObject jObject = new JSONObject(postResults);
                    if (jObject.getString("message").equalsIgnoreCase("Success")) {
                        JSONArray employeeList = jObject.getJSONArray("employees");
                        
                        
                        Log.d("EmployeeListFragment", "doInBackground: ======<<<> " + employeeList.length());
                        mEmployeeObjList.clear();
                        
                        try {
                            if (employeeList.length() > 0) {
                                
                                ((EmployeeListActivity) getActivity()).EmployeesCount = employeeList.length();
                                
                                for (int i = 0; i < employeeList.length(); i++) {
                                    JSONObject employeeObj = employeeList.getJSONObject(i);
                                    String employeeId = employeeObj.getString("id");
                                    String employeeName = employeeObj.getString("employeeName");
                                    String employeeEmail = employeeObj.getString("employeeContactEmail");
                                    
                                    // isNull is true both for a missing key and for a JSON null,
                                    // so either one means not clocked in.
                                    boolean isClockedIn = !employeeObj.isNull("activeTimeEntry");
                                    
                                    boolean acceptedInvite = employeeObj.getBoolean("acceptedInvite");
                                    
                                    JSONObject dataTagAssObj = employeeObj.getJSONObject("dataTagAssignments");
                                    String jobCodeList = null;
                                    // getString returns the JOB_CODE value as text, so an array
                                    // comes through as its JSON text.
                                    if (dataTagAssObj.has("JOB_CODE")) {
                                        jobCodeList = dataTagAssObj.getString("JOB_CODE");
                                    }
                                    
                                    // Activetime entry Object to get last job name
                                    String jobName = "";
                                    if (!employeeObj.isNull("activeTimeEntry")) {
                                        JSONObject activeEntryObj = employeeObj.getJSONObject("activeTimeEntry");
                                        if (activeEntryObj.has("jobName")) {
                                            jobName = activeEntryObj.getString("jobName");
                                        }
                                    }
                                    Employee employee = new Employee(employeeId, employeeName, employeeEmail, acceptedInvite,
                                            isClockedIn, jobCodeList, jobName);
                                    mEmployeeObjList.add(employee);
                                }
                                
                            }
                            // Set to true even when the employee array is empty.
                            isSuccessful = true;
                            
                        } catch (Exception ex) {
                            LogMetricsService.LogException("EmployeeListFragment.doInBackground " +
                                    "Exception1 Class: EmployeeListFragment.java Exception when " +
                                    "getting employees\n" + ex.getMessage() + "\n" + Arrays
                                    .toString(ex.getStackTrace()));
                            isSuccessful = false;
                            ex.printStackTrace();
                        }
                    } else {
                        // The error branch reads errorCode from the body; for the fallback body
                        // this is 99.
                        mErrorCode = jObject.getInt("errorCode");
                        mErrorMessage = jObject.getString("message");
                        String id = "" + user.employer.getEmployerID();
                        LogMetricsService.LogException("EmployeeListFragment.doInBackground " +
                                "Class: " + "EmployeeListFragment" + ".java serviceUrl= " +
                                serviceUrl + ", " + "\nx-prisanix-authToken= " + "authToken" +
                                "\nx-prisanix-employerId= " + id + "\nErrorCode= " + mErrorCode +
                                "\nMessage= " + mErrorMessage);
                    }
                }
                
            } catch (Exception ex) {
                ex.printStackTrace();
                LogMetricsService.LogException("EmployeeListFragment.doInBackground " +
                        "Exception2 Class: " + ex.getClass().toString() + "\n" + ex.getMessage() +
                        "\n" + Arrays.toString(ex.getStackTrace()));
            }
            
            // Always returns true, so the outcome in onPostExecute rests on isSuccessful alone.
            return true;
        }
        
        @Override
        protected void onPostExecute(
                final Boolean success) {
            // Clearing the field first lets getEmployeeData and onResume start another load.
            mGetEmployeesTask = null;
            
            try {
                dismissProgressDialog();
            } catch (IllegalStateException ise) {
            }
            
            Log.d(TAG, "onPostExecute: ====>> 1 " + success + " " + isSuccessful);
            Log.d(TAG, "onPostExecute: ====>> 2 " + (!success) + " " + (!isSuccessful));
            Log.d(TAG, "onPostExecute: ====>> 3 " + ((!success) || (!isSuccessful)));
            if (success && isSuccessful) {
                dismissProgressDialog();
                
                m_employeeAdapter = new EmployeeListAdapter(passingActivity, mEmployeeObjList);
                mList.setEmptyView(mEmptyEmployeeListLayout);
                mList.setAdapter(m_employeeAdapter);
                
                
            } else {
                // Codes other than ServiceErrorCodes.UNPARSABLE get a message with both code and
                // text; UNPARSABLE shows the message alone.
                if (mErrorCode != ServiceErrorCodes.UNPARSABLE) {
                    String errormsg = "Error getting list of employees: ErrorCode= " +
                            mErrorCode + " ErrorMsg= " + mErrorMessage;
                    showAlert(errormsg);
                } else {
                    showAlert(mErrorMessage);
                }
            }
        }
        
        @Override
        protected void onCancelled() {
            mGetEmployeesTask = null;
            dismissProgressDialog();
        }
    }
    
    @Override
    public void onPause()
    {
        super.onPause();
    }
    
    /**
     * Opens EmployeeDetailActivity for the tapped row and keeps its job codes, id and email for
     * team mode. It also marks the list for reload, so coming back fetches it again.
     * Integer.parseInt throws for a non-numeric id, and the click listener in onCreateView turns
     * that into an alert.
     */
    public void listItemClick(View view, int position, long id) {
        
        
        employee = mEmployeeObjList.get(position);
        if (employee != null) {
            if (isReloadEmployee == false) {
                isReloadEmployee = true;
            }
            Intent intent = new Intent(getActivity(), EmployeeDetailActivity.class);
            intent.putExtra("employee_id", Integer.parseInt(employee.id));
            intent.putExtra("employee_name", employee.name);
            intent.putExtra("employee_email", employee.email);
            intent.putExtra("employee_acceptedInvite", employee.invited);
            intent.putExtra("employee_jobcodelist", employee.jobCodeList);
            startActivity(intent);
        }
        
        jobcode = employee.jobCodeList;
        employeeId = Integer.parseInt(employee.id);
        email = employee.email;
        
    }
    
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mActivatedPosition != ListView.INVALID_POSITION) {
            // Serialize and persist the activated item position.
            outState.putInt(STATE_ACTIVATED_POSITION, mActivatedPosition);
        }
    }
    
    private void setActivatedPosition(int position) {
        mActivatedPosition = position;
    }
    
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo)
    {
        super.onCreateContextMenu(menu, v, menuInfo);
    }
    
    /**
     * Handles the delete item: it records the long-pressed position and employee id, shows the
     * connecting spinner and starts DeleteEmployeeTask. A second delete while one runs is consumed
     * without effect, and exceptions are logged with the item still reported as handled.
     */
    @Override
    public boolean onContextItemSelected(MenuItem item)
    {
        
        try {
            if (item.getItemId() == R.id.menu_time_delete) {
                // get the position in the list
                if (mDeleteEmployeeTask == null) {
                    mDeleteEmployeeTask = new DeleteEmployeeTask();
                    AdapterView.AdapterContextMenuInfo info = (AdapterView
                            .AdapterContextMenuInfo) item.getMenuInfo();
                    selectedEmployeeIdx = info.position;
                    Employee employeeobj = mEmployeeObjList.get(selectedEmployeeIdx);
                    mDeleteEmployeeTask.selEmployeeId = employeeobj.id;
    
                    FragmentManager fm = getFragmentManager();
                    mSpinnerDialog = SpinnerDialog.newInstance("Connecting to" +
                            " server..");
                    mSpinnerDialog.show(fm, "some_tag");
    
                    mDeleteEmployeeTask.execute((Void) null);
                }
                return true;
            } else {
                return super.onContextItemSelected(item);
            }
            
        } catch (Exception ex) {
            
            LogMetricsService.LogException("EmployeeListFragment.onContextItemSelected " +
                    "Class: " + ex.getClass().toString() + "\n" + ex.getMessage() + "\n" +
                    Arrays.toString(ex.getStackTrace()));
            
        }
        return true;
    }
    
    /**
     * Every message shown this way is also sent to LogMetricsService as an exception log.
     */
    private void showAlert(String errormsg) {
        LogMetricsService.LogException(errormsg);
        new AlertDlgBuilder().ShowAlert(getActivity(), errormsg);
    }
    
    /**
     * Removes one employee on the server in the background; on a Success message, onPostExecute
     * drops the row at selectedEmployeeIdx from the local list.
     */
    public class DeleteEmployeeTask extends AsyncTask<Void, Void, Boolean> {
        
        /**
         * Must be set before execute; it becomes the last path segment of the removal request.
         */
        public String selEmployeeId;
        
        @Override
        protected Boolean doInBackground(Void... params) {
            
            User curUser = User.getInstance();
            String authToken = curUser.AuthToken;
            
            
            
            // The path ends with the employer id and then the employee id, so employer 12 and
            // employee 34 give a path ending in 12/34.
            String serviceUrl = "https://api.example/employee/remove/" + curUser
                    .employer.getEmployerID() + "/" + selEmployeeId;
            System.out.println("^^^^^^^^^" + serviceUrl);
            String postParams = "";
            
            // The token is URL-encoded into an authToken form field. Java guarantees UTF-8
            // support, so the catch only logs.
            try {
                postParams = "authToken=" + URLEncoder.encode(authToken, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                LogMetricsService.LogException("EmployeeListFragment.DeleteEmployeeTask " +
                        "UnsupportedEncodingException Class: " + e.getClass().toString() + "\n" +
                        e.getMessage() + "\n" + Arrays.toString(e.getStackTrace()));
                e.printStackTrace();
            }
            
            // The result is cast to JSONObject. A null result makes getString throw below, and the
            // catch turns that into deleteVerify false.
            JSONObject obj = (JSONObject) JSONWebService.requestWebService(serviceUrl, postParams);
            
            try {
                deleteVerify = obj.getString("message").equalsIgnoreCase("Success");
            } catch (Exception ex) {
                LogMetricsService.LogException("EmployeeListFragment.DeleteEmployeeTask " +
                        "Exception1 Class: " + ex.getClass().toString() + "\n" + ex.getMessage() +
                        "\n" + Arrays.toString(ex.getStackTrace()));
                deleteVerify = false;
            }
            
            // Returns true regardless of the outcome; deleteVerify carries the result.
            return true;
        }
        
        @Override
        protected void onPostExecute(final Boolean success) {
            mDeleteEmployeeTask = null;
            dismissProgressDialog();
            
            if (success && deleteVerify) {
                // update the list adapter to reflect the new change
                // since it was successfull, remove the selected employee from the list
                mEmployeeObjList.remove(selectedEmployeeIdx);
                m_employeeAdapter.notifyDataSetChanged();
            } else {
                showAlert("Error deleting time entry");
            }
            
        }
        
        
        @Override
        protected void onCancelled() {
            mDeleteEmployeeTask = null;
            dismissProgressDialog();
        }
    }
    
    /**
     * Handles the same ids as onPopupMenuItemClick, with differences. Dashboard replaces the
     * fragment, jobs and time-off reload features from preferences, and logout clears preferences
     * itself. Any item except add-employee flags a reload.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();
        if (id != R.id.menu_add_employee) {
            isReloadEmployee = true;
        }
        
        if (id == R.id.menu_add_employee) {
            try {
                FragmentManager fm = getActivity().getSupportFragmentManager();
                checkSubscription("add");
                
                
            } catch (Exception ex) {
                LogMetricsService.LogException("EmployeeListFragment.onOptionsItemSelected " +
                        "Class: " + ex.getClass().toString() + "\n" + ex.getMessage() + "\n" +
                        Arrays.toString(ex.getStackTrace()));
            }
            
            return true;
        } else if (id == R.id.menu_employer_settings) {
            startActivity(new Intent(getActivity(), EmployerSettingsActivity.class));
            return true;
        }else if (id == R.id.menu_subscription) {
            // show the subscription page even if the user does not have a valid subscription
            if (!new CommanLibrary().isUserisManager()) {
                try {
                    mViewSubscription = true;
                    checkSubscription("sub");
                } catch (Exception e) {
                    
                    e.printStackTrace();
                }
                return true;
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setMessage("You are not authorized to view the subscription " +
                        "screen of this account.")
                        .setPositiveButton("OK", new DialogInterface
                                .OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
                AlertDialog alert = builder.create();
                alert.setTitle("Alert");
                alert.setIcon(R.drawable.ic_launcher);
                alert.show();
            }
        } else if(id == R.id.menu_send_help_supprt) {
            startActivity(new Intent(getActivity(), HelpSupportActivity.class));
            return true;
        }else if(id == R.id.menu_dashboard) {
        
            // A new instance replaces this one in contentFragment, and its own onCreateView
            // reloads the list; the popup instead reloads in place.
            EmployeeListFragment mEmployeeListFragment = new EmployeeListFragment();
            FragmentManager fm = requireActivity().getSupportFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.replace(R.id.contentFragment, mEmployeeListFragment);
            transaction.commit();
        }
        else if(id == R.id.menu_schedule) {
        
            openEmployeeSchedule(null /* employeeView */);
            return true;
        }
        else if(id == R.id.menu_employee) {
        
            Intent intent = new Intent(getActivity(), EmployeesActivity.class);
            startActivity(intent);
            return true;
        }
        else if(id == R.id.menu_email_timeSheets) {
        
            Intent i = new Intent(getActivity(), EmailTimeSheetActivity.class);
            i.putExtra(ProgramConstants.EMAIL_ALL_TIME_SHEETS, true);
            startActivity(i);
            return true;
        }
        
        else if(id == R.id.menu_locations) {
        
            Intent i = new Intent(getActivity(), BusinessLocationsActivity.class);
            startActivity(i);
            
        }
        else if(id == R.id.team_mode) {
        
            teamactivity=true;
            SharedPreferences.Editor prefseditor1 = requireActivity()
                    .getSharedPreferences("teamactivity", Context.MODE_PRIVATE).edit();
            prefseditor1.putBoolean("teamactivity", teamactivity);
            prefseditor1.apply();
            
            SharedPreferences.Editor editor = requireActivity().getSharedPreferences("email",
                    Context.MODE_PRIVATE).edit();
            editor.putString("email",email);
            editor.apply();
            
            Intent intent = new Intent(getActivity(), Team_modeActivity.class);
            intent.putExtra("employee_jobcodelist", jobcode);
            intent.putExtra("employeeid", employeeId);
            intent.putExtra("email", email);
            startActivity(intent);
            
        }
        else if(id == R.id.menu_jobcodes) {
        
            // The feature list is reloaded from the subscriptionenabledFeatures string set and
            // written back to user.subscription_enabledFeatures, replacing any list the license
            // check stored; the set's order is not kept.
            Set<String> enabledSubscriptionFeatures = getActivity().getSharedPreferences
                    ("prisanix-Pref", 0).getStringSet("subscriptionenabledFeatures", new
                    HashSet<String>());
            ArrayList<String> blahList = new ArrayList<>(enabledSubscriptionFeatures);
            
            user.subscription_enabledFeatures = blahList;
            
            if (user.subscription_enabledFeatures != null && user.subscription_enabledFeatures
                    .contains("JOBS")) {
                startActivity(new Intent(getActivity(), JobCodeActivity.class));
            }
            else {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setMessage("Please purchase the Standard or\nPremium subscription to access this\nfeature.")
                        .setCancelable(true)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        })
                        .setNeutralButton("Watch Demo", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                Intent watchdemo = new Intent(getActivity(), VideoActivity.class);
                                watchdemo.putExtra("videopath","joblist");
                                startActivity(watchdemo);
                            }
                        });
                AlertDialog alert = builder.create();
                alert.setTitle("Alert");
                alert.setIcon(R.drawable.ic_launcher);
                alert.show();
            }
            
        }
        else if(id==R.id.menu_logout){
            // Clears all prisanix-Pref values, releases the User singleton and removes the
            // notification token. It then starts LoginActivity with NEW_TASK and CLEAR_TASK, so
            // the old task's screens are gone and Back cannot return here.
            SharedPreferences.Editor editor = getActivity().getSharedPreferences("prisanix-Pref", Context.MODE_PRIVATE).edit();
            editor.clear();
            editor.commit();
            editor.apply();
            Helper.setFirstTimeUser(getActivity(), false);
            User.releaseInstance();
            Helper.deleteNotificationToken();
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            getActivity().finish();
            return true;
        }
        else if(id == R.id.menu_timeoff){
            Set<String> enabledSubscriptionFeatures = getActivity().getSharedPreferences("prisanix-Pref", 0).getStringSet("subscriptionenabledFeatures", new HashSet<String>());
            ArrayList<String> blahList = new ArrayList<>(enabledSubscriptionFeatures);
            
            user.subscription_enabledFeatures = blahList;
            if(user.subscription_enabledFeatures != null && user.subscription_enabledFeatures.contains("TIME_OFF")){
                startActivity(new Intent(getActivity(), TimeOffActivity.class));
            }
            else {
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setMessage("Please purchase the Standard or Premium subscription to access this feature");
                builder.setCancelable(true);
        
                builder.setPositiveButton(
                        "OK",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
                builder.setNeutralButton("Watch Demo", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        Intent watchdemo = new Intent(getActivity(), VideoActivity.class);
                        watchdemo.putExtra("videopath","timeoff");
                        startActivity(watchdemo);
                    }
                });
        
        
                AlertDialog alert = builder.create();
                alert.setTitle("Alert");
                alert.setIcon(R.drawable.ic_launcher);
                alert.show();
            }
            return true;
        }else if(id==R.id.menu_team_chat){
            startActivity(new Intent(getActivity(), ChatActivity.class));
        }

        // Branches without their own return statement reach the base implementation.
        return super.onOptionsItemSelected(item);
    }
    
    
    /**
     * Hilt injects this and enableFeatures when the fragment attaches, so both are available from
     * onCreate onward.
     */
    @Inject
    UnreadMessagesCounter unreadMessagesCounter;
    
    @Inject
    EnableFeatures enableFeatures;
    
    /**
     * Requests the employer's license through PrisaNixAsyncTask. The callback copies the plan into
     * fields and Const.enabledFeatures, then routes by type: sub always opens the purchase screen.
     * Any other type opens EmployeeAddActivity when the license is verified with free slots, shows
     * the upgrade prompt at zero slots, or shows an error alert.
     */
    private void checkSubscription(final String type)
    {
        
        if (mPrisaNixAsyncTask == null) {
            try {
                
                // verify the user has an appropriate licence
                if (mSpinnerDialog == null || !mSpinnerDialog.isAdded()) {
                    FragmentManager fm = getFragmentManager();
                    mSpinnerDialog = SpinnerDialog.newInstance("Checking for licensing...");
                    mSpinnerDialog.show(fm, "show tag");
                }
                
                User mUser = User.getInstance();
                
                String serviceUrl = "https://api.example/api/v1/licenses";
                
                JSONObject mPostParams = new JSONObject();
                mPostParams.put("x-prisanix-authtoken", mUser.AuthToken);
                mPostParams.put("x-prisanix-employerid", String.valueOf(mUser.employer
                        .getEmployerID()));
                mPostParams.put("accept", "application/json");
                
                // Create and set up our async task
                mPrisaNixAsyncTask = new PrisaNixAsyncTask(getActivity());
                mPrisaNixAsyncTask.setOnPrisaNixAsyncTaskListener(new PrisaNixAsyncTaskListener() {
                    
                    @Override
                    public void onPostExecute(String postResults) throws JSONException {
                        
                        super.onPostExecute(postResults);
                        Log.d("EmployeeListFragment", "checkSubscription: =======<<<>>> " + postResults);
                        dismissProgressDialog();
                        // A body that is not valid JSON throws here, outside the try below, and
                        // the listener's throws clause passes the exception to PrisaNixAsyncTask.
                        JSONObject jObject = new JSONObject(postResults);
                        
                        try {
                            // successfully verified subscription
                            if (jObject.getString("message").equalsIgnoreCase("Success")) {
                                mSubscriptionVerify = true;
                                // getDouble and getString throw on missing keys, which moves to
                                // the catch and marks the license unverified even after a Success
                                // message; fields set before that point keep their new values.
                                mAvailableSlots = jObject.getDouble("availableEmployeeSlots");
                                mUser.subscriptionProvider = jObject.getString("planProvider");
                                JSONObject planObj = jObject.getJSONObject("subscriptionPlan");
                                mPlanDescription = planObj.getString("description");
                                mNextBillingDate = jObject.getString("nextBillingDate");
                                mPlanName = planObj.getString("name");
                                mUser.SubscriptionID = planObj.getString("andriodPlanName");
                                mFreeTrialLeft = jObject.getDouble("freeTrialDaysLeft");
                                mMonthlyFee = planObj.getDouble("monthlyFee");
                                mMaxEmployeesinPlan = planObj.getDouble("maximumEmployees");
                                mPlanProvider = jObject.getString("planProvider");
                                
                                Type listType = new TypeToken<List<String>>() {
                                }.getType();
                                // Feature names are parsed into a List<String> with Gson and
                                // shared through the static Const.enabledFeatures and the User
                                // singleton; the popup's Jobs and Time off checks read them.
                                JSONArray enabledFeatures = planObj.getJSONArray("enabledFeatures");
                                if (enabledFeatures != null) {
                                    Const.enabledFeatures =
                                            new Gson().fromJson(enabledFeatures.toString(), listType);
                                    user.subscription_enabledFeatures = Const.enabledFeatures;
                                }
                            } else {
                                mSubscriptionVerify = false;
                                mErrorMessage = jObject.getString("message");
                            }
                        } catch (JSONException ex) {
                            LogMetricsService.LogException("EmployeeListFragment.checkSubscription" +
                                    " Exception1 Class: " + ex.getClass().toString() + "\n" + ex
                                    .getMessage() + "\n" + Arrays.toString(ex.getStackTrace()));
                            mSubscriptionVerify = false;
                        }
                        
                        if (type.equalsIgnoreCase("sub")) {
                            StartSubscriptionActivity();
                            return;
                        } else {
                            // check which activity to launch based on the subscription state
                            if (mSubscriptionVerify) {
                                mViewSubscription = true;
                                // Exact comparison with 0.0. For example, availableEmployeeSlots 0
                                // shows the upgrade prompt, while 3 opens the add screen.
                                if (mAvailableSlots == 0) {
                                    ShowSubscriptionPromptDlg();
                                } else {
                                    if (mViewSubscription) {
                                        dismissProgressDialog();
                                        Intent intent = new Intent(getActivity(), EmployeeAddActivity.class);
                                        // Request code 0 makes onActivityResult reload the list
                                        // when the add screen returns RESULT_OK.
                                        startActivityForResult(intent, 0);
                                    } else {
                                        dismissProgressDialog();
                                        Intent intent = new Intent(getActivity(), EmployeeAddActivity.class);
                                        startActivityForResult(intent, 0);
                                    }
                                }
                            } else {
                                // An unverified license shows the generic server error alert and
                                // logs mErrorMessage.
                                showAlert();
                            }
                        }
                        if (mSpinnerDialog != null && mSpinnerDialog.isVisible() && getActivity()
                                != null && !((getActivity()).isFinishing())) {
                            dismissProgressDialog();
                        }
                        
                    } // end of onPostExecute
                });
                
                // fire off the request to get the licensing status
                mPrisaNixAsyncTask.execute(serviceUrl, mPostParams.toString(), "GET");
            } catch (Exception ex) {
                ex.printStackTrace();
                LogMetricsService.LogException("EmployeeListFragment.checkSubscription " +
                        "Exception2 Class: " + ex.getClass().toString() + "\n" + ex.getMessage() +
                        "\n" + Arrays.toString(ex.getStackTrace()));
                Helper.logInfo(ex.toString());
                dismissProgressDialog();
            } finally {
                mPrisaNixAsyncTask = null;
            }
        }
    }
    
    /**
     * Picks one of three messages. For the provider value tested first, an employer gets a YES
     * button that opens the purchase screen and anyone else gets a cancel-only notice; any other
     * provider gets an OK-only notice. mPlanProvider must already be set by a successful license
     * check, or equalsIgnoreCase throws.
     */
    public void ShowSubscriptionPromptDlg()
    {
        
        if (mPlanProvider.equalsIgnoreCase("PRISANIX_SUBSCRIPTION")) {
            
            if (user.UserType.equalsIgnoreCase("employer")) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setMessage("You have reached the maximum number of employees for the " +
                        "free plan. Please pick a subscription and get 30 days FREE using the " +
                        "subsciption page.")
                        .setNegativeButton("NO", new
                                DialogInterface
                                        .OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                    }
                                })
                        .setPositiveButton("YES", new DialogInterface
                                .OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                                StartSubscriptionActivity();
                            }
                        });
                
                AlertDialog alert = builder.create();
                alert.setTitle("Information");
                alert.setIcon(R.drawable.ic_launcher);
                alert.show();
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setMessage("You have reached the maximum number of employees for the" +
                        " free plan. Please ask the employer to pick a subscription and get 30 days " +
                        "FREE using the account page from the Timekeep website and try again.")
                        .setNegativeButton("Cancel", new
                                DialogInterface
                                        .OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                    }
                                });
                
                AlertDialog alert = builder.create();
                alert.setTitle("Alert");
                alert.show();
            }
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setMessage("You have reached the maximum number of employees. " +
                    "You are not authorized to upgrade the subscription. " +
                    "Please contact your employer to upgrade your account and try again.")
                    .setPositiveButton("OK", new
                            DialogInterface
                                    .OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            });
            AlertDialog alert = builder.create();
            alert.setTitle("Information");
            alert.setIcon(R.drawable.ic_launcher);
            alert.show();
        }
    }
    
    /**
     * Empties the static deletedScheduleListIds before opening ScheduleManagementActivity, so that
     * screen starts from an empty list.
     */
    public void openEmployeeSchedule(View view) {
        deletedScheduleListIds.clear();
        startActivity(new Intent(getActivity(), ScheduleManagementActivity.class));
    }
    
    /**
     * Sends the plan fields from the last license check to PurchaseActivity and always sets
     * purchase_exceded_employee_count to true; fields not yet filled go out as null or 0. Request
     * code 100 makes onActivityResult close the license spinner.
     */
    private void StartSubscriptionActivity()
    {
        Intent subscriptionIntent = new Intent(getActivity(), PurchaseActivity.class);
        subscriptionIntent.putExtra("purchase_desc", mPlanDescription);
        subscriptionIntent.putExtra("purchase_exceded_employee_count", true);
        subscriptionIntent.putExtra("purchase_name", mPlanName);
        subscriptionIntent.putExtra("monthlyFee", mMonthlyFee);
        subscriptionIntent.putExtra("purchase_nextBilling", mNextBillingDate);
        subscriptionIntent.putExtra("purchase_freeTrialDaysLeft", mFreeTrialLeft);
        startActivityForResult(subscriptionIntent, 100);
    }
    
    /**
     * Shows a fixed connection message and logs mErrorMessage, which stays empty if no server
     * error has been recorded.
     */
    private void showAlert() {
        LogMetricsService.LogException(mErrorMessage);
        new AlertDlgBuilder().ShowAlert(getActivity(), "There was an error connecting to the " +
                "server. Please try again later");
    }
    
    /**
     * Entry point for loads from onCreateView, the dashboard item and a successful add. It skips
     * while mGetEmployeesTask is held and turns synchronous exceptions into an alert; network
     * errors arrive later in the employeeApiCall callbacks.
     */
    private void getEmployeeData()
    {
        try {
            if (mGetEmployeesTask == null) {
                FragmentManager fm = getFragmentManager();
                employeeApiCall();
            }
        } catch (Exception ex) {
            new AlertDlgBuilder().ShowAlert(getActivity(), ex.getMessage());
            LogMetricsService.LogException("EmployeeListFragment.getEmployeeData " +
                    "Class: " + ex.getClass().toString() + "\n" + ex.getMessage() + "\n" + Arrays
                    .toString(ex.getStackTrace()));
        }
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 0, the add screen, reloads on RESULT_OK. Code 100, the purchase screen, only closes
        // the license spinner and expects mSpinnerDialog to be non-null, which holds once a
        // license check has run.
        switch (requestCode) {
            case 0:
                
                if (resultCode == Activity.RESULT_OK) {
                    getEmployeeData();
                }
                
                break;
            case 100: {
                
                if (mSpinnerDialog.isAdded()) {
                    dismissProgressDialog();
                }
                
                break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
    
    /**
     * Asks the user to sign out and back in, and offers only a dismiss button.
     */
    private void showEmployerIDErrorDialog() {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(requireActivity());
        builder.setTitle("Error");
        builder.setMessage("There is an issue with your account. Please sign out of the app and sign back in to fix it.");
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        androidx.appcompat.app.AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }
    
    /**
     * Option names from the employer options list that also serve as SharedPreferences keys; the
     * load reads only the two pay-period constants.
     */
    private class EmployeeListsUpdate {
        public static final String PERIOD_START_DATE = "PeriodStartDate";
        public static final String PERIOD_END_DATE = "PeriodEndDate";
        public static final String PAY_PERIOD_LAST_CLOSING_DATE =
                "PAY_PERIOD_LAST_CLOSING_DATE";
        public static final String SELECTED_PAY_PERIOD =
                "SELECTED_PAY_PERIOD";
    }
    
    /**
     * Closes the shared spinner together with the view; the load's local spinner is handled by its
     * own callbacks.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        dismissProgressDialog();
    }
    
    /**
     * Dismisses mSpinnerDialog while the host activity exists and is not finishing. The field
     * keeps its reference afterwards, and checkSubscription tests that reference with isAdded.
     */
    private void dismissProgressDialog() {
        if (mSpinnerDialog != null && getActivity() != null && !(getActivity().isFinishing()))
            mSpinnerDialog.dismiss();
    }
    
    /**
     * Ensures at most one observer is attached for the life of this fragment instance.
     */
    boolean isWorkStateObserverAttached = false;
    
    /**
     * Walks the work entries in order. A SUCCEEDED entry tagged RefreshUnreadMessagesCount.TAG
     * refreshes the badge and stops, and ENQUEUED or RUNNING on the one-shot read attaches the
     * observer and stops; other states are only logged. Example: a one-shot read of [RUNNING]
     * attaches the observer, and its later [SUCCEEDED] update with that tag refreshes the badge.
     */
    private void checkAwsInitState(List<WorkInfo> workInfos, boolean isObserver) {
        Log.d(TAG, "checkAwsInitState: workInfos: " + workInfos);
        
        for (WorkInfo workInfo : workInfos) {
            switch (workInfo.getState()) {
                case SUCCEEDED:
                    for (String s : workInfo.getTags()) {
                        if (s.equals(RefreshUnreadMessagesCount.TAG)) {
                            Log.d(TAG, "checkAwsInitState: WorkInfo.State.SUCCEEDED " + workInfo);
                            updateUnreadCountBadge();
                            return;
                        }
                    }
                    break;
                case ENQUEUED:
                case RUNNING:
                    Log.d(TAG, "checkAwsInitState: work state got updated to " + workInfo.getState() + " for " + workInfo.getTags());
                    // Under the observer, pending work is ignored, and the method waits for the
                    // next update.
                    if (!isObserver) {
                        // Get notified again when the state changes
                        attachAwsInitObserver();
                        Log.i(TAG, "checkAwsInitState: Observer attached to the state changes");
                        return;
                    }
                    break;
                case BLOCKED:
                case FAILED:
                case CANCELLED:
                    Log.d(TAG, "checkAwsInitState: work state got updated to " + workInfo.getState() + " for " + workInfo.getTags());
                    break;
                default:
                    Log.i(TAG, "checkAwsInitState: else state " + workInfos);
                    break;
            }
        }
    }
    
    /**
     * Observes with the fragment itself as lifecycle owner, so updates stop when the fragment is
     * destroyed; the flag blocks a second observer.
     */
    private void attachAwsInitObserver() {
        Log.d(TAG, "attachAwsInitObserver: ");
        if (isWorkStateObserverAttached) {
            Log.d(TAG, "attachAwsInitObserver: observer already attached!");
            return;
        }
        WorkManager
                .getInstance(getContext())
                .getWorkInfosForUniqueWorkLiveData("init_aws_modules_work")
                .observe(this, workInfos -> checkAwsInitState(workInfos, true));
        isWorkStateObserverAttached = true;
    }
    
    /**
     * Refreshes the badge only for action_new_message_received; the other actions registered in
     * onCreate arrive here but change nothing.
     */
    private BroadcastReceiver newMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && intent.getAction().equalsIgnoreCase("action_new_message_received")) {
                updateUnreadCountBadge();
            }
        }
    };
    
    /**
     * Removes the receiver registered in onCreate; getContext still returns the host here because
     * onDetach runs after onDestroy.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        BroadcastUtils.unregisterReceiver(getContext(), newMessageReceiver);
    }
    
}
