/*
 * Lets the user choose a clock-in/clock-out rounding interval from four fixed choices and returns
 * the updated employer options to the caller. onCreate builds the choice labels and adapter, then
 * reads the serializable "list" extra and closes at once if it is missing. bindEmployerOptions
 * marks the adapter row that matches the stored rounding option. finishActiviy replaces the two
 * rounding entries with ones built from the chosen label and returns the list with RESULT_OK. The
 * label order is shared state: indexes 0 to 3 are the rows bindEmployerOptions selects and the
 * labels updateEmployerOptions matches against.
 */
package com.prisanix.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.prisanix.util.Helper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TimeClockRoundingActivity extends AppCompatActivity {

    RecyclerView optionRecycler;
    /**
     * Label order is a contract: index 0 to 3 stand for NONE, NEAREST_5, NEAREST_6 and NEAREST_15
     * in both bindEmployerOptions and updateEmployerOptions, so reordering or inserting labels
     * breaks both.
     */
    ArrayList<String> optionList = new ArrayList<String>();
    Option1Adapter optionAdapter;
    Context mContext;
    List<EmployerOption> mEmployerOptions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time_clock_rounding);
        setTitle("Select an Option");
        mContext = this;
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        optionList.add("None");
        optionList.add("5 minutes");
        optionList.add("6 minutes");
        optionList.add("15 minutes");

        optionRecycler = (RecyclerView) findViewById(R.id.optionRecycler);
        optionAdapter = new Option1Adapter(this, optionList);
        optionRecycler.setAdapter(optionAdapter);

        // Unchecked cast; the caller must put a Serializable List of EmployerOption under "list".
        mEmployerOptions = (List<EmployerOption>) getIntent().getSerializableExtra("list");

        // Without a list there is nothing to show or return, and every later method dereferences
        // mEmployerOptions, so the screen closes instead.
        if (mEmployerOptions != null)
            bindEmployerOptions();
        else
            finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return false;
    }

    public void bindEmployerOptions(){
        // An empty list leaves the adapter's selection as it was.
        if(mEmployerOptions.size()>0) {
            for (EmployerOption option : mEmployerOptions) {

                // The value is trimmed and compared case-insensitively, so " nearest_15 " selects
                // row 3 ("15 minutes"); an unrecognised value leaves the selection unchanged.
                if(!TextUtils.isEmpty(option.optionValue))
                {
                    String value = option.optionValue.trim();

                    Helper.logInfo("option.optionName: " + option.optionName + ", option.optionValue: " + value);
                    switch (option.optionName) {
                        case EmployerOptionConstants.ROUND_CLOCK_IN_CLOCK_OUT_OPTION:

                            if(value.equalsIgnoreCase("NEAREST_5"))
                            {
                                optionAdapter.selected_position = 1;
                                optionAdapter.notifyItemChanged(1);
                            }else if(value.equalsIgnoreCase("NEAREST_6"))
                            {
                                optionAdapter.selected_position = 2;
                                optionAdapter.notifyItemChanged(2);

                            }else if(value.equalsIgnoreCase("NEAREST_15"))
                            {
                                optionAdapter.selected_position = 3;
                                optionAdapter.notifyItemChanged(3);
                            }
                            else if(value.equalsIgnoreCase("NONE"))
                            {
                                optionAdapter.selected_position = 0;
                                optionAdapter.notifyItemChanged(0);
                            }
                            break;
                    }
                }
                else if(EmployerOptionConstants.ROUND_CLOCK_IN_CLOCK_OUT_OPTION.equals(option.optionName)){
                    // A rounding option with an empty value resets the selection to "None". A
                    // later option in the list can still change it again, so the last match wins.
                    optionAdapter.selected_position = 0;
                    optionAdapter.notifyItemChanged(0);
                }
            }
        }
    }

    /**
     * Must run after mEmployerOptions is set; the list is cast to Serializable for the result
     * extra, which holds for the list read from the intent.
     */
    public void finishActiviy(String value){
        updateEmployerOptions(value);
        Intent returnIntent = new Intent();
        returnIntent.putExtra("list", (Serializable) mEmployerOptions);
        setResult(RESULT_OK,returnIntent);
        finish();
    }

    public void updateEmployerOptions(String value){


        // The on/off flag is "0" only for the "None" label, so "15 minutes" gives "1".
        EmployerOption option2 = new EmployerOption();
        option2.optionName = EmployerOptionConstants.ROUND_CLOCK_IN_CLOCK_OUT;

        if(value.equalsIgnoreCase("None"))
            option2.optionValue = "0";
        else
            option2.optionValue = "1";

        EmployerOption option3 = new EmployerOption();
        option3.optionName = EmployerOptionConstants.ROUND_CLOCK_IN_CLOCK_OUT_OPTION;

        // A value matching none of the four labels leaves option3.optionValue unset.
        if(value.equalsIgnoreCase(optionList.get(0)))
            option3.optionValue = "NONE";
        else if(value.equalsIgnoreCase(optionList.get(1)))
            option3.optionValue = "NEAREST_5";
        else if(value.equalsIgnoreCase(optionList.get(2)))
            option3.optionValue = "NEAREST_6";
        else if(value.equalsIgnoreCase(optionList.get(3)))
            option3.optionValue = "NEAREST_15";


        // Removes every entry with either name, so duplicates are cleared; the two new entries
        // then go at the end of the list.
        mEmployerOptions.removeIf(option -> option.optionName.equals(EmployerOptionConstants.ROUND_CLOCK_IN_CLOCK_OUT));
        mEmployerOptions.removeIf(option -> option.optionName.equals(EmployerOptionConstants.ROUND_CLOCK_IN_CLOCK_OUT_OPTION));

        mEmployerOptions.add(option2);
        mEmployerOptions.add(option3);
    }




    /**
     * Removes only the first entry for each name, compared case-insensitively, unlike
     * updateEmployerOptions, which removes all exact matches.
     */
    private void removeOldOption()
    {
        for (int i = 0; i < mEmployerOptions.size(); i++) {
            if (mEmployerOptions.get(i).optionName.equalsIgnoreCase(EmployerOptionConstants.ROUND_CLOCK_IN_CLOCK_OUT)) {
                mEmployerOptions.remove(i);
                break;
            }
        }
        for (int i = 0; i < mEmployerOptions.size(); i++) {
            if (mEmployerOptions.get(i).optionName.equalsIgnoreCase(EmployerOptionConstants.ROUND_CLOCK_IN_CLOCK_OUT_OPTION)) {
                mEmployerOptions.remove(i);
                break;
            }
        }
    }

    /**
     * Option names as stored in the employer option list: one is the on/off flag, the other holds
     * the interval value.
     */
    public static class EmployerOptionConstants{
        public static final String ROUND_CLOCK_IN_CLOCK_OUT = "ROUND_CLOCK_IN_CLOCK_OUT";
        public static final String ROUND_CLOCK_IN_CLOCK_OUT_OPTION = "ROUND_CLOCK_IN_CLOCK_OUT_OPTION";
    }
}
