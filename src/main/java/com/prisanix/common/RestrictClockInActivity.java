/*
 * Lets the user pick one clock-in restriction from six fixed choices and returns the employer
 * option list with the two related entries replaced. onCreate fills optionList, attaches
 * OptionAdapter, reads the serializable "list" extra and, if it is present, preselects the row
 * matching ALLOW_EARLY_CLOCK_AT_MINS_BEFORE_SCHEDULE. finishActiviy turns a chosen label into
 * RESTRICT_CLOCK_IN_TO_SCHEDULE and ALLOW_EARLY_CLOCK_AT_MINS_BEFORE_SCHEDULE values and sends the
 * list back as the result. Labels are matched by their index in optionList, so the list order and
 * the index mappings in bindEmployerOptions and updateEmployerOptions must stay in step.
 */
package com.prisanix.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.prisanix.util.Helper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RestrictClockInActivity extends AppCompatActivity {
    TextView msgTextView;
    /**
     * Row labels: index 0 means no restriction, 1 means at the scheduled time, and 2 to 5 mean 5,
     * 10, 15 and 30 minutes early.
     */
    ArrayList<String> optionList = new ArrayList<String>();
    OptionAdapter optionAdapter;
    RecyclerView optionRecycler;
    Context mContext;
    List<EmployerOption> mEmployerOptions;

    /**
     * Option names used by both binding and updating; they are compared exactly against optionName
     * in the incoming list.
     */
    public static class EmployerOptionConstants {
        public static final String RESTRICT_CLOCK_IN_TO_SCHEDULE = "RESTRICT_CLOCK_IN_TO_SCHEDULE";
        public static final String ALLOW_EARLY_CLOCK_AT_MINS_BEFORE_SCHEDULE = "ALLOW_EARLY_CLOCK_AT_MINS_BEFORE_SCHEDULE";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_restrict_clock_in);

        setTitle("Select an Option");
        mContext = this;

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        optionList.add("No Restriction");
        optionList.add("At (or after) scheduled time");
        optionList.add("5 minutes before scheduled time");
        optionList.add("10 minutes before scheduled time");
        optionList.add("15 minutes before scheduled time");
        optionList.add("30 minutes before scheduled time");

        optionRecycler = (RecyclerView) findViewById(R.id.optionRecycler);
        msgTextView = (TextView) findViewById(R.id.textWarning);

        optionAdapter = new OptionAdapter(this, optionList);
        optionRecycler.setAdapter(optionAdapter);

        // Without the "list" extra the screen finishes at once, since binding and saving both read
        // mEmployerOptions.
        mEmployerOptions = (List<EmployerOption>) getIntent().getSerializableExtra("list");

        if (mEmployerOptions != null) {
            bindEmployerOptions();
        } else {
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Up acts as Back, so no result list is set; every other item is left unhandled.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return false;
    }

    public void bindEmployerOptions() {
        // Only the early-clock entry drives the selection; the restrict flag is not read here.
        if (mEmployerOptions.size() > 0) {
            for (EmployerOption option : mEmployerOptions) {
                String optionValue = null;

                if (option.optionValue != null) {
                    optionValue = option.optionValue.trim();
                }

                Helper.logInfo("option.optionName: " + option.optionName + ", option.optionValue: " + optionValue);
                switch (option.optionName) {
                    case EmployerOptionConstants.ALLOW_EARLY_CLOCK_AT_MINS_BEFORE_SCHEDULE:
                        Integer mValue = null;

                        try {
                            // A null, empty or non-numeric value fails to parse and leaves no row
                            // preselected.
                            mValue = Integer.parseInt(optionValue);
                        } catch (NumberFormatException e) {
                            // do nothing
                        }

                        // Maps minutes to rows: 5, 10, 15 and 30 select rows 2 to 5, 0 selects row
                        // 1 and any negative number selects row 0; other positive values such as
                        // 20 change nothing. For example "15" sets selected_position 4 and redraws
                        // that row.
                        if (mValue != null) {
                            if (mValue > 0) {
                                if (mValue == 5) {
                                    optionAdapter.selected_position = 2;
                                    optionAdapter.notifyItemChanged(2);
                                } else if (mValue == 10) {
                                    optionAdapter.selected_position = 3;
                                    optionAdapter.notifyItemChanged(3);
                                } else if (mValue == 15) {
                                    optionAdapter.selected_position = 4;
                                    optionAdapter.notifyItemChanged(4);
                                } else if (mValue == 30) {
                                    optionAdapter.selected_position = 5;
                                    optionAdapter.notifyItemChanged(5);
                                }
                            } else if (mValue == 0) {
                                optionAdapter.selected_position = 1;
                                optionAdapter.notifyItemChanged(1);
                            } else {
                                optionAdapter.selected_position = 0;
                                optionAdapter.notifyDataSetChanged();
                            }
                        }

                    default:
                        break;
                }
            }
        }
    }

    /**
     * Rewrites the two restriction entries from the chosen label, then returns the whole list as
     * the "list" extra with RESULT_OK and closes.
     */
    public void finishActiviy(String selectedOption) {
        updateEmployerOptions(selectedOption);

        Intent returnIntent = new Intent();
        returnIntent.putExtra("list", (Serializable) mEmployerOptions);
        setResult(RESULT_OK, returnIntent);

        finish();
    }

    public void updateEmployerOptions(String selectedOption) {
        EmployerOption advanceOption1 = new EmployerOption();
        advanceOption1.optionName = EmployerOptionConstants.RESTRICT_CLOCK_IN_TO_SCHEDULE;
        String optionValue;

        // The restrict flag is "0" only for "No Restriction"; every other label gives "1".
        if (selectedOption.equalsIgnoreCase(optionList.get(0))) {
            optionValue = "0";
        } else {
            optionValue = "1";
        }

        advanceOption1.optionValue = optionValue;

        EmployerOption advanceOption2 = new EmployerOption();
        advanceOption2.optionName = EmployerOptionConstants.ALLOW_EARLY_CLOCK_AT_MINS_BEFORE_SCHEDULE;

        // Early minutes are "-1" for no restriction, "0" for the scheduled time and otherwise the
        // minute count, so "10 minutes before scheduled time" gives flag "1" and minutes "10".
        // Matching ignores case but needs the exact label text.
        if (selectedOption.equalsIgnoreCase(optionList.get(0))) {
            advanceOption2.optionValue = "-1";
        } else if (selectedOption.equalsIgnoreCase(optionList.get(1))) {
            advanceOption2.optionValue = "0";
        } else if (selectedOption.equalsIgnoreCase(optionList.get(2))) {
            advanceOption2.optionValue = "5";
        } else if (selectedOption.equalsIgnoreCase(optionList.get(3))) {
            advanceOption2.optionValue = "10";
        } else if (selectedOption.equalsIgnoreCase(optionList.get(4))) {
            advanceOption2.optionValue = "15";
        } else if (selectedOption.equalsIgnoreCase(optionList.get(5))) {
            advanceOption2.optionValue = "30";
        }

        // removeIf drops every existing entry with either name, so the list ends with exactly one
        // of each, appended at the end.
        mEmployerOptions.removeIf(advanceOption -> advanceOption.optionName.equals(EmployerOptionConstants.RESTRICT_CLOCK_IN_TO_SCHEDULE));
        mEmployerOptions.removeIf(advanceOption -> advanceOption.optionName.equals(EmployerOptionConstants.ALLOW_EARLY_CLOCK_AT_MINS_BEFORE_SCHEDULE));
        mEmployerOptions.add(advanceOption1);
        mEmployerOptions.add(advanceOption2);
    }

    /**
     * Removes only the first entry with each name, comparing names while ignoring case.
     */
    private void removeOldOption() {

        for (int i = 0; i < mEmployerOptions.size(); i++) {
            if (mEmployerOptions.get(i).optionName.equalsIgnoreCase(EmployerOptionConstants.RESTRICT_CLOCK_IN_TO_SCHEDULE)) {
                mEmployerOptions.remove(i);
                break;
            }
        }

        for (int i = 0; i < mEmployerOptions.size(); i++) {
            if (mEmployerOptions.get(i).optionName.equalsIgnoreCase(EmployerOptionConstants.ALLOW_EARLY_CLOCK_AT_MINS_BEFORE_SCHEDULE)) {
                mEmployerOptions.remove(i);
                break;
            }
        }
    }
}
