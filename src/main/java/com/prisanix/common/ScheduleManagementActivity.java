/*
 * Shows the employer's shifts for one week, grouped by day, and publishes pending edits. Loading
 * runs in a fixed order: the employee list is fetched first, then the seven days from the week-of
 * date, and a shift is kept only if its employee id is found. Deleted shift ids gather in the
 * static EmployeeListFragment.deletedScheduleListIds, from the deleted extra and from the feed,
 * and week changes clear them. Week moves, back, add and shift taps all go through navigate, which
 * offers PublishShifts while changes are pending. After a successful publish, that navigation is
 * carried out.
 */
package com.prisanix.common;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ExpandableListView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.prisanix.common.databinding.ScheduleManagementBinding;
import com.prisanix.common.util.Const;
import com.prisanix.util.Helper;
import com.prisanix.util.PrisaNixAsyncTask;
import com.prisanix.util.PrisaNixAsyncTaskListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The employer's week of shifts for all employees, grouped by day. Week navigation, adding and
 * opening a shift ask to publish pending changes first, as ScheduleFragment does; "Publish" sends
 * the week's pending shifts and the recorded deletions.
 */
public class ScheduleManagementActivity extends AppCompatActivity {

    private ScheduleManagementBinding binding;
    /**
     * The week-of label is the only place the current week is kept. setDate, the date picker and
     * updateExpandableList all parse it back with this format.
     */
    private final String mDateFormat = "MM/dd/yyyy";
    private final User mUser = User.getInstance();
    /**
     * Filled by getEmployeeListAndUpdate. It is used to resolve shift employee names and is handed
     * to the shift editor.
     */
    private final List<Employee> mEmployeeList = new ArrayList<>();
    /**
     * These collections are final and are only cleared and refilled, so the objects given to the
     * adapter at creation stay the ones that change before notifyDataSetChanged.
     */
    private final List<String> mListDataHeader = new ArrayList<>();
    /**
     * Maps a day label to that day's Shift objects. hasPendingChanges and PublishShifts read it to
     * find ids to send.
     */
    private final HashMap<String, List<Shift>> mListDataChild = new HashMap<>();
    /**
     * Maps a day label to display rows. These rows are built in the same pass and order as
     * mListDataChild, and this map is the one the adapter receives.
     */
    private final HashMap<String, List<ShiftAndTimeoff>> mListMerge = new HashMap<>();
    private final List<ScheduleLocation> scheduleLocations = new ArrayList<>();
    private ShiftExpandableListAdapter mShiftExpandableListAdapter;
    /**
     * PublishShifts.onPreExecute replaces this dialog, so later isAdded and dismiss calls act on
     * whichever instance was made last.
     */
    private SpinnerDialog mSpinnerDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ScheduleManagementBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Schedule");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // ShiftDetailsActivity reopens this screen with the id of a shift it deleted, so the next
        // publish includes it.
        int deleted = getIntent().getIntExtra("deleted", 0);
        // The contains check keeps ids unique. 0, the default when the extra is absent, is never
        // recorded.
        if (deleted > 0 && !EmployeeListFragment.deletedScheduleListIds.contains(deleted)) {
            EmployeeListFragment.deletedScheduleListIds.add(deleted);
        }

        binding.textViewWeekOfLabel.setText("Week of");
        // Sets the week-of label from Helper.getCurrentDateString. Every later fetch takes its
        // start date from this label.
        binding.textViewWeekOf.setText(Helper.getCurrentDateString(mDateFormat));
        binding.relativeLayoutWeekOf.setOnClickListener(v -> navigate("date", null));
        binding.textViewWeekOf.setOnClickListener(v -> navigate("date", null));
        binding.imageButtonNext.setOnClickListener(v -> navigate("next", null));
        binding.imageButtonPrev.setOnClickListener(v -> navigate("prev", null));
        // An empty type tells PublishShifts to reload the week afterwards instead of navigating.
        // This button publishes without asking first.
        binding.publishTV.setOnClickListener(v -> new PublishShifts("", null).execute());

