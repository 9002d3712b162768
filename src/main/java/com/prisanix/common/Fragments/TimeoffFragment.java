/*
 * Lists the time-off requests for the chosen year, split into three status sections. Each onResume
 * fetches again. Managers and employers first load the employee names and then the requests, while
 * others get a one-entry list made from the user's own fields and fetch at once. onActivityResult
 * only stores the filter's employee and year, and the onResume that follows uses them through
 * timeOffUrl. mPrisaNixAsyncTask stays non-null while a requests fetch is running and blocks a
 * second one. Each successful reply replaces timeOffList, which sectionsOf splits, and a new
 * adapter is built from the result.
 */
package com.prisanix.common.Fragments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prisanix.common.CommanLibrary;
import com.prisanix.common.Employee;
import com.prisanix.common.LogMetricsService;
import com.prisanix.common.Timeoff_Filter_Activity;
import com.prisanix.common.User;
import com.prisanix.common.databinding.FragmentTimeoffBinding;
import com.prisanix.common.model.TimeOffEntity;
import com.prisanix.common.section.MainRecyclerAdapter;
import com.prisanix.common.section.TimeOffSection;
import com.prisanix.util.Helper;
import com.prisanix.util.PrisaNixAsyncTask;
import com.prisanix.util.PrisaNixAsyncTaskListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The requests tab of TimeOffActivity: the year's time-off requests in three sections, Pending,
 * Approved and Denied (canceled requests go with the denied ones, as AddTimeoffFragment treats
 * them alike). Employers and managers see every employee's requests, or one employee's after the
 * filter; anyone else sees their own. The add button opens AddTimeoffFragment for a new request,
 * a row opens it for that request (TimeOffAdapter), and the filter opens Timeoff_Filter_Activity;
 * the list is fetched again on each return (onResume).
 *
 * Requests: GET /api/v1/thin/employee for the employee names (employers and managers), then
 * GET /api/v1/timeoff/?selected-year=&target-time-zone-id= (all employees) or
 * GET /api/v1/timeoff/employee/{id}/?selected-year=&target-time-zone-id= (one employee), which
 * answer {message, errorCode, entities: [TimeOffEntity]}.
 */
public class TimeoffFragment extends Fragment {
    private static final String TAG = "TimeoffFragment";
    /** Request code of AddTimeoffFragment, for a new request and for an existing one. */
    public static final int REQUEST_TIME_OFF = 1;
    /** Request code of Timeoff_Filter_Activity. */
    public static final int REQUEST_FILTER = 2;
    /**
     * Both the label for "no filter" and the "emp" value that onActivityResult reads as no filter.
     */
    static final String ALL_EMPLOYEES = "All Employees";
    /**
     * Ends in a slash because timeOffUrl appends either the query or "employee/{id}/" directly.
     */
    static final String BASE_URL = "https://prisanix.com/api/v1/timeoff/";

    /**
     * Null after onDestroyView; every callback checks it before touching views.
     */
    FragmentTimeoffBinding binding;
    User mUser = User.getInstance();
    /** The employees requests may be made for: all of them for employers and managers, else the user. */
    List<Employee> mEmployeeList = new ArrayList<>();
    /**
     * Replaced whole on each successful fetch and never set to null.
     */
    List<TimeOffEntity> timeOffList = new ArrayList<>();
    List<TimeOffSection> sectionList = new ArrayList<>();
    MainRecyclerAdapter mainRecyclerAdapter;
    /** The employee the filter chose, or null for all employees. */
    Employee filterEmployee;
    /**
     * Starts as the current calendar year; only a filter result changes it.
     */
    String selectedYear = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
    /**
     * Non-null while a requests fetch runs; GetTimeOffList returns at once then, so a quick second
     * onResume neither sends a duplicate request nor opens a second spinner.
     */
    PrisaNixAsyncTask mPrisaNixAsyncTask;
    private ProgressDialog mSpinnerDialog;

