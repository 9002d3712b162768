/*
 * Shows the signed-in employee's schedule for seven days starting at the date held in the week-of
 * text view, as expandable day groups of shifts and time off. The previous and next buttons move
 * that date by seven days, and the date picker sets it directly; each change calls getlist.
 * getlist builds a GET request from the date, the employee id and the device time zone, and its
 * response handler refills the shared header and per-day collections, sorts the day labels and
 * installs a new adapter over them. Tapping a shift entry opens LocationActivity with that shift.
 */
package com.prisanix.common.Fragments;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.prisanix.common.EmployeeSchedule;
import com.prisanix.common.LocationActivity;
import com.prisanix.common.R;
import com.prisanix.common.ScheduleJSONParser;
import com.prisanix.common.ScheduleLocation;
import com.prisanix.common.Shift;
import com.prisanix.common.ShiftAndTimeoff;
import com.prisanix.common.ShiftExpandableListAdapter;
import com.prisanix.common.Timeoff;
import com.prisanix.common.User;
import com.prisanix.common.util.Const;
import com.prisanix.util.PrisaNixAsyncTask;
import com.prisanix.util.PrisaNixAsyncTaskListener;
import com.prisanix.util.Helper;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public class My_Schedule_Fragment extends Fragment {
    /**
     * Created in onCreateView before the first getlist call, shown at the start of every fetch and
     * dismissed by hideSpinner once a response arrives.
     */
    ProgressDialog progressDialog;
    String weekOf;

    private RelativeLayout mRelativeLayoutWeekOf;
    private TextView mTextViewWeekOf, mTextViewNextShift, mTextViewTotalHours;
    private ImageButton mImageButtonNext, mImageButtonPrev;

    /**
     * Pattern of the week-of text; that text is both what the user sees and the only source of the
     * period start date sent with each request.
     */
    private String mDateFormat = "MM/dd/yyyy";
    private ExpandableListView mExpandableListViewShifts;
    private ShiftExpandableListAdapter mShiftExpandableListAdapter;
    /**
     * Day labels in "EEEE, MMM d, yyyy" form. They are the group headers and the keys into
     * mListMerge, and are cleared and refilled in place for each response.
     */
    private List<String> mListDataHeader = new ArrayList<>();
    private List<ScheduleLocation> scheduleLocations = new ArrayList<>();
    /**
     * Shifts per day label, filled next to mListMerge. Only mListMerge is handed to the adapter.
     */
    private HashMap<String, List<Shift>> mListDataChild = new HashMap<>();
    /**
     * Per-day entries actually shown: shift entries with isShift true and time-off entries with
     * isShift false.
     */
    private HashMap<String, List<ShiftAndTimeoff>> mListMerge = new HashMap<>();
    private ArrayList<Timeoff> timeoffs = new ArrayList<>();

    /**
     * Read from the User singleton once, when the fragment is constructed.
     */
    String mUserType;
    boolean team_mode = false;
    boolean employeenameshow = false;
    boolean mFetchData = false;
    User mUser = User.getInstance();

    /**
     * Copies the user type at construction, so a later change to the singleton's UserType is not
     * seen by this fragment.
     */
    public My_Schedule_Fragment() {
        // Required empty public constructor
        mUserType = mUser.UserType;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_my__schedule_, container, false);

        // Must exist before the getlist call below, because getlist shows this dialog straight
        // away.
        progressDialog = new ProgressDialog(requireContext());
        mRelativeLayoutWeekOf = (RelativeLayout) view.findViewById(R.id.relativeLayout_week_of);
        mRelativeLayoutWeekOf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mTextViewWeekOf is assigned further down in onCreateView, but a click can only
                // arrive after the view is built, so the field is set by then.
                showDatePickerDialog(mTextViewWeekOf);
            }
        });

        mTextViewNextShift = (TextView) view.findViewById(R.id.textView_next_shift);
        mTextViewTotalHours = (TextView) view.findViewById(R.id.textView_total_hours);

        mImageButtonNext = (ImageButton) view.findViewById(R.id.imageButton_next);
        mImageButtonNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moves the period start seven days forward and fetches again; the previous button
                // does the same with minus seven.
                setDate(7);
            }
        });
        mImageButtonPrev = (ImageButton) view.findViewById(R.id.imageButton_prev);
        mImageButtonPrev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setDate(-7);
            }
        });

        // The text is set before getlist runs, because getlist parses this text to get the period
        // start date.
        mTextViewWeekOf = (TextView) view.findViewById(R.id.textView_week_of);
        mTextViewWeekOf.setText(Helper.getCurrentDateString(mDateFormat));

        employeenameshow = false;

        getlist();

        // The adapter holds the same collections that getlist fills. The response handler builds a
        // replacement adapter rather than relying on this one.
        mShiftExpandableListAdapter = new ShiftExpandableListAdapter(getActivity(),null,mUserType, mListDataHeader, mListMerge, timeoffs, scheduleLocations, team_mode, employeenameshow);
        mShiftExpandableListAdapter.notifyDataSetChanged();
        mExpandableListViewShifts = (ExpandableListView) view.findViewById(R.id.expandableListView_shifts);
        mExpandableListViewShifts.setAdapter(mShiftExpandableListAdapter);

        // Only shift entries react. Time-off entries fall through, and both branches return false,
        // so the click is not reported as handled.
        mExpandableListViewShifts.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, final View v, int groupPosition,final int childPosition, long id) {

                // We're expecting it's a shift, we should ignore timeoffs being clicked...
                if (mShiftExpandableListAdapter.getChild(groupPosition, childPosition).isShift()) {

                    Shift shift = mShiftExpandableListAdapter.getChild(groupPosition, childPosition).getShift();

                    int locationId = shift.getLocationId();

                    // The shift object itself is passed as the "shift" extra for LocationActivity
                    // to read.
                    Intent i = new Intent(getActivity(), LocationActivity.class);
                    i.putExtra("shift", shift);
                    startActivity(i);

                    return false;
                } else {
                    return false;
                }
            }
        });

        return view;
    }

    /**
     * Parses the current week-of text with mDateFormat, lets Helper move it by the given number of
     * days, writes the result back in the same format and refetches for the new period.
     */
    private void setDate(int days) {
        String date = Helper.getAdjustedDate(Helper.getStringToDate(mTextViewWeekOf.getText().toString(), mDateFormat), days, mDateFormat);
        mTextViewWeekOf.setText(date);
        getlist();
    }

    /**
     * Seeds the picker with the date currently shown. The callback gets the year, a zero-based
     * month and the day of the month, in that order.
     */
    private void showDatePickerDialog(View v) {
        final TextView textView = (TextView) v;
        final Calendar calendar = Calendar.getInstance();
        calendar.setTime(Helper.getStringToDate(textView.getText().toString(), "MM/dd/yyyy"));
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
                String month = "";

                // Calendar months count from zero, so a month index of 2 becomes "03". The day is
                // not padded, so day 5 is written as "5", giving "03/5/" followed by the year.
                if (i1 + 1 < 10) {
                    month = "0";
                }
                month = month + Integer.toString(i1 + 1);

                textView.setText(month + "/" + i2 + "/" + i);
                getlist();
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

        datePickerDialog.show();
    }

    /**
     * Starts one schedule fetch for the date in the week-of text. The response handler below does
     * all of the list rebuilding, and ends by replacing the adapter and expanding every day.
     */
    private void getlist() {
        progressDialog.setMessage("Fetching Data. Please wait...");
        progressDialog.show();


        String cmd_getschedule;

        // The server receives the start date as yyyy-MM-dd, while the screen shows MM/dd/yyyy.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");

        // The deprecated Date(String) constructor parses the on-screen MM/dd/yyyy text in the
        // local time zone. Text it cannot read throws IllegalArgumentException.
        Date date = new Date(mTextViewWeekOf.getText().toString());
        String periodStartDate = formatter.format(date);

        // The device's zone id is sent so the server can work out the seven days in local time.
        String timeZoneStr = TimeZone.getDefault().getID();

        mFetchData = false;

        // Asks for seven days from periodStartDate for the signed-in employee.
        cmd_getschedule = "https://scheduling.example/employee/"+mUser.EmployeeID +"/schedules?days=7"+
                "&periodStartDate=" + periodStartDate +
                "&timeZoneId=" + timeZoneStr;

        // Header JSON built from the auth token and the employer id; it is sent as a string in the
        // second argument of execute below.
        JSONObject jsonObjectschedule = Const.headers(mUser.AuthToken,""+mUser.employer.getEmployerID());

        // requireActivity throws IllegalStateException if the fragment is not attached when a
        // fetch starts.
        PrisaNixAsyncTask asyncTasklist = new PrisaNixAsyncTask(requireActivity());

        asyncTasklist.setOnPrisaNixAsyncTaskListener(new PrisaNixAsyncTaskListener(){
            @Override
            public void onPostExecute(String result) throws JSONException {
                super.onPostExecute(result);

                // Each response rebuilds the day lists from nothing. scheduleLocations is cleared
                // only when the response parses to a schedule.
                mListDataHeader.clear();
                mListDataChild.clear();
                mListMerge.clear();

                EmployeeSchedule employeeSchedule = ScheduleJSONParser.parseFeed(result);


                // The spinner is dismissed whether or not the feed parses to a schedule.
                hideSpinner();
                // With no parsed schedule nothing further changes, and the next-shift and
                // total-hours texts keep their earlier values.
                if (employeeSchedule !=null){
                    scheduleLocations.clear();
                    scheduleLocations.addAll(employeeSchedule.getScheduleLocations());


                    Shift nextshift = employeeSchedule.getNextShift();

                    // With no next shift, the next-shift text keeps whatever it showed before.
                    if (nextshift != null) {
                        String startTime = Helper.convertISO8601toRegular(nextshift.getStartDateTimeIso8601());
                        String endTime = Helper.convertISO8601toRegular(nextshift.getEndDateTimeIso8601());
                        mTextViewNextShift.setText(String.format("Next Shift: %s\n%s - %s", nextshift.getShiftDateString(),startTime,endTime));

                    }

                    mTextViewTotalHours.setText(String.format("Total Hours %s",employeeSchedule.getTotalTimeForPeriod()));

                    String dayStr;

                    // Only shifts whose employee id equals the user's are grouped. For each of
                    // them, the inner loop rebuilds the complete list for that shift's day. Two
                    // shifts A and B on one day both produce [A, B], so the final lists are the
                    // same however often a day is rebuilt.
                    for (int i = 0; i < employeeSchedule.getShifts().size(); i++) {
                        // Making side-by-side check of employee id
                        if(mUser.EmployeeID == employeeSchedule.getShifts().get(i).getEmployeeId()) {

                            Shift shift = employeeSchedule.getShifts().get(i);

                            SimpleDateFormat formatDay = new SimpleDateFormat("EEEE, MMM d, yyyy");
                            // The pending date string goes through Date(String), so it must be a
                            // form that the deprecated parser accepts. The resulting label is the
                            // key shared with the time-off pass below.
                            dayStr = formatDay.format(new Date(shift.getPendingShiftDateString()));

                            if(!mListDataHeader.contains(dayStr)) {
                                mListDataHeader.add(dayStr);
                            }

                            List<ShiftAndTimeoff> shiftAndTimeoffList = new ArrayList<>();
                            List<Shift> shiftList = new ArrayList<Shift>();

                            for (Shift shift1 : employeeSchedule.getShifts()) {
                                if (shift1.getEmployeeId() == shift.getEmployeeId()) {
                                    if (shift1.getPendingShiftDateString().equals(shift.getPendingShiftDateString())) {
                                        ShiftAndTimeoff shiftAndTimeoff = new ShiftAndTimeoff();
                                        Timeoff timeoff = new Timeoff();
                                        shiftAndTimeoff.setTimeoff(timeoff);
                                        shiftAndTimeoff.setShift(shift1);
                                        shiftAndTimeoff.setIsShift(true);

                                        shiftAndTimeoffList.add(shiftAndTimeoff);
                                        shiftList.add(shift1);

                                        // Both maps receive the same growing list objects after
                                        // every add, so each day ends up mapped to all of its
                                        // matching shifts.
                                        mListDataChild.put(dayStr, shiftList);
                                        mListMerge.put(dayStr, shiftAndTimeoffList);
                                    }
                                }
                            }

                        }
                    }

                    int rowNum = employeeSchedule.getTimeoffs().size();

                    // Adds time off after the shifts. Each time off is placed on its start day, or
                    // spread over several days when it lasts longer than one day.
                    if(employeeSchedule.getTimeoffs().size() > 0) {
                        for (Timeoff rowDataTimeoff : employeeSchedule.getTimeoffs()) {

                            try {
                                SimpleDateFormat formatStartDay = new SimpleDateFormat("EEEE, MMM d, yyyy");


                                Date formatAStartDate;
                                // SimpleDateFormat's Z pattern reads offsets such as +0000 but not
                                // a literal Z, so each Z is rewritten to +0000 first. The day
                                // label is then formatted in the device's zone.
                                formatAStartDate = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").parse(rowDataTimeoff.getRequestStartDateIso().replaceAll("Z", "+0000"));
                                String formatAStartDay = formatStartDay.format(formatAStartDate);

                                if (!mListDataHeader.contains(formatAStartDay)) {
                                    mListDataHeader.add(formatAStartDay);
                                }

                                List<ShiftAndTimeoff> shiftAndTimeoffList = new ArrayList<>();

                                // This inner loop parses the start and end of every time off, but
                                // it acts only when it reaches the outer one (the identity
                                // checks). Any unparseable entry therefore throws, even when it is
                                // not the entry being placed.
                                for (Timeoff rowDataTimeoff1 : employeeSchedule.getTimeoffs()) {

                                    SimpleDateFormat formatStartCheckDay = new SimpleDateFormat("EEEE, MMM d, yyyy");
                                    SimpleDateFormat formatEndDay = new SimpleDateFormat("EEEE, MMM d, yyyy");

                                    Date formatAStartDate2;

                                    formatAStartDate2 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").parse(rowDataTimeoff1.getRequestStartDateIso().replaceAll("Z", "+0000"));
                                    String formatAStartCheckDay = formatStartCheckDay.format(formatAStartDate2);

                                    Date formatAEndDate = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").parse(rowDataTimeoff1.getRequestEndDateIso().replaceAll("Z", "+0000"));
                                    String formatAEndDay = formatEndDay.format(formatAEndDate);

                                    // The loop runs while k < days on a double, so it covers the
                                    // whole number of days rounded up. A total of 2.5 days gives k
                                    // = 0, 1 and 2, which is three day labels.
                                    if (rowDataTimeoff1.getTotalDays() > (double)1) {
                                        if (rowDataTimeoff1 == rowDataTimeoff) {
                                            double days = rowDataTimeoff1.getTotalDays();
                                            for (int k = 0; k < days; k++) {

                                                List<ShiftAndTimeoff> shiftAndTimeoffList1 = new ArrayList<>();

                                                SimpleDateFormat formatStartYear = new SimpleDateFormat("yyyy");
                                                Date formatAStartYearDate = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").parse(rowDataTimeoff1.getRequestStartDateIso().replaceAll("Z", "+0000"));
                                                // Year, month and day are taken from the start date
                                                // formatted in the device zone. The month is stored
                                                // minus one because Calendar months are zero-based,
                                                // so "03" becomes 2.
                                                int formatAStartYear = Integer.parseInt(formatStartYear.format(formatAStartYearDate));

                                                SimpleDateFormat formatStartMonth = new SimpleDateFormat("MM");
                                                Date formatAStartMonthDate = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").parse(rowDataTimeoff1.getRequestStartDateIso().replaceAll("Z", "+0000"));
                                                int formatAStartMonth = Integer.parseInt(formatStartMonth.format(formatAStartMonthDate));

                                                // Starts from the current time; only the year, month
                                                // and day fields are overwritten, so the time of day
                                                // does not affect the day label.
                                                Calendar c = Calendar.getInstance();

                                                c.set(Calendar.YEAR, formatAStartYear);
                                                c.set(Calendar.MONTH, formatAStartMonth - 1);

                                                SimpleDateFormat formatStartDays = new SimpleDateFormat("dd");
                                                Date formatAStartDateDate1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").parse(rowDataTimeoff1.getRequestStartDateIso().replaceAll("Z", "+0000"));
                                                int formatAStartDays = Integer.parseInt((formatStartDays.format(formatAStartDateDate1)));

                                                // Calendar is lenient, so a day of the month past
                                                // the month's end rolls into the next month. Day 31
                                                // plus 1 in a 31-day month gives day 1 of the
                                                // following month.
                                                c.set(Calendar.DAY_OF_MONTH, formatAStartDays + k);

                                                SimpleDateFormat formatStartDaysTimeoff = new SimpleDateFormat("EEEE, MMM d, yyyy");
                                                String formatAStartDaysTimeoff = formatStartDaysTimeoff.format(c.getTimeInMillis());


                                                if (!mListDataHeader.contains(formatAStartDaysTimeoff)) {
                                                    mListDataHeader.add(formatAStartDaysTimeoff);
                                                }

                                                ShiftAndTimeoff shiftAndTimeoff = new ShiftAndTimeoff(); //creating one object i am not create list yet
                                                shiftAndTimeoff.setTimeoff(rowDataTimeoff1);
                                                shiftAndTimeoff.setShift(new Shift());
                                                shiftAndTimeoff.setIsShift(false);

                                                shiftAndTimeoffList1.add(shiftAndTimeoff); //setting one object to new list

                                                // A day with no entry is first given an empty list, so
                                                // the list read back is never null. If that list is
                                                // non-empty, this time off is put ahead of its
                                                // items. If it is empty, only this time off is
                                                // stored.
                                                mListMerge.putIfAbsent(formatAStartDaysTimeoff, new ArrayList<ShiftAndTimeoff>());

                                                List<ShiftAndTimeoff> listUpdated = new ArrayList<>();

                                                List<ShiftAndTimeoff> list = mListMerge.get(formatAStartDaysTimeoff);

                                                if (list != null && list.size() > 0) {
                                                    listUpdated.addAll(shiftAndTimeoffList1);
                                                    listUpdated.addAll(list);
                                                    // This three-argument replace swaps values only if
                                                    // the key still maps to list. It does, since list
                                                    // was read just above, so the day ends up with the
                                                    // time off first and then the earlier entries.
                                                    mListMerge.replace(formatAStartDaysTimeoff, list, listUpdated);
                                                } else {
                                                    mListMerge.put(formatAStartDaysTimeoff, shiftAndTimeoffList1);
                                                }
                                            }
                                        }
                                    } else {
                                        // Time off of one day or less is added to the entries of
                                        // its start day, in the outer pass for that same time off.
                                        if (rowDataTimeoff1 == rowDataTimeoff) {

                                            ShiftAndTimeoff shiftAndTimeoff = new ShiftAndTimeoff();
                                            shiftAndTimeoff.setTimeoff(rowDataTimeoff1);
                                            shiftAndTimeoff.setShift(new Shift());
                                            shiftAndTimeoff.setIsShift(false);

                                            shiftAndTimeoffList.add(shiftAndTimeoff);
                                            // When the start day already has entries, for example
                                            // shifts, this time off is appended after them. Time
                                            // off that spans several days is placed ahead of them
                                            // instead.
                                            List<ShiftAndTimeoff> dayList = mListMerge.get(formatAStartDay);
                                            if (dayList != null) {
                                                dayList.add(shiftAndTimeoff);
                                            } else {
                                                mListMerge.put(formatAStartDay, shiftAndTimeoffList);
                                            }

                                        }
                                    }
                                }

                            } catch (ParseException e) {
                                throw new RuntimeException(e);
                            }
                        }
                    }

                    // Headers were added in the order shifts and time off were met, so they are
                    // sorted by parsing them back into dates. A label that fails to parse compares
                    // as equal.
                    Collections.sort(mListDataHeader, new Comparator<String>() {
                        DateFormat f = new SimpleDateFormat("EEEE, MMM d, yyyy");
                        @Override
                        public int compare(String o1, String o2) {
                            try {
                                return f.parse(o1).compareTo(f.parse(o2));
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            return 0;
                        }
                    });

                    // A new adapter over the rebuilt collections replaces the earlier one, so the
                    // list reflects this response.
                    mShiftExpandableListAdapter = new ShiftExpandableListAdapter(getActivity(), null,mUserType, mListDataHeader, mListMerge, timeoffs, scheduleLocations, team_mode, employeenameshow);
                    mShiftExpandableListAdapter.notifyDataSetChanged();
                    mExpandableListViewShifts.setAdapter(mShiftExpandableListAdapter);

                    // Every day group is opened so all entries are visible without tapping.
                    for (int i = 0; i < mListDataHeader.size(); i++) {
                        mExpandableListViewShifts.expandGroup(i);
                    }
                }
            }
        });

        String fetchScheduleBuild = cmd_getschedule;
                asyncTasklist.execute((fetchScheduleBuild), jsonObjectschedule.toString(), "GET");
    }

    /**
     * Dismisses only when the dialog exists and is showing, so calling it when no fetch is in
     * progress does nothing.
     */
    private void hideSpinner(){
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

}
