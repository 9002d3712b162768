/*
 * Drives the employer schedule screen against the test backend: a shift is added through the shift
 * editor, its notes are edited, the week is published, a published shift is deleted, a published
 * shift without pending fields is saved, and the screen asks to publish before the week changes.
 * Each save or delete in the editor yields a new intent for the schedule screen, which open
 * restarts and waits on until the list adapter reports data. Assertions read rows straight from
 * the backend store, so the published flag, pending fields and deletions are checked where the
 * server keeps them.
 */
package com.prisanix.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.DataSetObserver;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.prisanix.stubserver.Store;
import com.prisanix.testing.Backend;
import com.prisanix.testing.SignIn;
import com.prisanix.testing.Tap;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.Map;

/**
 * The employer's schedule (begun behind the licence check that the employer's home runs): a
 * shift added, edited, deleted, and the week published.
 */
@RunWith(RobolectricTestRunner.class)
public class ScheduleManagementActivityTest {

  @Rule
  public final Backend backend = new Backend();

  @Before
  public void signIn() {
    // The deleted-id list is static and lives on across tests in the same process, so it is
    // cleared to keep ids from an earlier test out of this one.
    EmployeeListFragment.deletedScheduleListIds.clear();
    SignIn.as("owner@acme.example", "owner-pass-1");
  }

  /**
   * The schedule screen from the intent, once its employees and week have loaded (the list's
   * adapter is watched from before the first answer can arrive).
   */
  private static ScheduleManagementActivity open(Intent intent) {
    // Only create() runs here so the observer can attach before the remaining lifecycle steps. If
    // setup() ran them all at once, a change notified during it would be missed and the wait below
    // would fail.
    ActivityController<ScheduleManagementActivity> controller =
        Robolectric.buildActivity(ScheduleManagementActivity.class, intent).create();
    ScheduleManagementActivity schedule = controller.get();
    // A one-element array lets the anonymous observer set a flag that the lambda in the wait
    // reads, since captured locals must be effectively final.
    boolean[] loaded = {false};
    ((ExpandableListView) schedule.findViewById(R.id.expandableListView_shifts)).getExpandableListAdapter()
        .registerDataSetObserver(new DataSetObserver() {
          @Override
          public void onChanged() {
            loaded[0] = true;
          }
        });
    controller.start().postCreate(null).resume().visible();
    assertTrue(SignIn.waitFor(() -> loaded[0]));
    return schedule;
  }

