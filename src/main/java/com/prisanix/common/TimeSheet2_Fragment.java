/*
 * Shows one team member's time entries for a chosen date range and lets them add or edit entries.
 * onCreateView reads the employee from the arguments, sets the range, wires the controls and the
 * adapter, and calls updateTimeSheet. Each range change, and each RESULT_OK from
 * TimeEntryActivity, calls updateTimeSheet again. It posts the range as UTC ISO strings, and
 * readResponse rebuilds timeEntryList, the day headers and the range total, then expands every
 * day. The adapter's tap handler turns a tapped row back into the ClockIn and ClockOut texts that
 * TimeEntryActivity parses.
 */
package com.prisanix.common;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.prisanix.common.databinding.FragmentTimeSheet2Binding;
import com.prisanix.common.model.DataTag;
import com.prisanix.common.util.Const;
import com.prisanix.util.Helper;
import com.prisanix.util.PrisaNixAsyncTask;
import com.prisanix.util.PrisaNixAsyncTaskListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Team mode's Time Sheet tab: the signed-in team member's entries for a date range, grouped by day
 * with day and range totals, like TimeSheet_Fragment. "add" and a tapped entry open
 * TimeEntryActivity; "emailreport" opens EmailTimeSheetActivity in team mode.
 */
public class TimeSheet2_Fragment extends Fragment {

    /**
     * Null between onDestroyView and the next onCreateView, which is why the reply handler checks
     * it.
     */
    private FragmentTimeSheet2Binding binding;
    private final User mUser = User.getInstance();
    /**
     * Shared with mExpAdapter, which is notified after readResponse refills this list in place.
     */
    private final ArrayList<ExpandListGroup> timeEntryList = new ArrayList<>();
    private ExpandListAdapter mExpAdapter;
    /**
     * Comes from the "employee_id" argument and is 0 when absent. It is used in the query URL and
     * passed on to the entry and email screens.
     */
    private int mEmployeeId;
    private String mEmployeeName;
    /**
     * JSON list of the employee's jobs, handed unchanged to TimeEntryActivity.
     */
    private String mEmployeeJobCodes;
    private String mEmail;

    public TimeSheet2_Fragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentTimeSheet2Binding.inflate(inflater, container, false);

        // A missing arguments bundle gives empty defaults instead of a crash.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        mEmployeeId = args.getInt("employee_id", 0);
        mEmployeeName = args.getString("employee_name");
        mEmployeeJobCodes = args.getString("employee_jobcodelist");
        mEmail = args.getString("email");

        // The range saved by the pay-period logic is used when present, else the last 14 days.
        SharedPreferences preferences = requireActivity().getSharedPreferences("prisanix-Pref", Context.MODE_PRIVATE);
        String today = Helper.getCurrentDateString("MM/dd/yyyy");
        // Dates live as MM/dd/yyyy text in these views, and updateTimeSheet and the picker read
        // them back from there.
        binding.textViewStartDate.setText(preferences.getString("timesheet_begin_date", Helper.getCurrentDateString("MM/dd/yyyy", -13)));
        binding.textViewEndDate.setText(preferences.getString("timesheet_get_end_date", today));
        binding.layoutStartDate.setOnClickListener(v -> showDatePickerDialog(binding.textViewStartDate));
        binding.textViewStartDate.setOnClickListener(v -> showDatePickerDialog(binding.textViewStartDate));
        binding.layoutEndDate.setOnClickListener(v -> showDatePickerDialog(binding.textViewEndDate));
        binding.textViewEndDate.setOnClickListener(v -> showDatePickerDialog(binding.textViewEndDate));
        binding.totalHoursLabel.setText("Total Hours");
        // A placeholder until the first reply arrives.
        binding.totalHoursValue.setText("00hrs:00mins");

        // Same rule as TimeSheet_Fragment's compose icon.
        boolean mayEdit = !mUser.isBlocked && mUser.TimeEntryEditingAllowed;
        // Both the add button and tap-to-edit depend on mayEdit, which is read once here.
        binding.add.setVisibility(mayEdit ? View.VISIBLE : View.GONE);
        binding.add.setOnClickListener(v -> {
            Intent addTimeEntry = new Intent(getActivity(), TimeEntryActivity.class);
            addTimeEntry.putExtra("employee_id", mEmployeeId);
            addTimeEntry.putExtra("Action", "Create");
            addTimeEntry.putExtra("employee_jobcodelist", mEmployeeJobCodes);
            addTimeEntry.putExtra("userName", mEmployeeName);
            // Request code 0 is never checked, so any RESULT_OK reloads.
            startActivityForResult(addTimeEntry, 0);
        });
        binding.emailreport.setOnClickListener(v -> {
            Intent email = new Intent(getActivity(), EmailTimeSheetActivity.class);
            email.putExtra("employee_id", mEmployeeId);
            email.putExtra("employee_email", mEmail);
            // false asks for this employee's sheet only.
            email.putExtra(ProgramConstants.EMAIL_ALL_TIME_SHEETS, false);
            email.putExtra("teammode", true);
            startActivity(email);
        });

