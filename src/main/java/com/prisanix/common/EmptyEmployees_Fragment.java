/*
 * Fragment shown when there are no employees. Tapping its invite image asks the hosting
 * EmployeeListActivity to add an employee.
 */
package com.prisanix.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

public class EmptyEmployees_Fragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view= inflater.inflate(R.layout.empty_employees, container, false);

        ImageView invite_imageview= (ImageView)view.findViewById(R.id.invite_imageview);
        // The click casts the host activity to EmployeeListActivity, so this fragment must only be
        // hosted there, or a tap throws ClassCastException.
        invite_imageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ((EmployeeListActivity)getActivity()).AddEmployee();

            }
        });
        return view;
    }



}
