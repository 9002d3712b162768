/*
 * Activity that only inflates the timesheet list layout and calls the superclass in onResume;
 * nothing here assigns mTwoPane, so it stays false.
 */
package com.prisanix.common;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

public class TimeSheetListActivity extends FragmentActivity {

    private boolean mTwoPane;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time_sheet_list);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