        mExpAdapter = new ExpandListAdapter(getActivity(), timeEntryList, (groupPosition, childPosition, item) -> {
            // Taps are ignored when editing is not allowed.
            if (!mayEdit) {
                return;
            }
            ExpandListGroup group = timeEntryList.get(groupPosition);
            String clockIn = null, clockOut = null;
            int b = 0;
            // readResponse adds an IN row and then, for a closed entry, an OUT row with the same
            // id. The first match is therefore the clock-in and a second match the clock-out. For
            // an open entry, clockOut stays null and the extra becomes "<date> null", which
            // TimeEntryActivity reads as no clock-out.
            for (ExpandListChild child : group.getItems()) {
                if (child.getId().equals(item.getId())) {
                    if (b == 0) {
                        clockIn = child.getName();
                        b = 1;
                    } else {
                        clockOut = child.getName();
                    }
                }
            }
            Intent editTimeEntry = new Intent(getActivity(), TimeEntryActivity.class);
            editTimeEntry.putExtra("Date", group.getDate());
            editTimeEntry.putExtra("employee_id", mEmployeeId);
            // The date and the row text are joined with one space to fit TimeEntryActivity's
            // "MM/dd/yyyy hh:mm a" form; row text in any other form leaves that time empty there.
            editTimeEntry.putExtra("ClockIn", group.getDate() + " " + clockIn);
            editTimeEntry.putExtra("ClockOut", group.getDate() + " " + clockOut);
            editTimeEntry.putExtra("Action", "Edit");
            editTimeEntry.putExtra("TimeEntryId", item.getId());
            editTimeEntry.putExtra("TimeEntryType", item.getTimeEntryType());
            // The row's data tag is sent as JSON so the edit screen can preselect that job. A null
            // tag becomes the JSON text null, which Gson reads back as no selection.
            editTimeEntry.putExtra("selectDataTag", new Gson().toJson(item.getDataTag()));
            editTimeEntry.putExtra("employee_jobcodelist", mEmployeeJobCodes);
            editTimeEntry.putExtra("userName", mEmployeeName);
            startActivityForResult(editTimeEntry, 0);
        });
        binding.listTimes.setAdapter(mExpAdapter);

