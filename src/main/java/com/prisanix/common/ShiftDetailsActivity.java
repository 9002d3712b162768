/*
 * Edits one shift's employee, location, start, end and notes, and sends the result to the
 * schedules API. onCreate fills the employee spinner from the intent and seeds mStart and mEnd
 * from the shift's pending or published times, or from a default. It then starts the location
 * request, whose reply fills the second spinner and mLocationIds. The pickers change mStart and
 * mEnd in place and redraw them through showTimes. Save and delete both go through sendRequest,
 * and only a "Success" reply leads to backToSchedule.
 */
package com.prisanix.common;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.prisanix.common.databinding.ShiftDetailsBinding;
import com.prisanix.common.util.Const;
import com.prisanix.util.PrisaNixAsyncTask;
import com.prisanix.util.PrisaNixAsyncTaskListener;

import java.text.ParseException;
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

/**
 * Creates a shift (no "shift" extra) or updates or deletes the given one, for one of the
 * "employees" extra, at one of the employer's locations. The change stays pending until the
 * employer publishes it; afterwards the schedule screen opens again (with "deleted" after a delete).
 */
public class ShiftDetailsActivity extends AppCompatActivity {

    private ShiftDetailsBinding binding;
    /**
     * The shared signed-in user, whose AuthToken and employer id go into the headers of every
     * request.
     */
    private final User mUser = User.getInstance();
    private Shift mShift;
    /**
     * Stays empty when the intent has no "employees" extra, and saveShift then refuses to save.
     */
    private List<Employee> mEmployees = new ArrayList<>();
    /**
     * Location ids in the same order as the location spinner's names, so a spinner position
     * indexes this list directly.
     */
    private final List<Integer> mLocationIds = new ArrayList<>();
    /**
     * mStart and mEnd are changed in place by the pickers and read by showTimes and saveShift.
     */
    private final Calendar mStart = Calendar.getInstance();
    private final Calendar mEnd = Calendar.getInstance();
    /**
     * These formats are for display only; the server receives UTC text from toIso.
     */
    private final SimpleDateFormat mDateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
    private final SimpleDateFormat mTimeFormat = new SimpleDateFormat("hh:mm a", Locale.US);

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ShiftDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Null when adding a shift; every later branch that differs between adding and editing
        // tests this field.
        mShift = (Shift) getIntent().getSerializableExtra("shift");
        if (getIntent().getSerializableExtra("employees") != null) {
            mEmployees = (List<Employee>) getIntent().getSerializableExtra("employees");
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(mShift == null ? "Add Shift" : "Edit Shift");
        }