    public TimeoffFragment() {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentTimeoffBinding.inflate(inflater, container, false);

        binding.recyclerTimeoff.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        // Hidden until a reply decides which of the list and the empty notice to show.
        binding.edit.setVisibility(View.GONE);
        binding.noItemFound.setVisibility(View.GONE);
        // First draw gives "All Employees" and the current year, since no filter has been chosen
        // yet.
        showFilter();

        // Back takes the activity's own back path, as on the totals tab.
        binding.back.setOnClickListener(v -> requireActivity().onBackPressed());
        binding.icAdd.setOnClickListener(v -> {
            Intent intent = new Intent(requireContext(), AddTimeoffFragment.class);
            // Passes the employees as JSON so the add screen offers the same people; for
            // non-managers that is only the user.
            intent.putExtra("employeeList", new Gson().toJson(mEmployeeList));
            startActivityForResult(intent, REQUEST_TIME_OFF);
        });
        binding.filterView.setOnClickListener(v -> {
            Intent intent = new Intent(requireContext(), Timeoff_Filter_Activity.class);
            intent.putExtra("employeeList", new Gson().toJson(mEmployeeList));
            startActivityForResult(intent, REQUEST_FILTER);
        });
        return binding.getRoot();
    }

    /**
     * Decides both where mEmployeeList comes from and which URL timeOffUrl builds; the user-type
     * test ignores case and skips a null type.
     */
    boolean isEmployerOrManager() {
        return (mUser.UserType != null && mUser.UserType.equalsIgnoreCase("employer"))
                || new CommanLibrary().isUserisManager();
    }

