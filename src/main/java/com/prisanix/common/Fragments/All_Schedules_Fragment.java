/*
 * Shows one week of published shifts for all employees, grouped under day headers in an expandable
 * list. The week-of text is the only record of which week is shown. onCreateView sets it to today,
 * the arrows move it seven days, and the date picker replaces it. Each of these changes calls
 * getlist to fetch again. The fetch callback refills the three collections the adapter received
 * when it was created, so the adapter sees the new data through the same objects and only needs
 * notifyDataSetChanged.
 */
package com.prisanix.common.Fragments;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.prisanix.common.EmployeeSchedule;
import com.prisanix.common.ScheduleJSONParser;
import com.prisanix.common.ScheduleLocation;
import com.prisanix.common.Shift;
import com.prisanix.common.ShiftAndTimeoff;
import com.prisanix.common.ShiftExpandableListAdapter;
import com.prisanix.common.Timeoff;
import com.prisanix.common.User;
import com.prisanix.common.databinding.FragmentAllSchedulesBinding;
import com.prisanix.common.util.Const;
import com.prisanix.util.Helper;
import com.prisanix.util.PrisaNixAsyncTask;
import com.prisanix.util.PrisaNixAsyncTaskListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONException;

/**
 * The Schedule tab's "All Schedules" page, shown when the employer lets employees see co-workers'
 * schedules: every published shift of the week from the same schedules reply as
 * My_Schedule_Fragment, with each shift's employee name.
 */
public class All_Schedules_Fragment extends Fragment {

    /**
     * Non-null only between onCreateView and onDestroyView; the fetch callback checks it because a
     * reply can arrive after the view is gone.
     */
    private FragmentAllSchedulesBinding binding;
    /**
     * The format of textViewWeekOf, which setDate, showDatePickerDialog and getlist all parse back
     * with it, so the picker's output must keep the same month/day/year order.
     */
    private final String mDateFormat = "MM/dd/yyyy";
    private final User mUser = User.getInstance();
    /**
     * Day headers in the adapter's group order, each also a key of mListMerge. These collections
     * are final and were handed to the adapter once, so they are cleared and refilled in place
     * rather than replaced.
     */
    private final List<String> mListDataHeader = new ArrayList<>();
    private final HashMap<String, List<ShiftAndTimeoff>> mListMerge = new HashMap<>();
    private final List<ScheduleLocation> scheduleLocations = new ArrayList<>();
    private ShiftExpandableListAdapter mShiftExpandableListAdapter;

    public All_Schedules_Fragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentAllSchedulesBinding.inflate(inflater, container, false);

        binding.textViewWeekOfLabel.setText("Week of");
        binding.textViewWeekOf.setText(Helper.getCurrentDateString(mDateFormat));
        // The layout and its text both open the picker.
        binding.relativeLayoutWeekOf.setOnClickListener(v -> showDatePickerDialog());
        binding.textViewWeekOf.setOnClickListener(v -> showDatePickerDialog());
        binding.imageButtonNext.setOnClickListener(v -> setDate(7));
        binding.imageButtonPrev.setOnClickListener(v -> setDate(-7));

        // Names are always shown; the times are the published ones, as for any employee.
        mShiftExpandableListAdapter = new ShiftExpandableListAdapter(requireActivity(), null, mUser.UserType,
                mListDataHeader, mListMerge, new ArrayList<Timeoff>(), scheduleLocations, false, true);
        binding.expandableListViewShifts.setAdapter(mShiftExpandableListAdapter);

