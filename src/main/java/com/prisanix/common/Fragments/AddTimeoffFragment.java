/*
 * Lets a user create a time-off request or view an existing one and, depending on role and status,
 * approve, deny or cancel it. onCreate binds the views, fills the employee, request type and time
 * zone spinners, and decodes the intent's JSON extras. It then shows either an editable form or a
 * read-only view, depending on whether an existing entity was passed. setTime fills the start and
 * end fields from defaults or from the entity, keyed on the shared isAllDay flag. The date and
 * time pickers write back into those fields in the formats that the save check and addTimeOff
 * parse. Each submission builds headers and a JSON body and runs one PrisaNixAsyncTask at a time,
 * guarded by mPrisaNixAsyncTask; on a "Success" message it finishes with a result naming the
 * action.
 */
package com.prisanix.common.Fragments;

import static android.content.ContentValues.TAG;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.prisanix.common.CommanLibrary;
import com.prisanix.common.Employee;
import com.prisanix.common.LogMetricsService;
import com.prisanix.common.R;
import com.prisanix.common.TimeZoneString;
import com.prisanix.common.User;
import com.prisanix.common.model.TimeOffBody;
import com.prisanix.common.model.TimeOffEntity;
import com.prisanix.util.PrisaNixAsyncTask;
import com.prisanix.util.PrisaNixAsyncTaskListener;
import com.prisanix.util.Helper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.time.Year;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads two JSON intent extras: "timeOffEntity", an existing request that may be absent, and
 * "employeeList". After a successful server call it finishes with RESULT_OK and a "str" extra of
 * "add", "approve", "deny" or "cancel".
 */
