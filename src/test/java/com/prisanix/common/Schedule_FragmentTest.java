/*
 * Drives the employee Schedule tab in Robolectric against a stub server, and each test seeds the
 * server's store before the home activity is built. The helpers build seed rows, sign in and
 * switch to the tab, and flatten the tab's expandable list into "header: detail" strings. Tests
 * then compare whole weeks as those strings. The tests cover the week's total and next shift and
 * moving between weeks, a shift and time off on one day, the menu's time-off gate on the
 * employer's enabled features, a shift's location screen with its maps intent, and the co-worker
 * tab that an employer option turns on.
 */
package com.prisanix.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.prisanix.common.Fragments.TimeoffFragmentTest;
import com.prisanix.stubserver.Store;
import com.prisanix.testing.Backend;
import com.prisanix.testing.SignIn;
import com.prisanix.testing.Tap;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/** The employee's Schedule tab: the week's shifts and approved time off, the next shift, a shift's location, co-workers' shifts. */
@RunWith(RobolectricTestRunner.class)
public class Schedule_FragmentTest {

  /**
   * Month/day/four-digit-year format with zero padding: it produces the seeded "ShiftDateString"
   * and the expected next-shift and week-of texts.
   */
  static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("MM/dd/yyyy", Locale.US);
  /**
   * The list's day-header format, with the full weekday, short month and unpadded day; rows are
   * matched against it by prefix.
   */
  static final DateTimeFormatter HEADER = DateTimeFormatter.ofPattern("EEEE, MMM d, yyyy", Locale.US);

  /**
   * JUnit builds a new instance of this class for each test, so each test gets its own rule
   * object, whose server().store() the tests seed.
   */
  @Rule
  public final Backend backend = new Backend();

  /** A published shift on the day, from 09:00 for the hours, in the device's zone. */
  static JsonObject publishedShift(Store store, int employeeId, LocalDate day, int hours, int locationId) {
    // Employer 1, and the employee's name is copied from the store's employee row, so a shift for
    // an id the store lacks fails here.
    JsonObject shift = new JsonObject();
    shift.addProperty("employerId", 1);
    shift.addProperty("employeeId", employeeId);
    shift.addProperty("employeeName", store.employee(employeeId).employeeName);
    // Start and end are local 09:00 and (9 + hours):00 on the day, turned into instants in the
    // device zone so the app shows them back as those clock times; hours 8 gives 09:00–17:00,
    // shown as "09:00 AM - 05:00 PM". The end hour must stay at most 23, since atTime throws for
    // 24 or more.
    String[] values = {Store.iso(day.atTime(9, 0).atZone(ZoneId.systemDefault()).toInstant()),
        Store.iso(day.atTime(9 + hours, 0).atZone(ZoneId.systemDefault()).toInstant()), DAY.format(day)};
    // Parallel with values by index: start instant, end instant, day string.
    String[] names = {"StartDateTimeIso8601", "EndDateTimeIso8601", "ShiftDateString"};
    // Each value goes in twice, e.g. "StartDateTimeIso8601" becomes "pendingStartDateTimeIso8601"
    // and "startDateTimeIso8601", so the pending and current copies agree.
    for (int i = 0; i < names.length; i++) {
      shift.addProperty("pending" + names[i], values[i]);
      shift.addProperty(Character.toLowerCase(names[i].charAt(0)) + names[i].substring(1), values[i]);
    }
    // The location goes into both the pending and current fields like the times; the location test
    // passes a real inserted id here.
    shift.addProperty("pendingLocationId", locationId);
    shift.addProperty("locationId", locationId);
    shift.addProperty("notes", "Bring keys");
    // Published, unmodified and not deleted: the state of a shift the tests expect the employee to
    // see.
    shift.addProperty("published", true);
    shift.addProperty("modified", false);
    shift.addProperty("deleted", false);
    return store.insert("shifts", shift);
  }

  /** The employee home after signing in, on its Schedule tab. */
  static EmployeeMainActivity scheduleTab(String email, String password) {
    Intent home = SignIn.as(email, password);
    // setup() takes the activity through create, start and resume before the tab is tapped.
    EmployeeMainActivity main = Robolectric.buildActivity(EmployeeMainActivity.class, home).setup().get();
    // Tab index 1 is the Schedule tab.
    Tap.on(main.tabLayout.getTabAt(1).view);
    // The wait's result is not asserted here; callers assert on the content they wait for next.
    SignIn.waitFor(() -> main.findViewById(R.id.expandableListView_shifts) != null);
    return main;
  }

