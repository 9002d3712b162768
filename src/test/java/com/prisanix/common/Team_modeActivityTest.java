/*
 * Tests team mode. Once an owner has signed in, Team_modeActivity reads an employee PIN from an
 * on-screen number pad and starts Employee_team_detailActivity, the employee's clock screen. The
 * helpers tap the PIN's keys, read the latest dialog's message, turn the started intent into a
 * running detail screen, and seed store rows from key/value pairs. Tests cover a wrong PIN, the
 * detail closing when the app is left, clocking in on a job with a break, notes and clock-out,
 * cancelling the job picker, the schedule and time sheet tabs, and the admin password hand-back.
 * Every wait uses TimeClock_FragmentTest.until, which runs delayed main-looper work.
 */
package com.prisanix.common;

import static com.prisanix.common.TimeClock_FragmentTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.prisanix.stubserver.Store;
import com.prisanix.testing.Backend;
import com.prisanix.testing.SignIn;
import com.prisanix.testing.Tap;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Map;

/** Team mode on a device the owner signed in on: PIN sign-in to the clock screen, admin hand-back. */
@RunWith(RobolectricTestRunner.class)
public class Team_modeActivityTest {

  /**
   * JUnit makes a new test object per test, so each test gets its own rule and store.
   */
  @Rule
  public final Backend backend = new Backend();

  /**
   * Rebuilt before each test, after the owner's sign-in.
   */
  private Team_modeActivity team;

  @Before
  public void ownerStartsTeamMode() {
    // Only the sign-in's effect is used; its intent is not launched, since team mode is built
    // directly below.
    SignIn.as("owner@acme.example", "owner-pass-1");
    team = Robolectric.buildActivity(Team_modeActivity.class).setup().get();
  }

  /** Presses the PIN's digits on the number pad. */
  private void type(String pin) {
    // The pad holds rows of keys; each child of a row is cast to Button, so a key of another type
    // would throw.
    ViewGroup keyboard = team.findViewById(R.id.numberkeyboard);
    for (char digit : pin.toCharArray()) {
      for (int row = 0; row < keyboard.getChildCount(); row++) {
        ViewGroup keys = (ViewGroup) keyboard.getChildAt(row);
        for (int i = 0; i < keys.getChildCount(); i++) {
          // Every key whose text equals the digit is tapped, so a digit on two keys would be
          // entered twice.
          if (((Button) keys.getChildAt(i)).getText().toString().equals(String.valueOf(digit))) {
            Tap.on(keys.getChildAt(i));
          }
        }
      }
    }
  }

  private static String shownMessage() {
    Dialog dialog = ShadowDialog.getLatestDialog();
    // Null when no dialog is showing or it has no standard message view, which lets until keep
    // polling.
    TextView message = dialog == null ? null : dialog.findViewById(android.R.id.message);
    return message == null ? null : message.getText().toString();
  }

  private Employee_team_detailActivity signInByPin(String pin) {
    type(pin);
    // A one-element array lets the lambda store the intent, since lambdas capture only effectively
    // final locals.
    Intent[] next = new Intent[1];
    assertTrue(until(() -> (next[0] = shadowOf(team).getNextStartedActivity()) != null));
    // The detail screen is built from the intent team mode started; the wait on the name confirms
    // that the employee's data has loaded.
    Employee_team_detailActivity detail = Robolectric.buildActivity(Employee_team_detailActivity.class, next[0]).setup().get();
    TextView name = detail.findViewById(R.id.employee_name);
    assertTrue(until(() -> "Eli Employee".equals(name.getText().toString())));
    return detail;
  }

  /**
   * Arguments alternate key, value; an odd count throws on the missing value.
   */
  private JsonObject row(String table, Object... keysAndValues) {
    JsonObject row = new JsonObject();
    for (int i = 0; i < keysAndValues.length; i += 2) {
      // Gson converts each value to JSON: numbers and booleans stay typed, and an empty Object[]
      // becomes an empty array.
      row.add((String) keysAndValues[i], new Gson().toJsonTree(keysAndValues[i + 1]));
    }
    return backend.server().store().insert(table, row);
  }