        getlist();
        return binding.getRoot();
    }

    private void setDate(int days) {
        // Reads the shown date back, shifts it by the given days through Helper and writes it out
        // in the same format before fetching.
        Date date = Helper.getStringToDate(binding.textViewWeekOf.getText().toString(), mDateFormat);
        binding.textViewWeekOf.setText(Helper.getAdjustedDate(date, days, mDateFormat));
        getlist();
    }

    private void showDatePickerDialog() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(Helper.getStringToDate(binding.textViewWeekOf.getText().toString(), mDateFormat));
        // DatePickerDialog months run from zero, so month + 1 is the shown month; %02d pads month
        // and day to fit MM/dd.
        new DatePickerDialog(requireActivity(), (view, year, month, day) -> {
            binding.textViewWeekOf.setText(String.format("%02d/%02d/%d", month + 1, day, year));
            getlist();
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /** Fetches the 7 days from the week-of date; the reply holds co-workers' shifts as well. */
    private void getlist() {
        // Turns the shown MM/dd/yyyy date into yyyy-MM-dd for the query; the seven days start at
        // that date, not at the start of a calendar week.
        String periodStartDate = new SimpleDateFormat("yyyy-MM-dd")
                .format(Helper.getStringToDate(binding.textViewWeekOf.getText().toString(), mDateFormat));
        String url = "https://scheduling.example/employee/" + mUser.EmployeeID + "/schedules?days=7"
                + "&periodStartDate=" + periodStartDate + "&timeZoneId=" + TimeZone.getDefault().getID();

        PrisaNixAsyncTask task = new PrisaNixAsyncTask(requireActivity());
        task.setOnPrisaNixAsyncTaskListener(new PrisaNixAsyncTaskListener() {
            @Override
            public void onPostExecute(String result) throws JSONException {
                super.onPostExecute(result);
                // A reply after onDestroyView has no views to fill.
                if (binding == null) {
                    return;
                }
                // Cleared before parsing, so when parseFeed gives null the list shows empty rather
                // than the previous week's days.
                mListDataHeader.clear();
                mListMerge.clear();
                scheduleLocations.clear();

                EmployeeSchedule schedule = ScheduleJSONParser.parseFeed(result);
                if (schedule != null) {
                    Shift nextShift = schedule.getNextShift();
                    // With no next shift the label keeps its earlier text.
                    if (nextShift != null) {
                        binding.textViewNextShift.setText(String.format("Next Shift: %s\n%s - %s", nextShift.getShiftDateString(),
                                Helper.convertISO8601toRegular(nextShift.getStartDateTimeIso8601()),
                                Helper.convertISO8601toRegular(nextShift.getEndDateTimeIso8601())));
                    }
                    binding.textViewTotalHours.setText(String.format("Total Hours %s", schedule.getTotalTimeForPeriod()));

                    // Header pattern; the sort below parses headers back with this same object, so
                    // both uses depend on it.
                    SimpleDateFormat dayFormat = new SimpleDateFormat("EEEE, MMM d, yyyy");
                    for (Shift shift : schedule.getShifts()) {
                        // Only published shifts have a shift date; deleted ones are left out.
                        if (shift.getShiftDateString() == null || shift.isDeleted()) {
                            continue;
                        }
                        // Creates the day's header on first sight and appends the shift under it,
                        // so headers are in first-seen order until the sort.
                        String day = dayFormat.format(new Date(shift.getShiftDateString()));
                        if (!mListDataHeader.contains(day)) {
                            mListDataHeader.add(day);
                            mListMerge.put(day, new ArrayList<ShiftAndTimeoff>());
                        }
                        ShiftAndTimeoff row = new ShiftAndTimeoff();
                        row.setShift(shift);
                        row.setTimeoff(new Timeoff());
                        row.setIsShift(true);
                        row.setEmployeeName(shift.getEmployeeName());
                        mListMerge.get(day).add(row);
                    }
                    // Orders headers by parsing them back to dates, because text order would put
                    // e.g. "Friday, …" before "Monday, …" of the same week; a header that fails to
                    // parse compares as equal.
                    Collections.sort(mListDataHeader, (d1, d2) -> {
                        try {
                            return dayFormat.parse(d1).compareTo(dayFormat.parse(d2));
                        } catch (ParseException e) {
                            return 0;
                        }
                    });
                    // Added after the shifts; the adapter was given this same list at creation.
                    scheduleLocations.addAll(schedule.getScheduleLocations());
                }
                mShiftExpandableListAdapter.notifyDataSetChanged();
                // Expands every day group after the notify, so all shifts are visible without a
                // tap.
                for (int i = 0; i < mListDataHeader.size(); i++) {
                    binding.expandableListViewShifts.expandGroup(i);
                }
            }
        });
        task.execute(url, Const.headers(mUser.AuthToken, "" + mUser.employer.getEmployerID()).toString(), "GET");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping binding is what the fetch callback's null check relies on.
        binding = null;
    }
}