        List<String> names = new ArrayList<>();
        int selected = 0;
        for (int i = 0; i < mEmployees.size(); i++) {
            names.add(mEmployees.get(i).name);
            // Employee ids are text while the shift's id is an int, so the int is turned into text
            // for the comparison. When nothing matches, the first employee stays selected.
            if (mShift != null && mEmployees.get(i).id.equals(Integer.toString(mShift.getEmployeeId()))) {
                selected = i;
            }
        }
        binding.spinnerEmployeeName.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, names));
        binding.spinnerEmployeeName.setSelection(selected);

        // A new shift starts at the next full hour and lasts eight hours.
        mStart.set(Calendar.MINUTE, 0);
        mStart.set(Calendar.SECOND, 0);
        // For example, at 14:37:12 the two lines above give 14:00:00 and this line gives 15:00, so
        // the end becomes 23:00. Adding to HOUR_OF_DAY rolls over into the next day when needed.
        mStart.add(Calendar.HOUR_OF_DAY, 1);
        mEnd.setTime(mStart.getTime());
        mEnd.add(Calendar.HOUR_OF_DAY, 8);
        if (mShift != null) {
            // A pending time wins over the published one; when both are null, setFromIso leaves
            // the default in place.
            setFromIso(mStart, mShift.getPendingStartDateTimeIso8601() != null ? mShift.getPendingStartDateTimeIso8601() : mShift.getStartDateTimeIso8601());
            setFromIso(mEnd, mShift.getPendingEndDateTimeIso8601() != null ? mShift.getPendingEndDateTimeIso8601() : mShift.getEndDateTimeIso8601());
            binding.editTextNotesFromEmployer.setText(mShift.getNotes());
            // The second button deletes when editing and cancels when adding, and its click
            // handler below branches on mShift in the same way.
            binding.buttonOther.setText("Delete");
        } else {
            binding.buttonOther.setText("Cancel");
        }
        showTimes();

        binding.textViewShiftStartDate.setOnClickListener(v -> pickDate(mStart));
        binding.textViewStartTime.setOnClickListener(v -> pickTime(mStart));
        binding.textViewShiftEndDate.setOnClickListener(v -> pickDate(mEnd));
        binding.textViewEndTime.setOnClickListener(v -> pickTime(mEnd));
        binding.buttonSave.setOnClickListener(v -> saveShift());
        binding.buttonOther.setOnClickListener(v -> {
            if (mShift != null) {
                confirmDelete();
            } else {
                backToSchedule(0);
            }
        });

        // The location spinner stays empty until this request's reply arrives, and a save made
        // before then sends no locationId.
        getLocations();
    }

    @Override
    public void onBackPressed() {
        // Back reopens the schedule screen just as Cancel does, with no "deleted" extra.
        backToSchedule(0);
    }

    /**
     * A null input leaves the calendar unchanged, and so does unparseable text, whose error is
     * only printed.
     */
    private void setFromIso(Calendar calendar, String iso8601) {
        if (iso8601 == null) {
            return;
        }
        try {
            // The pattern letter Z reads a numeric offset such as +0000 but not the letter Z
            // itself, so a trailing Z is rewritten before parsing.
            calendar.setTime(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).parse(iso8601.replaceAll("Z", "+0000")));
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    private String toIso(Calendar calendar) {
        // Formats the instant in UTC with a literal Z, which is the form setFromIso reads back.
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        iso.setTimeZone(TimeZone.getTimeZone("UTC"));
        return iso.format(calendar.getTime());
    }

    private void showTimes() {
        binding.textViewShiftStartDate.setText(mDateFormat.format(mStart.getTime()));
        binding.textViewStartTime.setText(mTimeFormat.format(mStart.getTime()));
        binding.textViewShiftEndDate.setText(mDateFormat.format(mEnd.getTime()));
        binding.textViewEndTime.setText(mTimeFormat.format(mEnd.getTime()));
    }

    private void pickDate(final Calendar calendar) {
        // The picker's month is zero-based like Calendar's, so it passes through unchanged, and
        // the time of day is kept.
        new DatePickerDialog(this, (view, year, month, day) -> {
            calendar.set(year, month, day);
            showTimes();
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    private void pickTime(final Calendar calendar) {
        // This is a 12-hour picker and seconds are left alone. Nothing here keeps the end after
        // the start; saveShift checks that.
        new TimePickerDialog(this, (view, hour, minute) -> {
            calendar.set(Calendar.HOUR_OF_DAY, hour);
            calendar.set(Calendar.MINUTE, minute);
            showTimes();
        }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), false).show();
    }

    /** Fills the location spinner from the employer's locations; the shift's own is selected. */
    private void getLocations() {
        JSONObject headers = Const.headers(mUser.AuthToken, mUser.employer.getEmployerID() + "");
        try {
            headers.put("authtoken", mUser.AuthToken);
            headers.put("employerid", mUser.employer.getEmployerID() + "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        PrisaNixAsyncTask task = new PrisaNixAsyncTask(this);
        task.setOnPrisaNixAsyncTaskListener(new PrisaNixAsyncTaskListener() {
            @Override
            public void onPostExecute(String result) throws JSONException {
                super.onPostExecute(result);
                List<String> names = new ArrayList<>();
                int selected = 0;
                try {
                    // If the reply is not JSON holding a "locations" array, the error is logged
                    // and the spinner gets only the names read before the failure, which may be
                    // none.
                    JSONArray locations = new JSONObject(result).getJSONArray("locations");
                    for (int i = 0; i < locations.length(); i++) {
                        JSONObject location = locations.getJSONObject(i);
                        mLocationIds.add(location.getInt("id"));
                        names.add(location.optString("name"));
                        // A pending location id, when it is not zero, is matched instead of the
                        // published one; with no match, the first location stays selected.
                        if (mShift != null && location.getInt("id") == (mShift.getPendingLocationId() != 0 ? mShift.getPendingLocationId() : mShift.getLocationId())) {
                            selected = i;
                        }
                    }
                } catch (JSONException e) {
                    LogMetricsService.LogException("Class: " + e.getClass().toString() + "\n" + e.getMessage() + "\n" + Arrays.toString(e.getStackTrace()));
                }
                binding.spinnerBusinessLocation.setAdapter(new ArrayAdapter<>(ShiftDetailsActivity.this,
                        android.R.layout.simple_spinner_dropdown_item, names));
                binding.spinnerBusinessLocation.setSelection(selected);
            }
        });
        // GET sends no body, so only the URL, the headers and the method are passed.
        task.execute("https://timeclock.example/api/v1/location", headers.toString(), "GET");
    }

    /** POSTs a new shift or PUTs the edited one; the server keeps it pending until publish. */
    private void saveShift() {
        // This check comes first because the employee lookup below needs at least one entry.
        if (mEmployees.isEmpty()) {
            showMessage("Please add an employee first.");
            return;
        }
        // Equal times fail this check too, so a zero-length shift is refused.
        if (!mEnd.after(mStart)) {
            showMessage("The shift must end after it starts.");
            return;
        }
        Employee employee = mEmployees.get(binding.spinnerEmployeeName.getSelectedItemPosition());
        JSONObject body = new JSONObject();
        try {
            body.put("employerId", mUser.employer.getEmployerID());
            // employee.id is text and must hold an integer here.
            body.put("employeeId", Integer.parseInt(employee.id));
            int position = binding.spinnerBusinessLocation.getSelectedItemPosition();
            // The position is checked against mLocationIds because the location reply may not have
            // arrived yet or may have been empty; in either case locationId is left out of the
            // body.
            if (position >= 0 && position < mLocationIds.size()) {
                body.put("locationId", mLocationIds.get(position));
            }
            body.put("startDateTimeIso8601", toIso(mStart));
            body.put("endDateTimeIso8601", toIso(mEnd));
            body.put("notes", binding.editTextNotesFromEmployer.getText().toString());
            // The device's zone id is sent along with the UTC times.
            body.put("timeZoneId", TimeZone.getDefault().getID());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = "https://timeclock.example/api/v1/schedules";
        String method = "POST";
        // An edit targets the shift's own resource with PUT, while a new shift is posted to the
        // collection.
        if (mShift != null) {
            url += "/" + mShift.getId();
            method = "PUT";
        }
        // A deletedId of 0 means no "deleted" extra after a save.
        sendRequest(url, method, body.toString(), 0);
    }

    private void confirmDelete() {
        // Only "Yes" sends the DELETE. It carries no body, and the shift id goes as deletedId so
        // the schedule screen learns which shift was removed.
        new AlertDialog.Builder(this)
                .setMessage("Delete this shift?")
                .setPositiveButton("Yes", (d, w) ->
                        sendRequest("https://timeclock.example/api/v1/schedules/" + mShift.getId(), "DELETE", null, mShift.getId()))
                .setNegativeButton("No", null)
                .show();
    }

    /**
     * Shared by save and delete. A reply whose "message" equals "Success", in any letter case,
     * returns to the schedule; any other message is shown as it is, and a reply that is not a JSON
     * object shows a general error.
     */
    private void sendRequest(String url, String method, String body, final int deletedId) {
        JSONObject headers = Const.headers(mUser.AuthToken, mUser.employer.getEmployerID() + "");
        PrisaNixAsyncTask task = new PrisaNixAsyncTask(this);
        task.setOnPrisaNixAsyncTaskListener(new PrisaNixAsyncTaskListener() {
            @Override
            public void onPostExecute(String result) throws JSONException {
                super.onPostExecute(result);
                try {
                    JSONObject response = new JSONObject(result);
                    if (response.optString("message").equalsIgnoreCase("Success")) {
                        backToSchedule(deletedId);
                    } else {
                        showMessage(response.optString("message"));
                    }
                } catch (JSONException e) {
                    showMessage("The shift could not be saved. Please try again.");
                }
            }
        });
        task.execute(url, headers.toString(), method, body);
    }

    /** The schedule screen finished itself when it opened this one, so it is opened again. */
    private void backToSchedule(int deletedId) {
        Intent intent = new Intent(this, ScheduleManagementActivity.class);
        // Only a positive id is passed on, so saves and cancels, which use 0, add no extra.
        if (deletedId > 0) {
            intent.putExtra("deleted", deletedId);
        }
        startActivity(intent);
        // finish keeps this screen off the back stack beneath the new schedule screen.
        finish();
    }

    private void showMessage(String message) {
        new AlertDialog.Builder(this).setMessage(message).setPositiveButton("OK", null).show();
    }
}
