/*
 * Presents a full-height bottom sheet for picking employees to assign to a job code.
 * onCreateDialog decodes the fragment arguments from JSON with Gson, wires a search box that
 * filters the available employees by name, and feeds them to an AssignEmpAdapter. Done passes the
 * adapter's chosen employees to the host JobCodeDetailsActivity. The BottomSheetBehavior looked up
 * at the end of onCreateDialog is read in onStart to open the sheet fully, which relies on the
 * dialog being created first.
 */
package com.prisanix.common.util;

import android.app.Dialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prisanix.common.Employee;
import com.prisanix.common.Entity;
import com.prisanix.common.JobCodeDetailsActivity;
import com.prisanix.common.R;
import com.prisanix.common.adapter.AssignEmpAdapter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class AssignEmpBottomsheet extends BottomSheetDialogFragment {
    private static final String TAG = "FullBottomSheetDialogFr";

    private BottomSheetBehavior mBehavior;
    /**
     * Starts empty, so the list and the search still work when the mAvilEmp argument is missing.
     */
    private List<Employee> empAvailableList = new ArrayList<>();
    private String curJCode;
    /**
     * Reused for every search result: it is cleared and refilled on each keystroke before being
     * handed to the adapter.
     */
    private List<Employee> tempTagList = new ArrayList<>();
    private List<Employee> cancelList = new ArrayList<>();
    private List<Entity> jobcodeList = new ArrayList<>();
    private AssignEmpAdapter assignEmpAdapter;

    /**
     * Uses the system resources, so the value is the display height in pixels whichever activity
     * hosts the sheet.
     */
    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Arguments must be set before the dialog is built. The two JSON strings are decoded into
        // employee and Entity lists, and a null string keeps the empty default.
        String mAvilEmp = getArguments().getString("mAvilEmp");
        String curEntity = getArguments().getString("entity");
        String curjCode = getArguments().getString("curJCode");
        Type stringSetType = new TypeToken<List<Employee>>() {}.getType();
        Type stringObjType = new TypeToken<List<Entity>>() {}.getType();

        if (mAvilEmp != null) {
            List<Employee> empList = new Gson().fromJson(mAvilEmp, stringSetType);
            empAvailableList = empList;
        }
        if (curEntity != null) {
            List<Entity> jobcodes = new Gson().fromJson(curEntity, stringObjType);

            jobcodeList = jobcodes;
        }
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        dialog.setCancelable(true);

        View contentView = View.inflate(getContext(), R.layout.bottomsheetview, null);

        // set height of layout to same height as window
        LinearLayout root = (LinearLayout) contentView.findViewById(R.id.root);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) root.getLayoutParams();
        // Forcing the root to the screen height lets the sheet cover the whole screen once it is
        // expanded in onStart.
        params.height = getScreenHeight();
        root.setLayoutParams(params);

        // Init done and cancel button
        TextView closeBtn = contentView.findViewById(R.id.txt_cancel);
        TextView doneBtn = contentView.findViewById(R.id.txt_done);

        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                dialog.cancel();
            }
        });

        // Done closes the sheet and then hands the adapter's assignEmpList to the host, so the
        // host must be a JobCodeDetailsActivity or the cast fails.
        doneBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                dialog.cancel();
                ((JobCodeDetailsActivity)getActivity()).addAssignEmployee(assignEmpAdapter.assignEmpList);
            }
        });

        EditText et_search = (EditText) contentView.findViewById(R.id.et_search);


        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Results are rebuilt from the full list each time by a case-insensitive substring
                // match on name. For example, typing "an" keeps "Dan" and "ANNA", and clearing the
                // box restores every available employee.
                tempTagList.clear();

                if (s.length() > 0) {
                    for (int i = 0; i < empAvailableList.size(); i++) {
                        if (empAvailableList.get(i).name.toLowerCase().contains(s.toString().toLowerCase())) {
                            tempTagList.add(empAvailableList.get(i));
                        }
                    }

                    assignEmpAdapter.setSeachList(tempTagList);
                } else {
                    tempTagList.addAll(empAvailableList);
                    assignEmpAdapter.setSeachList(tempTagList);
                }
            }


            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        RecyclerView rv_employee = (RecyclerView) contentView.findViewById(R.id.rv_employee);

        rv_employee.setLayoutManager(new LinearLayoutManager(getActivity()));
        cancelList = empAvailableList;

        assignEmpAdapter = new AssignEmpAdapter(getActivity(), empAvailableList, jobcodeList, curjCode);
        rv_employee.setAdapter(assignEmpAdapter);
        rv_employee.addItemDecoration(new DividerItemDecoration(rv_employee.getContext(), DividerItemDecoration.VERTICAL));

        assignEmpAdapter.notifyDataSetChanged();

        dialog.setContentView(contentView);

        // The content view only gets its parent container after setContentView, so the behavior
        // lookup must come after it.
        mBehavior = BottomSheetBehavior.from((View) contentView.getParent());

        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Expands the sheet each time the fragment starts, instead of leaving it at the collapsed
        // peek height.
        mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
