/*
 * Shows a filter screen where the user picks an employee and a year, then returns that choice to
 * the screen that opened it. The employee list arrives as JSON in the "employeeList" intent extra
 * and is decoded with Gson. Its names fill the employee spinner after two fixed entries: the
 * "Required" placeholder and "All". Save checks that a real choice was made, then returns "emp"
 * and "year" with RESULT_OK. Cancel finishes without setting a result.
 */
package com.prisanix.common;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.prisanix.util.Helper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class Timeoff_Filter_Activity extends AppCompatActivity {

    TextView cancel, save;
    Spinner spinner_employee_name, spinner_year;
    /**
     * Replaced in onCreate by the decoded extra, so it is null when that extra is absent (Gson
     * returns null for null input).
     */
    List<Employee> employeeList = new ArrayList<>();
    List<String> yearList = new ArrayList<>();
    ArrayAdapter<String> mEmployeeNameAdapter;
    ArrayAdapter<String> mYearAdapter;
    /**
     * Positions line up as: 0 is the placeholder, 1 is "All", and the employee at index i sits at
     * position i + 2.
     */
    List<String> employeeNames = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_timeoff_filter);

        cancel = findViewById(R.id.cancel);
        save = findViewById(R.id.save);
        spinner_employee_name = findViewById(R.id.spinner_employee_name);
        spinner_year = findViewById(R.id.spinner_year);

        final Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the generic List<Employee> type, which erasure
        // would otherwise lose, so Gson builds Employee objects rather than maps.
        employeeList = gson.fromJson(getIntent().getStringExtra("employeeList"), new TypeToken<List<Employee>>() {}.getType());

        // These fixed years appear in this order, so "2023" is the default selection.
        yearList.add("2023");
        yearList.add("2024");
        yearList.add("2025");
        yearList.add("2026");

        if (employeeList != null && !employeeList.isEmpty()) {
            for(int i=0;i<employeeList.size();i++){
                Employee mEmployee = employeeList.get(i);
                employeeNames.add(mEmployee.name);
            }


            // Inserting at 0 and then at 1 pushes the names down; for example [Ann, Bob] becomes
            // [Required, All, Ann, Bob]. An empty or missing list skips this and leaves
            // employeeNames empty.
            employeeNames.add(0, "Required");
            employeeNames.add(1, "All");
        } else {
            Helper.logInfo("mEmployees is null or empty.");
        }

        // With no names, the employee spinner gets no adapter, so its selected item is null; the
        // save handler maps that to "Required".
        if (!employeeNames.isEmpty()) {
            final int disabledColor = Color.GRAY;
            final int enabledColor = Color.BLACK;
            mEmployeeNameAdapter = new ArrayAdapter<String>(this, R.layout.employee_spinner_layout, employeeNames) {
                @Override
                public View getDropDownView(int position, View convertView, ViewGroup parent) {
                    View view = super.getDropDownView(position, convertView, parent);
                    TextView tv = (TextView) view;
                    // In the dropdown, only the placeholder row is drawn gray; every other row is
                    // black.
                    if (position == 0) {
                        tv.setTextColor(disabledColor);
                    } else {
                        tv.setTextColor(enabledColor);
                    }
                    return view;
                }

                @Override
                public boolean isEnabled(int position) {
                    // Disabling position 0 stops the placeholder from being picked in the
                    // dropdown. It is still the initial selection, which is why save checks for
                    // it.
                    if (position == 0) {
                        return false;
                    } else {
                        return true;
                    }
                }
            };
            mEmployeeNameAdapter.setDropDownViewResource(R.layout.employee_spinner_dropdown_layout);
            spinner_employee_name.setAdapter(mEmployeeNameAdapter);
        }


        // This is always true, because four years were just added.
        if (yearList.size() > 0) {
            mYearAdapter = new ArrayAdapter<String>(this, R.layout.employee_spinner_layout, yearList);
            mYearAdapter.setDropDownViewResource(R.layout.employee_spinner_dropdown_layout);
            spinner_year.setAdapter(mYearAdapter);
        }

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Employee employee = new Employee();
                // A null selection (no adapter) is treated like the placeholder, so the user gets
                // the prompt instead of a crash.
                String seleyEmpName = spinner_employee_name.getSelectedItem() == null ? "Required" : spinner_employee_name.getSelectedItem().toString();
                String selyear = spinner_year.getSelectedItem().toString();
                String emp = "";

                // Labels are compared ignoring case, so an employee whose name equals "Required"
                // or "All" in any case is handled as that label.
                if (seleyEmpName.equalsIgnoreCase("Required")) {
                    Toast.makeText(Timeoff_Filter_Activity.this, "Please select employee name", Toast.LENGTH_SHORT).show();
                } else {
                    if (seleyEmpName.equalsIgnoreCase("All")) {
                        emp = "All Employees";
                    } else {
                        // The first case-insensitive name match wins when names repeat. If nothing
                        // matches, the empty Employee created above is serialized.
                        for (int i = 0; i < employeeList.size(); i++) {
                            if (seleyEmpName.equalsIgnoreCase(employeeList.get(i).name)) {
                                employee = employeeList.get(i);
                                break;
                            }
                        }
                        emp = gson.toJson(employee);
                    }

                    // The caller reads "emp" as either the literal "All Employees" or an Employee
                    // in JSON form, plus "year" as a string.
                    Intent intent = new Intent();
                    intent.putExtra("emp", emp);
                    intent.putExtra("year", selyear);
                    setResult(RESULT_OK, intent);
                    finish();

                }

            }
        });
    }
}
