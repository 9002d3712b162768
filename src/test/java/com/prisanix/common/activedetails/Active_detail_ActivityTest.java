/*
 * Opens Eli's details as the owner from the employees screen, changes the fields and the role, and
 * checks what the stub store saved. A second test checks that a malformed phone number stops the
 * save on the screen itself, without sending anything.
 */
package com.prisanix.common.activedetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import com.prisanix.common.EmployeeListActivityTest;
import com.prisanix.common.EmployeesActivityTest;
import com.prisanix.common.R;
import com.prisanix.stubserver.Store;
import com.prisanix.testing.Backend;
import com.prisanix.testing.SignIn;
import com.prisanix.testing.Tap;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** An employee's details, opened from the active employees: edit them and the role. */
@RunWith(RobolectricTestRunner.class)
public class Active_detail_ActivityTest {

  @Rule
  public final Backend backend = new Backend();

  @Test
  public void editedDetailsAndRoleAreSaved() {
    // Opens Eli's details through the employees screen test helpers.
    Active_detail_Activity eli = EmployeesActivityTest.openDetails(EmployeesActivityTest.openEmployeesAsOwner(), 3, 0);
    assertEquals("eli@acme.example", ((TextView) eli.findViewById(R.id.email)).getText().toString());
    assertEquals("Employee", ((TextView) eli.findViewById(R.id.role)).getText().toString());

    ((EditText) eli.findViewById(R.id.name)).setText("Eli Lead");
    ((EditText) eli.findViewById(R.id.phone)).setText("555-555-1234");
    ((EditText) eli.findViewById(R.id.hourly_rate)).setText("$21.50");
    ((Switch) eli.findViewById(R.id.tv_clock_web_switch)).setChecked(false);
    // The role field opens a chooser dialog, and its manager choice sets the new role.
    Tap.on(eli.findViewById(R.id.role));
    Tap.on(ShadowDialog.getLatestDialog().findViewById(R.id.manager_sele));
    Tap.on(eli.findViewById(R.id.save));
    // Waits for the screen to close after the save; the store checks below show the outcome.
    SignIn.waitFor(eli::isFinishing);

    Store.Employee stored = backend.server().store().employee(102);
    assertEquals("Eli Lead", stored.employeeName);
    assertEquals("555-555-1234", stored.phone);
    // The typed "$21.50" is saved as the number 21.5.
    assertEquals(21.5, stored.hourlyRate, 0.001);
    assertEquals("ROLE_MANAGER", stored.primaryRole);
    // Turning the web clock switch off is stored as Eli's first employee permission.
    assertEquals("DISALLOW_EMPLOYEE_WEB_TIMEENTRY", backend.server().store()
        .rows("employeePermissions", "employeeId", 102).get(0).get("permissionId").getAsString());
  }

  @Test
  public void badPhoneNumberIsRefusedBeforeSaving() {
    Active_detail_Activity eli = EmployeesActivityTest.openDetails(EmployeesActivityTest.openEmployeesAsOwner(), 3, 0);

    ((EditText) eli.findViewById(R.id.phone)).setText("12-34");
    Tap.on(eli.findViewById(R.id.save));

    // The error is set on the phone field itself.
    assertEquals("This phone number is invalid", ((EditText) eli.findViewById(R.id.phone)).getError().toString());
    // Nothing is sent: the save's spinner stays closed and the screen open.
    assertFalse(ShadowDialog.getLatestDialog().isShowing());
    assertFalse(eli.isFinishing());
  }
}