    private void showFilter() {
        binding.empName.setText(filterEmployee == null ? ALL_EMPLOYEES : filterEmployee.name);
        binding.year.setText(selectedYear);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isEmployerOrManager()) {
            // The names come first: each row shows its employee's name from this list.
            GetEmployeeList();
        } else {
            // Rebuilt on every resume from User fields, so rows and the add screen show the user's
            // own name.
            mEmployeeList = new ArrayList<>();
            mEmployeeList.add(new Employee(String.valueOf(mUser.EmployeeID), mUser.empName,
                    mUser.eMailAddress, false, mUser.isClockedIn));
            GetTimeOffList();
        }
    }

    /**
     * Built anew for each request from the user's token and employer id.
     */
    private JSONObject authHeaders() throws JSONException {
        JSONObject headers = new JSONObject();
        headers.put("x-prisanix-authtoken", mUser.AuthToken);
        headers.put("x-prisanix-employerid", String.valueOf(mUser.employer.getEmployerID()));
        headers.put("accept", "application/json");
        return headers;
    }

    /** Fills mEmployeeList from GET /api/v1/thin/employee, then fetches the requests. */
    public void GetEmployeeList() {
        try {
            PrisaNixAsyncTask task = new PrisaNixAsyncTask(getActivity());
            task.setOnPrisaNixAsyncTaskListener(new PrisaNixAsyncTaskListener() {
                @Override
                public void onPostExecute(String result) throws JSONException {
                    super.onPostExecute(result);
                    // A late reply is dropped entirely, so the requests fetch is not started
                    // either.
                    if (!isAdded() || binding == null) {
                        return;
                    }
                    try {
                        List<Employee> employees = new ArrayList<>();
                        // Any JSON problem with the reply falls to the catch below.
                        JSONArray jsonArray = new JSONObject(result).getJSONArray("employees");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jEmployee = jsonArray.getJSONObject(i);
                            // "id" is required, so a missing one throws; the other fields fall
                            // back to opt defaults. Clocked-in is true whenever activeTimeEntry is
                            // present and not JSON null.
                            employees.add(new Employee(jEmployee.getString("id"),
                                    jEmployee.optString("employeeName"),
                                    jEmployee.optString("employeeContactEmail"),
                                    jEmployee.optBoolean("acceptedInvite"),
                                    !jEmployee.isNull("activeTimeEntry")));
                        }
                        // Assigned only after the whole array has parsed, so a failure midway
                        // keeps the old list rather than a partial one.
                        mEmployeeList = employees;
                    } catch (JSONException | NullPointerException e) {
                        // The previous names stay; the requests are still fetched.
                        LogMetricsService.LogException("Class: " + e.getClass() + "\n" + e.getMessage()
                                + "\n" + Arrays.toString(e.getStackTrace()));
                    }
                    // Runs whether the names parsed or not.
                    GetTimeOffList();
                }
            });
            task.execute("https://prisanix.com/api/v1/thin/employee", authHeaders().toString(), "GET");
        } catch (JSONException e) {
            // Only authHeaders can throw here; then no request is sent and the list stays as it
            // was.
            LogMetricsService.LogException("Class: " + e.getClass() + "\n" + e.getMessage());
            Helper.logInfo(e.getMessage());
        }
    }

    /** The URL of the requests the user and the filter ask for. */
    String timeOffUrl() {
        // For example, a filter employee with id "42" gives BASE_URL + "employee/42/" + this
        // query, and no filter gives BASE_URL + this query.
        String query = "?selected-year=" + selectedYear + "&target-time-zone-id=" + TimeZone.getDefault().getID();
        if (isEmployerOrManager()) {
            if (filterEmployee == null) {
                return BASE_URL + query;
            }
            return BASE_URL + "employee/" + filterEmployee.id + "/" + query;
        }
        // Non-managers always get their own id; filterEmployee is not used for them.
        return BASE_URL + "employee/" + mUser.EmployeeID + "/" + query;
    }

    /** Fetches the year's requests and shows them by status. */
    public void GetTimeOffList() {
        if (mPrisaNixAsyncTask != null) {
            return;
        }
        try {
            // One spinner per fetch, dismissed in the callback or in the catch.
            mSpinnerDialog = new ProgressDialog(getActivity());
            mSpinnerDialog.setMessage("Please wait...");
            mSpinnerDialog.show();

            mPrisaNixAsyncTask = new PrisaNixAsyncTask(getActivity());
            mPrisaNixAsyncTask.setOnPrisaNixAsyncTaskListener(new PrisaNixAsyncTaskListener() {
                @Override
                public void onPostExecute(String result) throws JSONException {
                    super.onPostExecute(result);
                    // Cleared before the isAdded check, so a reply that arrives after the view is
                    // gone still frees the guard for the next fetch.
                    mPrisaNixAsyncTask = null;
                    dismissSpinner();
                    if (!isAdded() || binding == null) {
                        return;
                    }
                    // A null or empty reply is taken as a connection failure, and the current list
                    // stays.
                    if (TextUtils.isEmpty(result)) {
                        Helper.showCustomAlertDialog(requireActivity(),
                                "There was an error connecting to the server. Please try again later");
                        return;
                    }
                    JSONObject object = new JSONObject(result);
                    // Any message other than "Success" (case ignored) is shown as an alert and the
                    // list is kept; a missing message reads as "" through optString.
                    if (!object.optString("message").equalsIgnoreCase("Success")) {
                        Helper.showCustomAlertDialog(requireActivity(), object.optString("message"));
                        return;
                    }
                    JSONArray entities = object.optJSONArray("entities");
                    Type type = new TypeToken<List<TimeOffEntity>>() {
                    }.getType();
                    // A missing "entities" array, or a null from Gson, becomes an empty list, so
                    // the no-items notice shows.
                    List<TimeOffEntity> list = entities == null ? null
                            : new Gson().fromJson(entities.toString(), type);
                    timeOffList = list != null ? list : new ArrayList<>();
                    showTimeOffList();
                }
            });
            mPrisaNixAsyncTask.execute(timeOffUrl(), authHeaders().toString(), "GET");
        } catch (Exception e) {
            mPrisaNixAsyncTask = null;
            dismissSpinner();
            LogMetricsService.LogException("Class: " + e.getClass() + "\n" + e.getMessage()
                    + "\n" + Arrays.toString(e.getStackTrace()));
            Helper.logInfo(e.toString());
        }
    }

    /** Splits timeOffList into the Pending, Approved and Denied sections. */
    static List<TimeOffSection> sectionsOf(List<TimeOffEntity> entities) {
        List<TimeOffEntity> pending = new ArrayList<>();
        List<TimeOffEntity> approved = new ArrayList<>();
        List<TimeOffEntity> denied = new ArrayList<>();
        for (TimeOffEntity entity : entities) {
            // A request with no status counts as pending, and so does any status not matched
            // below.
            String status = entity.getRequestStatus() == null ? "PENDING" : entity.getRequestStatus();
            if (status.equalsIgnoreCase("APPROVED")) {
                approved.add(entity);
            } else if (status.equalsIgnoreCase("DENIED") || status.equalsIgnoreCase("CANCELED")) {
                denied.add(entity);
            } else {
                pending.add(entity);
            }
        }
        // Always three sections in this order, even when empty. For example, statuses APPROVED,
        // canceled and null give one row each in Approved, Denied and Pending.
        List<TimeOffSection> sections = new ArrayList<>();
        sections.add(new TimeOffSection("PENDING", pending));
        sections.add(new TimeOffSection("APPROVED", approved));
        sections.add(new TimeOffSection("DENIED", denied));
        return sections;
    }

    void showTimeOffList() {
        sectionList = sectionsOf(timeOffList);
        // The empty test uses the whole list, so three empty sections show the notice.
        if (timeOffList.isEmpty()) {
            binding.noItemFound.setVisibility(View.VISIBLE);
            binding.recyclerTimeoff.setVisibility(View.GONE);
        } else {
            binding.noItemFound.setVisibility(View.GONE);
            binding.recyclerTimeoff.setVisibility(View.VISIBLE);
        }
        // A new adapter each time, given mEmployeeList for the names and this fragment.
        mainRecyclerAdapter = new MainRecyclerAdapter(requireActivity(), sectionList, mEmployeeList, mUser, this);
        binding.recyclerTimeoff.setAdapter(mainRecyclerAdapter);
    }

    private void dismissSpinner() {
        // Called from the fetch callback, the catch and onDestroyView; these checks let it run
        // when there is no spinner or it is already closed.
        if (mSpinnerDialog != null && mSpinnerDialog.isShowing()) {
            mSpinnerDialog.dismiss();
        }
    }

    /**
     * A saved, approved, denied or canceled request is fetched again by onResume, which follows.
     * The filter's result is "emp" ("All Employees" or the chosen Employee as JSON) and "year".
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful filter result with data is read here; add-screen results need nothing,
        // since onResume fetches again.
        if (requestCode == REQUEST_FILTER && resultCode == Activity.RESULT_OK && data != null) {
            String emp = data.getStringExtra("emp");
            if (TextUtils.isEmpty(emp) || emp.equalsIgnoreCase(ALL_EMPLOYEES)) {
                filterEmployee = null;
            } else {
                Employee employee = new Gson().fromJson(emp, Employee.class);
                // A JSON with no id counts as no filter, so timeOffUrl never builds
                // "employee/null/".
                filterEmployee = employee != null && employee.id != null ? employee : null;
            }
            String year = data.getStringExtra("year");
            // An empty year keeps the previous one.
            if (!TextUtils.isEmpty(year)) {
                selectedYear = year;
            }
            // The view may have been destroyed while the filter screen was open; the values are
            // still kept for the next view.
            if (binding != null) {
                showFilter();
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Closed before binding is dropped, so the dialog does not outlive the view.
        dismissSpinner();
        binding = null;
        super.onDestroyView();
    }
}
