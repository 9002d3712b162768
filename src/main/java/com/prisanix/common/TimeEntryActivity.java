/*
 * Collects a clock-in, an optional clock-out, notes and a job for one employee, and sends them to
 * the v2 time entry API. onCreate reads the intent into mEdit, mTimeEntryId, mEmployeeId and the
 * two calendars, locks the listed views, and fills the job spinner through setUpJobs. pickDateTime
 * replaces a calendar only after both the date and the time are chosen. save validates the input
 * and builds the body, and it sets RESULT_OK only after the server answers "Success"; the time
 * sheet uses that result to reload.
 */
package com.prisanix.common;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prisanix.common.databinding.ActivityTimeEntryNewBinding;
import com.prisanix.common.model.DataTag;
import com.prisanix.common.util.Const;
import com.prisanix.util.PrisaNixAsyncTask;
import com.prisanix.util.PrisaNixAsyncTaskListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adds a time entry by hand (Action=Create) or edits one (Action=Edit, with "TimeEntryId" and the
 * "ClockIn"/"ClockOut" texts in "MM/dd/yyyy hh:mm a"). Fields named in "NonEditableFieldIds" are
 * locked. On success the result is RESULT_OK and the screen closes.
 */
public class TimeEntryActivity extends AppCompatActivity {