  @Test
  public void anEmployeeEntersTheirPinAndSeesTheirClockScreen() {
    // A PIN that matches no employee brings up the refusal.
    type("9999");
    assertTrue(until(() -> "The PIN is incorrect.".equals(shownMessage())));
    // The neutral button dismisses it, and the PIN's first box must then be empty again.
    Tap.on(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL));
    EditText first = team.findViewById(R.id.edit1);
    assertTrue(until(() -> first.getText().length() == 0));

    Employee_team_detailActivity detail = signInByPin("1002");
    // PIN "1002" belongs to employee 102, whose id team mode keeps in a static field.
    assertEquals(102, Team_modeActivity.employeeId);
    assertEquals(View.VISIBLE, detail.findViewById(R.id.clockin).getVisibility());
  }

  @Test
  public void theEmployeesScreenClosesWhenTheDeviceLeavesTheApp() {
    Employee_team_detailActivity detail = signInByPin("1002");
    // The device goes to its home screen: every screen still started stops, the employee's last.
    Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
    // callActivityOnStop drives onStop directly; the detail is skipped here so its stop comes
    // last.
    for (Activity started : ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)) {
      if (started != detail) {
        instrumentation.callActivityOnStop(started);
      }
    }
    instrumentation.callActivityOnStop(detail);
    assertTrue(detail.isFinishing());
  }

  @Test
  public void clocksInWithAJobTakesABreakNotesAndClocksOut() {
    // Unpaid breaks are allowed, so the break button appears after clocking in.
    row("employerOptions", "employerId", 1, "optionName", "ALLOW_RECORDING_OF_UNPAID_BREAKS", "optionValue", "1");
    JsonObject job = row("dataTags", "employerId", 1, "ezDataTagType", "JOB_CODE", "tagName", "Roofing");
    // Maps the Roofing tag to employee 102, so clock-in offers a job picker.
    row("dataTagMappings", "dataTagId", job.get("id").getAsInt(), "assignedEzEntityId", 102, "assignedEzEntityTypeName", "EMPLOYEE");
    Employee_team_detailActivity detail = signInByPin("1002");
    // Map of time entries keyed by id, read again after each tap.
    Map<Integer, JsonObject> entries = backend.server().store().table("timeEntries");

    Tap.on(detail.findViewById(R.id.clockin));
    assertTrue(until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.jobrecycler) != null));
    RecyclerView jobs = ShadowDialog.getLatestDialog().findViewById(R.id.jobrecycler);
    // A RecyclerView creates children only in layout, so measure and a 480×800 layout make its
    // first row exist before it is tapped.
    jobs.measure(0, 0);
    jobs.layout(0, 0, 480, 800);
    Tap.on(jobs.getChildAt(0));
    assertTrue(until(() -> !entries.isEmpty()));
    JsonObject entry = entries.values().iterator().next();
    assertEquals("Roofing", entry.getAsJsonArray("dataTags").get(0).getAsJsonObject().get("tagName").getAsString());

    View breakButton = detail.findViewById(R.id.btnBreak);
    assertTrue(until(() -> breakButton.getVisibility() == View.VISIBLE));
    Tap.on(breakButton);
    assertTrue(until(() -> entries.size() == 2));
    // The break is looked up as the clock-in's id plus one, which relies on the store numbering
    // rows consecutively and the break being the next row inserted.
    JsonObject onBreak = entries.get(entry.get("id").getAsInt() + 1);
    assertTrue(onBreak.get("isActiveBreak").getAsBoolean());
    View endBreak = detail.findViewById(R.id.end_btnBreak);
    assertTrue(until(() -> endBreak.getVisibility() == View.VISIBLE));
    Tap.on(endBreak);
    // Polls the break row until it is no longer active.
    assertTrue(until(() -> !onBreak.get("isActiveBreak").getAsBoolean()));

    Tap.on(detail.findViewById(R.id.ic_notes));
    Dialog notes = ShadowDialog.getLatestDialog();
    ((EditText) notes.findViewById(R.id.notes)).setText("Gutters done");
    Tap.on(notes.findViewById(R.id.save));
    // The saved note lands on the clock-in entry.
    assertTrue(until(() -> "Gutters done".equals(entry.get("notes").getAsString())));

    View clockOut = detail.findViewById(R.id.clockout);
    // Clock-out is tapped only once it is enabled; afterwards the entry is no longer an active
    // clock-in.
    assertTrue(until(clockOut::isEnabled));
    Tap.on(clockOut);
    assertTrue(until(() -> !entry.get("isActiveClockIn").getAsBoolean()));
  }

  @Test
  public void cancellingTheJobPickerLeavesClockInOpen() {
    JsonObject job = row("dataTags", "employerId", 1, "ezDataTagType", "JOB_CODE", "tagName", "Roofing");
    row("dataTagMappings", "dataTagId", job.get("id").getAsInt(), "assignedEzEntityId", 102, "assignedEzEntityTypeName", "EMPLOYEE");
    Employee_team_detailActivity detail = signInByPin("1002");

    View clockIn = detail.findViewById(R.id.clockin);
    Tap.on(clockIn);
    assertTrue(until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.jobrecycler) != null));
    // Cancelling the picker must leave clock-in enabled, ready to be tapped again.
    Tap.on(ShadowDialog.getLatestDialog().findViewById(R.id.cancel));
    assertTrue(clockIn.isEnabled());
  }

  @Test
  public void seesTheirScheduleAndTimeSheetTabs() {
    // A shift tomorrow, 09:00 to 17:00 local, for the schedule tab's next shift.
    Schedule_FragmentTest.publishedShift(backend.server().store(), 102, LocalDate.now().plusDays(1), 8, 0);
    String nine = Store.iso(LocalDate.now().atTime(9, 0).atZone(ZoneId.systemDefault()).toInstant());
    String five = Store.iso(LocalDate.now().atTime(17, 0).atZone(ZoneId.systemDefault()).toInstant());
    // A closed eight-hour entry today, from 09:00 to 17:00, for the time sheet.
    row("timeEntries", "employerId", 1, "employeeId", 102, "timeEntryType", "NORMAL", "clockInIso8601", nine,
        "clockOutIso8601", five, "isActiveClockIn", false, "isActiveBreak", false, "dataTags", new Object[0], "locations", new Object[0]);
    Employee_team_detailActivity detail = signInByPin("1002");

    // Tab 1 is the time sheet, where eight hours read "08hrs:00mins".
    Tap.on(detail.tabLayout.getTabAt(1).view);
    assertTrue(until(() -> detail.findViewById(R.id.total_hours_value) != null
        && "08hrs:00mins".equals(((TextView) detail.findViewById(R.id.total_hours_value)).getText().toString())));

    // Tab 2 is the schedule; its total reads "Total Hours : 8" and it shows the shift's times.
    Tap.on(detail.tabLayout.getTabAt(2).view);
    assertTrue(until(() -> detail.findViewById(R.id.textView_total_hours) != null
        && ((TextView) detail.findViewById(R.id.textView_total_hours)).getText().toString().startsWith("Total Hours : 8")));
    assertTrue(((TextView) detail.findViewById(R.id.textView_next_shift)).getText().toString().contains("09:00 AM - 05:00 PM"));
  }

  @Test
  public void theAdminPasswordHandsTheDeviceBackToTheEmployerHome() {
    // The owner's password in the admin dialog starts EmployeeListActivity and sets the session's
    // user type back to "employer".
    Tap.on(team.findViewById(R.id.admin));
    Dialog dialog = ShadowDialog.getLatestDialog();
    ((EditText) dialog.findViewById(R.id.currentpassword)).setText("owner-pass-1");
    Tap.on(dialog.findViewById(R.id.ok));
    Intent home = shadowOf(team).getNextStartedActivity();
    assertEquals(EmployeeListActivity.class.getName(), home.getComponent().getClassName());
    assertEquals("employer", User.getInstance().UserType);
  }
}