  /**
   * Throws if the id is absent or is not a TextView.
   */
  static String text(android.app.Activity activity, int id) {
    return ((TextView) activity.findViewById(id)).getText().toString();
  }

  /** The rows of the shown list as "header: name|start" (a shift) or "header: OFF type" lines. */
  static List<String> rows(ExpandableListView list) {
    // Groups are day headers and children are that day's rows, read in adapter order, so index
    // assertions depend on the order the adapter gives.
    ExpandableListAdapter adapter = list.getExpandableListAdapter();
    List<String> rows = new ArrayList<>();
    for (int g = 0; g < adapter.getGroupCount(); g++) {
      for (int c = 0; c < adapter.getChildrenCount(g); c++) {
        // Each child must be a ShiftAndTimeoff; a shift row prints its employee name and start
        // instant, and any other row prints its request type.
        ShiftAndTimeoff row = (ShiftAndTimeoff) adapter.getChild(g, c);
        rows.add(adapter.getGroup(g) + ": " + (row.isShift()
            ? row.getShift().getEmployeeName() + "|" + row.getShift().getStartDateTimeIso8601()
            : "OFF " + row.getTimeoff().getRequestType()));
      }
    }
    return rows;
  }

  /**
   * Seeds this week's 8-hour shift, next week's 4-hour shift, approved PTO and pending sick leave,
   * then checks totals as the week changes three ways.
   */
  @Test
  public void employeeSeesTheWeekTheNextShiftAndMovesBetweenWeeks() {
    Store store = backend.server().store();
    // Tomorrow keeps the shift in the future, so it is the next shift.
    LocalDate tomorrow = LocalDate.now().plusDays(1);
    publishedShift(store, 102, tomorrow, 8, 0);
    publishedShift(store, 102, tomorrow.plusDays(7), 4, 0);
    TimeoffFragmentTest.timeOff(store, 102, "PAID_PTO", "APPROVED", tomorrow.plusDays(1), 1);
    TimeoffFragmentTest.timeOff(store, 102, "PAID_SICK", "PENDING", tomorrow.plusDays(2), 1);

    EmployeeMainActivity main = scheduleTab("eli@acme.example", "eli-pass-1");
    // Only the first week's shift counts: 8.00, not 12.00.
    assertTrue(SignIn.waitFor(() -> text(main, R.id.textView_total_hours).equals("Total Hours 8.00")));
    assertEquals("Next Shift: " + DAY.format(tomorrow) + "\n09:00 AM - 05:00 PM", text(main, R.id.textView_next_shift));
    ExpandableListView list = main.findViewById(R.id.expandableListView_shifts);
    // Two rows, the shift and the approved PTO; the pending sick day is not listed.
    assertEquals(2, rows(list).size());
    assertTrue(rows(list).get(0).startsWith(HEADER.format(tomorrow)));
    assertEquals(HEADER.format(tomorrow.plusDays(1)) + ": OFF PAID_PTO", rows(list).get(1));

    // The next-week button loads the week holding the 4-hour shift.
    Tap.on(main.findViewById(R.id.imageButton_next));
    assertTrue(SignIn.waitFor(() -> text(main, R.id.textView_total_hours).equals("Total Hours 4.00")));
    // The expected label is today plus seven days.
    assertEquals(DAY.format(LocalDate.now().plusDays(7)), text(main, R.id.textView_week_of));
    assertTrue(rows(list).get(0).startsWith(HEADER.format(tomorrow.plusDays(7))));

    // Back to the first week, where the total is again 8.00.
    Tap.on(main.findViewById(R.id.imageButton_prev));
    assertTrue(SignIn.waitFor(() -> text(main, R.id.textView_total_hours).equals("Total Hours 8.00")));

    // The week-of row opens a date picker; jumping to tomorrow plus seven must land on the same
    // week as the next button did.
    Tap.on(main.findViewById(R.id.relativeLayout_week_of));
    DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
    LocalDate later = tomorrow.plusDays(7);
    // DatePicker months are zero-based, hence the minus one.
    picker.updateDate(later.getYear(), later.getMonthValue() - 1, later.getDayOfMonth());
    Tap.on(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    assertTrue(SignIn.waitFor(() -> text(main, R.id.textView_total_hours).equals("Total Hours 4.00")));
    // That week has only the 4-hour shift, because the time off lies in the first week.
    assertEquals(1, rows(list).size());
  }

  @Test
  public void employeeSeesAShiftAndTimeOffOnTheSameDay() {
    Store store = backend.server().store();
    LocalDate tomorrow = LocalDate.now().plusDays(1);
    publishedShift(store, 102, tomorrow, 8, 0);
    TimeoffFragmentTest.timeOff(store, 102, "PAID_PTO", "APPROVED", tomorrow, 1);

    EmployeeMainActivity main = scheduleTab("eli@acme.example", "eli-pass-1");
    assertTrue(SignIn.waitFor(() -> text(main, R.id.textView_total_hours).equals("Total Hours 8.00")));
    List<String> rows = rows(main.findViewById(R.id.expandableListView_shifts));
    // The list is the assertion message so a mismatch shows every row.
    assertEquals(rows.toString(), 2, rows.size());
    // On a shared day, the shift comes before the time off under the same header.
    assertTrue(rows.toString(), rows.get(0).startsWith(HEADER.format(tomorrow) + ": Eli Employee|"));
    assertEquals(HEADER.format(tomorrow) + ": OFF PAID_PTO", rows.get(1));
  }

  /** Chooses an item of the Schedule tab's menu, opened from its menu icon. */
  private static void choose(EmployeeMainActivity main, int item) {
    // The overflow icon is found within the parent of the schedule tabs.
    View tab = (View) main.findViewById(R.id.tabs_scheduleMain).getParent();
    Tap.on(tab.findViewById(R.id.menu_timeSheet_overflow));
    PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
    // Calls the popup's item listener with the menu item found by id, as a tap on that item would.
    shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(item));
  }

