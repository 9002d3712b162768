/*
 * Edits four overtime settings held in the employer option list from the "list" intent extra, and
 * returns the updated list as the activity result. onCreate stores the views in static fields and
 * registers switch listeners that call allDisable. It then runs bindEmployerOptions, which copies
 * each recognised option into the switches and hour fields. The weekly switch enables or disables
 * every control below it, while the daily switch controls only the daily-hours field, so
 * checkDaily reads the weekly switch's current state. On up or back, finishActiviy calls
 * updateEmployerOptions to rewrite the four entries from the widgets and returns RESULT_OK.
 */
package com.prisanix.common;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.prisanix.util.PrisaNixAsyncTask;
import com.prisanix.util.Helper;

import java.io.Serializable;
import java.util.List;

public class OvertimeActivity extends AppCompatActivity {

    private Context mContext;
    /**
     * Key/value option entries received from the caller; this activity reads them, rewrites the
     * four overtime entries in place, and sends the same list back.
     */
    private List<EmployerOption> mEmployerOptions;

    private LinearLayout mLinearLayoutMainView;

    /**
     * Views are held in static fields and reassigned on every onCreate, so they point at the most
     * recently created instance's layout until onDestroy clears them.
     */
    public static Switch mSwitchWeeklyOvertimeCalculation;
    private static TextView mTextviewOvertimeWeeklyHoursTitle;
    private static TextView mTextviewOvertimeWeeklyHoursDescription;
    public static EditText mEdittextOvertimeWeeklyHours;

    private static TextView mTextviewIncludeDailyOvertimeCalculationTitle;
    private static TextView mTextviewIncludeDailyOvertimeCalculationDescription;
    public static Switch mSwitchIncludeDailyOvertimeCalculation;
    private static TextView mTextviewOvertimeDailyHoursTitle;
    private static TextView mTextviewOvertimeDailyHoursDescription;
    public static EditText mEdittextOvertimeDailyHours;
    private PrisaNixAsyncTask mPrisaNixAsyncTask;

    private static SpinnerDialog mSpinnerDialog;

    /**
     * Option names matched in bindEmployerOptions and written back by updateEmployerOptions; both
     * methods and the removeIf calls must use the same strings.
     */
    public static class EmployerOptionConstants{
        public static final String CALCULATE_DAILY_OVERTIME = "CALCULATE_DAILY_OVERTIME";
        public static final String CALCULATE_WEEKLY_OVERTIME_AFTER_HOURS = "CALCULATE_WEEKLY_OVERTIME_AFTER_HOURS";
        public static final String CALCULATE_OVERTIME_IN_TIME_SHEET_EXPORTS = "CALCULATE_OVERTIME_IN_TIME_SHEET_EXPORTS";
        public static final String CALCULATE_DAILY_OVERTIME_AFTER_HOURS = "CALCULATE_DAILY_OVERTIME_AFTER_HOURS";
    }

