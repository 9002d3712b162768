/*
 * Activity that shows the timesheet layout; onCreate sets mTwoPane only when the loaded layout
 * contains a timeSheet_container view, so the flag depends on which layout resource the device
 * resolves.
 */
package com.prisanix.common;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

public class TimeSheetActivity extends FragmentActivity {

    private boolean mTwoPane;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_timesheet);

        // Two-pane mode when the layout provides the container
        if (findViewById(R.id.timeSheet_container) != null)
            mTwoPane = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