public class AddTimeoffFragment extends AppCompatActivity {
    /**
     * While a new request is edited, the start and end fields hold MM/dd/yyyy text (all-day) or
     * hh:mm aa text (timed). The save check and addTimeOff parse that same text, so a format
     * change must be made in the pickers, setTime and every parser together.
     */
    TextView cancel, save, textView_start_time, textView_end_time,title_hr_day,deny,cancel_bottom,
            text_start_date,time_off_status,approve,title,selected_emp,selected_time_zone,selected_timeOffType;
    Spinner spinner_employee_name,spinner_time_zone,spinner_time_off_type;
    Switch switch_enable_allDay;
    EditText editText_notes, ed_hr_day;
    /**
     * Mirrors the all-day switch. The field click listeners, setTime, the save check and
     * addTimeOff all read it to choose between date-only and date-plus-time handling.
     */
    boolean isAllDay;
    /**
     * Display names for the employee spinner. When filled, index 0 is the "Required" placeholder
     * and entry i + 1 is employeeList entry i, which the id lookup in addTimeOff relies on.
     */
    List<String> employeeNames = new ArrayList<String>();
    ArrayAdapter<String> mEmployeeNameAdapter,mTimeZoneAdapter,mRequestAdapter;
    /**
     * Request type labels, with index 0 as the placeholder. The labels must match the switch cases
     * in onCreate and addTimeOff exactly, since those map them to and from server constants.
     */
    List<String> requestList = new ArrayList<String>();
    /**
     * Time zones for the zone spinner. onCreate replaces entry 0 with the device's own zone; each
     * other entry pairs a display label with the zone id sent to the server.
     */
    ArrayList<TimeZoneString> timeZoneStrings = new ArrayList<TimeZoneString>();
    /**
     * Null means a new request is being created. A non-null value switches onCreate into the
     * read-only view and is the object that approve, deny and cancel modify and send back.
     */
    TimeOffEntity timeOffEntity = null;
    LinearLayout employee_name_layout,status_layout,bottom_btn;
    View empName_view,status_view;
    String timeOffEntity_str = "";
    /**
     * Decoded from the intent and may be null when the extra is missing; onCreate checks for null
     * before using it.
     */
    List<Employee> employeeList = new ArrayList<Employee>();
    /**
     * Progress dialog for one server call. Each submit method creates a new one, and it is
     * dismissed in the callback or in the catch block.
     */
    private ProgressDialog mSpinnerDialog;
    /**
     * Shared user singleton that supplies the role checks, auth token, employer id, employee id
     * and real user id used in the requests.
     */
    User mUser = User.getInstance();
    /**
     * Non-null only while a request is running. Each of the four submit methods does nothing while
     * it is set, so repeated taps cannot start a second call; both the callback and the catch
     * block reset it to null.
     */
    PrisaNixAsyncTask mPrisaNixAsyncTask;
    /**
     * The order of steps matters here. init must bind the views before anything touches them, and
     * the adapters must be set before the view-mode branch at the end selects spinner positions.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_add_timeoff);
        init();

        // Employers and managers pick an employee. For everyone else the row is hidden and
        // addTimeOff uses the signed-in user's own employee id.
        if (mUser.UserType.equalsIgnoreCase("employer") || new CommanLibrary().isUserisManager()){

            empName_view.setVisibility(View.VISIBLE);
            employee_name_layout.setVisibility(View.VISIBLE);

        }else{
            empName_view.setVisibility(View.GONE);
            employee_name_layout.setVisibility(View.GONE);

        }
        // Below Android O the zone spinner is locked, so its selection stays at entry 0, the
        // device zone. That matches the older path in addTimeOff, which reads times in the
        // device's default zone.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            spinner_time_zone.setEnabled(false);
        }

        // The list is rebuilt from scratch. Entry 0 is an empty slot that is overwritten just
        // below with the device zone.
        timeZoneStrings.clear();
        timeZoneStrings.add(0, new TimeZoneString("", ""));
        timeZoneStrings.add(1, new TimeZoneString("Chamorrow Standard Time (Guam)", "Pacific/Guam"));
        timeZoneStrings.add(2, new TimeZoneString("US Alaskan Time (Anchorage)", "America/Anchorage"));
        timeZoneStrings.add(3, new TimeZoneString("Us Central Time (Chicago)", "America/Chicago"));
        timeZoneStrings.add(4, new TimeZoneString("US Eastern Time (New York)", "America/New_York"));
        timeZoneStrings.add(5, new TimeZoneString("US Hawaiian Time (Honolulu)", "Pacific/Honolulu"));
        timeZoneStrings.add(6, new TimeZoneString("US Mountain Standard Time (Phoenix)", "America/Phoenix"));
        timeZoneStrings.add(7, new TimeZoneString("US Mountain Time (Denver)", "America/Denver"));
        timeZoneStrings.add(8, new TimeZoneString("US Pacific Time (Los Angeles)", "America/Los_Angeles"));

        // Calendar.getInstance uses the default zone. On a device set to Chicago, for example,
        // entry 0 becomes "Automatic (America/Chicago)" paired with "America/Chicago", so the same
        // id also appears further down the list.
        TimeZone tz = Calendar.getInstance().getTimeZone();
        TimeZoneString timeZoneString = new TimeZoneString("Automatic" + " (" + tz.getID() + ")", tz.getID());

        timeZoneStrings.set(0, timeZoneString);

        // The size is never zero after the adds above. Every zone entry is selectable and drawn in
        // black, unlike the placeholder-style adapters below.
        if (timeZoneStrings.size() > 0){
            mTimeZoneAdapter = new ArrayAdapter(this, R.layout.employee_spinner_layout, timeZoneStrings) {
                @Override
                public boolean isEnabled(int position){
                    return true;
                }
                @Override
                public View getDropDownView(int position, View convertView,
                                            ViewGroup parent) {
                    View view = super.getDropDownView(position, convertView, parent);
                    TextView tv = (TextView) view;

                        tv.setTextColor(Color.BLACK);

                    return view;
                }
            };
            mTimeZoneAdapter.setDropDownViewResource(R.layout.employee_spinner_dropdown_layout);
            spinner_time_zone.setAdapter(mTimeZoneAdapter);
        }

        // Position 0 is a placeholder that the save check rejects. Paid Holiday is appended only
        // for employers and managers, so for them it sits at position 4 and for others it is
        // absent.
        requestList.clear();
        requestList.add(0,"Required");
        requestList.add("Paid Pto");
        requestList.add("Paid Sick");
        requestList.add("Unpaid Time Off");
        if (User.getInstance().UserType.equalsIgnoreCase("employer") || new CommanLibrary().isUserisManager()){ requestList.add("Paid Holiday"); }

        Gson gson = new Gson();

        // When the extra is missing or empty, the entity stays null and the screen opens in create
        // mode.
        timeOffEntity_str =  getIntent().getStringExtra("timeOffEntity");
        if (!TextUtils.isEmpty(timeOffEntity_str)) {
            Type type = new TypeToken<TimeOffEntity>() {
            }.getType();

            timeOffEntity = gson.fromJson(timeOffEntity_str, type);
        }


        // If the extra is missing, Gson returns null for the null string, which leaves
        // employeeList null and the employee spinner without items.
        String employeeList_str =  getIntent().getStringExtra("employeeList");
        Type type1 = new TypeToken<List<Employee>>() {
        }.getType();

        employeeList = gson.fromJson(employeeList_str,type1);

        // With no employees the names list stays empty, so no adapter is set and getSelectedItem
        // returns null. The save handler turns that into an empty name and rejects it for
        // employers and managers.
        if (employeeList == null || employeeList.size() <= 0) { Helper.logInfo("mEmployees is null or empty."); }
        else {
            // The names are added first and the placeholder is inserted at index 0 afterwards,
            // which shifts every name up by one position.
            for (Employee emp:employeeList) { employeeNames.add(emp.name); }
            employeeNames.add(0,"Required");
        }

        if (employeeNames.size() > 0){

            mEmployeeNameAdapter = new ArrayAdapter<String>(this, R.layout.employee_spinner_layout, employeeNames) {
                // Position 0 cannot be picked from the dropdown and is drawn gray, so a real
                // choice has to be made. The closed spinner still shows the placeholder as its
                // initial selection.
                @Override
                public boolean isEnabled(int position){
                    if((position == 0)){ return false; } else { return true; }
                }
                @Override
                public View getDropDownView(int position, View convertView,
                                            ViewGroup parent) {
                    View view = super.getDropDownView(position, convertView, parent);
                    TextView tv = (TextView) view;
                    if((position == 0)){ tv.setTextColor(Color.GRAY); }
                    else { tv.setTextColor(Color.BLACK); }
                    return view;
                }
            };
            mEmployeeNameAdapter.setDropDownViewResource(R.layout.employee_spinner_dropdown_layout);
            spinner_employee_name.setAdapter(mEmployeeNameAdapter);
        }

        if (requestList.size() > 0){
            // Same placeholder handling as the employee adapter: position 0 is disabled in the
            // dropdown and drawn gray.
            mRequestAdapter = new ArrayAdapter<String>(this, R.layout.employee_spinner_layout, requestList) {
                @Override
                public boolean isEnabled(int position){
                    if((position == 0)){ return false; } else { return true; }
                }
                @Override
                public View getDropDownView(int position, View convertView,
                                            ViewGroup parent) {
                    View view = super.getDropDownView(position, convertView, parent);
                    TextView tv = (TextView) view;
                    if((position == 0)){ tv.setTextColor(Color.GRAY); }
                    else { tv.setTextColor(Color.BLACK); }
                    return view;
                }
            };

            mRequestAdapter.setDropDownViewResource(R.layout.employee_spinner_dropdown_layout);
            spinner_time_off_type.setAdapter(mRequestAdapter);
        }

        // Each toggle calls setTime, which in create mode resets start, end and hours to their
        // defaults, so values picked before toggling are replaced.
        switch_enable_allDay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton myCompoundButton, boolean isChecked) {
                isAllDay = isChecked;
                setTime();
            }
        });

        // The separate date field is used only for timed requests. In all-day mode it is hidden
        // and the click is ignored.
        text_start_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isAllDay){
                    datePicker(text_start_date.getText().toString() , text_start_date , "start" , text_start_date);
                }
            }
        });
        // In all-day mode this field holds the start date and opens a date picker; otherwise it
        // holds a time. Passing textView_end_time as the last argument makes a new start value
        // copy into the end field as well.
        textView_start_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isAllDay){
                    datePicker(textView_start_time.getText().toString() , textView_start_time , "start" , textView_end_time);
                }else {
                    timePicker(textView_start_time.getText().toString() , textView_start_time , "start" , textView_end_time);
                }
            }
        });

        // For the end field both target arguments are the same view, so only the end value
        // changes.
        textView_end_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isAllDay){
                    datePicker(textView_end_time.getText().toString() , textView_end_time ,"end" , textView_end_time);
                }else {
                    timePicker(textView_end_time.getText().toString(), textView_end_time ,"end" , textView_end_time);
                }
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Helper.hideKeyboardFrom(AddTimeoffFragment.this , v);
                finish();
            }
        });

        // The checks run in order: the employee (only for employers and managers), then the
        // request type, then the order of start and end. addTimeOff runs only when all of them
        // pass.
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Helper.hideKeyboardFrom(AddTimeoffFragment.this , v);
                String empName = spinner_employee_name.getSelectedItem() == null ? "" : spinner_employee_name.getSelectedItem().toString();
                // The request list always holds at least four entries, so this spinner always has
                // a selected item.
                String requestType = spinner_time_off_type.getSelectedItem().toString();

                if ((mUser.UserType.equalsIgnoreCase("employer") || new CommanLibrary().isUserisManager())  && (TextUtils.isEmpty(empName) || empName.equalsIgnoreCase("Required"))){
                    Helper.showCustomAlertDialog(AddTimeoffFragment.this , "Employee field can not be empty.Please tap and select an employee");
                }else if (TextUtils.isEmpty(requestType) || requestType.equalsIgnoreCase("Required")){
                    Helper.showCustomAlertDialog(AddTimeoffFragment.this , "Request Type field can not be empty.Please tap and select a time off type");
                }else {
                    // All-day dates are compared at day precision, and equal dates pass, so a
                    // one-day request has the same start and end. The device zone used for parsing
                    // here affects only this comparison.
                    if (isAllDay){

                        try {
                            Date start_date = new SimpleDateFormat("MM/dd/yyyy").parse(textView_start_time.getText().toString());
                            Date end_date = new SimpleDateFormat("MM/dd/yyyy").parse(textView_end_time.getText().toString());

                            if (start_date.getTime() > end_date.getTime()){
                                Helper.showCustomAlertDialog(AddTimeoffFragment.this , "The end date/time value must be late than the start value.");
                            }else {
                                addTimeOff();
                            }

                        } catch (ParseException e) {
                            // A parse failure is rethrown as an unchecked exception rather than
                            // shown in an alert.
                            throw new RuntimeException(e);
                        }


                    }else {
                        // Timed requests share one date, so both start and end are built from
                        // text_start_date. An end equal to or before the start is rejected: 09:00
                        // AM to 09:00 AM fails, while 09:00 AM to 05:00 PM passes.
                        try {
                            String start_time = text_start_date.getText().toString() + " " + textView_start_time.getText().toString();
                            Date start_date = new SimpleDateFormat("MM/dd/yyyy hh:mm aa").parse(start_time);

                            String end_time = text_start_date.getText().toString() + " " + textView_end_time.getText().toString();
                            Date end_date = new SimpleDateFormat("MM/dd/yyyy hh:mm aa").parse(end_time);

                            if (start_date.getTime() >= end_date.getTime()){
                                Helper.showCustomAlertDialog(AddTimeoffFragment.this , "The end date/time value must be late than the start value.");
                            }else {
                                addTimeOff();
                            }

                        } catch (ParseException e) {
                            throw new RuntimeException(e);
                        }

                    }
                }

            }
        });

        // These three buttons appear only in view mode, where timeOffEntity is non-null; their
        // handlers rely on that.
        approve.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                approveTimeOff();
            }
        });

        deny.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                denyTimeOff();
            }
        });
        cancel_bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelTimeOff();
            }
        });

        // View mode: the inputs are swapped for read-only labels filled from the entity, and then
        // every input is disabled.
        if (timeOffEntity != null){

            title.setText("View Time Off");
            save.setVisibility(View.GONE);
            selected_emp.setVisibility(View.VISIBLE);
            spinner_employee_name.setVisibility(View.GONE);

            selected_timeOffType.setVisibility(View.VISIBLE);
            spinner_time_off_type.setVisibility(View.GONE);

            spinner_time_zone.setVisibility(View.GONE);
            selected_time_zone.setVisibility(View.VISIBLE);

            ed_hr_day.setTextColor(ContextCompat.getColor(AddTimeoffFragment.this, R.color.black));
            textView_start_time.setTextColor(ContextCompat.getColor(AddTimeoffFragment.this, R.color.black));
            textView_end_time.setTextColor(ContextCompat.getColor(AddTimeoffFragment.this, R.color.black));

            // Matches the entity's employee id against the list, then finds that employee's name
            // in employeeNames to select the spinner and fill the label. If the id or the name is
            // not found, both are left unchanged.
            for (int i=0; employeeList != null && i<employeeList.size(); i++){
                if (timeOffEntity.getEmployeeId().toString().equalsIgnoreCase(employeeList.get(i).id)){
                    Employee employee = employeeList.get(i);

                    for (int j=0; j<employeeNames.size(); j++){
                        String name = employeeNames.get(j);
                        if (name.equalsIgnoreCase(employee.name)){
                            spinner_employee_name.setSelection(j);

                            selected_emp.setText(employee.name);
                            break;
                        }
                    }

                    break;
                }
            }

            // setChecked fires the listener only when the state actually changes. isAllDay and
            // setTime are therefore applied explicitly, which covers the case where the switch
            // already had the entity's value.
            switch_enable_allDay.setChecked(timeOffEntity.getAllDay());
            isAllDay = timeOffEntity.getAllDay();
            setTime();

            // Maps each server constant back to its label and spinner position in requestList. An
            // unknown constant leaves both as they were.
            switch (timeOffEntity.getRequestType()){
                case "PAID_PTO" :
                    spinner_time_off_type.setSelection(1);
                    selected_timeOffType.setText("Paid Pto");
                    break;
                case "PAID_SICK" :
                    spinner_time_off_type.setSelection(2);
                    selected_timeOffType.setText("Paid Sick");
                    break;
                case "UNPAID_TIME_OFF" :
                    spinner_time_off_type.setSelection(3);
                    selected_timeOffType.setText("Unpaid Time Off");
                    break;
                case "PAID_HOLIDAY" :
                    spinner_time_off_type.setSelection(4);
                    selected_timeOffType.setText("Paid Holiday");
                    break;
            }

            if (!TextUtils.isEmpty(timeOffEntity.getNotes())){
                editText_notes.setText(timeOffEntity.getNotes());
            }

            status_layout.setVisibility(View.VISIBLE);
            status_view.setVisibility(View.VISIBLE);
            time_off_status.setText(timeOffEntity.getRequestStatus());

            // The first zone whose id matches wins. Because entry 0 is the device zone, a request
            // made in the device's own zone shows the "Automatic" label rather than the named one.
            for (int i = 0; i<timeZoneStrings.size(); i++){
                if (timeOffEntity.getRequestTimeZoneId().equalsIgnoreCase(timeZoneStrings.get(i).serverString)){
                    spinner_time_zone.setSelection(i);

                    selected_time_zone.setText(timeZoneStrings.get(i).localString);
                    break;
                }
            }

            // For employers and managers, denied or canceled requests offer only approve, approved
            // ones offer only deny, and any other status offers both. Cancel is never shown to
            // them.
            if (mUser.UserType.equalsIgnoreCase("employer") || new CommanLibrary().isUserisManager()){
                bottom_btn.setVisibility(View.VISIBLE);

                if (timeOffEntity.getRequestStatus().equalsIgnoreCase("DENIED") || timeOffEntity.getRequestStatus().equalsIgnoreCase("CANCELED")){
                    deny.setVisibility(View.GONE);
                    approve.setVisibility(View.VISIBLE);
                    cancel_bottom.setVisibility(View.GONE);
                    time_off_status.setTextColor(getColor(R.color.quantum_googred));


                }else if (timeOffEntity.getRequestStatus().equalsIgnoreCase("APPROVED")){
                    deny.setVisibility(View.VISIBLE);
                    approve.setVisibility(View.GONE);
                    cancel_bottom.setVisibility(View.GONE);
                    time_off_status.setTextColor(getColor(R.color.quantum_googgreen));

                }else{
                    deny.setVisibility(View.VISIBLE);
                    approve.setVisibility(View.VISIBLE);
                    cancel_bottom.setVisibility(View.GONE);
                    time_off_status.setTextColor(getColor(R.color.darkGray));

                }

            }else {
                // For other users, denied, canceled and approved requests show no actions, and any
                // other status offers only cancel.
                if (timeOffEntity.getRequestStatus().equalsIgnoreCase("DENIED") || timeOffEntity.getRequestStatus().equalsIgnoreCase("CANCELED")){
                    bottom_btn.setVisibility(View.GONE);
                    time_off_status.setTextColor(getColor(R.color.quantum_googred));


                }else if (timeOffEntity.getRequestStatus().equalsIgnoreCase("APPROVED")){
                    bottom_btn.setVisibility(View.GONE);
                    time_off_status.setTextColor(getColor(R.color.quantum_googgreen));

                }else{
                    bottom_btn.setVisibility(View.VISIBLE);
                    deny.setVisibility(View.GONE);
                    approve.setVisibility(View.GONE);
                    cancel_bottom.setVisibility(View.VISIBLE);
                    time_off_status.setTextColor(getColor(R.color.darkGray));
                }
            }

            // Locks every input in view mode. The zone spinner is not in enabled's list; it is
            // hidden instead.
            enabled(false);

        }else {

            // Create mode: the spinners are shown, the read-only labels, status row and action
            // buttons are hidden, and the inputs are enabled.
            title.setText("New Time Off");
            selected_emp.setVisibility(View.GONE);
            spinner_employee_name.setVisibility(View.VISIBLE);

            selected_timeOffType.setVisibility(View.GONE);
            spinner_time_off_type.setVisibility(View.VISIBLE);

            spinner_time_zone.setVisibility(View.VISIBLE);
            selected_time_zone.setVisibility(View.GONE);


            save.setVisibility(View.VISIBLE);
            status_layout.setVisibility(View.GONE);
            status_view.setVisibility(View.GONE);
            bottom_btn.setVisibility(View.GONE);

            // Takes the switch's initial state from the layout so that the first setTime matches
            // what the switch shows.
            isAllDay = switch_enable_allDay.isChecked();
            setTime();
            enabled(true);

        }
    }

    /**
     * Toggles every editable input except the time zone spinner, which is hidden in view mode and
     * otherwise governed by the Android version check in onCreate.
     */
    private void enabled(boolean value) {
        spinner_employee_name.setEnabled(value);
        spinner_time_off_type.setEnabled(value);
        switch_enable_allDay.setEnabled(value);
        ed_hr_day.setEnabled(value);
        text_start_date.setEnabled(value);
        textView_start_time.setEnabled(value);
        textView_end_time.setEnabled(value);
        editText_notes.setEnabled(value);

    }

