/*
 * Runs the Time Sheet tab and its row actions against the stub server. Each test seeds rows (time
 * entries, employer options, audits) through store(), signs in, and waits for the sheet's total to
 * show the expected value before it acts. Row actions go straight to the home activity as
 * context-menu selections, and each screen they start is built from its recorded intent and driven
 * in turn. The helpers at and entry share one clock base, the start of a local day plus minutes,
 * so a value a test saves can be compared as an equal string with the value it reads back.
 * openTimeSheet must run before rowAction or any read of home, since it is what sets home.
 */
package com.prisanix.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.ContextMenu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.prisanix.location.EZMapActivity;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The employee's Time Sheet tab (EmployeeMainActivity) against the replacement server: the pay
 * period's and a chosen range's entries with day totals, and the row actions.
 */
@RunWith(RobolectricTestRunner.class)
public class TimeSheet_FragmentTest {

  /**
   * Day format of the sheet's headers and date fields: two-digit month and day, then the
   * four-digit year.
   */
  private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("MM/dd/yyyy");

  @Rule
  public final Backend backend = new Backend();

  /**
   * Set only by openTimeSheet; rowAction and the tests that read started activities depend on it.
   */
  private EmployeeMainActivity home;

  private Store store() {
    return backend.server().store();
  }

  /** A finished entry of Eli's (102), days before today, from and to minutes of that day. */
  private JsonObject entry(int daysAgo, int fromMinute, int toMinute) {
    // Every field is fixed except the two times, so rows differ only in day and span; the row
    // returned by the store's insert is what tests read the id from.
    JsonObject row = new JsonObject();
    row.addProperty("employerId", 1);
    row.addProperty("employeeId", 102);
    row.addProperty("timeEntryType", "NORMAL");
    // For example, entry(0, 8 * 60, 10 * 60 + 30) spans today from 08:00 to 10:30 local time.
    row.addProperty("clockInIso8601", at(daysAgo, fromMinute));
    row.addProperty("clockOutIso8601", at(daysAgo, toMinute));
    // Not an active clock-in, so the entry is a finished one with both ends set.
    row.addProperty("isActiveClockIn", false);
    row.addProperty("isActiveBreak", false);
    row.addProperty("clockInGpsDataStatus", "RECEIVED");
    row.addProperty("clockOutGpsDataStatus", "RECEIVED");
    row.add("dataTags", new JsonArray());
    row.add("locations", new JsonArray());
    return store().insert("timeEntries", row);
  }

  /** Signs Eli in, opens the Time Sheet tab and waits until the range's total is shown. */
  private TimeSheet_Fragment openTimeSheet(String total) {
    // The readiness check is always true, so only the total is waited for.
    return openTimeSheet(total, () -> true);
  }

  /** The same, once the home screen has what it needs (e.g. the employee state's options). */
  private TimeSheet_Fragment openTimeSheet(String total, BooleanSupplier homeReady) {
    Intent signedIn = SignIn.as("eli@acme.example", "eli-pass-1");
    home = Robolectric.buildActivity(EmployeeMainActivity.class, signedIn).setup().get();
    // Waiting here, before the tab is chosen, lets the sheet's first load see what the home screen
    // fetched, such as the editing flag or the pay period.
    assertTrue(SignIn.waitFor(homeReady));
    // Tab index 2 is the Time Sheet tab; idling the main looper lets the fragment switch finish so
    // findFragmentById finds the sheet.
    home.tabLayout.getTabAt(2).select();
    shadowOf(Looper.getMainLooper()).idle();
    TimeSheet_Fragment sheet = (TimeSheet_Fragment) home.getSupportFragmentManager().findFragmentById(R.id.layout);
    // The total text is the sign that the range's entries have arrived from the server.
    assertTrue(SignIn.waitFor(() -> total.equals(text(sheet, R.id.total_hours_value))));
    return sheet;
  }

  /** An option of the employer's, e.g. EMPLOYER_DISABLE_TIME_ENTRY_EDITING "0" lets employees edit. */
  private void option(String name, String value) {
    // Stored in the employerOptions table for employer 1, the same employer every entry row here
    // uses.
    JsonObject option = new JsonObject();
    option.addProperty("employerId", 1);
    option.addProperty("optionName", name);
    option.addProperty("optionValue", value);
    store().insert("employerOptions", option);
  }

