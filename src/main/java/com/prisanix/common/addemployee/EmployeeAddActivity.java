package com.prisanix.common.addemployee;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.prisanix.common.AlertDlgBuilder;
import com.prisanix.common.CommanLibrary;
import com.prisanix.common.EmpBody;
import com.prisanix.common.R;
import com.prisanix.common.TimeOffBankActivity;
import com.prisanix.common.User;
import com.prisanix.common.databinding.ActivityEmployeeAddBinding;
import com.prisanix.common.model3.Addempdata;
import com.prisanix.common.util.Const;
import com.prisanix.service.AwsServicesHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * Adds an employee: name, email (with or without an invitation), phone, team PIN, role, hourly
 * rate, clock permissions and, through TimeOffBankActivity, the yearly PTO and sick banks. The
 * employee is sent with POST /api/v1/employer/employee; the banks, which need the new employee's
 * id, follow with POST api/v1/timeoff-bank/employee/{id}. Returns RESULT_OK once the employee is
 * added, which makes the employee list (request code 0) reload.
 */
@AndroidEntryPoint
public class EmployeeAddActivity extends Hilt_EmployeeAddActivity {

    /** Request code of TimeOffBankActivity, which returns the banks as its payloadArray extra. */
    static final int REQUEST_TIME_OFF_BANK = 201;

    static final String ROLE_EMPLOYEE = "Employee";
    static final String ROLE_MANAGER = "Manager";
    static final String ROLE_PAYROLL_MANAGER = "Payroll Manager";

    ActivityEmployeeAddBinding binding;
    private EmployeeAddViewModel addViewModel;
    private ProgressDialog mSpinnerDialog;
    User user;
    /** The label of the chosen role, mapped to authorities when the employee is sent. */
    String role_txt = ROLE_EMPLOYEE;
    /** The banks TimeOffBankActivity returned (PTO, then sick), or null when none was entered. */
    List<Map<String, Object>> timeOffBankPayload;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEmployeeAddBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitle("Add Employee");

        if (savedInstanceState != null) {
            role_txt = savedInstanceState.getString("role_txt", ROLE_EMPLOYEE);
            Object payload = savedInstanceState.getSerializable("timeOffBankPayload");
            if (payload instanceof List) {
                timeOffBankPayload = (List<Map<String, Object>>) payload;
            }
        }

        user = User.getInstance();
        addViewModel = new ViewModelProvider(this).get(EmployeeAddViewModel.class);

        mSpinnerDialog = new ProgressDialog(this);
        mSpinnerDialog.setMessage("Please wait...");
        mSpinnerDialog.setCancelable(false);

        // New employees may clock in from the app and from the web until a switch says otherwise,
        // and get an invitation by email.
        binding.AllowClockModeMobileLayout.setVisibility(View.VISIBLE);
        binding.AllowClockModeWebLayout.setVisibility(View.VISIBLE);
        binding.tvClockMobileSwitch.setChecked(true);
        binding.tvClockWebSwitch.setChecked(true);
        binding.switchAddEmployeeBlock.setChecked(false);
        binding.switchAddEmployeeInvite.setChecked(true);
        binding.editTextRole.setText(role_txt);

        // Only employers and payroll managers set pay and roles (as on the employee's details
        // screen); anyone else adds employees with the Employee role and no rate.
        if (new CommanLibrary().userHasPayrollPermission()) {
            binding.inputLayoutRate.setVisibility(View.VISIBLE);
            binding.editTextRole.setClickable(true);
            binding.editTextRole.setOnClickListener(v -> showRolePicker());
        } else {
            binding.inputLayoutRate.setVisibility(View.GONE);
            binding.editTextRole.setClickable(false);
        }

        // A blocked employee may not clock in at all, so the per-device switches are hidden.
        binding.switchAddEmployeeBlock.setOnCheckedChangeListener((buttonView, isChecked) ->
                binding.switchmode.setVisibility(isChecked ? View.GONE : View.VISIBLE));