    /**
     * Binds each widget field to its view id. It must run after setContentView, because
     * findViewById searches the layout set there.
     */
    private void init() {
        cancel = findViewById(R.id.cancel);
        save = findViewById(R.id.save);
        textView_start_time = findViewById(R.id.textView_start_time);
        textView_end_time = findViewById(R.id.textView_end_time);
        spinner_employee_name = findViewById(R.id.spinner_employee_name);
        spinner_time_off_type = findViewById(R.id.spinner_time_off_type);
        switch_enable_allDay = findViewById(R.id.switch_enable_allDay);
        editText_notes = findViewById(R.id.editText_notes);
        title_hr_day = findViewById(R.id.title_hr_day);
        ed_hr_day = findViewById(R.id.ed_hr_day);
        text_start_date = findViewById(R.id.text_start_date);
        status_layout = findViewById(R.id.status_layout);
        time_off_status = findViewById(R.id.time_off_status);
        status_view = findViewById(R.id.status_view);
        deny = findViewById(R.id.deny);
        approve = findViewById(R.id.approve);
        bottom_btn = findViewById(R.id.bottom_btn);
        empName_view = findViewById(R.id.empName_view);
        employee_name_layout = findViewById(R.id.employee_name_layout);
        cancel_bottom = findViewById(R.id.cancel_bottom);
        spinner_time_zone = findViewById(R.id.spinner_time_zone);
        title = findViewById(R.id.title);
        selected_emp = findViewById(R.id.selected_emp);
        selected_timeOffType = findViewById(R.id.selected_timeOffType);
        selected_time_zone = findViewById(R.id.selected_time_zone);


    }

