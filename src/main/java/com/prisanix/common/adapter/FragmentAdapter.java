/*
 * Supplies the three pages of a ViewPager: clock in and out at position 0, a timesheet at 1 and a
 * schedule at 2. The timesheet page gets the current employee's id, name, job codes and email
 * through an argument Bundle. These are copied from static fields of Team_modeActivity when the
 * page is created, so those fields must be set before the pager first asks for page 1.
 */
package com.prisanix.common.adapter;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.prisanix.common.ClockinoutFragment;
import com.prisanix.common.ScheduleFragment;
import com.prisanix.common.Team_modeActivity;
import com.prisanix.common.TimeSheet2_Fragment;

public class FragmentAdapter extends FragmentPagerAdapter {
    Context context;
    public FragmentAdapter(FragmentManager fm,Context context) {
        super(fm);
        this.context=context;
    }

    @Override
    public int getCount() {
        return 3;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new ClockinoutFragment();
            case 1:

                Fragment timeSheetFragment = new TimeSheet2_Fragment();
                Bundle mArgs = new Bundle();
                mArgs.putInt("employee_id", Team_modeActivity.employeeId);
                mArgs.putString("employee_name", Team_modeActivity.employeename);
                mArgs.putString("employee_jobcodelist", Team_modeActivity.mEmployeeJobcode);
                // employeeid2 is turned into a String by concatenation, while employee_id is
                // stored as an int.
                mArgs.putString("employeeid", Team_modeActivity.employeeid2 + "");
                mArgs.putString("email",Team_modeActivity.email);

                timeSheetFragment.setArguments(mArgs);
                return timeSheetFragment;


            case 2:
                return new ScheduleFragment();
            default:
                break;
        }
        // Only reached for positions outside 0 to 2, which getCount does not offer.
        return null;
    }
}
