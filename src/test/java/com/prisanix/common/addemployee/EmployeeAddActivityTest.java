/*
 * Walks the employer's add-employee screen from its start by the employee list fragment to the
 * saved employee. Along the way it covers the field checks, a time-off bank set on its own screen
 * and handed back as a result, the stored employee with invite mail and banks, and the list
 * refreshed once the result returns. A second test checks that the chosen role survives recreating
 * the screen. Each screen is built from the intent the previous one recorded, and results are fed
 * back by hand with receiveResult.
 */
package com.prisanix.common.addemployee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.prisanix.common.EmployeeListActivity;
import com.prisanix.common.EmployeeListActivityTest;
import com.prisanix.common.R;
import com.prisanix.common.TimeOffBankActivity;
import com.prisanix.common.User;
import com.prisanix.stubserver.Mail;
import com.prisanix.stubserver.Store;
import com.prisanix.testing.Backend;
import com.prisanix.testing.SignIn;
import com.prisanix.testing.Tap;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Adding an employee, with their time-off bank, from the employer's home, behind the licence check of "Add employee". */
@RunWith(RobolectricTestRunner.class)
public class EmployeeAddActivityTest {

  @Rule
  public final Backend backend = new Backend();

  @Test
  public void addedEmployeeIsInvitedAndListed() {
    EmployeeListActivity home = EmployeeListActivityTest.openHomeAsOwner();
    // Where the licence check lets "Add employee" through, the list fragment starts this screen.
    Fragment list = home.getSupportFragmentManager().findFragmentById(R.id.contentFragment);
    // Started through the fragment, so the home activity records the start.
    list.startActivityForResult(new Intent(home, EmployeeAddActivity.class), 0);
    Intent started = shadowOf(home).getNextStartedActivity();
    EmployeeAddActivity add = Robolectric.buildActivity(EmployeeAddActivity.class, started).setup().get();

    // A missing name and a bad email are refused before anything is sent.
    ((EditText) add.findViewById(R.id.editText_addEmployee_email)).setText("nia@");
    // First try, with an empty name and "nia@" as the email.
    Tap.on(add.findViewById(R.id.button_add_employee));
    assertEquals(add.getString(R.string.error_field_required),
        ((TextInputLayout) add.findViewById(R.id.input_layout_addEmployee_name)).getError());
    assertEquals(add.getString(R.string.error_invalid_email),
        ((TextInputLayout) add.findViewById(R.id.input_layout_addEmployee_email)).getError());

    // The time-off bank, behind the TIME_OFF feature of a paid plan: as a licence check granting it leaves the user.
    List<String> features = User.getInstance().subscription_enabledFeatures;
    User.getInstance().subscription_enabledFeatures = new ArrayList<>(Collections.singletonList("TIME_OFF"));
    // With TIME_OFF enabled, the bank row starts the bank screen.
    Tap.on(add.findViewById(R.id.time_off_bank_layout));
    Intent bankIntent = shadowOf(add).getNextStartedActivity();
    TimeOffBankActivity bank = Robolectric.buildActivity(TimeOffBankActivity.class, bankIntent).setup().get();
    ((EditText) bank.findViewById(R.id.edittext_yearly_pto)).setText("40");
    ((EditText) bank.findViewById(R.id.edittext_yearly_sick)).setText("16");
    // The bank screen's menu action saves 40 hours of PTO and 16 of sick time as its result.
    shadowOf(bank).clickMenuItem(R.id.action_button);
    User.getInstance().subscription_enabledFeatures = features;
    // Hands that result to the add screen, as the system would on return.
    shadowOf(add).receiveResult(bankIntent, shadowOf(bank).getResultCode(), shadowOf(bank).getResultIntent());

    ((EditText) add.findViewById(R.id.editText_addEmployee_name)).setText("Nia New");
    ((EditText) add.findViewById(R.id.editText_addEmployee_email)).setText("nia@acme.example");
    // Second try, with a valid name and email.
    Tap.on(add.findViewById(R.id.button_add_employee));
    SignIn.waitFor(add::isFinishing);

    assertEquals("Employee added", ShadowToast.getTextOfLatestToast());
    assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
    // The new employee gets id 104, following the three already listed.
    Store.Employee nia = backend.server().store().employee(104);
    assertEquals("Nia New", nia.employeeName);
    // The first mail in the outbox is the invite to the new address.
    Mail invite = backend.server().outbox().get(0);
    assertEquals("nia@acme.example", invite.to);
    List<JsonObject> banks = backend.server().store().rows("timeOffBanks", "employeeId", 104);
    // Banks come in order, PAID_PTO then PAID_SICK, with hours as JSON numbers, so 40 reads as
    // 40.0.
    assertEquals("PAID_PTO 40.0", banks.get(0).get("ezTimeOffBankType").getAsString() + " " + banks.get(0).get("bankDecimalHours"));
    assertEquals("PAID_SICK 16.0", banks.get(1).get("ezTimeOffBankType").getAsString() + " " + banks.get(1).get("bankDecimalHours"));

    // Returning RESULT_OK to the home screen makes the list reload, going from three employees to
    // four.
    shadowOf(home).receiveResult(started, Activity.RESULT_OK, null);
    ListView employees = home.findViewById(R.id.employee_listview);
    SignIn.waitFor(() -> employees.getAdapter().getCount() == 4);
    assertTrue(EmployeeListActivityTest.rows(employees).contains("Nia New: Clocked Out"));
  }

  @Test
  public void chosenRoleOutlastsRotation() {
    EmployeeListActivity home = EmployeeListActivityTest.openHomeAsOwner();
    Fragment list = home.getSupportFragmentManager().findFragmentById(R.id.contentFragment);
    list.startActivityForResult(new Intent(home, EmployeeAddActivity.class), 0);
    ActivityController<EmployeeAddActivity> controller =
        Robolectric.buildActivity(EmployeeAddActivity.class, shadowOf(home).getNextStartedActivity()).setup();

    // The manager role is chosen from the role dialog before the screen is recreated, as on
    // rotation.
    Tap.on(controller.get().findViewById(R.id.editText_role));
    Tap.on(ShadowDialog.getLatestDialog().findViewById(R.id.manager_sele));
    EmployeeAddActivity add = controller.recreate().get();
    ((EditText) add.findViewById(R.id.editText_addEmployee_name)).setText("Nia New");
    ((EditText) add.findViewById(R.id.editText_addEmployee_email)).setText("nia@acme.example");
    Tap.on(add.findViewById(R.id.button_add_employee));
    SignIn.waitFor(add::isFinishing);

    // The role survives recreation and is the one saved.
    assertEquals("ROLE_MANAGER", backend.server().store().employee(104).primaryRole);
  }
}