    /**
     * Fills the hours label and value and the start and end fields for the four combinations of
     * all-day and create or view mode. In view mode the values come from the entity's ISO strings
     * shown in its request zone; in create mode they come from today's date.
     */
    private void setTime() {
            if (isAllDay){
                ed_hr_day.setVisibility(View.VISIBLE);
                text_start_date.setVisibility(View.GONE);
                // The Z in the pattern reads an offset such as -0600 from the string, so the
                // parsed instant does not depend on tz1. Setting tz1 on sdf then prints the
                // calendar date as seen in the request zone, so a midnight start there keeps its
                // own day.
                if (timeOffEntity != null) {
                    title_hr_day.setText("Total Hours");
                    ed_hr_day.setText(timeOffEntity.getTotalHours() + "");

                    try {
                        TimeZone tz1 = TimeZone.getTimeZone(timeOffEntity.getRequestTimeZoneId());
                        SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
                        simpleDateFormat1.setTimeZone(tz1);
                        Date date_time = simpleDateFormat1.parse(timeOffEntity.getRequestStartDateIso());
                        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
                        sdf.setTimeZone(tz1);
                        String start_date = sdf.format(date_time);

                        Date date_time1 = simpleDateFormat1.parse(timeOffEntity.getRequestEndDateIso());
                        String end_date = sdf.format(date_time1);

                        textView_start_time.setText(start_date);
                        textView_end_time.setText(end_date);

                    } catch (ParseException e) {
                        throw new RuntimeException(e);
                    }

                } else {
                    // A new all-day request defaults to 8 hours per day, with start and end both
                    // on today's date in the device zone.
                    title_hr_day.setText("Hours Per Day");
                    ed_hr_day.setText("8");

                    String currentDate = new SimpleDateFormat("MM/dd/yyyy").format(new Date().getTime());

                    textView_start_time.setText(currentDate);
                    textView_end_time.setText(currentDate);
                }
            }else {
                // A timed entity is shown with both date and time in each field, so the separate
                // date field is hidden. These fields then use MM/dd/yyyy hh:mm a, unlike the
                // time-only text used while creating.
                if (timeOffEntity != null) {
                    title_hr_day.setText("Total Hours");
                    ed_hr_day.setText(timeOffEntity.getTotalHours() + "");
                    ed_hr_day.setVisibility(View.VISIBLE);
                    text_start_date.setVisibility(View.GONE);

                    try {

                        TimeZone tz = TimeZone.getTimeZone(timeOffEntity.getRequestTimeZoneId());
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
                        simpleDateFormat.setTimeZone(tz);
                        timeOffEntity.getRequestStartDateIso();
                        Date date_time = simpleDateFormat.parse(timeOffEntity.getRequestStartDateIso());
                        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy hh:mm a");
                        sdf.setTimeZone(tz);
                        String start_date = sdf.format(date_time);

                        Date date_time1 = simpleDateFormat.parse(timeOffEntity.getRequestEndDateIso());
                        String end_date = sdf.format(date_time1);

                        textView_start_time.setText(start_date);
                        textView_end_time.setText(end_date);

                    } catch (ParseException e) {
                        throw new RuntimeException(e);
                    }

                }else {
                    // A new timed request defaults to today from 9:00 to 17:00 device time. With
                    // hh:mm aa these are written as 09:00 and 05:00 with the device locale's AM
                    // and PM markers.
                    title_hr_day.setText("Date");
                    ed_hr_day.setVisibility(View.GONE);
                    text_start_date.setVisibility(View.VISIBLE);

                    Date sDate = new Date();
                    Calendar sCalender = Calendar.getInstance();
                    sCalender.setTime(sDate);
                    sCalender.set(Calendar.HOUR_OF_DAY, 9);
                    sCalender.set(Calendar.MINUTE, 0);
                    sCalender.set(Calendar.SECOND, 0);

                    Date eDate = new Date();
                    Calendar eCalender = Calendar.getInstance();
                    eCalender.setTime(eDate);
                    eCalender.set(Calendar.HOUR_OF_DAY, 17);
                    eCalender.set(Calendar.MINUTE, 0);
                    eCalender.set(Calendar.SECOND, 0);

                    String currentDate = new SimpleDateFormat("MM/dd/yyyy").format(new Date().getTime());

                    String start_time = new SimpleDateFormat("hh:mm aa").format(sCalender.getTime());
                    String end_time = new SimpleDateFormat("hh:mm aa").format(eCalender.getTime());

                    text_start_date.setText(currentDate);
                    textView_start_time.setText(start_time);
                    textView_end_time.setText(end_time);

                }
            }
    }

