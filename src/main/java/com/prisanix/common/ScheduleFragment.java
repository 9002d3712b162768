/*
 * Shows one week of an employee's schedule as an expandable list grouped by day. The user can step
 * a week at a time, pick a date, and publish pending shift changes. On creation it shows a
 * spinner, loads the employer's employee list and then fetches the week's schedule. Employees come
 * first because shifts whose employee id is not in that list are dropped. The response is folded
 * into day headers and per-day lists of shifts and time off, which the adapter holds by reference,
 * so those same collections are cleared and refilled rather than replaced. mFetchData gates each
 * schedule request, and publishing sends the changed shift ids and then runs the navigation the
 * user chose.
 */
package com.prisanix.common;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.prisanix.common.util.Const;
import com.prisanix.util.PrisaNixAsyncTask;
import com.prisanix.util.PrisaNixAsyncTaskListener;
import com.prisanix.util.Helper;
import com.google.gson.Gson;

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

public class ScheduleFragment extends Fragment {
    private RelativeLayout mRelativeLayoutWeekOf;
    private ImageButton mImageButtonNext;
    private ImageButton mImageButtonPrev;
    private TextView mTextViewWeekOf;
    private ExpandableListView mExpandableListViewShifts;
    TextView textView_next_shift;
    /**
     * Gate for UpdateExpandableList: every path that wants fresh data sets it true first, and
     * UpdateExpandableList sets it false before sending, so a call while it is false sends no
     * request.
     */
    public boolean mFetchData = true;
    /**
     * Shared by reference with the adapter and read by getEmployeeName; refilled in place from the
     * employee response, never reassigned, so it stays an ArrayList and the casts in setOptions
     * hold.
     */
    List<Employee> mEmployeeList = new ArrayList<Employee>();
    /**
     * Snapshots of the singleton user taken when the fragment is constructed; the request code
     * reads mUser's fields again at call time instead of these copies.
     */
    User mUser = User.getInstance();
    String mUserType = mUser.UserType;
    int mEmployerID = mUser.employer.getEmployerID();
    String mAuthToken = mUser.AuthToken;
    boolean isBack = false;
    private ShiftExpandableListAdapter mShiftExpandableListAdapter;
    /**
     * Day headers in the form "EEEE, MMM d, yyyy"; the sort comparator parses them back with that
     * same pattern, so both patterns must change together.
     */
    private List<String> mListDataHeader = new ArrayList<>(); // header titles
    // child data in format of header title, child title
    private List<ScheduleLocation> scheduleLocations = new ArrayList<>();
    /**
     * Shifts only, keyed by day header; PublishShifts scans it for ids to publish, so time off
     * never lands here.
     */
    private HashMap<String, List<Shift>> mListDataChild = new HashMap<>();
    /**
     * Shifts and time off per day header, passed to the adapter; time off entries are put ahead of
     * the day's shifts.
     */
    private HashMap<String, List<ShiftAndTimeoff>> mListMerge = new HashMap<>();

    private TextView textView_total_hours;
    private String mDateFormat = "MM/dd/yyyy";


    boolean team_mode;
    /**
     * Taken from the activity intent's "deleted" extra; a positive value is added to the deleted
     * ids to publish and reset to zero once a schedule loads.
     */
    private int isDelete = 0;



    SpinnerDialog mSpinnerDialog;


    private ArrayList<Timeoff> timeoffs = new ArrayList<>();

    /**
     * Non-null only while the employee request is in flight;
     * GetEmployeeListAndUpdateExpandableList returns early while it is set, and the response
     * handler clears it.
     */
    PrisaNixAsyncTask mPrisaNixAsyncTask;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Builds the views, wires week navigation, binds the adapter, and starts the
        // employee-then-schedule load chain.
        View lView = inflater.inflate(R.layout.fragment_schedule, container, false);

        textView_next_shift = lView.findViewById(R.id.textView_next_shift);
        final FragmentManager fm = requireActivity().getSupportFragmentManager();

