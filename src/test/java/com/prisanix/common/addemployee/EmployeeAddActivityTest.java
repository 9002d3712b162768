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
import com.prisanix.common.EmployeeListActivity;
import com.prisanix.common.EmployeeListActivityTest;
import com.prisanix.common.R;
import com.prisanix.stubserver.Mail;
import com.prisanix.stubserver.Store;
import com.prisanix.testing.Backend;
import com.prisanix.testing.SignIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Adding an employee from the employer's home, behind the licence check of "Add employee". */
@RunWith(RobolectricTestRunner.class)
public class EmployeeAddActivityTest {

  @Rule
  public final Backend backend = new Backend();

  @Test
  public void addedEmployeeIsInvitedAndListed() {
    EmployeeListActivity home = EmployeeListActivityTest.openHomeAsOwner();
    // Where the licence check lets "Add employee" through, the list fragment starts this screen.
    Fragment list = home.getSupportFragmentManager().findFragmentById(R.id.contentFragment);
    list.startActivityForResult(new Intent(home, EmployeeAddActivity.class), 0);
    Intent started = shadowOf(home).getNextStartedActivity();
    EmployeeAddActivity add = Robolectric.buildActivity(EmployeeAddActivity.class, started).setup().get();

    // A missing name and a bad email are refused before anything is sent.
    ((EditText) add.findViewById(R.id.editText_addEmployee_email)).setText("nia@");
    add.findViewById(R.id.button_add_employee).performClick();
    assertEquals(add.getString(R.string.error_field_required),
        ((TextInputLayout) add.findViewById(R.id.input_layout_addEmployee_name)).getError());
    assertEquals(add.getString(R.string.error_invalid_email),
        ((TextInputLayout) add.findViewById(R.id.input_layout_addEmployee_email)).getError());

    ((EditText) add.findViewById(R.id.editText_addEmployee_name)).setText("Nia New");
    ((EditText) add.findViewById(R.id.editText_addEmployee_email)).setText("nia@acme.example");
    add.findViewById(R.id.button_add_employee).performClick();
    SignIn.waitFor(add::isFinishing);

    assertEquals("Employee added", ShadowToast.getTextOfLatestToast());
    assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
    Store.Employee nia = backend.server().store().employee(104);
    assertEquals("Nia New", nia.employeeName);
    Mail invite = backend.server().outbox().get(0);
    assertEquals("nia@acme.example", invite.to);

    shadowOf(home).receiveResult(started, Activity.RESULT_OK, null);
    ListView employees = home.findViewById(R.id.employee_listview);
    SignIn.waitFor(() -> employees.getAdapter().getCount() == 4);
    assertTrue(EmployeeListActivityTest.rows(employees).contains("Nia New: Clocked Out"));
  }
}