    /**
     * Opens a date picker seeded with the date in the first argument, which must parse as
     * MM/dd/yyyy. With clickType "start" the picked date goes to both textView1 and textView;
     * otherwise it goes only to textView.
     */
    private void datePicker(String date , TextView textView1 , String clickType , TextView textView) {
        Date parsedDate = null;

        try {
            parsedDate = new SimpleDateFormat("MM/dd/yyyy").parse(date);

            Calendar mCalendar = Calendar.getInstance();
            mCalendar.setTime(parsedDate);

            DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    // monthOfYear is zero-based, so it is incremented before padding. For example,
                    // monthOfYear 2 and dayOfMonth 7 give "03/07/" followed by the year.
                    String monthOfYear_str = (monthOfYear + 1 < 10) ? "0" + (monthOfYear + 1) : Integer.toString(monthOfYear + 1);
                    String dayOfMonth_str = (dayOfMonth < 10) ? "0" + dayOfMonth : Integer.toString(dayOfMonth);

                    String date1 = String.format("%s/%s/%d",
                            monthOfYear_str,
                            dayOfMonth_str,
                            year);

                    if(clickType.equalsIgnoreCase("start")){
                        textView1.setText(date1);
                        textView.setText(date1);
                    }else {
                        textView.setText(date1);
                    }




                }
            }, mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH), mCalendar.get(Calendar.DAY_OF_MONTH));
            datePickerDialog.show();

        } catch (ParseException e) {
            throw new RuntimeException(e);
        }

    }

    /**
     * Seeds the picker from hh:mm aa text parsed with the device locale. The picked time is
     * written back in the same shape: to both views for "start", and only to textView otherwise.
     */
    private void timePicker(String date , TextView textView1 , String clickType , TextView textView) {
        Date  date_time = null;

        try {
            date_time = new SimpleDateFormat("hh:mm aa").parse(date);
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date_time);
        // Only the hour and minute of the parsed value are used; its date part is ignored.
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        // Create the TimePickerDialog
        TimePickerDialog timePickerDialog = new TimePickerDialog(this,
                new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        // A fresh Calendar is used only to derive the 12-hour value. HOUR gives 0
                        // for both midnight and noon, and 0 is turned into 12: hourOfDay 0 gives
                        // 12 AM, 12 gives 12 PM, and 13 gives hour 1 with PM.
                        Calendar calendar = Calendar.getInstance();
                        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                        calendar.set(Calendar.MINUTE, minute);
// Format the time in AM/PM
                        String amPm = (hourOfDay < 12) ? "AM" : "PM";
                        int hourAdjusted = calendar.get(Calendar.HOUR);
                        if (hourAdjusted == 0) {
                            hourAdjusted = 12;
                        }

                        String date1 = String.format("%s:%s %s", Helper.makeTwoDigitString(hourAdjusted),
                                Helper.makeTwoDigitString(calendar.get(Calendar.MINUTE)), amPm);

                        if(clickType.equalsIgnoreCase("start")){
                            textView1.setText(date1);
                            textView.setText(date1);
                        }else {
                            textView.setText(date1);
                        }



                    }
                }, hour, minute, false); // Set 24-hour format to false