        mShiftExpandableListAdapter = new ShiftExpandableListAdapter(this, mEmployeeList, mUser.UserType,
                mListDataHeader, mListMerge, new ArrayList<Timeoff>(), scheduleLocations, false, true);
        binding.expandableListViewShifts.setAdapter(mShiftExpandableListAdapter);
        binding.expandableListViewShifts.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                ShiftAndTimeoff row = mShiftExpandableListAdapter.getChild(groupPosition, childPosition);
                // Only shift rows open the editor. Returning true marks the click as handled for
                // any row.
                if (row.isShift()) {
                    navigate("detail", row.getShift());
                }
                return true;
            }
        });

        mSpinnerDialog = SpinnerDialog.newInstance("Fetching Data. Please wait..");
        // Employees must load before shifts, since updateExpandableList drops any shift whose
        // employee is not in mEmployeeList.
        getEmployeeListAndUpdate();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Item id 1 is the id matched in onOptionsItemSelected.
        menu.add(Menu.NONE, 1, Menu.NONE, "Add shift").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == 1) {
            navigate("add", null);
            return true;
        }
        if (item.getItemId() == android.R.id.home) {
            // The Up arrow acts like back, so it too asks to publish pending changes.
            navigate("back", null);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        navigate("back", null);
    }

    /** Asks to publish first while the week has pending changes; otherwise navigates at once. */
    private void navigate(String type, Shift shift) {
        if (hasPendingChanges()) {
            showLeaveMessage(type, shift);
        } else {
            setOptions(type, shift);
        }
    }

    private boolean hasPendingChanges() {
        // Deleted shifts are never added to mListDataChild, so recorded deletions must be checked
        // here on their own. A shift that is new, edited or flagged deleted also counts as
        // pending.
        if (!EmployeeListFragment.deletedScheduleListIds.isEmpty()) {
            return true;
        }
        for (List<Shift> shifts : mListDataChild.values()) {
            for (Shift s : shifts) {
                if (!s.isPublished() || s.isModified() || s.isDeleted()) {
                    return true;
                }
            }
        }
        return false;
    }

    private void showLeaveMessage(final String type, final Shift shift) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Do you wish to publish before you leave this screen?");
        // Publish runs the chosen navigation only after the server reports success. On failure the
        // screen stays.
        builder.setPositiveButton("Publish ", (dialog, which) -> new PublishShifts(type, shift).execute());
        // No navigates at once without publishing. For next, prev and date, the recorded deletions
        // are then cleared.
        builder.setNegativeButton("No", (dialog, which) -> setOptions(type, shift));
        builder.show();
    }

    /** type is next, prev, back, add or detail, as in ScheduleFragment, or date to pick a week. */
    private void setOptions(String type, Shift shift) {
        if (type.equalsIgnoreCase("next")) {
            // next and prev move the week-of label by 7 days and reload, so each step shows the
            // adjacent 7-day window.
            setDate(7);
        } else if (type.equalsIgnoreCase("prev")) {
            setDate(-7);
        } else if (type.equalsIgnoreCase("back")) {
            finish();
        } else if (type.equalsIgnoreCase("date")) {
            showDatePickerDialog();
        } else if (type.equalsIgnoreCase("add") || (type.equalsIgnoreCase("detail") && shift != null)) {
            Intent intent = new Intent(this, ShiftDetailsActivity.class);
            if (shift != null) {
                intent.putExtra("shift", shift);
            }
            // The editor gets employees only when some were loaded. After a failed employee fetch
            // the extra is left out.
            if (!mEmployeeList.isEmpty()) {
                intent.putExtra("employees", new ArrayList<>(mEmployeeList));
            }
            // ShiftDetailsActivity opens this screen again when it is done.
            startActivity(intent);
            // Finishing means this screen comes back only through a fresh start, which reloads the
            // employees and the week from scratch.
            finish();
        }
    }

    private void setDate(int days) {
        // Moving to another week drops the deletions recorded for the week being left.
        EmployeeListFragment.deletedScheduleListIds.clear();
        // The label is parsed, shifted and written back before the reload, because
        // updateExpandableList reads the new week from it.
        Date date = Helper.getStringToDate(binding.textViewWeekOf.getText().toString(), mDateFormat);
        binding.textViewWeekOf.setText(Helper.getAdjustedDate(date, days, mDateFormat));
        updateExpandableList();
    }

    private void showDatePickerDialog() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(Helper.getStringToDate(binding.textViewWeekOf.getText().toString(), mDateFormat));
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // Calendar months are zero-based, hence month + 1. The zero padding keeps the text
                // in mDateFormat so later parses work. Any picked day becomes the first of the 7
                // fetched days.
                binding.textViewWeekOf.setText(String.format("%02d/%02d/%d", month + 1, dayOfMonth, year));
                // As in setDate, switching weeks discards the recorded deletions.
                EmployeeListFragment.deletedScheduleListIds.clear();
                updateExpandableList();
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /** Loads the employees first: shifts are shown with their names, and the editor offers them. */
    private void getEmployeeListAndUpdate() {
        // The headers are built from the auth token and the employer id. The other requests in
        // this class build the same headers.
        JSONObject headers = Const.headers(mUser.AuthToken, mUser.employer.getEmployerID() + "");
        PrisaNixAsyncTask task = new PrisaNixAsyncTask(this);
        task.setOnPrisaNixAsyncTaskListener(new PrisaNixAsyncTaskListener() {
            @Override
            public void onPostExecute(String pResponse) throws JSONException {
                super.onPostExecute(pResponse);
                try {
                    JSONArray employees = new JSONObject(pResponse).getJSONArray("employees");
                    mEmployeeList.clear();
                    for (int i = 0; i < employees.length(); i++) {
                        JSONObject e = employees.getJSONObject(i);
                        mEmployeeList.add(new Employee(e.getString("id"), e.getString("employeeName"),
                                e.optString("employeeContactEmail"), e.optBoolean("acceptedInvite"),
                                !e.isNull("activeTimeEntry")));
                    }
                    mShiftExpandableListAdapter.setEmployeeList(mEmployeeList);
                } catch (JSONException e) {
                    LogMetricsService.LogException("Class: " + e.getClass().toString() + "\n" + e.getMessage() + "\n" + Arrays.toString(e.getStackTrace()));
                }
                // This runs even when parsing fails, so the week still loads. With no employees,
                // every shift is then skipped.
                updateExpandableList();
            }
        });
        task.execute("https://timeclock.example/api/v1/thin/employee", headers.toString(), "GET");
    }

    /** Fetches the 7 days from the week-of date for every employee of the employer. */
    private void updateExpandableList() {
        // The isAdded check keeps the same dialog from being shown twice when a reload starts
        // while it is still up.
        if (!mSpinnerDialog.isAdded()) {
            mSpinnerDialog.show(getSupportFragmentManager(), "some tag");
        }
        // The MM/dd/yyyy label is parsed and reformatted as yyyy-MM-dd for the periodStartDate
        // parameter.
        String periodStartDate = new SimpleDateFormat("yyyy-MM-dd")
                .format(Helper.getStringToDate(binding.textViewWeekOf.getText().toString(), mDateFormat));
        // The device's default time-zone id goes with the request, alongside the fixed 7-day span.
        String url = "https://scheduling.example/employer/" + mUser.employer.getEmployerID() + "/schedules?days=7"
                + "&periodStartDate=" + periodStartDate + "&timeZoneId=" + TimeZone.getDefault().getID();
        JSONObject headers = Const.headers(mUser.AuthToken, mUser.employer.getEmployerID() + "");

        PrisaNixAsyncTask task = new PrisaNixAsyncTask(this);
        task.setOnPrisaNixAsyncTaskListener(new PrisaNixAsyncTaskListener() {
            @Override
            public void onPostExecute(String pResponse) throws JSONException {
                super.onPostExecute(pResponse);
                // Everything is cleared before parsing, so a null feed leaves an empty week rather
                // than the previous one.
                mListDataHeader.clear();
                mListDataChild.clear();
                mListMerge.clear();
                scheduleLocations.clear();

                EmployeeSchedule schedule = ScheduleJSONParser.parseFeed(pResponse);
                if (schedule != null) {
                    SimpleDateFormat dayFormat = new SimpleDateFormat("EEEE, MMM d, yyyy");
                    for (Shift shift : schedule.getShifts()) {
                        // Deleted shifts are hidden, and their ids go with the next publish.
                        if (shift.isDeleted()) {
                            if (!EmployeeListFragment.deletedScheduleListIds.contains(shift.getId())) {
                                EmployeeListFragment.deletedScheduleListIds.add(shift.getId());
                            }
                            continue;
                        }
                        // A shift without a pending date cannot be placed under a day, so it is
                        // left out.
                        if (shift.getPendingShiftDateString() == null) {
                            continue;
                        }
                        String name = getEmployeeName(shift.getEmployeeId());
                        if (name == null) {
                            continue;
                        }
                        // The first shift of a day creates that day's header and an empty list in
                        // both maps. Later shifts of the same day append to them.
                        String day = dayFormat.format(new Date(shift.getPendingShiftDateString()));
                        if (!mListDataHeader.contains(day)) {
                            mListDataHeader.add(day);
                            mListDataChild.put(day, new ArrayList<Shift>());
                            mListMerge.put(day, new ArrayList<ShiftAndTimeoff>());
                        }
                        ShiftAndTimeoff row = new ShiftAndTimeoff();
                        row.setShift(shift);
                        // Each row is marked as a shift, carries an empty Timeoff placeholder and
                        // holds the looked-up name.
                        row.setTimeoff(new Timeoff());
                        row.setIsShift(true);
                        row.setEmployeeName(name);
                        // The Shift and its row are appended at the same index of their day's
                        // lists, which keeps the two maps in step.
                        mListDataChild.get(day).add(shift);
                        mListMerge.get(day).add(row);
                    }

                    // Headers are added in feed order, so they are sorted by parsing the labels
                    // back to dates. A label that fails to parse compares as equal.
                    Collections.sort(mListDataHeader, new Comparator<String>() {
                        @Override
                        public int compare(String d1, String d2) {
                            try {
                                return dayFormat.parse(d1).compareTo(dayFormat.parse(d2));
                            } catch (ParseException e) {
                                return 0;
                            }
                        }
                    });
                    scheduleLocations.addAll(schedule.getScheduleLocations());
                }
                mShiftExpandableListAdapter.notifyDataSetChanged();
                // Each group is expanded after every reload, so all shifts are visible without
                // tapping a day.
                for (int i = 0; i < mShiftExpandableListAdapter.getGroupCount(); i++) {
                    binding.expandableListViewShifts.expandGroup(i);
                }
                // The publish controls appear only while hasPendingChanges is true, which includes
                // deletions recorded during this parse.
                binding.publishLL.setVisibility(hasPendingChanges() ? View.VISIBLE : View.GONE);
                binding.publishTV.setVisibility(hasPendingChanges() ? View.VISIBLE : View.GONE);
                if (mSpinnerDialog.isAdded()) {
                    mSpinnerDialog.dismiss();
                }
            }
        });
        task.execute(url, headers.toString(), "GET");
    }

    /** Returns the name of the employee with this id, or null when the employee is not listed. */
    private String getEmployeeName(int employeeId) {
        for (Employee employee : mEmployeeList) {
            // Employee ids are strings and shift employee ids are ints, so the int is converted
            // before comparing.
            if (employee.id.equals(Integer.toString(employeeId))) {
                return employee.name;
            }
        }
        return null;
    }

    /**
     * Publishes the week's unpublished, modified or deleted shifts plus the recorded deletions,
     * then performs the navigation given by type.
     */
    private class PublishShifts extends AsyncTask<String, String, String> {
        /**
         * type and shift are kept so onPostExecute can replay the navigation that led to the
         * publish.
         */
        final String type;
        final Shift shift;

        PublishShifts(String type, Shift shift) {
            this.type = type;
            this.shift = shift;
        }

        @Override
        protected void onPreExecute() {
            mSpinnerDialog = SpinnerDialog.newInstance("Please wait...");
            mSpinnerDialog.show(getSupportFragmentManager(), "some_tag");
        }

        @Override
        protected String doInBackground(String... params) {
            String result = "";
            try {
                // A HashSet merges the two sources, so an id both flagged in the list and recorded
                // as deleted is sent once, as a long.
                HashSet<Long> ids = new HashSet<>();
                for (List<Shift> shifts : mListDataChild.values()) {
                    for (Shift s : shifts) {
                        if (!s.isPublished() || s.isModified() || s.isDeleted()) {
                            ids.add((long) s.getId());
                        }
                    }
                }
                for (Integer id : EmployeeListFragment.deletedScheduleListIds) {
                    ids.add(id.longValue());
                }
                JSONObject body = new JSONObject();
                body.put("employerId", mUser.employer.getEmployerID() + "");
                // With nothing pending, entities is an empty array and the request is still sent.
                body.put("entities", new JSONArray(new ArrayList<>(ids)));
                Object response = JSONWebService.requestWebService("https://timeclock.example/api/v1/schedules/publish",
                        Const.headers(mUser.AuthToken, mUser.employer.getEmployerID() + ""), "PUT", body.toString());
                // A null response or any exception leaves result empty. That empty result then
                // fails to parse and shows the failure alert.
                if (response != null) {
                    result = response.toString();
                }
            } catch (Exception e) {
                LogMetricsService.LogException("Class: " + e.getClass().toString() + "\n" + e.getMessage() + "\n" + Arrays.toString(e.getStackTrace()));
            }
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            mSpinnerDialog.dismiss();
            try {
                // Only errorCode 0 counts as success. Any other code falls through to the failure
                // alert, and so does a result that cannot be parsed or lacks errorCode, because
                // parsing throws.
                if (new JSONObject(result).getInt("errorCode") == 0) {
                    // Recorded deletions are cleared only after a successful publish, so a failed
                    // one keeps them for the next try.
                    EmployeeListFragment.deletedScheduleListIds.clear();
                    new AlertDialog.Builder(ScheduleManagementActivity.this)
                            .setMessage("Schedules were successfully published!")
                            .setPositiveButton("Ok", (DialogInterface d, int i) -> d.dismiss())
                            .show();
                    // An empty type comes from the publish button and reloads the week. Any other
                    // type finishes the requested move; for example, next advances 7 days.
                    if (type.isEmpty()) {
                        updateExpandableList();
                    } else {
                        setOptions(type, shift);
                    }
                    return;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            new AlertDialog.Builder(ScheduleManagementActivity.this)
                    .setMessage("Schedules could not be published. Please try again.")
                    .setPositiveButton("Ok", null)
                    .show();
        }
    }
}