  /** Taps the first shift of the week (answering "No" to publishing first, when asked). */
  private static Intent openFirstShift(ScheduleManagementActivity schedule, boolean asked) {
    ExpandableListView list = schedule.findViewById(R.id.expandableListView_shifts);
    // Builds the first child view of group 0 and clicks flat position 1, the row just below that
    // group's header.
    list.performItemClick(list.getExpandableListAdapter().getChildView(0, 0, false, null, list), 1, 0);
    // When the week has unpublished changes, tapping a shift first asks to publish; "No" dismisses
    // the dialog, and idling lets the editor start.
    if (asked) {
      Tap.on(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE));
      shadowOf(Looper.getMainLooper()).idle();
    }
    return shadowOf(schedule).getNextStartedActivity();
  }

  /** Saves (or deletes) in the shift editor and answers the schedule screen it returns to. */
  private static Intent finish(Activity editor, int button) {
    Tap.on(editor.findViewById(button));
    // button_other deletes the shift and asks for confirmation, which the positive button gives.
    if (button == R.id.button_other) {
      Tap.on(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
    }
    Intent[] next = new Intent[1];
    // The editor starts the schedule screen only after the backend answers, so this polls the
    // started activities; the assignment inside the condition keeps the intent once one appears.
    assertTrue(SignIn.waitFor(() -> (next[0] = shadowOf(editor).getNextStartedActivity()) != null));
    assertEquals(ScheduleManagementActivity.class.getName(), next[0].getComponent().getClassName());
    return next[0];
  }

  private static void publish(ScheduleManagementActivity schedule) {
    assertEquals(View.VISIBLE, schedule.findViewById(R.id.publishTV).getVisibility());
    Tap.on(schedule.findViewById(R.id.publishTV));
    // Publishing finishes asynchronously, so the wait passes only when the latest dialog is a
    // showing AlertDialog with the success text, not an earlier dialog.
    assertTrue(SignIn.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
        && ShadowDialog.getLatestDialog().isShowing()
        && ShadowDialog.getLatestDialog().findViewById(android.R.id.message) != null
        && "Schedules were successfully published!".contentEquals(
            ((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText())));
  }

  @Test
  public void employerAddsAndEditsAShiftAndPublishesItForTheEmployee() {
    Map<Integer, JsonObject> shifts = backend.server().store().table("shifts");
    // buildActivity sets the component, so an empty intent is enough.
    ScheduleManagementActivity schedule = open(new Intent());
    shadowOf(schedule).clickMenuItem(1);
    Intent add = shadowOf(schedule).getNextStartedActivity();
    assertEquals(ShiftDetailsActivity.class.getName(), add.getComponent().getClassName());

    ShiftDetailsActivity editor = Robolectric.buildActivity(ShiftDetailsActivity.class, add).setup().get();
    Spinner employees = editor.findViewById(R.id.spinner_employee_name);
    employees.setSelection(1);
    assertEquals("Eli Employee", employees.getSelectedItem());
    ((EditText) editor.findViewById(R.id.editText_notes_from_employer)).setText("Open the shop");
    schedule = open(finish(editor, R.id.button_save));
    // The table holds only the new shift. The same JsonObject is read again after later edits, so
    // the checks rely on the store updating rows in place.
    JsonObject shift = shifts.values().iterator().next();
    assertEquals(102, shift.get("employeeId").getAsInt());
    // A newly saved shift stays unpublished until the week is published.
    assertFalse(shift.get("published").getAsBoolean());

    // Passes true because the unpublished new shift makes the screen ask about publishing before
    // it opens the shift.
    editor = Robolectric.buildActivity(ShiftDetailsActivity.class, openFirstShift(schedule, true)).setup().get();
    assertEquals("Open the shop", ((EditText) editor.findViewById(R.id.editText_notes_from_employer)).getText().toString());
    ((EditText) editor.findViewById(R.id.editText_notes_from_employer)).setText("Open the shop at nine");
    schedule = open(finish(editor, R.id.button_save));
    assertEquals("Open the shop at nine", shift.get("notes").getAsString());

    publish(schedule);
    assertTrue(shift.get("published").getAsBoolean());
    // Publishing copies the pending start into the live start, so the two fields now match.
    assertEquals(shift.get("pendingStartDateTimeIso8601"), shift.get("startDateTimeIso8601"));

    // The employee's schedule tab must show exactly one group whose row text contains the
    // published start time.
    EmployeeMainActivity main = Schedule_FragmentTest.scheduleTab("eli@acme.example", "eli-pass-1");
    ExpandableListView list = main.findViewById(R.id.expandableListView_shifts);
    assertTrue(SignIn.waitFor(() -> list.getExpandableListAdapter().getGroupCount() == 1));
    assertTrue(Schedule_FragmentTest.rows(list).get(0).contains(shift.get("startDateTimeIso8601").getAsString()));
  }

  @Test
  public void employerDeletesAPublishedShiftAndPublishesTheWeek() {
    Store store = backend.server().store();
    // Seeds one shift that is already published, so opening it below raises no publish question
    // (false).
    Schedule_FragmentTest.publishedShift(store, 103, LocalDate.now().plusDays(1), 8, 0);
    ScheduleManagementActivity schedule = open(new Intent());

    Intent edit = openFirstShift(schedule, false);
    ShiftDetailsActivity editor = Robolectric.buildActivity(ShiftDetailsActivity.class, edit).setup().get();
    schedule = open(finish(editor, R.id.button_other));
    // Deleting a published shift only flags the row and leaves it in the table; the week view
    // shows no groups.
    assertTrue(store.table("shifts").values().iterator().next().get("deleted").getAsBoolean());
    assertEquals(0, ((ExpandableListView) schedule.findViewById(R.id.expandableListView_shifts)).getExpandableListAdapter().getGroupCount());

    publish(schedule);
    // Publishing removes the flagged row from the store.
    assertTrue(store.table("shifts").isEmpty());
  }

  @Test
  public void aPublishedShiftWithoutAPendingChangeKeepsItsTimesAndLocationWhenSaved() {
    Store store = backend.server().store();
    for (String name : new String[] {"Main Office", "Warehouse"}) {
      JsonObject location = new JsonObject();
      location.addProperty("employerId", 1);
      location.addProperty("name", name);
      store.insert("locations", location);
    }
    // The Warehouse id is looked up after insertion because the store assigns the ids.
    int warehouse = store.rows("locations", "name", "Warehouse").get(0).get("id").getAsInt();
    JsonObject row = Schedule_FragmentTest.publishedShift(store, 103, LocalDate.now().plusDays(1), 8, warehouse);
    // Removing the three pending fields leaves a published shift with only its live times and
    // location, so the editor has no pending values to load.
    row.remove("pendingStartDateTimeIso8601");
    row.remove("pendingEndDateTimeIso8601");
    row.remove("pendingLocationId");
    ScheduleManagementActivity schedule = open(new Intent());
    shadowOf(schedule).clickMenuItem(1);
    // Reuses the add-shift intent and attaches the row, converted to a Shift with Gson, under
    // "shift" so the editor opens on it.
    Intent edit = shadowOf(schedule).getNextStartedActivity().putExtra("shift", new Gson().fromJson(row, Shift.class));
    ShiftDetailsActivity editor = Robolectric.buildActivity(ShiftDetailsActivity.class, edit).setup().get();
    assertEquals(row.get("shiftDateString").getAsString(), ((TextView) editor.findViewById(R.id.textView_shift_start_date)).getText().toString());
    assertEquals("09:00 AM", ((TextView) editor.findViewById(R.id.textView_start_time)).getText().toString());
    Spinner locations = editor.findViewById(R.id.spinner_business_location);
    // The location spinner fills after a backend call, so the test waits until Warehouse is
    // selected.
    assertTrue(SignIn.waitFor(() -> "Warehouse".equals(locations.getSelectedItem())));

    finish(editor, R.id.button_save);
    // Saving fills the pending start, end and location from the live values instead of leaving
    // them empty.
    assertEquals(row.get("startDateTimeIso8601"), row.get("pendingStartDateTimeIso8601"));
    assertEquals(row.get("endDateTimeIso8601"), row.get("pendingEndDateTimeIso8601"));
    assertEquals(warehouse, row.get("pendingLocationId").getAsInt());
  }

  @Test
  public void employerIsAskedToPublishADeletionBeforePickingAnotherWeek() {
    Store store = backend.server().store();
    Schedule_FragmentTest.publishedShift(store, 103, LocalDate.now().plusDays(1), 8, 0);
    ScheduleManagementActivity schedule = open(new Intent());
    ShiftDetailsActivity editor = Robolectric.buildActivity(ShiftDetailsActivity.class, openFirstShift(schedule, false)).setup().get();
    schedule = open(finish(editor, R.id.button_other));

    // With a deletion still unpublished, tapping the week label asks first; "Yes" publishes, which
    // is what empties the shifts table.
    Tap.on(schedule.findViewById(R.id.textView_week_of));
    AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
    assertEquals("Do you wish to publish before you leave this screen?",
        ((android.widget.TextView) ask.findViewById(android.R.id.message)).getText().toString());
    Tap.on(ask.getButton(DialogInterface.BUTTON_POSITIVE));
    assertTrue(SignIn.waitFor(() -> store.table("shifts").isEmpty()));
  }
}