// Show the dialog
        timePickerDialog.show();
    }

    /**
     * Sets the entity's status to APPROVED and sends the whole entity as a JSON body with PUT to
     * the path for this request's id. The device's default zone id goes in the query string as the
     * target zone.
     */
    private void approveTimeOff() {

        if (mPrisaNixAsyncTask == null) {
            try {
                mSpinnerDialog = new ProgressDialog(this);

                mSpinnerDialog.setMessage("Please wait...");
                mSpinnerDialog.show();

                String currentTimezoneId = (TimeZone.getDefault()).getID();
                String requestURL = "https://prisanix.com/api/v1/timeoff/" + timeOffEntity.getId()  + "?target-time-zone-id=" + currentTimezoneId;

                JSONObject requestHeadersObject = new JSONObject();
                // The auth token and employer id headers come from the shared user; the same three
                // headers are built in each submit method.
                requestHeadersObject.put("x-prisanix-authtoken", mUser.AuthToken);
                requestHeadersObject.put("x-prisanix-employerid", String.valueOf(mUser.employer.getEmployerID()));
                requestHeadersObject.put("accept", "application/json");

                // The status is set before serializing so that the body carries the new value.
                timeOffEntity.setRequestStatus("APPROVED");

                Gson gson = new Gson();
                String postParametersString = gson.toJson(timeOffEntity);

                mPrisaNixAsyncTask = new PrisaNixAsyncTask(this);
                // The callback first clears the in-flight task and dismisses the dialog. Only a
                // "message" equal to Success, ignoring case, finishes the screen; any other
                // message is shown in an alert and the screen stays open.
                mPrisaNixAsyncTask.setOnPrisaNixAsyncTaskListener(new PrisaNixAsyncTaskListener() {
                    @Override
                    public void onPostExecute(String response) throws JSONException {
                        super.onPostExecute(response);
                        mPrisaNixAsyncTask = null;
                        mSpinnerDialog.dismiss();

                        Log.d(TAG, "onPostExecute: =================<><> " + response);
                        JSONObject result = new JSONObject(response);
                        if (result.getString("message").equalsIgnoreCase("Success")){

                            Intent intent = new Intent();
                            intent.putExtra("str" , "approve");
                            setResult(Activity.RESULT_OK, intent);
                            finish();

                        }else {
                            Helper.showCustomAlertDialog(AddTimeoffFragment.this, result.getString("message"));
                        }
                    }
                });
                mPrisaNixAsyncTask.execute(requestURL, requestHeadersObject.toString(), "PUT", postParametersString);
            } catch (Exception e) {
                mSpinnerDialog.dismiss();
                e.printStackTrace();
                LogMetricsService.LogException("Class: " + e.getClass().toString() + "\n" + e.getMessage() + "\n" + Arrays.toString(e.getStackTrace()));
                Helper.logInfo(e.toString());
                mPrisaNixAsyncTask = null;
            }
        }

    }

    /**
     * Same flow as approveTimeOff, but it sets the status to DENIED and reports "deny" in the
     * result.
     */
    private void denyTimeOff() {

        if (mPrisaNixAsyncTask == null) {
            try {
                mSpinnerDialog = new ProgressDialog(this);

                mSpinnerDialog.setMessage("Please wait...");
                mSpinnerDialog.show();

                String currentTimezoneId = (TimeZone.getDefault()).getID();
                String requestURL = "https://prisanix.com/api/v1/timeoff/" + timeOffEntity.getId()  + "?target-time-zone-id=" + currentTimezoneId;

                JSONObject requestHeadersObject = new JSONObject();
                requestHeadersObject.put("x-prisanix-authtoken", mUser.AuthToken);
                requestHeadersObject.put("x-prisanix-employerid", String.valueOf(mUser.employer.getEmployerID()));
                requestHeadersObject.put("accept", "application/json");

                timeOffEntity.setRequestStatus("DENIED");

                Gson gson = new Gson();
                String postParametersString = gson.toJson(timeOffEntity);

                mPrisaNixAsyncTask = new PrisaNixAsyncTask(this);
                mPrisaNixAsyncTask.setOnPrisaNixAsyncTaskListener(new PrisaNixAsyncTaskListener() {
                    @Override
                    public void onPostExecute(String response) throws JSONException {
                        super.onPostExecute(response);
                        mPrisaNixAsyncTask = null;
                        mSpinnerDialog.dismiss();

                        Log.d(TAG, "onPostExecute: =================<><> " + response);
                        JSONObject result = new JSONObject(response);
                        if (result.getString("message").equalsIgnoreCase("Success")){

                            Intent intent = new Intent();
                            intent.putExtra("str" , "deny");
                            setResult(Activity.RESULT_OK, intent);
                            finish();
                        }else {
                            Helper.showCustomAlertDialog(AddTimeoffFragment.this, result.getString("message"));
                        }

                    }
                });
                mPrisaNixAsyncTask.execute(requestURL, requestHeadersObject.toString(), "PUT", postParametersString);
            } catch (Exception e) {
                mSpinnerDialog.dismiss();
                e.printStackTrace();
                LogMetricsService.LogException("Class: " + e.getClass().toString() + "\n" + e.getMessage() + "\n" + Arrays.toString(e.getStackTrace()));
                Helper.logInfo(e.toString());
                mPrisaNixAsyncTask = null;
            }
        }

    }

    /**
     * Same flow as approveTimeOff, but it sets the status to CANCELED and reports "cancel". In
     * view mode only non-employer users who are not managers see this button, and only for a
     * request that is not yet decided.
     */
    private void cancelTimeOff() {
        if (mPrisaNixAsyncTask == null) {
            try {
                mSpinnerDialog = new ProgressDialog(this);

                mSpinnerDialog.setMessage("Please wait...");
                mSpinnerDialog.show();

                String currentTimezoneId = (TimeZone.getDefault()).getID();
                String requestURL = "https://prisanix.com/api/v1/timeoff/" + timeOffEntity.getId()  + "?target-time-zone-id=" + currentTimezoneId;

                JSONObject requestHeadersObject = new JSONObject();
                requestHeadersObject.put("x-prisanix-authtoken", mUser.AuthToken);
                requestHeadersObject.put("x-prisanix-employerid", String.valueOf(mUser.employer.getEmployerID()));
                requestHeadersObject.put("accept", "application/json");

                timeOffEntity.setRequestStatus("CANCELED");

                Gson gson = new Gson();
                String postParametersString = gson.toJson(timeOffEntity);

                mPrisaNixAsyncTask = new PrisaNixAsyncTask(this);
                mPrisaNixAsyncTask.setOnPrisaNixAsyncTaskListener(new PrisaNixAsyncTaskListener() {
                    @Override
                    public void onPostExecute(String response) throws JSONException {
                        super.onPostExecute(response);
                        mPrisaNixAsyncTask = null;
                        mSpinnerDialog.dismiss();

                        Log.d(TAG, "onPostExecute: =================<><> " + response);

                        JSONObject result = new JSONObject(response);
                        if (result.getString("message").equalsIgnoreCase("Success")){

                            Intent intent = new Intent();
                            intent.putExtra("str" , "cancel");
                            setResult(Activity.RESULT_OK, intent);
                            finish();
                        }else {
                            Helper.showCustomAlertDialog(AddTimeoffFragment.this, result.getString("message"));
                        }


                    }
                });
                mPrisaNixAsyncTask.execute(requestURL, requestHeadersObject.toString(), "PUT", postParametersString);
            } catch (Exception e) {
                mSpinnerDialog.dismiss();
                e.printStackTrace();
                LogMetricsService.LogException("Class: " + e.getClass().toString() + "\n" + e.getMessage() + "\n" + Arrays.toString(e.getStackTrace()));
                Helper.logInfo(e.toString());
                mPrisaNixAsyncTask = null;
            }
        }
    }

    /**
     * Builds a TimeOffBody from the form and sends it with POST. Times are turned into ISO strings
     * that carry the offset of the zone chosen in the spinner, and the submission time stamp uses
     * that zone too.
     */
    private void addTimeOff() {

        if (mPrisaNixAsyncTask == null) {
            try {
                mSpinnerDialog = new ProgressDialog(this);

                mSpinnerDialog.setMessage("Please wait...");
                mSpinnerDialog.show();

                String currentTimezoneId = (TimeZone.getDefault()).getID();
                String requestURL = "https://prisanix.com/api/v1/timeoff/?target-time-zone-id=" + currentTimezoneId;

                JSONObject requestHeadersObject = new JSONObject();
                requestHeadersObject.put("x-prisanix-authtoken", mUser.AuthToken);
                requestHeadersObject.put("x-prisanix-employerid", String.valueOf(mUser.employer.getEmployerID()));
                requestHeadersObject.put("accept", "application/json");

                // TimeZone.getTimeZone falls back to GMT for an id it does not know, whereas
                // ZoneId.of further down throws for one.
                TimeZoneString timeZoneString = (TimeZoneString) spinner_time_zone.getSelectedItem();
                TimeOffBody timeOffBody = new TimeOffBody();

                // The Z pattern prints the offset without a colon, for example -0500. This
                // formatter is reused for every ISO field, so all of them are in the selected
                // zone.
                SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
                TimeZone timeZone1 = TimeZone.getTimeZone(timeZoneString.serverString);
                simpleDateFormat2.setTimeZone(timeZone1);
                timeOffBody.setSubmittedDateTimeIso(simpleDateFormat2.format(new Date()));

                if (mUser.UserType.equalsIgnoreCase("employer") || new CommanLibrary().isUserisManager()){
                    // Maps the chosen spinner position back to an id. Position 0 is the
                    // placeholder, so employee i sits at position i + 1.
                    for (int i=0; i<employeeList.size(); i++){
                        // With a selected position of 3, for example, i reaches 2 and employeeList
                        // entry 2 is sent.
                        if (i == spinner_employee_name.getSelectedItemPosition() - 1){
                            timeOffBody.setEmployeeId(employeeList.get(i).id);
                            break;
                        }
                    }
                }else {
                    timeOffBody.setEmployeeId(String.valueOf(mUser.EmployeeID));
                }

                // Requests entered by employers and managers are sent as already approved;
                // everyone else's wait as PENDING.
                if (mUser.UserType.equalsIgnoreCase("employer") || new CommanLibrary().isUserisManager()){
                    timeOffBody.setRequestStatus("APPROVED");
                }else{
                    timeOffBody.setRequestStatus("PENDING");
                }

                // All-day dates are parsed in the selected zone, so each one is midnight there.
                // They are then written with the selected zone's offset.
                if (isAllDay){
                    // The hours value is sent as the raw text of ed_hr_day, which defaults to 8
                    // for a new all-day request.
                    timeOffBody.setHoursPerDay(ed_hr_day.getText().toString());
                    try {
                        SimpleDateFormat dayFormat = new SimpleDateFormat("MM/dd/yyyy");
                        dayFormat.setTimeZone(timeZone1);
                        Date date_time = dayFormat.parse(textView_start_time.getText().toString());
                        timeOffBody.setRequestStartDateIso(simpleDateFormat2.format(date_time));

                        Date date_time1 = dayFormat.parse(textView_end_time.getText().toString());
                        timeOffBody.setRequestEndDateIso(simpleDateFormat2.format(date_time1));

                    } catch (ParseException e) {
                        throw new RuntimeException(e);
                    }

                } else {
                    // Timed requests send 0 hours per day; their span is given by the start and
                    // end times.
                    timeOffBody.setHoursPerDay("0");

                    String start_time = text_start_date.getText().toString() + " " + textView_start_time.getText().toString();
                    String end_time = text_start_date.getText().toString() + " " + textView_end_time.getText().toString();

                    // Below Android O the text is parsed in the device's default zone and
                    // re-printed in the selected zone. Because the zone spinner is locked to entry
                    // 0 there, both are the device zone.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                        Date date_time = new SimpleDateFormat("MM/dd/yyyy hh:mm a").parse(start_time);
                        timeOffBody.setRequestStartDateIso(simpleDateFormat2.format(date_time));

                        Date date_time1 = new SimpleDateFormat("MM/dd/yyyy hh:mm a").parse(end_time);
                        timeOffBody.setRequestEndDateIso(simpleDateFormat2.format(date_time1));
                    }
                    else {
                        String startIsoDateString = "";
                        String isoDateString;
                        try {

                            // Parse the date/time string in MM/dd/yyyy hh:mm a format
                            DateTimeFormatter formatter = DateTimeFormatter.ofPattern("MM/dd/yyyy hh:mm a" , Locale.US);
                            // For example, 09:00 AM in America/Chicago gives a string ending in
                            // -0600 in winter or -0500 in summer, the offset ZonedDateTime picks
                            // for that local time.
                            LocalDateTime localDateTime = LocalDateTime.parse(start_time, formatter);

                            // Create a ZoneId object based on the timezoneString
                            ZoneId zoneId = ZoneId.of(timeZoneString.serverString);

                            // Convert to a ZonedDateTime by adding the timezone information
                            ZonedDateTime zonedDateTime = localDateTime.atZone(zoneId);


                            // Format the date as ISO 8601 with the timezone offset
                            DateTimeFormatter isoFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ");
                            startIsoDateString = isoFormatter.format(zonedDateTime);

                            // Convert to a ZonedDateTime by adding the timezone information
                            ZonedDateTime zonedDateTime1 = LocalDateTime.parse(end_time, formatter).atZone(zoneId);


                            // Format the date as ISO 8601 with the timezone offset
                            isoFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ");
                            isoDateString = isoFormatter.format(zonedDateTime1);

                        } catch (Exception e) {
                            // The fields may carry the device locale's AM/PM markers, so they are
                            // read with the device locale in the selected zone instead.
                            SimpleDateFormat localFormat = new SimpleDateFormat("MM/dd/yyyy hh:mm a");
                            localFormat.setTimeZone(timeZone1);
                            // If this parse also fails, the ParseException reaches the outer
                            // catch, which dismisses the dialog and logs it.
                            startIsoDateString = simpleDateFormat2.format(localFormat.parse(start_time));
                            isoDateString = simpleDateFormat2.format(localFormat.parse(end_time));
                        }

                        timeOffBody.setRequestStartDateIso(startIsoDateString);
                        timeOffBody.setRequestEndDateIso(isoDateString);
                    }

                }

                // The requester is the real user id, which can differ from the employee the
                // request is for when an employer or manager files it.
                timeOffBody.setRequestedByUserId(mUser.realUserId);
                timeOffBody.setEmployerId(String.valueOf(mUser.employer.getEmployerID()));
                String reqType_str = "";

                // Maps the label back to its server constant. The placeholder is rejected before
                // this method runs, so one of the cases matches.
                switch (spinner_time_off_type.getSelectedItem().toString()){
                    case "Paid Pto" :
                        reqType_str = "PAID_PTO";
                        break;
                    case "Paid Sick" :
                        reqType_str = "PAID_SICK";
                        break;
                    case "Unpaid Time Off" :
                        reqType_str = "UNPAID_TIME_OFF";
                        break;
                    case "Paid Holiday" :
                        reqType_str = "PAID_HOLIDAY";
                        break;
                }

                timeOffBody.setRequestTimeZoneId(timeZoneString.serverString);
                timeOffBody.setRequestType(reqType_str);
                timeOffBody.setAllDay(isAllDay);
                timeOffBody.setNotesString(editText_notes.getText().toString());

                // Both branches give the current year in the device's default zone.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    timeOffBody.setSubmittedYear(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)));
                }else {
                    int currentYear = Year.now().getValue();
                    timeOffBody.setSubmittedYear(String.valueOf(currentYear));
                }

                Gson gson = new Gson();
                String postParametersString = gson.toJson(timeOffBody);

                mPrisaNixAsyncTask = new PrisaNixAsyncTask(this);
                // Same callback handling as the approve flow, reporting "add" on success.
                mPrisaNixAsyncTask.setOnPrisaNixAsyncTaskListener(new PrisaNixAsyncTaskListener() {
                    @Override
                    public void onPostExecute(String response) throws JSONException {
                        super.onPostExecute(response);
                        mPrisaNixAsyncTask = null;
                        mSpinnerDialog.dismiss();

                        Log.d(TAG, "onPostExecute: =================<><> " + response);

                        JSONObject result = new JSONObject(response);
                        if (result.getString("message").equalsIgnoreCase("Success")){

                            Intent intent = new Intent();
                            intent.putExtra("str" , "add");
                            setResult(Activity.RESULT_OK, intent);
                            finish();
                        }else {
                            Helper.showCustomAlertDialog(AddTimeoffFragment.this, result.getString("message"));
                        }

                    }
                });
                // The four strings passed are the URL, the headers as JSON, the HTTP method and
                // the body. New requests use POST, while the three status changes use PUT on the
                // request's own path.
                mPrisaNixAsyncTask.execute(requestURL, requestHeadersObject.toString(), "POST", postParametersString);

            } catch (Exception e) {
                mSpinnerDialog.dismiss();
                e.printStackTrace();
                LogMetricsService.LogException("Class: " + e.getClass().toString() + "\n" + e.getMessage() + "\n" + Arrays.toString(e.getStackTrace()));
                Helper.logInfo(e.toString());
                mPrisaNixAsyncTask = null;
            }
        }

    }


    @Override
    public void onPause() {
        super.onPause();
    }

}