        // The spinner is shown before any request; the schedule response handler dismisses it, and
        // UpdateExpandableList shows it again if it is no longer added.
        mSpinnerDialog = SpinnerDialog.newInstance("Fetching Data. Please wait..");
        Log.e("Spinner", mSpinnerDialog.isAdded() + ", " + mSpinnerDialog.isHidden());
        mSpinnerDialog.show(fm, "some tag");

        // getArguments() must be non-null here; team_mode is passed to the adapter for both of its
        // trailing flags.
        team_mode = getArguments().getBoolean("team_mode", false);

        mRelativeLayoutWeekOf = lView.findViewById(R.id.relativeLayout_week_of);
        mRelativeLayoutWeekOf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View pView) {
                showDatePickerDialog(mTextViewWeekOf);
            }
        });

        mImageButtonNext = lView.findViewById(R.id.imageButton_next);
        mImageButtonNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View pView) {
                setDate(7);
            }
        });

        mImageButtonPrev = lView.findViewById(R.id.imageButton_prev);
        mImageButtonPrev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setDate(-7);
            }
        });

        // TextView
        mTextViewWeekOf = lView.findViewById(R.id.textView_week_of);
        textView_total_hours = lView.findViewById(R.id.textView_total_hours);

        // The week label starts at today in mDateFormat; setDate, the date picker and
        // UpdateExpandableList all read the date back from this text, so the label is the only
        // record of the shown week.
        mTextViewWeekOf.setText(Helper.getCurrentDateString(mDateFormat));

        // Prepare list data ...
        mShiftExpandableListAdapter = new ShiftExpandableListAdapter(requireActivity(), mEmployeeList, mUserType, mListDataHeader, mListMerge, timeoffs, scheduleLocations, team_mode, team_mode);
        mExpandableListViewShifts = lView.findViewById(R.id.expandableListView_shifts);
        mExpandableListViewShifts.setAdapter(mShiftExpandableListAdapter);
        mFetchData = true;
        isDelete = requireActivity().getIntent().getIntExtra("deleted", 0);

        // The id is stored in the static list that PublishShifts sends, so a deletion made
        // elsewhere gets published from this screen.
        if (isDelete > 0) {
            EmployeeListFragment.deletedScheduleListIds.add(isDelete);
        }

        // Starts the load; the schedule is requested from that call's response handler, once
        // employee names are known.
        GetEmployeeListAndUpdateExpandableList();


        return lView;
    }


    /**
     * Moves the label by a signed day count (7 or -7) through Helper.getAdjustedDate and reloads;
     * the text it sets must still parse with mDateFormat on the next call.
     */
    private void setDate(int week){
        // Changing week by the arrows drops every deleted id recorded so far, so they are not sent
        // by a later publish.
        EmployeeListFragment.deletedScheduleListIds.clear();
        String date = mTextViewWeekOf.getText().toString();
        Date dashboard_date = Helper.getStringToDate(date, mDateFormat);
        String updatedDate = Helper.getAdjustedDate(dashboard_date, week, mDateFormat).toString();
        mTextViewWeekOf.setText(updatedDate);
        mFetchData = true;
        UpdateExpandableList();
    }

    /**
     * Opens a picker at the currently shown date and, on a pick, writes the new date into the
     * label and reloads.
     */
    private void showDatePickerDialog(View v) {
        final TextView textView = (TextView) v;
        // Set before the dialog opens, so a cancelled picker still leaves the next
        // UpdateExpandableList call free to fetch.
        mFetchData = true;
        final Calendar calendar = Calendar.getInstance();

        Date curDate = null;

        String date_ = textView.getText().toString();
        curDate = Helper.getStringToDate(date_, "MM/dd/yyyy");


        calendar.setTime(curDate);

        final DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // DatePicker months are zero-based, so one is added before formatting.
                monthOfYear += 1;
                int day = dayOfMonth;

                // Only the month is zero-padded; month 3, day 5 is written as "03/5/" followed by
                // the year, which UpdateExpandableList's new Date(String) still reads as
                // month/day/year.
                String formattedMonth = (monthOfYear < 10) ? "0"+monthOfYear : Integer.toString(monthOfYear);
                textView.setText(formattedMonth + "/" + day + "/" + year);

                UpdateExpandableList();
            }
        };

        new DatePickerDialog(requireActivity(), datePickerListener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    private void showEmployerIDErrorDialog() {
        final AlertDialog.Builder lAlertDialogBuilder = new AlertDialog.Builder(requireActivity());
        lAlertDialogBuilder.setTitle("Error");
        lAlertDialogBuilder.setMessage("There is an issue with your account. Please sign out of the app and sign back in to fix it.");
        lAlertDialogBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        final AlertDialog lDialog = lAlertDialogBuilder.create();
        lDialog.show();
    }

    /**
     * Requests the employer's employees, rebuilds mEmployeeList from the response, then fetches
     * the schedule; an employer id of 0 shows an error dialog and sends nothing.
     */
    private void GetEmployeeListAndUpdateExpandableList() {
        if (mUser.employer.getEmployerID() == 0) {
            showEmployerIDErrorDialog();
            return;
        }

        if (mPrisaNixAsyncTask != null) {
            return;
        }
        try {
            // The JSON object carries request headers, passed to the task as a string next to the
            // URL and the HTTP method.
            JSONObject lJO = new JSONObject();
            lJO.put("x-prisanix-authtoken", mUser.AuthToken);
            lJO.put("x-prisanix-employerid", String.valueOf(mUser.employer.getEmployerID()));
            lJO.put("accept", "application/json");
            mPrisaNixAsyncTask = new PrisaNixAsyncTask(requireActivity());
            mPrisaNixAsyncTask.setOnPrisaNixAsyncTaskListener(new PrisaNixAsyncTaskListener() {
                @Override
                public void onPostExecute(String pResponse) throws JSONException {
                    super.onPostExecute(pResponse);
                    mPrisaNixAsyncTask = null;
                    Helper.logInfo(pResponse);
                    try {
                        // Each employee needs id, employeeName, employeeContactEmail and
                        // acceptedInvite; a missing key throws, the list keeps the employees added
                        // so far, and the schedule is not requested.
                        JSONObject jsonObjectReponse = new JSONObject(pResponse);
                        JSONArray jsonArrayEmployees =
                                jsonObjectReponse.getJSONArray("employees");
                        Gson gson = new Gson();
                        mEmployeeList.clear();
                        for (int i = 0; i < jsonArrayEmployees.length(); i++) {
                            JSONObject lJSONObject = jsonArrayEmployees.getJSONObject(i);
                            String id = lJSONObject.getString("id");
                            String employeeName = lJSONObject.getString("employeeName");
                            String employeeContactEmail = lJSONObject.getString("employeeContactEmail");
                            // Clocked in means the activeTimeEntry key is present and not JSON
                            // null.
                            boolean isClockedIn = !lJSONObject.isNull("activeTimeEntry");
                            boolean acceptedInvite = lJSONObject.getBoolean("acceptedInvite");
                            // Employees are appended to the list the adapter shares, which is
                            // cleared first.
                            mEmployeeList.add(new Employee(id, employeeName, employeeContactEmail, acceptedInvite, isClockedIn));
                        }
                        mShiftExpandableListAdapter.setEmployeeList(mEmployeeList);
                        // The schedule load follows the employee load because shifts whose
                        // employee has no name are skipped.
                        UpdateExpandableList();
                    } catch (JSONException e) {
                        final String lMessage = "Class: " + e.getClass().toString() + "\n" + e.getMessage() + "\n" + Arrays.toString(e.getStackTrace());
                        LogMetricsService.LogException(lMessage);
                        Helper.logInfo(e.getMessage());
                    }
                }
            });
            mPrisaNixAsyncTask.execute(new String[]{"https://timeclock.example/api/v1/thin/employee", lJO.toString(), "GET"});
        } catch (JSONException e) {
            final String lMessage = "Class: " + e.getClass().toString() + "\n" + e.getMessage() + "\n" + Arrays.toString(e.getStackTrace());
            LogMetricsService.LogException(lMessage);
            Helper.logInfo(e.getMessage());
            if (mSpinnerDialog.isVisible()) {
                mSpinnerDialog.dismiss();
            }
        } finally {
            if (mSpinnerDialog.isVisible()) {
                mSpinnerDialog.dismiss();
            }
        }

    }

    /**
     * Shows the spinner and, when mFetchData allows it, requests the shown week's schedule and
     * rebuilds headers and per-day lists from the response.
     */
    private void UpdateExpandableList() {
        final FragmentManager lFragmentManager = requireActivity().getSupportFragmentManager();
        Log.e("Spinner", mSpinnerDialog.isVisible() + "");
        Log.e("Spinner", mSpinnerDialog.isAdded() + ", " + mSpinnerDialog.isHidden());
        if (!mSpinnerDialog.isAdded()) {
            mSpinnerDialog.show(lFragmentManager, "Some tag");
        }

        if (mFetchData) {

            // The label is parsed with the deprecated Date(String) constructor and re-formatted as
            // yyyy-MM-dd for periodStartDate.
            String date = new SimpleDateFormat("yyyy-MM-dd").format(new Date(mTextViewWeekOf.getText().toString()));

            // The device's default time zone id goes into the query next to the seven-day period.
            TimeZone timezone = TimeZone.getDefault();
            String timezone1 = timezone.getID();

            // The employee comes from the static Team_modeActivity.employeeId, not from this
            // fragment's arguments.
            String urlScheduleForWeek = "https://timeclock.example/employee/" + Team_modeActivity.employeeId + "/schedules?days=7" + "&periodStartDate=" + date + "&timeZoneId=" + timezone1;
            JSONObject requestHeaders = Const.headers(mUser.AuthToken, mUser.employer.getEmployerID() + "");

            // Cleared before the request goes out, so calls made while it is pending, or
            // afterwards without setting the flag, send nothing.
            mFetchData = false;
            PrisaNixAsyncTask lPrisaNixAsyncTask = new PrisaNixAsyncTask(requireActivity());
            lPrisaNixAsyncTask.setOnPrisaNixAsyncTaskListener(new PrisaNixAsyncTaskListener() {
                @Override
                public void onPostExecute(String pResponse) throws JSONException {
                    super.onPostExecute(pResponse);

                    // The shared collections are emptied before parsing; if the parser returns
                    // null, only the spinner is dismissed and the adapter is not notified.
                    mListDataHeader.clear();
                    mListDataChild.clear();
                    mListMerge.clear();

                    EmployeeSchedule schedule = ScheduleJSONParser.parseFeed(pResponse);

                    if (schedule != null) {
                        //Shifts
                        for (Shift shift : schedule.getShifts()) {
                            if (shift.getPendingShiftDateString() != null) {
                                if (shift.isPublished() && !shift.isModified()) {
                                    shift.isDeleted();
                                }
                            }
                            // Deleted shifts are recorded for the next publish and left out of the
                            // list.
                            if (shift.isDeleted()) {
                                EmployeeListFragment.deletedScheduleListIds.add(shift.getId());
                                continue;
                            }


                            // Shifts without a pending date, or whose employee is not in
                            // mEmployeeList, are skipped.
                            if (shift.getPendingShiftDateString() == null) {
                                continue;
                            }

                            if (getEmployeeName(shift.getEmployeeId()).equalsIgnoreCase("-- Name unavailable --")) {
                                continue;
                            }

                            // The pending date string is parsed by Date(String) and formatted as a
                            // day header.
                            String date = new SimpleDateFormat("EEEE, MMM d, yyyy").format(new Date(shift.getPendingShiftDateString()));
                            if (!mListDataHeader.contains(date)) {
                                mListDataHeader.add(date);
                            }


                            // For each kept shift the inner pass rebuilds that day's lists from
                            // every shift with the same pending date string and a known employee,
                            // so a day with three shifts is rebuilt three times with the same
                            // three entries.
                            List<ShiftAndTimeoff> shiftAndTimeoffList = new ArrayList<>();
                            List<Shift> shifts = new ArrayList<>();
                            for (Shift shift1 : schedule.getShifts()) {
                                if (shift1.getPendingShiftDateString() == null) {
                                    continue;
                                }

                                if (getEmployeeName(shift1.getEmployeeId()).equalsIgnoreCase("-- Name unavailable --")) {
                                    continue;
                                }

                                if (shift1.getPendingShiftDateString().equals(shift.getPendingShiftDateString())) {
                                    ShiftAndTimeoff shiftAndTimeoff = new ShiftAndTimeoff();
                                    shiftAndTimeoff.setTimeoff(new Timeoff());
                                    shiftAndTimeoff.setShift(shift1);
                                    shiftAndTimeoff.setIsShift(true);
                                    shiftAndTimeoffList.add(shiftAndTimeoff);
                                    shifts.add(shift1);
                                    // The map entries point at the lists still being filled, so
                                    // re-putting on each match only rebinds the same list.
                                    mListDataChild.put(date, shifts);
                                    mListMerge.put(date, shiftAndTimeoffList);
                                }
                            }
                        }

                        //Timeoffs
                        if (schedule.getTimeoffs().size() > 0) {
                            // Each outer time off gets its start-day header, and the inner pass
                            // over all time off acts only where timeoff1 == timeoff, so each one
                            // is placed once; any unparsable start or end date throws out of the
                            // handler.
                            for (Timeoff timeoff : schedule.getTimeoffs()) {
                                try {
                                    String date1 = new SimpleDateFormat("EEEE, MMM d, yyyy")
                                            .format(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").parse(timeoff.getRequestStartDateIso().replaceAll("Z", "+0000")));
                                    if (!mListDataHeader.contains(date1)) {
                                        mListDataHeader.add(date1);
                                    }

                                    List<ShiftAndTimeoff> shiftAndTimeoffList = new ArrayList<>();
                                    for (Timeoff timeoff1 : schedule.getTimeoffs()) {
                                        try {
                                            String starDate = new SimpleDateFormat("EEEE, MMM d, yyyy")
                                                    .format(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").parse(timeoff1.getRequestStartDateIso().replaceAll("Z", "+0000")));
                                            String endDate = new SimpleDateFormat("EEEE, MMM d, yyyy")
                                                    .format(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").parse(timeoff1.getRequestEndDateIso().replaceAll("Z", "+0000")));

                                            // Time off longer than one day is spread over each
                                            // covered day, but only while processing the outer
                                            // pass for that same time off.
                                            if (timeoff1.getTotalDays() > 1) {

                                                if (timeoff1 == timeoff) {


                                                    // Spread a multi-day time off over each day it covers
                                                    double totalDays = timeoff1.getTotalDays();
                                                    // totalDays is a double, so 2.5 days runs x = 0, 1,
                                                    // 2 and covers three days.
                                                    for (int x = 0; x < totalDays; x++) {
                                                        List<ShiftAndTimeoff> shiftAndTimeoffs = new ArrayList<>();
                                                        String month = new SimpleDateFormat("MM")
                                                                .format(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").parse(timeoff1.getRequestStartDateIso().replaceAll("Z", "+0000")));
                                                        // The start date's year, month and day are copied
                                                        // into the calendar, with x added to the day; the
                                                        // calendar is lenient, so day 31 plus one rolls into
                                                        // the first of the next month.
                                                        Calendar cal = Calendar.getInstance();
                                                        cal.set(Calendar.YEAR, Integer
                                                                .parseInt(new SimpleDateFormat("yyyy")
                                                                        .format(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").parse(timeoff1.getRequestStartDateIso().replaceAll("Z", "+0000")))));
                                                        cal.set(Calendar.MONTH, Integer.parseInt(month) - 1);
                                                        cal.set(Calendar.DAY_OF_MONTH, Integer
                                                                .parseInt(new SimpleDateFormat("dd")
                                                                        .format(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").parse(timeoff1.getRequestStartDateIso().replaceAll("Z", "+0000")))) + x);


                                                        // Only the date part is formatted, so the current
                                                        // time of day left in the calendar does not matter.
                                                        String date2 = new SimpleDateFormat("EEEE, MMM d, yyyy").format(cal.getTimeInMillis());
                                                        if (!mListDataHeader.contains(date2)) {
                                                            mListDataHeader.add(date2);
                                                        }


                                                        ShiftAndTimeoff shiftAndTimeoff1 = new ShiftAndTimeoff();
                                                        shiftAndTimeoff1.setTimeoff(timeoff1);
                                                        shiftAndTimeoff1.setShift(new Shift());
                                                        shiftAndTimeoff1.setIsShift(false);
                                                        shiftAndTimeoffs.add(shiftAndTimeoff1);

                                                        List<ShiftAndTimeoff> shiftAndTimeoffs1 = new ArrayList<>();
                                                        // The time off entry goes ahead of whatever the day
                                                        // already holds; replace swaps the value only while
                                                        // it still equals the list just read, which it does
                                                        // here.
                                                        shiftAndTimeoffs1 = mListMerge.get(date2);

                                                        if (shiftAndTimeoffs1 != null) {
                                                            if (shiftAndTimeoffs1.size() > 0) {
                                                                List<ShiftAndTimeoff> merge = new ArrayList<>(shiftAndTimeoffs);
                                                                merge.addAll(shiftAndTimeoffs1);
                                                                mListMerge.replace(date2, shiftAndTimeoffs1, merge);
                                                            } else {
                                                                mListMerge.put(date2, shiftAndTimeoffs);
                                                            }
                                                        } else {
                                                            mListMerge.put(date2, shiftAndTimeoffs);
                                                        }


                                                    }

                                                }
                                            } else {
                                                // Time off of one day or less is added to date1 only
                                                // in the outer pass for that same time off, ahead of
                                                // the entries the day already has.
                                                if (timeoff1 == timeoff) {
                                                    ShiftAndTimeoff shiftAndTimeoff1 = new ShiftAndTimeoff();
                                                    shiftAndTimeoff1.setTimeoff(timeoff1);
                                                    shiftAndTimeoff1.setShift(new Shift());
                                                    shiftAndTimeoff1.setIsShift(false);
                                                    shiftAndTimeoffList.add(shiftAndTimeoff1);
                                                    List<ShiftAndTimeoff> existing = mListMerge.get(date1);
                                                    if (existing != null) {
                                                        shiftAndTimeoffList.addAll(existing);
                                                    }
                                                    mListMerge.put(date1, shiftAndTimeoffList);
                                                }
                                            }


                                        } catch (ParseException e) {
                                            throw new RuntimeException(e);
                                        }


                                    }
                                } catch (ParseException e) {
                                    throw new RuntimeException(e);
                                }
                            }
                        }


                        // Headers arrive in response order, with time off days after shift days,
                        // so they are sorted by parsing them back into dates; two unparsable
                        // headers compare as equal.
                        Collections.sort(mListDataHeader, new Comparator<String>() {
                            @Override
                            public int compare(String date1, String date2) {
                                SimpleDateFormat sdf = new SimpleDateFormat("EEEE, MMM d, yyyy");
                                try {
                                    Date d1 = sdf.parse(date1);
                                    Date d2 = sdf.parse(date2);
                                    return d1.compareTo(d2);
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                return 0;
                            }
                        });


                        // Locations are refilled in place because the adapter holds this same
                        // list.
                        scheduleLocations.clear();
                        scheduleLocations.addAll(schedule.getScheduleLocations());

                        //Reset Delete Value
                        if (isDelete > 0) {
                            isDelete = 0;
                        }
                        // After the refresh every group is expanded so each day opens with its
                        // entries showing.
                        mShiftExpandableListAdapter.notifyDataSetChanged();

                        for (int x = 0; x < mShiftExpandableListAdapter.getGroupCount(); x++) {
                            mExpandableListViewShifts.expandGroup(x);
                        }

                        Shift nextShift = schedule.getNextShift();
                        // With no next shift, the label keeps whatever text it had before.
                        if (nextShift != null) {
                            String startTime = Helper.convertISO8601toRegular(nextShift.getStartDateTimeIso8601());
                            String endTime = Helper.convertISO8601toRegular(nextShift.getEndDateTimeIso8601());
                            textView_next_shift.setText(String.format("Next Shift: %s\n%s - %s", nextShift.getShiftDateString(), startTime, endTime));
                        }

                        textView_total_hours.setText("Total Hours : " + schedule.getTotalTimeForPeriod());


                    }
                    if (mSpinnerDialog.isAdded()) {
                        mSpinnerDialog.dismiss();
                    }
                }
            });
            lPrisaNixAsyncTask.execute(new String[]{urlScheduleForWeek, requestHeaders.toString(), "GET"});
        }
    }


    /**
     * Asks whether to publish before a navigation step; Publish runs PublishShifts, which performs
     * the step after a successful publish, and No performs it at once.
     */
    private void showLeaveMessage(final String type, final Shift shift) {
        final AlertDialog.Builder lAlertDialogBuilder = new AlertDialog.Builder(requireActivity());
        lAlertDialogBuilder.setTitle("");
        lAlertDialogBuilder.setMessage("Do you wish to publish before you leave this screen?");
        lAlertDialogBuilder.setPositiveButton("Publish ", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                PublishShifts publishShifts = new PublishShifts(type, shift);
                publishShifts.execute();
            }
        });


        lAlertDialogBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                setOptions(type, shift);
            }
        });

        lAlertDialogBuilder.show();
    }


    /**
     * Runs the navigation named by type, compared case-insensitively; an empty type or an unknown
     * name does nothing.
     */
    private void setOptions(String type, Shift shift) {
        if (!type.equalsIgnoreCase("")) {
            if (type.equalsIgnoreCase("next")) {
                setDate(7);
            }

            if (type.equalsIgnoreCase("prev")) {
                setDate(-7);
            }

            if (type.equalsIgnoreCase("back")) {
                requireActivity().finish();
            }

            // Both "add" and "detail" start ShiftDetailsActivity with the employee list, when
            // there is one, and finish the host activity.
            if (type.equalsIgnoreCase("add")) {
                Intent intent = new Intent(requireActivity(), ShiftDetailsActivity.class);
                List<Employee> employees = mEmployeeList;
                if (employees != null) {
                    if (employees.size() > 0) {
                        intent.putExtra("employees", (ArrayList<Employee>) employees);
                    }
                }
                startActivityForResult(intent, 100);
                requireActivity().finish();
            }


            if (type.equalsIgnoreCase("detail")) {
                if (shift != null) {
                    Intent intent = new Intent(requireActivity(), ShiftDetailsActivity.class);
                    List<Employee> employees = mEmployeeList;
                    intent.putExtra("shift", shift);

                    if (employees != null) {
                        if (employees.size() > 0) {
                            intent.putExtra("employees", (ArrayList<Employee>) employees);
                        }
                    }

                    startActivity(intent);
                    requireActivity().finish();
                }
            }

        }
    }

    /**
     * Sends the ids of changed shifts to the publish endpoint, then on errorCode 0 confirms,
     * clears the deleted ids and performs the pending navigation.
     */
    public class PublishShifts extends AsyncTask<String, String, String> {
        String type;
        Shift shift;

        public PublishShifts(String type, Shift shift) {
            this.type = type;
            this.shift = shift;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            final FragmentManager lFragmentManager = requireActivity().getSupportFragmentManager();
            // A fresh spinner replaces the field, so onPostExecute dismisses this instance and not
            // the one shown during loading.
            mSpinnerDialog = SpinnerDialog.newInstance("Please wait...");
            mSpinnerDialog.show(lFragmentManager, "some_tag");

        }

        @Override
        protected String doInBackground(String... params) {
            String result = "";
            try {
                JSONObject requestHeaders = Const.headers(mUser.AuthToken, mUser.employer.getEmployerID() + "");
                JSONArray jsonArray = new JSONArray();
                List<Long> list = new ArrayList<>();

                // Ids are taken from mListDataChild for shifts that are unpublished, modified or
                // deleted, then the static deleted ids are added.
                for (List<Shift> shiftList : mListDataChild.values()) {
                    for (int i = 0; i < shiftList.size(); i++) {
                        Shift s = shiftList.get(i);
                        if (!s.isPublished() || s.isModified() || s.isDeleted()) {
                            list.add(Long.valueOf(shiftList.get(i).getId()));
                        }
                    }
                }

                for (int i = 0; i < EmployeeListFragment.deletedScheduleListIds.size(); i++) {
                    list.add(Long.valueOf(EmployeeListFragment.deletedScheduleListIds.get(i)));
                }

                // The HashSet drops duplicates, so an id found both as a changed shift and in the
                // deleted list is sent once; order is not kept.
                HashSet<Long> set = new HashSet<>(list);
                list.clear();
                list.addAll(set);
                jsonArray = new JSONArray(list);
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("employerId", mUser.employer.getEmployerID() + "");
                jsonObject.put("entities", jsonArray);

                String url = "https://timeclock.example/api/v1/schedules/publish";
                Object lExecute = JSONWebService.requestWebService(url, requestHeaders, "PUT", jsonObject.toString());
                if (lExecute != null) {
                    result = lExecute.toString();
                }
            } catch (Exception e) {
                final String lMessage = "Class: " + e.getClass().toString() + "\n" + e.getMessage() + "\n" + Arrays.toString(e.getStackTrace());
                LogMetricsService.LogException(lMessage);
                Helper.logInfo(e.getMessage());
            }

            return result;

        }

        @Override
        protected void onPostExecute(String result) {
            Helper.logInfo("Result >>> " + result);

            mSpinnerDialog.dismiss();
            try {
                // A response that is not JSON, or has no errorCode, is only printed; a non-zero
                // errorCode shows nothing and skips the navigation.
                JSONObject obj = new JSONObject(result);
                int errorCode = obj.getInt("errorCode");
                if (errorCode == 0) {
                    showDialogMessage();
                    EmployeeListFragment.deletedScheduleListIds.clear();
                    setOptions(type, shift);
                }
            } catch (JSONException e) {
                e.printStackTrace();

            }

        }

    }

    private void showDialogMessage() {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(requireActivity());
        builder.setMessage("Schedules were successfully published!");
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Scans mEmployeeList for the employee whose string id equals employeeId written in decimal;
     * the last match wins, and with none the placeholder is returned, which callers compare
     * against the same literal to drop shifts.
     */
    private String getEmployeeName(int employeeId){
        String employName = "-- Name unavailable --";
        for (Employee employee : mEmployeeList){
            if (employee.id.equals(Integer.toString(employeeId))){
                employName = employee.name;
            }
        }
        Log.e("Name", employName);
        return employName;
    }

}