    private ActivityTimeEntryNewBinding binding;
    private final User mUser = User.getInstance();
    private final SimpleDateFormat mDateTimeFormat = new SimpleDateFormat("MM/dd/yyyy hh:mm a", Locale.US);
    /**
     * Decided once from the "Action" extra; anything other than "Edit", in any letter case, counts
     * as adding.
     */
    private boolean mEdit;
    private String mTimeEntryId;
    private int mEmployeeId;
    /**
     * Null means no time has been chosen; an open entry being edited keeps a null clock-out.
     */
    private Calendar mClockIn;
    private Calendar mClockOut;
    /**
     * The employee's jobs, matching spinner positions 1 and up, because position 0 is "None".
     */
    private final List<DataTag> mDataTags = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTimeEntryNewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Intent intent = getIntent();
        mEdit = "Edit".equalsIgnoreCase(intent.getStringExtra("Action"));
        mTimeEntryId = intent.getStringExtra("TimeEntryId");
        // The clock screen's edit passes no employee: it edits the user's own entry.
        mEmployeeId = intent.getIntExtra("employee_id", mUser.EmployeeID);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(mEdit ? "Edit Time Entry" : "Add Time Entry");
        }

        binding.textViewClockInLabel.setText("Clock In");
        binding.textViewClockOutLabel.setText("Clock Out");
        binding.textViewCommentLabel.setText("Notes");
        binding.textViewJobcodeLabel.setText("Job");
        mClockIn = parse(intent.getStringExtra("ClockIn"));
        mClockOut = parse(intent.getStringExtra("ClockOut"));
        // Only a new entry defaults its clock-in to now. An edit whose clock-in text could not be
        // read keeps it empty, and save then asks for one. The clock-out never gets a default.
        if (!mEdit && mClockIn == null) {
            mClockIn = Calendar.getInstance();
        }
        showTimes();

        binding.layoutClockIn.setOnClickListener(v -> pickDateTime(true));
        binding.layoutClockOut.setOnClickListener(v -> pickDateTime(false));
        // These are view ids in this layout, and ids that are not found are skipped. The listener
        // is cleared as well as the view disabled, so a tap cannot reach the pickers.
        int[] nonEditable = intent.getIntArrayExtra("NonEditableFieldIds");
        if (nonEditable != null) {
            for (int id : nonEditable) {
                View view = findViewById(id);
                if (view != null) {
                    view.setOnClickListener(null);
                    view.setClickable(false);
                    view.setEnabled(false);
                }
            }
        }

        // The selection extra is the JSON of one data tag, in the form the time sheet writes it.
        setUpJobs(intent.getStringExtra("employee_jobcodelist"), intent.getStringExtra("selectDataTag"));

        // The history link opens the entry's audit; the map is reached from the time sheet's menu.
        binding.viewMap.setVisibility(View.GONE);
        binding.mapHistory.setVisibility(View.GONE);
        // History needs an entry id, so it is shown only when editing an entry that has one.
        binding.viewHistory.setVisibility(mEdit && !TextUtils.isEmpty(mTimeEntryId) ? View.VISIBLE : View.GONE);
        binding.viewHistory.setOnClickListener(v -> {
            Intent audit = new Intent(this, TimeEntryAuditActivity.class);
            // TimeEntryId must be numeric text here.
            audit.putExtra("timeEntryId", Integer.parseInt(mTimeEntryId));
            startActivity(audit);
        });

        binding.timeEntryButtonCancel.setOnClickListener(v -> {
            // RESULT_CANCELED tells the caller not to reload.
            setResult(RESULT_CANCELED);
            finish();
        });
        binding.timeEntryButtonSave.setOnClickListener(v -> save());
    }

    /** Reads "MM/dd/yyyy hh:mm a"; anything else (such as "<date> null") means no time. */
    private Calendar parse(String text) {
        // Null and the empty string both give null.
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        try {
            Calendar calendar = Calendar.getInstance();
            // For example, "MM/dd/yyyy null", which the time sheet sends for an open entry, fails
            // at the time part and yields null.
            calendar.setTime(mDateTimeFormat.parse(text.trim()));
            return calendar;
        } catch (ParseException e) {
            return null;
        }
    }

    private void showTimes() {
        SimpleDateFormat date = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
        SimpleDateFormat time = new SimpleDateFormat("hh:mm a", Locale.US);
        // A null time shows as empty text, so an open entry shows a blank clock-out.
        binding.textViewClockInDate.setText(mClockIn == null ? "" : date.format(mClockIn.getTime()));
        binding.textViewClockInTime.setText(mClockIn == null ? "" : time.format(mClockIn.getTime()));
        binding.textViewClockOutDate.setText(mClockOut == null ? "" : date.format(mClockOut.getTime()));
        binding.textViewClockOutTime.setText(mClockOut == null ? "" : time.format(mClockOut.getTime()));
    }

    /** Picks the date, then the time, of the clock-in or clock-out. */
    private void pickDateTime(final boolean clockIn) {
        Calendar current = clockIn ? mClockIn : mClockOut;
        // The picker starts from the current value, else from the clock-in, else from now. Because
        // a fresh copy is edited, closing either dialog leaves the old value in place.
        final Calendar calendar = Calendar.getInstance();
        if (current != null) {
            calendar.setTime(current.getTime());
        } else if (mClockIn != null) {
            calendar.setTime(mClockIn.getTime());
        }
        new DatePickerDialog(this, (view, year, month, day) -> {
            // The month is zero-based in both the picker and Calendar.
            calendar.set(year, month, day);
            new TimePickerDialog(this, (timeView, hour, minute) -> {
                calendar.set(Calendar.HOUR_OF_DAY, hour);
                calendar.set(Calendar.MINUTE, minute);
                // Seconds are cleared so a picked time is exact to the minute; milliseconds are
                // not cleared.
                calendar.set(Calendar.SECOND, 0);
                // The field is replaced by the edited copy only here, after the time is chosen.
                if (clockIn) {
                    mClockIn = calendar;
                } else {
                    mClockOut = calendar;
                }
                showTimes();
            }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), false).show();
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /** The job spinner lists the employee's jobs (JSON list of data tags) after "None". */
    private void setUpJobs(String jobsJson, String selectedJson) {
        if (!TextUtils.isEmpty(jobsJson)) {
            try {
                // The TypeToken keeps the element type for Gson. Unreadable JSON throws a
                // RuntimeException, which is logged and leaves the list empty.
                List<DataTag> tags = new Gson().fromJson(jobsJson, new TypeToken<List<DataTag>>() {}.getType());
                if (tags != null) {
                    mDataTags.addAll(tags);
                }
            } catch (RuntimeException e) {
                LogMetricsService.LogException("TimeEntryActivity: unreadable job list " + e.getMessage());
            }
        }
        // With no jobs, the section is hidden and the spinner gets no adapter, so save finds no
        // selection and sends an empty dataTagMaps.
        if (mDataTags.isEmpty()) {
            binding.jobcodeSection.setVisibility(View.GONE);
            return;
        }
        List<String> names = new ArrayList<>();
        names.add("None");
        int selected = 0;
        DataTag selectedTag = null;
        if (!TextUtils.isEmpty(selectedJson)) {
            try {
                // An unreadable selection only means that "None" stays selected.
                selectedTag = new Gson().fromJson(selectedJson, DataTag.class);
            } catch (RuntimeException e) {
                selectedTag = null;
            }
        }
        for (int i = 0; i < mDataTags.size(); i++) {
            names.add(mDataTags.get(i).tagName);
            if (selectedTag != null && selectedTag.id != null && selectedTag.id.equals(mDataTags.get(i).id)) {
                // Spinner positions are one more than list indexes because "None" comes first; a
                // match at index 2 selects position 3.
                selected = i + 1;
            }
        }
        binding.staticSpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, names));
        binding.staticSpinner.setSelection(selected);
    }

    private String toIso(Calendar calendar) {
        // Uses the same UTC format as the schedule screen's toIso.
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        iso.setTimeZone(TimeZone.getTimeZone("UTC"));
        return iso.format(calendar.getTime());
    }

    /** Creates (POST) or updates (PUT) the entry with the body the clock screen sends for edits. */
    private void save() {
        // A clock-in is always required. A clock-out is required only for a new entry, because an
        // edited open entry may stay open.
        if (mClockIn == null) {
            showMessage("Please choose the clock in time.");
            return;
        }
        if (!mEdit && mClockOut == null) {
            showMessage("Please choose the clock out time.");
            return;
        }
        // A clock-out, when given, must be strictly later than the clock-in; equal times are
        // refused.
        if (mClockOut != null && !mClockOut.after(mClockIn)) {
            showMessage("Clock out must be after clock in.");
            return;
        }
        // The modifiedBy name is the caller's "userName", else the user's name, else the user's
        // email address.
        String userName = getIntent().getStringExtra("userName");
        if (TextUtils.isEmpty(userName)) {
            userName = TextUtils.isEmpty(mUser.empName) ? mUser.eMailAddress : mUser.empName;
        }
        JSONObject body = new JSONObject();
        try {
            body.put("employeeId", mEmployeeId);
            body.put("clockInIso8601", toIso(mClockIn));
            if (mClockOut != null) {
                body.put("clockOutIso8601", toIso(mClockOut));
            }
            body.put("notes", binding.editTextComment.getText().toString());
            body.put("modifiedBy", userName);
            body.put("source", "ANDROID");
            body.put("targetTimeZone", TimeZone.getDefault().getID());
            String timeEntryType = getIntent().getStringExtra("TimeEntryType");
            // A missing or empty type is sent as NORMAL.
            body.put("timeEntryType", TextUtils.isEmpty(timeEntryType) ? "NORMAL" : timeEntryType);
            JSONArray dataTagMaps = new JSONArray();
            int job = binding.staticSpinner.getSelectedItemPosition();
            // Position 0 ("None") and no selection (-1) both leave the array empty; position k
            // maps to the tag at index k-1.
            if (job > 0 && job <= mDataTags.size()) {
                dataTagMaps.put(new JSONObject().put("dataTagId", mDataTags.get(job - 1).id));
            }
            body.put("dataTagMaps", dataTagMaps);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String url = "https://timeclock.example/api/v2/timeentry";
        String method = "POST";
        // An edit uses PUT on the entry's own URL, with mTimeEntryId appended as given.
        if (mEdit) {
            url += "/" + mTimeEntryId;
            method = "PUT";
        }
        JSONObject headers = Const.headers(mUser.AuthToken, mUser.employer.getEmployerID() + "");
        PrisaNixAsyncTask task = new PrisaNixAsyncTask(this);
        task.setOnPrisaNixAsyncTaskListener(new PrisaNixAsyncTaskListener() {
            @Override
            public void onPostExecute(String result) throws JSONException {
                super.onPostExecute(result);
                try {
                    JSONObject response = new JSONObject(result);
                    // Only a "Success" message, in any letter case, closes the screen; any other
                    // message is shown and the form stays open for another try.
                    if (response.optString("message").equalsIgnoreCase("Success")) {
                        // RESULT_OK is what makes the time sheet reload.
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        showMessage(response.optString("message"));
                    }
                } catch (JSONException e) {
                    // Reached when the reply is not a JSON object.
                    showMessage("The time entry could not be saved. Please try again.");
                }
            }
        });
        task.execute(url, headers.toString(), method, body.toString());
    }

    private void showMessage(String message) {
        new AlertDialog.Builder(this).setMessage(message).setPositiveButton("OK", null).show();
    }
}