    /**
     * On Create Function
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_overtime);
        setTitle("Overtime");
        mContext = this;

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // With no "list" extra this is null, and onCreate finishes below without setting a result.
        mEmployerOptions = (List<EmployerOption>) getIntent().getSerializableExtra("list");

        // Initialize Main View
        mLinearLayoutMainView = (LinearLayout) findViewById(R.id.linearLayoutMainView);

        // Weekly Overtime Calculation
        mSwitchWeeklyOvertimeCalculation = (Switch) findViewById(R.id.switch_weekly_overtime_calculation);
        mTextviewOvertimeWeeklyHoursTitle = (TextView) findViewById(R.id.textview_overtime_weekly_hours_title);
        mTextviewOvertimeWeeklyHoursDescription = (TextView) findViewById(R.id.textview_overtime_weekly_hours_description);
        mEdittextOvertimeWeeklyHours = (EditText) findViewById(R.id.edittext_overtime_weekly_hours);

        // Daily Overtime Calculation
        mTextviewIncludeDailyOvertimeCalculationTitle = (TextView) findViewById(R.id.textview_include_daily_overtime_calculation_title);
        mTextviewIncludeDailyOvertimeCalculationDescription = (TextView) findViewById(R.id.textview_include_daily_overtime_calculation_description);
        mSwitchIncludeDailyOvertimeCalculation = (Switch) findViewById(R.id.switch_include_daily_overtime_calculation);
        mTextviewOvertimeDailyHoursTitle = (TextView) findViewById(R.id.textview_overtime_daily_hours_title);
        mTextviewOvertimeDailyHoursDescription = (TextView) findViewById(R.id.textview_overtime_daily_hours_description);
        mEdittextOvertimeDailyHours = (EditText) findViewById(R.id.edittext_overtime_daily_hours);

        // Set On Checked Changed Listener
        mSwitchWeeklyOvertimeCalculation.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                allDisable(mSwitchWeeklyOvertimeCalculation, isChecked);
            }
        });

        // Set On Checked Changed Listener
        mSwitchIncludeDailyOvertimeCalculation.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                allDisable(mSwitchIncludeDailyOvertimeCalculation, isChecked);
            }
        });

        // Check Employer Options exist
        if (mEmployerOptions != null) {
            bindEmployerOptions();
        } else {
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Handle option selection
        switch (item.getItemId()) {
            case android.R.id.home:
                // Up navigation always saves the widget state into the list and returns RESULT_OK;
                // there is no discard path.
                finishActiviy();
                return true;
            default:
                return false;
        }

    }

    /**
     * Shared by up navigation and back press, so every exit after a successful onCreate overwrites
     * the four overtime entries from the current widget values.
     */
    public void finishActiviy(){
        updateEmployerOptions();

        Intent intent = new Intent();
        intent.putExtra("list", (Serializable) mEmployerOptions);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Enables or disables the overtime fields that depend on the given switch.
     */
    public void allDisable(Switch view, boolean state) {
        // Weekly switch branch: its own hours field follows the switch directly, and everything in
        // the daily section depends on it as well.
        if (view.getId() == R.id.switch_weekly_overtime_calculation) {
            mTextviewOvertimeWeeklyHoursTitle.setEnabled(state);
            mTextviewOvertimeWeeklyHoursDescription.setEnabled(state);
            mEdittextOvertimeWeeklyHours.setEnabled(state);
            // Turning weekly on re-enables the daily switch, but the daily-hours field only if the
            // daily switch is already checked, which matches the rule in checkDaily.
            if (state) {
                mTextviewIncludeDailyOvertimeCalculationTitle.setEnabled(state);
                mTextviewIncludeDailyOvertimeCalculationDescription.setEnabled(state);
                mSwitchIncludeDailyOvertimeCalculation.setEnabled(state);
                if(mSwitchIncludeDailyOvertimeCalculation.isChecked()) {
                    mTextviewOvertimeDailyHoursTitle.setEnabled(state);
                    mTextviewOvertimeDailyHoursDescription.setEnabled(state);
                    mEdittextOvertimeDailyHours.setEnabled(state);
                }
            } else {
                // Turning weekly off disables the whole daily section regardless of the daily
                // switch's checked state; the checked state itself is kept.
                mTextviewIncludeDailyOvertimeCalculationTitle.setEnabled(state);
                mTextviewIncludeDailyOvertimeCalculationDescription.setEnabled(state);
                mSwitchIncludeDailyOvertimeCalculation.setEnabled(state);
                mTextviewOvertimeDailyHoursTitle.setEnabled(state);
                mTextviewOvertimeDailyHoursDescription.setEnabled(state);
                mEdittextOvertimeDailyHours.setEnabled(state);
            }
        }

        // Daily switch branch: only the daily-hours field depends on it, and only while weekly is
        // also on.
        if (view.getId() == R.id.switch_include_daily_overtime_calculation) {
            checkDaily(state);
        }
    }

    public void checkDaily(boolean state) {
        // Daily hours are editable only when both switches are on; for example, daily checked with
        // weekly unchecked disables the field.
        if (state == true && mSwitchWeeklyOvertimeCalculation.isChecked()) {
            mTextviewOvertimeDailyHoursTitle.setEnabled(state);
            mTextviewOvertimeDailyHoursDescription.setEnabled(state);
            mEdittextOvertimeDailyHours.setEnabled(state);
        } else {
            mTextviewOvertimeDailyHoursTitle.setEnabled(false);
            mTextviewOvertimeDailyHoursDescription.setEnabled(false);
            mEdittextOvertimeDailyHours.setEnabled(false);
        }
    }

    /**
     * Options are applied in list order, and the final enabled state comes out the same either
     * way: if the daily option is bound before weekly, checkDaily disables daily hours, and the
     * later weekly call re-enables them when both values are true. Each optionName must be
     * non-null, because a switch on a null String throws NullPointerException.
     */
    public void bindEmployerOptions() {
        if(mEmployerOptions.size() > 0) {

            for (EmployerOption employerOption : mEmployerOptions) {
                // Entries with a null value are skipped, so their widgets keep their layout
                // defaults.
                if (employerOption.optionValue == null) continue;

                // Trim the value to remove spaces and other whitespace characters
                String value = employerOption.optionValue.trim();
                Helper.logInfo("option.optionName: " + employerOption.optionName + ", option.optionValue: " + value);

                // Check optionName of employerOption to process
                switch (employerOption.optionName) {
                    // Only the exact strings "1" and "true" check the switch; "TRUE", "yes" or an
                    // empty value all uncheck it. allDisable is called explicitly because
                    // setChecked does not fire the listener when the state does not change.
                    case EmployerOptionConstants.CALCULATE_DAILY_OVERTIME:
                        if(!value.equalsIgnoreCase("")) {
                            if(value.equals("1") || value.equals("true")) {
                                allDisable(mSwitchIncludeDailyOvertimeCalculation, true);
                                mSwitchIncludeDailyOvertimeCalculation.setChecked(true);
                            } else {
                                allDisable(mSwitchIncludeDailyOvertimeCalculation, false);
                                mSwitchIncludeDailyOvertimeCalculation.setChecked(false);
                            }
                        } else {
                            allDisable(mSwitchIncludeDailyOvertimeCalculation, false);
                            mSwitchIncludeDailyOvertimeCalculation.setChecked(false);
                        }

                        break;
                    // An empty value leaves the daily-hours field as it was; any other trimmed
                    // text is shown as is, without parsing.
                    case EmployerOptionConstants.CALCULATE_DAILY_OVERTIME_AFTER_HOURS:
                        if(!value.equalsIgnoreCase("")) {
                            mEdittextOvertimeDailyHours.setText(value);
                        }
                        break;
                    // This option drives the weekly switch; the same "1"/"true" rule applies, and
                    // allDisable runs after setChecked so the daily section follows.
                    case EmployerOptionConstants.CALCULATE_OVERTIME_IN_TIME_SHEET_EXPORTS:
                        if(!value.equalsIgnoreCase("")) {
                            if(value.equals("1") || value.equals("true")) {
                                mSwitchWeeklyOvertimeCalculation.setChecked(true);
                                allDisable(mSwitchWeeklyOvertimeCalculation, true);
                            } else {
                                mSwitchWeeklyOvertimeCalculation.setChecked(false);
                                allDisable(mSwitchWeeklyOvertimeCalculation, false);
                            }
                        } else {
                            mSwitchWeeklyOvertimeCalculation.setChecked(false);
                            allDisable(mSwitchWeeklyOvertimeCalculation, false);
                        }
                        break;
                    // An empty value leaves the weekly-hours field unchanged; otherwise the
                    // trimmed text is shown as is.
                    case EmployerOptionConstants.CALCULATE_WEEKLY_OVERTIME_AFTER_HOURS:
                        if(!value.equalsIgnoreCase("")) {
                            mEdittextOvertimeWeeklyHours.setText(value);
                        }
                        break;
                }

            }

        }


    }

    /**
     * updateEmployerOptions
     */
    public void updateEmployerOptions() {

        // Switch states are written as "1" or "0", which bindEmployerOptions reads back as checked
        // and unchecked.
        EmployerOption overtimeCalculation = new EmployerOption();
        overtimeCalculation.optionName = EmployerOptionConstants.CALCULATE_OVERTIME_IN_TIME_SHEET_EXPORTS;
        overtimeCalculation.optionValue = (mSwitchWeeklyOvertimeCalculation.isChecked() == true) ? "1" : "0";

        EmployerOption daysAfterWeeklyOvertime = new EmployerOption();
        daysAfterWeeklyOvertime.optionName = EmployerOptionConstants.CALCULATE_WEEKLY_OVERTIME_AFTER_HOURS;
        // An empty hours field is stored as "0"; any other text is stored exactly as the field
        // holds it, with no trimming or number check.
        if (!mEdittextOvertimeWeeklyHours.getText().toString().equalsIgnoreCase("")) {
            daysAfterWeeklyOvertime.optionValue = mEdittextOvertimeWeeklyHours.getText().toString();
        } else {
            daysAfterWeeklyOvertime.optionValue = "0";
        }

        EmployerOption dailyOvertime = new EmployerOption();
        dailyOvertime.optionName = EmployerOptionConstants.CALCULATE_DAILY_OVERTIME;
        dailyOvertime.optionValue = (mSwitchIncludeDailyOvertimeCalculation.isChecked() == true) ? "1" : "0";

        EmployerOption daysAfterDailyOvertime = new EmployerOption();
        daysAfterDailyOvertime.optionName = EmployerOptionConstants.CALCULATE_DAILY_OVERTIME_AFTER_HOURS;
        if (!mEdittextOvertimeDailyHours.getText().toString().equalsIgnoreCase("")) {
            daysAfterDailyOvertime.optionValue = mEdittextOvertimeDailyHours.getText().toString();
        } else {
            daysAfterDailyOvertime.optionValue = "0";
        }

        // remove old configuration data to set new config data
        mEmployerOptions.removeIf(p -> p.optionName.equals(EmployerOptionConstants.CALCULATE_OVERTIME_IN_TIME_SHEET_EXPORTS));
        // removeIf drops every entry with a matching name (case-sensitive), so duplicates in the
        // incoming list collapse to the single entry added below. Each optionName in the list must
        // be non-null, or equals throws.
        mEmployerOptions.removeIf(p -> p.optionName.equals(EmployerOptionConstants.CALCULATE_WEEKLY_OVERTIME_AFTER_HOURS));
        mEmployerOptions.removeIf(p -> p.optionName.equals(EmployerOptionConstants.CALCULATE_DAILY_OVERTIME));
        mEmployerOptions.removeIf(p -> p.optionName.equals(EmployerOptionConstants.CALCULATE_DAILY_OVERTIME_AFTER_HOURS));

        // Add new config data
        mEmployerOptions.add(overtimeCalculation);
        // New entries are appended, so after saving the four overtime options sit at the end of
        // the list in this order, whatever their earlier positions.
        mEmployerOptions.add(daysAfterWeeklyOvertime);
        mEmployerOptions.add(dailyOvertime);
        mEmployerOptions.add(daysAfterDailyOvertime);
    }

    /**
     * Remove Old data
     */
    private void removeOldOption() {
        // Removes only the first entry for each name, matched case-insensitively, unlike the
        // removeIf calls in updateEmployerOptions, which remove every exact match.
        for(int i = 0; i < mEmployerOptions.size(); i++) {
            if (mEmployerOptions.get(i).optionName.equalsIgnoreCase(EmployerOptionConstants.CALCULATE_OVERTIME_IN_TIME_SHEET_EXPORTS)) {
                mEmployerOptions.remove(i);
                break;
            }
        }
        for(int i = 0; i < mEmployerOptions.size(); i++) {
            if (mEmployerOptions.get(i).optionName.equalsIgnoreCase(EmployerOptionConstants.CALCULATE_WEEKLY_OVERTIME_AFTER_HOURS)) {
                mEmployerOptions.remove(i);
                break;
            }
        }
        for(int i = 0; i < mEmployerOptions.size(); i++) {
            if (mEmployerOptions.get(i).optionName.equalsIgnoreCase(EmployerOptionConstants.CALCULATE_DAILY_OVERTIME)) {
                mEmployerOptions.remove(i);
                break;
            }
        }

        for (int i = 0; i < mEmployerOptions.size(); i++) {
            if (mEmployerOptions.get(i).optionName.equalsIgnoreCase(EmployerOptionConstants.CALCULATE_DAILY_OVERTIME_AFTER_HOURS)) {
                mEmployerOptions.remove(i);
                break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back press saves the same way as up navigation.
        finishActiviy();
    }

    @Override
    protected void onDestroy() {
        // Static view references are cleared only while they still belong to this instance.
        if (mSwitchWeeklyOvertimeCalculation == findViewById(R.id.switch_weekly_overtime_calculation)) {
            // findViewById returns this instance's switch, so a match means no later instance has
            // replaced the static fields; otherwise they hold the newer instance's views and are
            // left alone.
            mSwitchWeeklyOvertimeCalculation = null;
            mTextviewOvertimeWeeklyHoursTitle = null;
            mTextviewOvertimeWeeklyHoursDescription = null;
            mEdittextOvertimeWeeklyHours = null;
            mTextviewIncludeDailyOvertimeCalculationTitle = null;
            mTextviewIncludeDailyOvertimeCalculationDescription = null;
            mSwitchIncludeDailyOvertimeCalculation = null;
            mTextviewOvertimeDailyHoursTitle = null;
            mTextviewOvertimeDailyHoursDescription = null;
            mEdittextOvertimeDailyHours = null;
        }
        super.onDestroy();
    }

    /**
     * Create Option Menu
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    /**
     * Alert Function
     */
    private void alertMessage(Context context, String message) {
        AlertDialog.Builder alert = new AlertDialog.Builder(context);
        alert.setTitle(getString(R.string.app_name));
        alert.setMessage(message);
        alert.setPositiveButton(getString(R.string.button_okay), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }

}
