/*
 * Shows one employee's details for editing, then saves or archives that employee through REST
 * calls. onCreate reads the employee id, list position and Employee object from the launching
 * Intent, shows a spinner and calls getdetail, which fills the form, role label and clock-mode
 * switches when the response arrives. The role picker, save button and archive confirmation lead
 * to savedetail and archiveitem, which read the form and the shared fields role_txt, mRole and
 * array1. A successful save or archive sets reload flags on the employee list fragments and closes
 * the activity.
 */
package com.prisanix.common.activedetails;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.prisanix.common.APIError;
import com.prisanix.common.ActiveFragment;
import com.prisanix.common.AlertDlgBuilder;
import com.prisanix.common.CommanLibrary;
import com.prisanix.common.EditTimeOffBankActivity;
import com.prisanix.common.EmpSaveBody;
import com.prisanix.common.EmployeeListFragment;
import com.prisanix.common.EmployerSettingsActivity;
import com.prisanix.common.ErrorUtils;
import com.prisanix.common.LogMetricsService;
import com.prisanix.common.R;
import com.prisanix.common.User;
import com.prisanix.common.model2.Authority;
import com.prisanix.common.model2.DetailEmployee;
import com.prisanix.common.model2.Permission;
import com.prisanix.common.model4.Archive;
import com.prisanix.common.model8.Employee;
import com.prisanix.common.retrofit.Apiclient;
import com.prisanix.common.retrofit.Apiinterface;
import com.prisanix.common.util.Const;
import com.prisanix.service.AwsServicesHelper;

import java.util.ArrayList;
import java.util.List;