  @Test
  public void employeeOpensTimeOffFromTheScheduleMenuOnlyWhenTheEmployerHasTheFeature() {
    EmployeeMainActivity main = scheduleTab("eli@acme.example", "eli-pass-1");
    // Clears activities started during sign-in so the null check below reflects only the menu
    // choice.
    shadowOf(main).clearNextStartedActivities();
    // The features list is set after sign-in, replacing whatever sign-in stored; with it empty the
    // choice shows a refusal and starts nothing.
    User.getInstance().subscription_enabledFeatures = new ArrayList<>();
    choose(main, R.id.timeOff);
    assertEquals("You do not have access to time off because your employer did not purchase this feature.",
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    assertNull(shadowOf(main).getNextStartedActivity());

    // With "TIME_OFF" enabled, the same choice starts TimeOffActivity.
    User.getInstance().subscription_enabledFeatures = new ArrayList<>(Collections.singletonList("TIME_OFF"));
    choose(main, R.id.timeOff);
    assertEquals(TimeOffActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void employeeOpensAShiftsLocationAndGetsDirections() {
    Store store = backend.server().store();
    JsonObject office = new JsonObject();
    office.addProperty("employerId", 1);
    office.addProperty("name", "Main Office");
    office.addProperty("streetNumber", "1");
    office.addProperty("streetName", "Oak St");
    office.addProperty("city", "Town");
    office.addProperty("state", "ST");
    office.addProperty("postalCode", "00000");
    // The location's id comes from the inserted row and is written into the shift.
    int officeId = store.insert("locations", office).get("id").getAsInt();
    publishedShift(store, 102, LocalDate.now().plusDays(1), 8, officeId);

    EmployeeMainActivity main = scheduleTab("eli@acme.example", "eli-pass-1");
    ExpandableListView list = main.findViewById(R.id.expandableListView_shifts);
    assertTrue(SignIn.waitFor(() -> list.getExpandableListAdapter().getGroupCount() == 1));
    // Flat position 1 is the slot just after the first day header, the shift's row; clicking it
    // starts LocationActivity.
    list.performItemClick(list.getExpandableListAdapter().getChildView(0, 0, false, null, list), 1, 0);
    Intent opened = shadowOf(main).getNextStartedActivity();
    assertEquals(LocationActivity.class.getName(), opened.getComponent().getClassName());

    // The location screen is built from the very intent the list started, so it receives the same
    // extras.
    LocationActivity location = Robolectric.buildActivity(LocationActivity.class, opened).setup().get();
    assertTrue(SignIn.waitFor(() -> text(location, R.id.textView_address).contains("Oak St")));
    // The name, street line and "city, state postal code" are joined with CRLF.
    assertEquals("Main Office\r\n1 Oak St\r\nTown, ST 00000", text(location, R.id.textView_address));
    assertEquals("Bring keys", text(location, R.id.textView_notes));
    Tap.on(location.findViewById(R.id.relativeLayout_location_direction));
    Intent maps = shadowOf(location).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, maps.getAction());
    // The destination is the street, city, state and postal code without the name, URL-encoded:
    // spaces become '+' and commas "%2C".
    assertEquals("http://maps.google.com/maps?daddr=1+Oak+St%2C+Town%2C+ST+00000", maps.getDataString());
  }

  /**
   * Adds employer 1's co-worker-schedule option with the given value.
   */
  private static void coworkerOption(Store store, String value) {
    JsonObject option = new JsonObject();
    option.addProperty("employerId", 1);
    option.addProperty("optionName", "ALLOW_EMPLOYEES_TO_SEE_COWORKER_SCHEDULES");
    option.addProperty("optionValue", value);
    store.insert("employerOptions", option);
  }

  /**
   * Signs in as Eli with the co-worker option set ("1" allows) and a shift each for Eli and Eva,
   * once the employee state has set the option over what an earlier session left; the Schedule tab.
   */
  private EmployeeMainActivity scheduleTabWithCoworkerOption(String value) {
    Store store = backend.server().store();
    coworkerOption(store, value);
    // Employee 102 works tomorrow and 103 the day after, so an allowed co-worker view shows two
    // days.
    publishedShift(store, 102, LocalDate.now().plusDays(1), 8, 0);
    publishedShift(store, 103, LocalDate.now().plusDays(2), 8, 0);
    boolean allowed = value.equals("1");
    // Setting the opposite of the expected value first means the wait below can pass only after
    // this sign-in has loaded the option.
    User.getInstance().SeeCoworkersScheduleAllowed = !allowed;

    Intent home = SignIn.as("eli@acme.example", "eli-pass-1");
    EmployeeMainActivity main = Robolectric.buildActivity(EmployeeMainActivity.class, home).setup().get();
    assertTrue(SignIn.waitFor(() -> User.getInstance().SeeCoworkersScheduleAllowed == allowed));
    Tap.on(main.tabLayout.getTabAt(1).view);
    // Waits for the schedule tabs, whose count depends on the option.
    SignIn.waitFor(() -> main.findViewById(R.id.tabs_scheduleMain) != null);
    return main;
  }

  @Test
  public void employeeSeesCoworkersShiftsWhenTheEmployerAllowsIt() {
    EmployeeMainActivity main = scheduleTabWithCoworkerOption("1");
    TabLayout tabs = main.findViewById(R.id.tabs_scheduleMain);
    // With co-workers allowed there are two schedule tabs; tab 1 lists everyone's shifts.
    assertEquals(2, tabs.getTabCount());
    Tap.on(tabs.getTabAt(1).view);
    // Two day groups mean both shifts have loaded.
    SignIn.waitFor(() -> main.findViewById(R.id.expandableListView_shifts) != null
        && ((ExpandableListView) main.findViewById(R.id.expandableListView_shifts)).getExpandableListAdapter().getGroupCount() == 2);
    List<String> rows = rows(main.findViewById(R.id.expandableListView_shifts));
    assertEquals(2, rows.size());
    // Rows come by day, so the employee's own shift tomorrow comes first and the co-worker's
    // follows.
    assertTrue(rows.get(0).contains("Eli Employee"));
    assertTrue(rows.get(1).contains("Eva Employee"));
  }

  @Test
  public void employeeSeesNoCoworkersShiftsWhenTheEmployerDoesNotAllowIt() {
    EmployeeMainActivity main = scheduleTabWithCoworkerOption("0");
    // One tab only, and its list holds just the employee's own day.
    assertEquals(1, ((TabLayout) main.findViewById(R.id.tabs_scheduleMain)).getTabCount());
    ExpandableListView list = main.findViewById(R.id.expandableListView_shifts);
    assertTrue(SignIn.waitFor(() -> list.getExpandableListAdapter().getGroupCount() == 1));
    assertFalse(rows(list).toString().contains("Eva"));
  }
}