  /** In the time-entry editor: keeps the day its date dialog shows and picks the time. */
  static void pickTime(TimeEntryActivity editor, int layoutId, int hour, int minute) {
    // Opens the date dialog; its positive button accepts the day it already shows, and idling the
    // looper lets the time dialog that follows appear.
    Tap.on(editor.findViewById(layoutId));
    Tap.on(((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
    shadowOf(Looper.getMainLooper()).idle();
    TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
    // The time is set on the dialog itself and then confirmed; for example, (17, 30) gives 05:30
    // PM.
    time.updateTime(hour, minute);
    Tap.on(time.getButton(DialogInterface.BUTTON_POSITIVE));
  }

  private static String at(int daysAgo, int minute) {
    // Takes the start of the local day daysAgo before today, adds the minutes and writes the
    // instant as Store.iso does; at(0, 12 * 60 + 15) is today at 12:15 local time.
    return Store.iso(LocalDate.now().minusDays(daysAgo).atStartOfDay(ZoneId.systemDefault()).plusMinutes(minute).toInstant());
  }

  private static String text(TimeSheet_Fragment sheet, int id) {
    return ((TextView) sheet.getView().findViewById(id)).getText().toString();
  }

  /** The day headers the list shows, newest first. */
  private static List<String> days(TimeSheet_Fragment sheet) {
    // Group names come from the list's adapter rather than rendered views, so collapsed or
    // off-screen days count too.
    ExpandableListAdapter adapter = ((ExpandableListView) sheet.getView().findViewById(R.id.list_times)).getExpandableListAdapter();
    List<String> days = new ArrayList<>();
    for (int i = 0; i < adapter.getGroupCount(); i++) {
      days.add(((ExpandListGroup) adapter.getGroup(i)).getName());
    }
    return days;
  }

  /** Picks an action of the context menu of the day's row (a long press on it). */
  private void rowAction(int menuId, int day, int row) {
    // Wraps a packed position (group day, child row) in the menu info a long press would carry,
    // with no target view and id 0.
    long packed = ExpandableListView.getPackedPositionForChild(day, row);
    ContextMenu.ContextMenuInfo info = new ExpandableListView.ExpandableListContextMenuInfo(null, packed, 0);
    // The anonymous RoboMenuItem returns that info, and onMenuItemSelected with the context-menu
    // feature handles it as a chosen context-menu item; idling the looper then runs what the
    // action posted.
    home.onMenuItemSelected(Window.FEATURE_CONTEXT_MENU, new RoboMenuItem(menuId) {
      @Override
      public ContextMenu.ContextMenuInfo getMenuInfo() {
        return info;
      }
    });
    shadowOf(Looper.getMainLooper()).idle();
  }

  /**
   * Each child is read as a TextView, so the group must hold only text views, as the map
   * container's first child does.
   */
  private static List<String> texts(ViewGroup group) {
    List<String> texts = new ArrayList<>();
    for (int i = 0; i < group.getChildCount(); i++) {
      texts.add(((TextView) group.getChildAt(i)).getText().toString());
    }
    return texts;
  }

  @Test
  public void employeeSeesThePayPeriodAndAChosenRangeWithDayTotals() {
    // Today's 08:00–10:30 and 13:00–14:00 make 2h30 + 1h = 3h30; the hour three days back falls
    // outside the opening range, so the total counts only today.
    entry(0, 8 * 60, 10 * 60 + 30);
    entry(0, 13 * 60, 14 * 60);
    entry(3, 9 * 60, 10 * 60);
    TimeSheet_Fragment sheet = openTimeSheet("03hrs:30mins");
    String today = LocalDate.now().format(DAY);
    assertEquals(1, days(sheet).size());
    // A header ends with its date, two spaces and the day total.
    assertTrue(days(sheet).get(0).endsWith(today + "  03hrs:30mins"));

    Tap.on(sheet.getView().findViewById(R.id.layout_start_date));
    DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
    LocalDate start = LocalDate.now().minusDays(3);
    // DatePickerDialog months start at 0, hence the minus one.
    picker.updateDate(start.getYear(), start.getMonthValue() - 1, start.getDayOfMonth());
    Tap.on(picker.getButton(DialogInterface.BUTTON_POSITIVE));

    // Moving the start back three days brings in the 09:00–10:00 entry: 3h30 + 1h = 4h30, with a
    // second, older day group listed after today's.
    assertTrue(SignIn.waitFor(() -> "04hrs:30mins".equals(text(sheet, R.id.total_hours_value))));
    assertEquals(start.format(DAY), text(sheet, R.id.textView_start_date));
    assertEquals(2, days(sheet).size());
    assertTrue(days(sheet).get(1).endsWith(start.format(DAY) + "  01hrs:00mins"));
  }

  @Test
  public void employeeStepsBackOneWeeklyPayPeriod() {
    // With a weekly pay period, the entry five days back (09:00–11:00) lies outside the current
    // period, whose total is zero.
    option("SELECTED_PAY_PERIOD", "WEEKLY");
    entry(5, 9 * 60, 11 * 60);
    // The home screen stores the chosen pay period in shared preferences, and the sheet is opened
    // only once it is there.
    TimeSheet_Fragment sheet = openTimeSheet("00hrs:00mins", () -> "WEEKLY".equals(
        home.getSharedPreferences("prisanix-Pref", 0).getString("SELECTED_PAY_PERIOD", null)));
    Tap.on(sheet.getView().findViewById(R.id.imageButton_prev));

    // One step back shows the week from seven days ago to yesterday, which holds the two-hour
    // entry.
    assertTrue(SignIn.waitFor(() -> "02hrs:00mins".equals(text(sheet, R.id.total_hours_value))));
    assertEquals(LocalDate.now().minusDays(7).format(DAY), text(sheet, R.id.textView_start_date));
    assertEquals(LocalDate.now().minusDays(1).format(DAY), text(sheet, R.id.textView_end_date));
  }

  @Test
  public void rowActionsRefuseTimeOffDeletesAndPunchesWithoutGps() {
    // An 8-hour entry, turned into paid time off with clock-in GPS disabled; both changes are made
    // on the returned row before the sheet opens.
    JsonObject pto = entry(0, 8 * 60, 16 * 60);
    pto.addProperty("timeEntryType", "PAID_PTO");
    pto.addProperty("clockInGpsDataStatus", "DISABLED");
    openTimeSheet("08hrs:00mins");

    rowAction(R.id.menu_time_delete, 0, 0);
    // A time-off entry can't be deleted from the sheet: the alert says so and the row stays in the
    // store.
    assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().startsWith("This time entry is from an approved time off."));
    assertNotNull(store().table("timeEntries").get(pto.get("id").getAsInt()));
    // Row 0 answers with the clock-in GPS status DISABLED; row 1, whose status is RECEIVED but
    // whose location list is empty, answers that no location is available.
    rowAction(R.id.menu_time_showOnMap, 0, 0);
    assertEquals("GPS is disabled", ShadowToast.getTextOfLatestToast());
    rowAction(R.id.menu_time_showOnMap, 0, 1);
    assertEquals("Location is not available for this time entry", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void employerSeesOneEmployeesTimeSheetInTheirDetails() {
    // The owner, not Eli, signs in and opens the details of Eli (id 102), as the employee list
    // would.
    entry(0, 9 * 60, 17 * 60);
    SignIn.as("owner@acme.example", "owner-pass-1");
    Intent row = new Intent(RuntimeEnvironment.getApplication(), EmployeeDetailActivity.class).putExtra("employee_id", 102).putExtra("employee_name", "Eli");
    EmployeeDetailActivity details = Robolectric.buildActivity(EmployeeDetailActivity.class, row).setup().get();
    // Takes the first TimeSheet_Fragment among the details screen's fragments.
    TimeSheet_Fragment sheet = (TimeSheet_Fragment) details.getSupportFragmentManager().getFragments().stream()
        .filter(f -> f instanceof TimeSheet_Fragment).findFirst().get();
    assertTrue(SignIn.waitFor(() -> "08hrs:00mins".equals(text(sheet, R.id.total_hours_value))));
    assertEquals(1, days(sheet).size());
    // Its send icon would mail the owner's own time sheet: the details screen's menu sends Eli's.
    assertFalse(sheet.getView().findViewById(R.id.menu_timeSheet_send).isShown());
  }

  @Test
  public void employerIsAskedForARatingAndNoLeadsToFeedback() {
    // Seeds the review preferences with 11 launches and an install date 20 days back (20 × 24 ×
    // 3600 × 1000 ms) in Date.toString form; the test then expects the rating prompt to appear.
    RuntimeEnvironment.getApplication().getSharedPreferences("app_review", Context.MODE_PRIVATE).edit()
        .putInt("appLaunchCounter", 11)
        .putString("appInstallDate", new Date(System.currentTimeMillis() - 20L * 24 * 3600 * 1000).toString())
        .commit();
    SignIn.as("owner@acme.example", "owner-pass-1");
    Intent row = new Intent(RuntimeEnvironment.getApplication(), EmployeeDetailActivity.class).putExtra("employee_id", 102).putExtra("employee_name", "Eli");
    EmployeeDetailActivity details = Robolectric.buildActivity(EmployeeDetailActivity.class, row).setup().get();
    // A one-slot array, so the polling lambda can keep the dialog it finds.
    Dialog[] review = new Dialog[1];
    // The rating dialog is the shown dialog that has an R.id.not view.
    assertTrue(SignIn.waitFor(() -> (review[0] = ShadowDialog.getShownDialogs().stream()
        .filter(d -> d.findViewById(R.id.not) != null).findFirst().orElse(null)) != null));
    // Declining the rating leads to a feedback question.
    Tap.on(review[0].findViewById(R.id.not));
    AlertDialog feedback = (AlertDialog) ShadowDialog.getLatestDialog();
    assertEquals("Would you mind giving us some feedback?", shadowOf(feedback).getMessage().toString());
    Tap.on(feedback.getButton(DialogInterface.BUTTON_POSITIVE));
    shadowOf(Looper.getMainLooper()).idle();
    List<String> started = new ArrayList<>();
    // Drains every recorded start, because other screens may have been started before the feedback
    // one.
    for (Intent next; (next = shadowOf(details).getNextStartedActivity()) != null; ) {
      started.add(String.valueOf(next.getComponent()));
    }
    assertTrue(started.toString(), started.contains(new ComponentName(details, SendFeedbackActivity.class).toString()));
  }

  @Test
  public void employeeAddsAnEntryByHand() {
    // The value "0" lets employees edit; the sheet opens once User carries the flag, so the
    // compose button is shown.
    option("EMPLOYER_DISABLE_TIME_ENTRY_EDITING", "0");
    TimeSheet_Fragment sheet = openTimeSheet("00hrs:00mins", () -> User.getInstance().TimeEntryEditingAllowed);
    Tap.on(sheet.getView().findViewById(R.id.menu_timeSheet_compose));
    // The compose button starts the editor in Create mode.
    Intent add = shadowOf(home).getNextStartedActivity();
    assertEquals("Create", add.getStringExtra("Action"));
    TimeEntryActivity editor = Robolectric.buildActivity(TimeEntryActivity.class, add).setup().get();
    // Picks 08:00 to 12:15 on the date the dialog proposes, today, which is what the at(0, ...)
    // checks below expect.
    pickTime(editor, R.id.layout_clockIn, 8, 0);
    pickTime(editor, R.id.layout_clockOut, 12, 15);
    ((EditText) editor.findViewById(R.id.editText_comment)).setText("Forgot to clock in");
    Tap.on(editor.findViewById(R.id.timeEntry_button_save));

    assertTrue(SignIn.waitFor(editor::isFinishing));
    // Eli has no other entries, so the saved one is the first row.
    JsonObject added = store().rows("timeEntries", "employeeId", 102).get(0);
    assertEquals(at(0, 8 * 60), added.get("clockInIso8601").getAsString());
    assertEquals(at(0, 12 * 60 + 15), added.get("clockOutIso8601").getAsString());
    assertEquals("Forgot to clock in", added.get("notes").getAsString());
    // The saved row names the editor by Eli's full name, and exactly one audit record exists for
    // it.
    assertEquals("Eli Employee", added.get("modifiedBy").getAsString());
    assertEquals(1, store().rows("audits", "timeEntryId", added.get("id").getAsInt()).size());
  }

  @Test
  public void employeeEditsAnEntryFromItsRow() {
    int id = entry(0, 8 * 60, 9 * 60).get("id").getAsInt();
    TimeSheet_Fragment sheet = openTimeSheet("01hrs:00mins");
    ExpandableListView list = sheet.getView().findViewById(R.id.list_times);
    // Turns child 1 of day 0 into the list's flat position, then into a child index by subtracting
    // the first visible position, since getChildAt counts only views on screen.
    int flat = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, 1));
    Tap.on(list.getChildAt(flat - list.getFirstVisiblePosition()));
    Intent edit = shadowOf(home).getNextStartedActivity();
    assertEquals("Edit", edit.getStringExtra("Action"));
    TimeEntryActivity editor = Robolectric.buildActivity(TimeEntryActivity.class, edit).setup().get();
    // The editor opens with the entry's clock-out, 09:00 AM, already filled in.
    assertEquals("09:00 AM", ((TextView) editor.findViewById(R.id.textView_clock_out_time)).getText().toString());
    pickTime(editor, R.id.layout_clockOut, 17, 30);
    Tap.on(editor.findViewById(R.id.timeEntry_button_save));

    assertTrue(SignIn.waitFor(editor::isFinishing));
    // Only the clock-out changes, to 17:30; the clock-in keeps 08:00.
    assertEquals(at(0, 17 * 60 + 30), store().table("timeEntries").get(id).get("clockOutIso8601").getAsString());
    assertEquals(at(0, 8 * 60), store().table("timeEntries").get(id).get("clockInIso8601").getAsString());
  }

  @Test
  public void employeeDeletesAnEntryAfterConfirming() {
    option("EMPLOYER_DISABLE_TIME_ENTRY_EDITING", "0");
    int id = entry(0, 8 * 60, 9 * 60).get("id").getAsInt();
    TimeSheet_Fragment sheet = openTimeSheet("01hrs:00mins", () -> User.getInstance().TimeEntryEditingAllowed);
    rowAction(R.id.menu_time_delete, 0, 0);
    AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
    // A delete asks for confirmation first.
    assertEquals("Are you sure?", shadowOf(confirm).getMessage().toString());
    Tap.on(confirm.getButton(DialogInterface.BUTTON_POSITIVE));

    // After the delete the total drops to zero, the row and its day group disappear, and an audit
    // naming Eli remains.
    assertTrue(SignIn.waitFor(() -> "00hrs:00mins".equals(text(sheet, R.id.total_hours_value))));
    assertNull(store().table("timeEntries").get(id));
    assertEquals("Eli Employee", store().rows("audits", "timeEntryId", id).get(0).get("modifiedBy").getAsString());
    assertTrue(days(sheet).isEmpty());
  }

  @Test
  public void employeeDeletesAnEntryAfterBackingOutOfTheFirstConfirmation() {
    option("EMPLOYER_DISABLE_TIME_ENTRY_EDITING", "0");
    int id = entry(0, 8 * 60, 9 * 60).get("id").getAsInt();
    TimeSheet_Fragment sheet = openTimeSheet("01hrs:00mins", () -> User.getInstance().TimeEntryEditingAllowed);
    rowAction(R.id.menu_time_delete, 0, 0);
    // Backing out of the first confirmation deletes nothing, and the second request must still
    // bring up a dialog that is showing.
    ShadowAlertDialog.getLatestAlertDialog().onBackPressed();
    shadowOf(Looper.getMainLooper()).idle();
    rowAction(R.id.menu_time_delete, 0, 0);
    AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
    assertTrue(confirm.isShowing());
    Tap.on(confirm.getButton(DialogInterface.BUTTON_POSITIVE));

    assertTrue(SignIn.waitFor(() -> "00hrs:00mins".equals(text(sheet, R.id.total_hours_value))));
    assertNull(store().table("timeEntries").get(id));
  }

  @Test
  public void employeeEmailsTheirOwnTimeSheet() {
    TimeSheet_Fragment sheet = openTimeSheet("00hrs:00mins");
    Tap.on(sheet.getView().findViewById(R.id.menu_timeSheet_send));
    // The send icon starts the email screen, which is built from the recorded intent.
    EmailTimeSheetActivity screen = Robolectric.buildActivity(EmailTimeSheetActivity.class,
        shadowOf(home).getNextStartedActivity()).setup().get();
    Mail mail = EmailTimeSheetActivityTest.send(screen, "eli@acme.example", backend);
    // LocalDate.toString gives yyyy-MM-dd, so the body names today in that form as the start of
    // the range.
    assertTrue(mail.body, mail.body.startsWith("Time sheet report (pdf) of Eli Employee, " + LocalDate.now() + " to "));
  }

  @Test
  public void employeeWhoseEmployerTurnedEditingOffCannotAddOrDelete() {
    // The value "1" turns editing off; the sheet opens once User's flag is false.
    option("EMPLOYER_DISABLE_TIME_ENTRY_EDITING", "1");
    int id = entry(0, 8 * 60, 9 * 60).get("id").getAsInt();
    TimeSheet_Fragment sheet = openTimeSheet("01hrs:00mins", () -> !User.getInstance().TimeEntryEditingAllowed);

    // There is no compose button, and a delete answers with the employer's notice instead of a
    // confirmation.
    assertEquals(View.GONE, sheet.getView().findViewById(R.id.menu_timeSheet_compose).getVisibility());
    rowAction(R.id.menu_time_delete, 0, 0);
    assertEquals("Your employer has turned off the edit feature. You can only add notes.",
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    assertNotNull(store().table("timeEntries").get(id));
  }

  @Test
  public void punchIsShownOnTheMapWithItsAccuracy() {
    JsonObject punch = entry(0, 8 * 60, 9 * 60);
    JsonObject location = new JsonObject();
    // One clock-in location, with coordinates and accuracy (35 metres) stored as strings; it
    // replaces the empty list the row was made with.
    location.addProperty("clockInLocation", true);
    location.addProperty("gpsLatitude", "40.7128");
    location.addProperty("gpsLongitude", "-74.006");
    location.addProperty("gpsAccuracy", "35");
    JsonArray locations = new JsonArray();
    locations.add(location);
    punch.add("locations", locations);
    openTimeSheet("01hrs:00mins");

    rowAction(R.id.menu_time_showOnMap, 0, 0);
    Intent map = shadowOf(home).getNextStartedActivity();
    assertEquals(EZMapActivity.class.getName(), map.getComponent().getClassName());
    EZMapActivity screen = Robolectric.buildActivity(EZMapActivity.class, map).setup().get();
    shadowOf(Looper.getMainLooper()).idle();

    // The map container's first child lists, as text lines, what the map was given: a marker, a 35
    // m circle and a camera at zoom 15, each at the coordinates written with six decimals.
    List<String> placed = texts((ViewGroup) ((ViewGroup) screen.findViewById(R.id.map_container)).getChildAt(0));
    assertTrue(placed.toString(), placed.contains("Marker: Clock IN location  at 40.712800, -74.006000"));
    assertTrue(placed.toString(), placed.contains("Circle: 35.0 m around 40.712800, -74.006000"));
    assertTrue(placed.toString(), placed.contains("Camera: 40.712800, -74.006000 zoom 15.0"));
    // With 35 m accuracy, the banner rates the clock-in location as good.
    assertEquals("Clock in location: good accuracy.", ((TextView) screen.findViewById(R.id.banner)).getText().toString());
  }

  @Test
  public void entryHistoryListsEachChange() {
    JsonObject punch = entry(0, 8 * 60, 9 * 60);
    // An audit record that copies the entry's times and is marked as changed now by a name
    // containing angle brackets.
    JsonObject audit = new JsonObject();
    audit.add("timeEntryId", punch.get("id"));
    audit.add("clockInIso8601", punch.get("clockInIso8601"));
    audit.add("clockOutIso8601", punch.get("clockOutIso8601"));
    audit.addProperty("modifiedIso", Store.iso(java.time.Instant.now()));
    audit.addProperty("modifiedBy", "Mia <manager>");
    audit.addProperty("notes", "Forgot to punch");
    store().insert("audits", audit);
    openTimeSheet("01hrs:00mins");

    rowAction(R.id.menu_time_history_and_audit, 0, 0);
    Intent history = shadowOf(home).getNextStartedActivity();
    TimeEntryAuditActivity screen = Robolectric.buildActivity(TimeEntryAuditActivity.class, history).setup().get();
    // Polled until the summary shows, because the audit is fetched from the server.
    assertTrue(SignIn.waitFor(() -> ((TextView) screen.findViewById(R.id.textView_time_entry_audit_summery)).getText().toString().startsWith("Clocked In: ")));
    String page = shadowOf((WebView) screen.findViewById(R.id.webView_time_entry_audit_content)).getLastLoadDataWithBaseURL().data;
    // The page escapes the brackets as HTML entities.
    assertTrue(page, page.contains("CHANGED BY: Mia &lt;manager&gt;"));
    assertTrue(page, page.contains("NOTES: Forgot to punch"));
  }
}
