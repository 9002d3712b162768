/*
 * Robolectric tests for the employer's home list, which also supply the sign-in helpers that the
 * other screen tests build on. openHome signs in through SignIn.as, stamps today's date as the
 * licence expiry in shared preferences and builds the home activity from the intent returned by
 * the sign-in. openHomeAsOwner adds a wait for a non-empty list, and rows flattens the list into
 * text for one-line assertions. The tests seed the store or a new employer first, then open the
 * home and compare rows, dialogs or started activities.
 */
package com.prisanix.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.prisanix.common.addemployee.EmployeeAddActivity;
import com.prisanix.testing.Backend;
import com.prisanix.testing.SignIn;
import com.prisanix.testing.Tap;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

/** The employer's home: the employee list with who is clocked in; adding stays behind the licence. */
@RunWith(RobolectricTestRunner.class)
public class EmployeeListActivityTest {

  /**
   * The stub server that these tests seed and inspect comes from this rule.
   */
  @Rule
  public final Backend backend = new Backend();

  /**
   * Signs the owner in and opens the home screen the sign-in started, behind the daily licence
   * check: today's check is stamped as done, as the check leaves it.
   */
  public static EmployeeListActivity openHomeAsOwner() {
    EmployeeListActivity activity = openHome("owner@acme.example", "owner-pass-1");
    ListView list = activity.findViewById(R.id.employee_listview);
    // The wait ends only when the adapter exists and has at least one row, so callers can safely
    // index rows.
    SignIn.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
    return activity;
  }

  private static EmployeeListActivity openHome(String email, String password) {
    // SignIn.as returns the intent from which the home screen is built.
    Intent home = SignIn.as(email, password);
    // Today's date in dd-MM-yyyy is committed synchronously before the activity is built, so the
    // activity reads it during setup.
    RuntimeEnvironment.getApplication().getSharedPreferences("prisanix-Pref", Context.MODE_PRIVATE).edit()
        .putString("EXPIRATION_DATE", new SimpleDateFormat("dd-MM-yyyy").format(new Date())).commit();
    // setup() runs the full lifecycle up to visible.
    return Robolectric.buildActivity(EmployeeListActivity.class, home).setup().get();
  }

  /** The texts of the list's rows: "name: clock state". */
  public static String rows(ListView list) {
    // Each row becomes "name: clock text" followed by a newline, so a two-row list yields two such
    // lines.
    StringBuilder rows = new StringBuilder();
    for (int i = 0; i < list.getAdapter().getCount(); i++) {
      // Passing null as convertView inflates and binds a fresh row for each position, independent
      // of what is laid out on screen.
      View row = list.getAdapter().getView(i, null, list);
      rows.append(((TextView) row.findViewById(R.id.employee_name)).getText()).append(": ")
          .append(((TextView) row.findViewById(R.id.clockInTextView)).getText()).append("\n");
    }
    return rows.toString();
  }

  @Test
  public void employerSeesTheEmployeesAndWhoIsClockedIn() {
    // One active NORMAL entry for employee 102 marks the second row as clocked in, while the
    // others stay clocked out.
    JsonObject entry = new JsonObject();
    entry.addProperty("employerId", 1);
    entry.addProperty("employeeId", 102);
    entry.addProperty("timeEntryType", "NORMAL");
    entry.addProperty("clockInIso8601", "2026-01-05T08:00:00Z");
    entry.addProperty("clockOutIso8601", "2026-01-05T08:00:00Z");
    entry.addProperty("isActiveClockIn", true);
    entry.addProperty("isActiveBreak", false);
    entry.add("dataTags", new JsonArray());
    backend.server().store().insert("timeEntries", entry);

    EmployeeListActivity activity = openHomeAsOwner();

    // The expected string fixes both the row order and each clock state.
    assertEquals("Mia Manager: Clocked Out\nEli Employee: Clocked In\nEva Employee: Clocked Out\n",
        rows(activity.findViewById(R.id.employee_listview)));
  }

  @Test
  public void addEmployeeStaysBehindTheRefusedLicence() {
    EmployeeListActivity activity = openHomeAsOwner();
    // Clearing the started activities ensures that the final null check sees only what the menu
    // tap started.
    shadowOf(activity).clearNextStartedActivities();

    shadowOf(activity).clickMenuItem(R.id.menu_add_employee);
    // The dialog is created after an asynchronous reply, so the test waits for it to appear rather
    // than asserting at once.
    SignIn.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);

    assertEquals("There was an error connecting to the server. Please try again later",
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    // Only the error is shown, and the add screen is never started.
    assertNull(shadowOf(activity).getNextStartedActivity());
  }

  @Test
  public void employeeAddedFromTheEmptyHomeShowsOnReturn() {
    // A new employer with no employees makes the home show its empty layout.
    backend.server().store().addEmployer("Solo Shop", "Retail", "solo@shop.example", "solo-pass-1");
    EmployeeListActivity home = openHome("solo@shop.example", "solo-pass-1");
    View empty = home.findViewById(R.id.layout_emptyEmployeeList);
    SignIn.waitFor(() -> empty.getVisibility() == View.VISIBLE);

    Tap.on(home.findViewById(R.id.imageView_addEmployee));
    Intent started = shadowOf(home).getNextStartedActivity();
    // The add screen is built from the intent the home started, so it receives whatever extras the
    // home put in.
    EmployeeAddActivity add = Robolectric.buildActivity(EmployeeAddActivity.class, started).setup().get();
    ((EditText) add.findViewById(R.id.editText_addEmployee_name)).setText("Nia New");
    ((EditText) add.findViewById(R.id.editText_addEmployee_email)).setText("nia@shop.example");
    Tap.on(add.findViewById(R.id.button_add_employee));
    // Finishing marks the add as done on the server side of the flow.
    SignIn.waitFor(add::isFinishing);
    // Robolectric does not route results between activities built separately, so the add screen's
    // result code and intent are handed back by hand.
    shadowOf(home).receiveResult(started, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());

    ListView list = home.findViewById(R.id.employee_listview);
    // The list is checked only once its adapter holds the single new row, and the empty layout
    // must then be gone.
    SignIn.waitFor(() -> list.getAdapter().getCount() == 1);
    assertEquals("Nia New: Clocked Out\n", rows(list));
    assertEquals(View.GONE, empty.getVisibility());
  }
}