import dagger.hilt.android.AndroidEntryPoint;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@AndroidEntryPoint
public class Active_detail_Activity extends Hilt_Active_detail_Activity {
    EditText name, email, phone, pin, hourly_rate;
    TextView role, save, archive;
    ImageView back;
    LinearLayout rate_layout, AllowClockModeMobileLayout, AllowClockModeWebLayout, time_off_bank_layout, pinlayout;
    String role_txt;
    Employee employee;
    Switch tv_clock_web_switch, tv_clock_mobile_switch;
    /**
     * One progress dialog is reused for loading, saving and archiving, and each network callback
     * is responsible for dismissing it.
     */
    private ProgressDialog mSpinnerDialog;
    /**
     * Employee id from the Intent extra "id", or 0 when absent. It selects the record in the get,
     * save and archive requests and is passed to the time-off bank screen.
     */
    private int id_2;
    /**
     * Index of this employee in ActiveFragment.employeelist, defaulting to 0. archiveitem removes
     * the entry at this index after a successful archive.
     */
    int position;
    User user;
    /**
     * Holds the server's error message from a failed save so that showAlert can log and display
     * it.
     */
    String mErrorMessage;
    private ActiveDetailsViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_active_detail_);

        viewModel = new ViewModelProvider(this).get(ActiveDetailsViewModel.class);

        name = findViewById(R.id.name);
        back = findViewById(R.id.back);
        pinlayout = findViewById(R.id.pinlayout);
        role = findViewById(R.id.role);
        email = findViewById(R.id.email);
        phone = findViewById(R.id.phone);
        pin = findViewById(R.id.pin);
        save = findViewById(R.id.save);
        archive = findViewById(R.id.archive);
        hourly_rate = findViewById(R.id.hourly_rate);
        rate_layout = findViewById(R.id.rate_layout);
        AllowClockModeMobileLayout = findViewById(R.id.AllowClockModeMobileLayout);
        AllowClockModeWebLayout = findViewById(R.id.AllowClockModeWebLayout);
        time_off_bank_layout = findViewById(R.id.time_off_bank_layout);
        tv_clock_web_switch = findViewById(R.id.tv_clock_web_switch);
        tv_clock_mobile_switch = findViewById(R.id.tv_clock_mobile_switch);

        // The shared User supplies the employer id and auth token sent with every request here,
        // and its UserType decides the sync scope after archiving.
        user = User.getInstance();
        id_2 = getIntent().getIntExtra("id", 0);
        position = getIntent().getIntExtra("position", 0);
        // The launching Intent must carry an "employee" extra of type Employee; the archive
        // confirmation reads its name.
        employee = (Employee) getIntent().getExtras().get("employee");

        AllowClockModeMobileLayout.setVisibility(View.VISIBLE);
        AllowClockModeWebLayout.setVisibility(View.VISIBLE);
        pinlayout.setVisibility(View.VISIBLE);
        // The spinner is shown before getdetail starts because the getdetail callbacks dismiss it
        // on success, HTTP error and transport failure alike.
        mSpinnerDialog = new ProgressDialog(Active_detail_Activity.this);
        mSpinnerDialog.setMessage("Refreshing Please wait...");
        mSpinnerDialog.show();
        getdetail();
        // getdetail() is asynchronous, so this reads the layout's initial text; role_txt then
        // takes the loaded role in getdetail() and changes through the role picker below.
        role_txt = role.getText().toString();

        // Each option in the role dialog closes the dialog and sets both role_txt and the label,
        // and savedetail later maps that text to role codes. After getdetail runs for a user
        // without payroll permission, the role view is made non-clickable, so taps no longer open
        // this picker.
        role.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Dialog dialog = new Dialog(Active_detail_Activity.this);
                dialog.setContentView(R.layout.role_view);
                // A transparent window background lets the role_view layout draw its own shape
                // instead of sitting inside the default dialog frame.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                TextView cancel = dialog.findViewById(R.id.cancel);

                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });

                LinearLayout employee_sele = dialog.findViewById(R.id.employee_sele);
                LinearLayout manager_sele = dialog.findViewById(R.id.manager_sele);
                LinearLayout pay_manager_sele = dialog.findViewById(R.id.pay_manager_sele);

                employee_sele.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        role_txt = "Employee";
                        role.setText(role_txt);
                    }
                });

                manager_sele.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        role_txt = "Manager";
                        role.setText(role_txt);
                    }
                });

                pay_manager_sele.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        role_txt = "Payroll Manager";
                        role.setText(role_txt);

                    }
                });

                dialog.show();

            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Validation happens inside savedetail, so a tap with invalid input only marks fields with
        // errors and sends nothing.
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                savedetail();
            }
        });

        archive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Archiving asks for confirmation first. Only "Yes" shows the spinner and calls
                // archiveitem; "No" just closes the dialog.
                final AlertDialog.Builder builder = new AlertDialog.Builder(Active_detail_Activity.this);
                builder.setMessage("Are you sure you want to archive " + employee.getEmployeeName() + " ?");
                builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        mSpinnerDialog.setMessage("Please wait...");
                        mSpinnerDialog.show();
                        archiveitem();
                    }
                });

                builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

                builder.create().show();

            }
        });

        // Opens the time-off bank editor for the same employee id, using the request code
        // EmployerSettingsActivity.OVERTIME_ACTIVITY.
        time_off_bank_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(Active_detail_Activity.this, EditTimeOffBankActivity.class);
                i.putExtra("Employee_id", id_2);
                startActivityForResult(i, EmployerSettingsActivity.OVERTIME_ACTIVITY);
            }
        });


    }

    /**
     * Posts an archive request for id_2 under the current employer. On success it restarts AWS
     * sync, removes this employee from ActiveFragment's shared list, flags that list for reload
     * and closes the screen. An HTTP error shows the response message, and a transport failure
     * shows a generic toast.
     */
    private void archiveitem() {
        Call<Archive> call = Apiclient.getApiClient().create(Apiinterface.class).postarchive(
                "application/json;charset=UTF-8", "application/json", user.employer.getEmployerID(), user.AuthToken, id_2);
        call.enqueue(new Callback<Archive>() {
            @Override
            public void onResponse(@NonNull Call<Archive> call, @NonNull Response<Archive> response) {
                if (response.isSuccessful()) {
                    // isManager is only written to the log here and does not change what happens
                    // next.
                    boolean isManager = new CommanLibrary().isUserisManager();
                    Log.d("EmployeeAddActivity", "onResponse: isUserManager: " + isManager);
                    // An employee user restarts sync with their own EmployeeID; every other user
                    // type passes null for the employee.
                    if (user.UserType.equalsIgnoreCase("employee")) {
                        AwsServicesHelper.initAwsServicesAndSync(getApplicationContext(),
                                user.employer.getEmployerID(), user.EmployeeID);
                    } else {
                        AwsServicesHelper.initAwsServicesAndSync(getApplicationContext(),
                                user.employer.getEmployerID(), null);
                    }

                    // This depends on position still being this employee's index in the shared
                    // list, since it removes by index rather than by id.
                    ActiveFragment.employeelist.remove(position);
                    ActiveFragment.isactiveReloadEmployee = true;
                    finish();
                    mSpinnerDialog.dismiss();

                } else {
                    mSpinnerDialog.dismiss();
                    Toast.makeText(Active_detail_Activity.this, "" + response.message(), Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            public void onFailure(@NonNull Call<Archive> call, @NonNull Throwable t) {
                // The spinner is dismissed only if it exists and is showing, so a failure arriving
                // after it was already closed does nothing extra.
                if (mSpinnerDialog != null) {
                    if (mSpinnerDialog.isShowing()) {
                        mSpinnerDialog.dismiss();
                    }
                }
                Toast.makeText(Active_detail_Activity.this, "fail", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Fetches the record for id_2 and fills the form on success. The hourly rate is shown and
     * editable only for users with payroll permission. Other users see "****", and both the rate
     * and role fields stop taking focus and taps. The primary role code becomes a display label,
     * defaulting to Employee when absent, and role_txt is updated to match so that a save without
     * changes keeps the loaded role.
     */
    private void getdetail() {
        Call<DetailEmployee> call = Apiclient.getApiClient().create(Apiinterface.class).getdetail(
                "application/json;charset=UTF-8", "application/json", user.employer.getEmployerID(),
                user.AuthToken, id_2);
        System.out.println("@@@@@@@@@@@@@@@@@@@ employerid " + user.employer.getEmployerID());
        System.out.println("******************* id " + id_2);

        call.enqueue(new Callback<DetailEmployee>() {
            @Override
            public void onResponse(@NonNull Call<DetailEmployee> call, @NonNull Response<DetailEmployee> response) {
                if (response.isSuccessful()) {
                    mSpinnerDialog.dismiss();
                    DetailEmployee res = response.body();
                    if (res != null) {
                        name.setText(res.getName());
                        email.setText(res.getEmailAddress());
                        pin.setText(res.getTeamPin());
                        if (res.getPhone() != null) {
                            phone.setText(res.getPhone());
                        }
                        rate_layout.setVisibility(View.VISIBLE);
                        if (new CommanLibrary().userHasPayrollPermission()) {
                            hourly_rate.setFocusable(true);
                            hourly_rate.setFocusableInTouchMode(true);
                            hourly_rate.setClickable(true);
                            // For example, a rate of 12.5 shows as "$12.50". In a locale with
                            // comma decimals it shows as "$12,50", which savedetail turns back
                            // into 12.5 by stripping "$" and mapping "," to ".".
                            hourly_rate.setText(String.format("$%.02f", res.getHourlyRate()));
                        } else {
                            // savedetail parses the rate only for users with payroll permission,
                            // so this placeholder is never sent as a rate.
                            hourly_rate.setText("****");
                            hourly_rate.setFocusable(false);
                            hourly_rate.setFocusableInTouchMode(false);
                            hourly_rate.setClickable(false);
                            role.setFocusable(false);
                            role.setFocusableInTouchMode(false);
                            role.setClickable(false);
                        }
                        // A non-null role code other than the three known ones leaves the label as
                        // it already was, and role_txt then copies that text.
                        if (res.getPrimaryRole() != null) {
                            if (res.getPrimaryRole().equalsIgnoreCase("ROLE_MANAGER")) {
                                role.setText("Manager");
                            } else if (res.getPrimaryRole().equalsIgnoreCase("ROLE_EMPLOYEE")) {
                                role.setText("Employee");
                            } else if (res.getPrimaryRole().equalsIgnoreCase("ROLE_PAYROLL_MANAGER")) {
                                role.setText("Payroll Manager");
                            }
                        } else {
                            role.setText("Employee");
                        }
                        role_txt = role.getText().toString();

                        authorities = res.getAuthorities();

                        // If the response has no permissions, permissionList keeps its previous
                        // contents, which start out empty.
                        if (res.getPermissions() != null) {
                            permissionList = res.getPermissions();
                        }

                        // Switches are only turned off here, never on, so a switch with no
                        // matching code keeps its layout default. Both the general and the mobile
                        // time-entry codes uncheck the mobile switch. On save, an unchecked mobile
                        // switch is sent as DISALLOW_EMPLOYEE_MOBILE_TIMEENTRY, so a loaded
                        // DISALLOW_EMPLOYEE_TIMEENTRY is written back under the mobile code.
                        if (permissionList.size() > 0) {
                            for (int i = 0; i < permissionList.size(); i++) {
                                if (permissionList.get(i).getPermissionId().equalsIgnoreCase("DISALLOW_EMPLOYEE_TIMEENTRY")) {
                                    tv_clock_mobile_switch.setChecked(false);

                                } else if (permissionList.get(i).getPermissionId().equalsIgnoreCase("DISALLOW_EMPLOYEE_MOBILE_TIMEENTRY")) {
                                    tv_clock_mobile_switch.setChecked(false);
                                } else if (permissionList.get(i).getPermissionId().equalsIgnoreCase("DISALLOW_EMPLOYEE_WEB_TIMEENTRY")) {
                                    tv_clock_web_switch.setChecked(false);
                                }
                            }
                        }
                    }
                } else {
                    mSpinnerDialog.dismiss();
                    Toast.makeText(Active_detail_Activity.this, "" + response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<DetailEmployee> call, @NonNull Throwable t) {
                mSpinnerDialog.dismiss();
                Toast.makeText(Active_detail_Activity.this, "fail", Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * authorities and permissionList hold the lists from the last loaded record.
     */
    List<Authority> authorities = new ArrayList<>();
    List<Permission> permissionList = new ArrayList<>();
    /**
     * mRole and array1 are cleared and rebuilt on every save, so nothing from an earlier attempt
     * carries over.
     */
    private List<String> mRole = new ArrayList<>();
    private List<String> array1 = new ArrayList<>();

    /**
     * Checks the form, builds an EmpSaveBody and sends it for id_2. An invalid email stops at
     * once, while phone and rate errors only set cancel, so both fields can be flagged in one pass
     * before nothing is sent. Success refreshes AWS sync, flags both employee lists for reload and
     * closes the screen. A server error is parsed into mErrorMessage and shown by showAlert.
     */
    private void savedetail() {
        Apiinterface apiinterface = Apiclient.getApiClient().create(Apiinterface.class);

        boolean cancel = false;
        EmpSaveBody empSaveBody = new EmpSaveBody();
        // Check for a valid email id
        if (!Const.isValidEmailNotUserName(email.getText().toString())) {
            email.setError(getString(R.string.error_invalid_email));
            email.requestFocus();
            return;
        } else {
            // If the email passes the check but is empty, no email is set on the body.
            if (!TextUtils.isEmpty(email.getText().toString()))
                empSaveBody.setEmailAddress(email.getText().toString());
        }

        // Manager and Payroll Manager also carry ROLE_EMPLOYEE; for example, "Manager" sends
        // [ROLE_MANAGER, ROLE_EMPLOYEE]. A role_txt that matches none of the three labels sends an
        // empty list.
        mRole.clear();
        if (role_txt.equalsIgnoreCase("Manager")) {
            mRole.add("ROLE_MANAGER");
            mRole.add("ROLE_EMPLOYEE");
        } else if (role_txt.equalsIgnoreCase("Employee")) {
            mRole.add("ROLE_EMPLOYEE");
        } else if (role_txt.equalsIgnoreCase("Payroll Manager")) {
            mRole.add("ROLE_PAYROLL_MANAGER");
            mRole.add("ROLE_EMPLOYEE");
        }
        empSaveBody.setAuthorities(mRole);
        empSaveBody.setName(name.getText().toString());

        String phoneno = phone.getText().toString();
        // A non-empty number must match one of the three Const phone patterns. An empty field is
        // set on the body as an empty string without any pattern check.
        if (phoneno != null && !phoneno.equalsIgnoreCase("")) {
            if (phoneno.matches(Const.PHONE1.pattern()) || phoneno.matches(Const.PHONE2.pattern()) || phoneno.matches(Const.PHONE3.pattern())) {
                empSaveBody.setPhone(phoneno);
            } else {
                phone.setError("This phone number is invalid");
                cancel = true;
            }
        } else {
            empSaveBody.setPhone(phoneno);
        }

        // The PIN is sent exactly as typed, with no validation.
        empSaveBody.setTeamPin(pin.getText().toString());

        // Each switch that is off adds its DISALLOW code, so two switches that are on send an
        // empty permission list.
        array1.clear();
        if (!tv_clock_mobile_switch.isChecked()) {
            array1.add("DISALLOW_EMPLOYEE_MOBILE_TIMEENTRY");
        }
        if (!tv_clock_web_switch.isChecked()) {
            array1.add("DISALLOW_EMPLOYEE_WEB_TIMEENTRY");
        }

        empSaveBody.setPermissions(array1);

        // The rate is parsed only when the user has payroll permission, so the "****" shown to
        // other users never reaches the parser and no rate is set for them.
        String hRate = hourly_rate.getText().toString();
        if (!TextUtils.isEmpty(hRate)) {
            if (new CommanLibrary().userHasPayrollPermission()) {
                // "$12.50" becomes 12.5 here, and a comma decimal is read as a point. Any text
                // that is not a number after stripping "$" cancels the save.
                try {
                    empSaveBody.setHourlyRate(Double.valueOf(hRate.replace("$", "").replace(",", ".").trim()));
                } catch (NumberFormatException e) {
                    hourly_rate.setError("This hourly rate is invalid");
                    cancel = true;
                }
            }
        }
        // Only send the update when the phone number and hourly rate passed validation
        if (!cancel) {
            mSpinnerDialog.setMessage("Refreshing Please wait...");
            mSpinnerDialog.show();

            // The request targets the same employer, token and id_2 used to load the record.
            Call<DetailEmployee> call = apiinterface.senddetail(
                    "application/json;charset=UTF-8", "application/json", user.employer.getEmployerID(),
                    user.AuthToken, id_2, empSaveBody);

            call.enqueue(new Callback<DetailEmployee>() {
                @Override
                public void onResponse(@NonNull Call<DetailEmployee> call, @NonNull Response<DetailEmployee> response) {
                    if (response.isSuccessful()) {
                        boolean isManager = new CommanLibrary().isUserisManager();
                        Log.d("EmployeeAddActivity", "onResponse: isUserManager: " + isManager);
                        // After a successful save, AWS sync actions are refreshed before the
                        // spinner is closed and both list fragments are told to reload.
                        AwsServicesHelper.refreshSyncActions(getApplicationContext());
                        mSpinnerDialog.dismiss();
                        EmployeeListFragment.isReloadEmployee = true;
                        ActiveFragment.isactiveReloadEmployee = true;
                        finish();
                    } else {
                        // The error body is parsed into an APIError, and its message is stored in
                        // mErrorMessage before showAlert reads it.
                        APIError apiError = ErrorUtils.parseError(response);
                        System.out.println("&&&&&&&&&&&&&&& " + apiError.status());
                        mErrorMessage = apiError.message();
                        showAlert();
                        mSpinnerDialog.dismiss();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<DetailEmployee> call, @NonNull Throwable t) {
                    mSpinnerDialog.dismiss();
                    Toast.makeText(Active_detail_Activity.this, "fail", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Logs the current mErrorMessage as an exception metric, then shows it in a dialog through
     * AlertDlgBuilder. It reads the field rather than taking a parameter, so mErrorMessage must be
     * set before this call.
     */
    private void showAlert() {

        LogMetricsService.LogException("ShowAlert: " + mErrorMessage);

        AlertDlgBuilder alertDialog = new AlertDlgBuilder();
        alertDialog.ShowAlert(this, mErrorMessage);

    }

}
