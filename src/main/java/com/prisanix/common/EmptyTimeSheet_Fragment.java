/*
 * Fragment with no behaviour; it only inflates the empty-timesheet layout, to be shown in place of
 * a time sheet that has no entries.
 */
package com.prisanix.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class EmptyTimeSheet_Fragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.empty_timesheet, container, false);
        return view;
    }
}