        updateTimeSheet();
        return binding.getRoot();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a save reloads the sheet; Cancel sets RESULT_CANCELED, and Back leaves the default
        // RESULT_CANCELED.
        if (resultCode == android.app.Activity.RESULT_OK) {
            updateTimeSheet();
        }
    }

    private void showDatePickerDialog(final TextView textView) {
        Calendar calendar = Calendar.getInstance();
        // The picker opens on the date the view already shows.
        calendar.setTime(Helper.getStringToDate(textView.getText().toString(), "MM/dd/yyyy"));
        new DatePickerDialog(requireActivity(), (view, year, month, day) -> {
            // The month is zero-based, hence the +1, and both fields are zero-padded, so month
            // index 2 and day 5 give 03/05. Each pick reloads right away.
            textView.setText(String.format(Locale.US, "%02d/%02d/%d", month + 1, day, year));
            updateTimeSheet();
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    private String getDateTimeIso8601(String dateString) {
        SimpleDateFormat isoFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        isoFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            // The date is read as local midnight and written as that instant in UTC; in a zone
            // five hours behind UTC, it comes out as 05:00:00Z of the same day. Text that does not
            // parse becomes "".
            return isoFormat.format(new SimpleDateFormat("MM/dd/yyyy", Locale.US).parse(dateString));
        } catch (ParseException e) {
            return "";
        }
    }

    /** Queries the entries of the shown range (POST api/v1/timeentry/query/{employeeId}). */
    private void updateTimeSheet() {
        JSONObject body = new JSONObject();
        try {
            body.put("startDateIso8601", getDateTimeIso8601(binding.textViewStartDate.getText().toString()));
            body.put("endDateIso8601", getDateTimeIso8601(binding.textViewEndDate.getText().toString()));
            body.put("timeZoneId", TimeZone.getDefault().getID());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONObject headers = Const.headers(mUser.AuthToken, mUser.employer.getEmployerID() + "");
        PrisaNixAsyncTask task = new PrisaNixAsyncTask(requireActivity());
        task.setOnPrisaNixAsyncTaskListener(new PrisaNixAsyncTaskListener() {
            @Override
            public void onPostExecute(String result) throws JSONException {
                super.onPostExecute(result);
                // The reply can arrive after the view is gone, and the binding calls below would
                // then fail on null.
                if (binding == null) {
                    return;
                }
                try {
                    // A successful reply is a JSON array of days; anything else fails here and is
                    // handled as an error.
                    readResponse(new JSONArray(result));
                } catch (JSONException e) {
                    // An error comes back as an object with a message.
                    String message = "Error getting time sheet back from server. Please try again later.";
                    try {
                        message = new JSONObject(result).getString("message");
                    } catch (JSONException ignored) {
                        // keep the general message
                    }
                    new AlertDlgBuilder().ShowAlert(getActivity(), message);
                }
            }
        });
        // The employee id in the path chooses whose entries are returned, while the range and the
        // zone go in the body.
        task.execute("https://timeclock.example/api/v1/timeentry/query/" + mEmployeeId, headers.toString(), "POST", body.toString());
    }

    /** One group per day, newest first, with an IN row and (once closed) an OUT row per entry. */
    private void readResponse(JSONArray days) throws JSONException {
        // Cleared and refilled in place, because the adapter holds this same list.
        timeEntryList.clear();
        double total = 0;
        for (int i = 0; i < days.length(); i++) {
            JSONObject day = days.getJSONObject(i);
            String date = day.getString("date");
            String dayName = "";
            // A date that does not parse leaves the weekday blank instead of failing the whole
            // day.
            try {
                Date parsed = new SimpleDateFormat("MM/dd/yyyy", Locale.US).parse(date);
                dayName = new SimpleDateFormat("EEEE", Locale.US).format(parsed);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            JSONArray entries = day.getJSONArray("timeEntries");
            ArrayList<ExpandListChild> children = new ArrayList<>();
            double dayMillis = 0;
            for (int j = 0; j < entries.length(); j++) {
                JSONObject entry = entries.getJSONObject(j);
                String id = Integer.toString(entry.getInt("id"));
                // A missing type counts as NORMAL, the same default TimeEntryActivity uses.
                String type = entry.optString("timeEntryType", "NORMAL");
                DataTag dataTag = null;
                JSONArray dataTags = entry.optJSONArray("dataTags");
                if (dataTags != null && dataTags.length() > 0) {
                    // When an entry has several tags, only the last one is kept.
                    dataTag = new Gson().fromJson(dataTags.getJSONObject(dataTags.length() - 1).toString(), DataTag.class);
                }

                ExpandListChild in = new ExpandListChild();
                in.setName(Helper.convertISO8601toRegular(entry.getString("clockInIso8601")));
                in.setMode("IN");
                in.setId(id);
                in.setTimeEntryType(type);
                in.setIsActiveClockIn(entry.optBoolean("isActiveClockIn"));
                in.setDataTag(dataTag);
                children.add(in);

                // An OUT row is added only when the entry is neither clocked in nor on a break, so
                // an open entry shows just its IN row, which the tap handler relies on.
                if (!entry.optBoolean("isActiveClockIn") && !entry.optBoolean("isActiveBreak")) {
                    ExpandListChild out = new ExpandListChild();
                    out.setName(Helper.convertISO8601toRegular(entry.getString("clockOutIso8601")));
                    out.setMode("OUT");
                    out.setId(id);
                    out.setTimeEntryType(type);
                    out.setDataTag(dataTag);
                    children.add(out);
                }
                // A missing total counts as zero.
                dayMillis += entry.optDouble("totalMilliseconds", 0);
            }
            total += dayMillis;
            ExpandListGroup group = new ExpandListGroup();
            group.setDate(date);
            // The cast to long drops any fraction of a millisecond.
            group.setName(dayName + " " + date.trim() + "  " + formatInterval((long) dayMillis));
            group.setItems(children);
            // Inserting at index 0 reverses the reply's day order.
            timeEntryList.add(0, group);
        }
        binding.totalHoursValue.setText(formatInterval((long) total));
        mExpAdapter.notifyDataSetChanged();
        // Every day is expanded once the adapter has the new groups.
        for (int i = 0; i < timeEntryList.size(); i++) {
            binding.listTimes.expandGroup(i);
        }
    }

    /**
     * Takes whole hours, then the whole minutes of the rest, and drops seconds. For example,
     * 9,000,000 ms gives 2 hours and leaves 1,800,000 ms, which is 30 minutes, so the result is
     * "02hrs:30mins". Hours above 99 simply print more digits.
     */
    private String formatInterval(final long l) {
        final long hr = TimeUnit.MILLISECONDS.toHours(l);
        final long min = TimeUnit.MILLISECONDS.toMinutes(l - TimeUnit.HOURS.toMillis(hr));
        return String.format(Locale.US, "%02dhrs:%02dmins", hr, min);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding lets the view go, and a late reply then sees null and returns.
        binding = null;
    }
}