        binding.timeOffBankLayout.setOnClickListener(v -> {
            Intent intent = new Intent(EmployeeAddActivity.this, TimeOffBankActivity.class);
            startActivityForResult(intent, REQUEST_TIME_OFF_BANK);
        });

        binding.buttonAddEmployeeCancel.setOnClickListener(v -> finish());
        binding.buttonAddEmployee.setOnClickListener(v -> attemptAdd());

        addViewModel.isLoading().observe(this, loading -> {
            if (Boolean.TRUE.equals(loading)) {
                if (!mSpinnerDialog.isShowing()) {
                    mSpinnerDialog.show();
                }
            } else if (mSpinnerDialog.isShowing()) {
                mSpinnerDialog.dismiss();
            }
        });
        addViewModel.getEmployeeAddedEvent().observe(this, this::onEmployeeAdded);
        addViewModel.getAddFailedEvent().observe(this, message ->
                new AlertDlgBuilder().ShowAlert(EmployeeAddActivity.this,
                        TextUtils.isEmpty(message) ? "The employee could not be added." : message));
        addViewModel.getTimeOffBankSavedEvent().observe(this, saved -> {
            if (!Boolean.TRUE.equals(saved)) {
                Toast.makeText(EmployeeAddActivity.this,
                        "The employee was added, but the time off bank could not be saved.",
                        Toast.LENGTH_LONG).show();
            }
            finishAdded();
        });
    }

    /** The role dialog of the employee's details screen: Employee, Manager or Payroll Manager. */
    private void showRolePicker() {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.role_view);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        TextView cancel = dialog.findViewById(R.id.cancel);
        cancel.setOnClickListener(v -> dialog.dismiss());
        LinearLayout employee_sele = dialog.findViewById(R.id.employee_sele);
        LinearLayout manager_sele = dialog.findViewById(R.id.manager_sele);
        LinearLayout pay_manager_sele = dialog.findViewById(R.id.pay_manager_sele);
        employee_sele.setOnClickListener(v -> {
            dialog.dismiss();
            setRole(ROLE_EMPLOYEE);
        });
        manager_sele.setOnClickListener(v -> {
            dialog.dismiss();
            setRole(ROLE_MANAGER);
        });
        pay_manager_sele.setOnClickListener(v -> {
            dialog.dismiss();
            setRole(ROLE_PAYROLL_MANAGER);
        });
        dialog.show();
    }

    void setRole(String role) {
        role_txt = role;
        binding.editTextRole.setText(role);
    }

    /**
     * Checks the form and sends it. The name is required; the email is required (and must be an
     * email address) when an invitation is to be sent, and otherwise checked only when given; a
     * phone number must match one of Const's phone patterns; a rate must be a number.
     */
    void attemptAdd() {
        binding.inputLayoutAddEmployeeName.setError(null);
        binding.inputLayoutAddEmployeeEmail.setError(null);
        binding.inputLayoutAddEmployeePhone.setError(null);
        binding.inputLayoutRate.setError(null);

        String name = binding.editTextAddEmployeeName.getText().toString().trim();
        String email = binding.editTextAddEmployeeEmail.getText().toString().trim();
        String phone = binding.editTextAddEmployeePhone.getText().toString().trim();
        String pin = binding.editTextAddpin.getText().toString().trim();
        String rate = binding.editTextHourlyRate.getText().toString().replace("$", "").trim();
        boolean invite = binding.switchAddEmployeeInvite.isChecked();

        View focus = null;
        if (TextUtils.isEmpty(name)) {
            binding.inputLayoutAddEmployeeName.setError(getString(R.string.error_field_required));
            focus = binding.editTextAddEmployeeName;
        }
        if (TextUtils.isEmpty(email)) {
            if (invite) {
                binding.inputLayoutAddEmployeeEmail.setError(getString(R.string.error_field_required));
                if (focus == null) focus = binding.editTextAddEmployeeEmail;
            }
        } else if (!Const.isValidEmailNotUserName(email)) {
            binding.inputLayoutAddEmployeeEmail.setError(getString(R.string.error_invalid_email));
            if (focus == null) focus = binding.editTextAddEmployeeEmail;
        }
        if (!TextUtils.isEmpty(phone) && !(phone.matches(Const.PHONE1.pattern())
                || phone.matches(Const.PHONE2.pattern()) || phone.matches(Const.PHONE3.pattern()))) {
            binding.inputLayoutAddEmployeePhone.setError("This phone number is invalid");
            if (focus == null) focus = binding.editTextAddEmployeePhone;
        }
        Double hourlyRate = null;
        if (binding.inputLayoutRate.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(rate)) {
            try {
                hourlyRate = Double.valueOf(rate);
            } catch (NumberFormatException e) {
                binding.inputLayoutRate.setError("This rate is invalid");
                if (focus == null) focus = binding.editTextHourlyRate;
            }
        }
        if (focus != null) {
            focus.requestFocus();
            return;
        }

        EmpBody body = new EmpBody();
        body.setName(name);
        if (!TextUtils.isEmpty(email)) {
            body.setEmailAddress(email);
        }
        if (!TextUtils.isEmpty(phone)) {
            body.setPhone(phone);
        }
        if (!TextUtils.isEmpty(pin)) {
            body.setTeamPin(pin);
        }
        body.setHourlyRate(hourlyRate);
        body.setAuthorities(authoritiesOf(role_txt));
        body.setPermissions(permissions());
        body.setSendInvite(invite);

        addViewModel.addEmployee(user.employer.getEmployerID(), user.AuthToken, body);
    }

    /** Manager and Payroll Manager also carry ROLE_EMPLOYEE, as on the details screen. */
    static List<String> authoritiesOf(String role) {
        List<String> roles = new ArrayList<>();
        if (ROLE_MANAGER.equalsIgnoreCase(role)) {
            roles.add("ROLE_MANAGER");
            roles.add("ROLE_EMPLOYEE");
        } else if (ROLE_PAYROLL_MANAGER.equalsIgnoreCase(role)) {
            roles.add("ROLE_PAYROLL_MANAGER");
            roles.add("ROLE_EMPLOYEE");
        } else {
            roles.add("ROLE_EMPLOYEE");
        }
        return roles;
    }

    /** The DISALLOW_* permissions the switches imply; none when every switch allows. */
    List<String> permissions() {
        List<String> permissions = new ArrayList<>();
        if (binding.switchAddEmployeeBlock.isChecked()) {
            permissions.add("DISALLOW_EMPLOYEE_TIMEENTRY");
        } else {
            if (!binding.tvClockMobileSwitch.isChecked()) {
                permissions.add("DISALLOW_EMPLOYEE_MOBILE_TIMEENTRY");
            }
            if (!binding.tvClockWebSwitch.isChecked()) {
                permissions.add("DISALLOW_EMPLOYEE_WEB_TIMEENTRY");
            }
        }
        return permissions;
    }

    /**
     * The employee is added: team chat's sync actions are refreshed, and the banks entered, if
     * any, are stored for the new employee before the screen closes. (The screens that started
     * this one reload their lists on its RESULT_OK.)
     */
    private void onEmployeeAdded(Addempdata reply) {
        AwsServicesHelper.refreshSyncActions(getApplicationContext());

        Integer newId = reply != null && reply.getEmployee() != null ? reply.getEmployee().getId() : null;
        if (timeOffBankPayload != null && !timeOffBankPayload.isEmpty() && newId != null) {
            addViewModel.saveTimeOffBank(user.employer.getEmployerID(), user.AuthToken, newId,
                    timeOffBankPayload);
        } else {
            finishAdded();
        }
    }

    private void finishAdded() {
        Toast.makeText(this, "Employee added", Toast.LENGTH_SHORT).show();
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("role_txt", role_txt);
        if (timeOffBankPayload != null) {
            outState.putSerializable("timeOffBankPayload", new ArrayList<>(timeOffBankPayload));
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_TIME_OFF_BANK && resultCode == Activity.RESULT_OK && data != null) {
            Object payload = data.getSerializableExtra("payloadArray");
            if (payload instanceof List) {
                timeOffBankPayload = (List<Map<String, Object>>) payload;
            }
        }
    }
}
