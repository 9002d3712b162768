/*
 * Drives the time-off requests tab in Robolectric against the server that the Backend rule
 * provides. Tests seed request rows straight into the store's "timeOffs" table with timeOff, sign
 * in and open TimeOffActivity with open, then read the list through texts and rowShowing. Screens
 * that the tab starts are built from its next started intent, and submit waits for them to finish.
 * resume clears the fragment's adapter before refetching, so that waitForList can only pass once
 * the new fetch has landed. Rows returned by timeOff are read again after the app acts, to see how
 * the server changed them.
 */
package com.prisanix.common.Fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.prisanix.common.R;
import com.prisanix.common.TimeOffActivity;
import com.prisanix.common.Timeoff_Filter_Activity;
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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The requests tab of time off, opened behind the TIME_OFF licence check (the screen the menus
 * start once the feature is there): request, review, cancel and filter.
 */
@RunWith(RobolectricTestRunner.class)
public class TimeoffFragmentTest {

  /**
   * Formats a zoned midnight with a numeric offset (Z gives a value such as -1000). The same
   * pattern both seeds rows and builds the expected start in the zone test, so the two strings
   * compare exactly.
   */
  static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);

  /**
   * JUnit makes a new test instance for each test, so each test gets its own rule and server
   * store.
   */
  @Rule
  public final Backend backend = new Backend();

  /** An all-day request of 8 hours a day, as the server stores one. */
  public static JsonObject timeOff(Store store, int employeeId, String type, String status, LocalDate start, int days) {
    // Start and end are midnights in the device's default zone, and the zone id is stored beside
    // them so the row names the zone its times were made in.
    ZoneId zone = ZoneId.systemDefault();
    JsonObject row = new JsonObject();
    row.addProperty("employerId", 1);
    row.addProperty("employeeId", employeeId);
    row.addProperty("requestType", type);
    row.addProperty("requestStatus", status);
    row.addProperty("allDay", true);
    row.addProperty("hoursPerDay", 8.0);
    row.addProperty("requestStartDateIso", ISO.format(start.atStartOfDay(zone)));
    // The end date is inclusive: days = 2 starting on the 5th ends on the 6th, and days = 1 makes
    // the end the same day as the start.
    row.addProperty("requestEndDateIso", ISO.format(start.plusDays(days - 1).atStartOfDay(zone)));
    row.addProperty("requestTimeZoneId", zone.getId());
    // The year comes from the start date. The filter test seeds one row last year and one this
    // year by choosing their start dates.
    row.addProperty("submittedYear", start.getYear());
    row.addProperty("totalDays", (double) days);
    // The total is eight hours for each day: 2 days gives 16.0, which the totals tab later shows
    // as "16.00 hrs".
    row.addProperty("totalHours", 8.0 * days);
    // Returns the row as the store gives it back. Tests keep it and later read its requestStatus
    // to see what approve, deny or cancel wrote.
    return store.insert("timeOffs", row);
  }

  /** Every text the view and its descendants show, after a layout pass. */
  public static List<String> texts(View root) {
    // Forces an exact 1080 x 4000 measure and layout so that a RecyclerView under root binds and
    // attaches its rows; before a layout pass it has no row views to read.
    root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
    root.layout(0, 0, 1080, 4000);
    List<String> texts = new ArrayList<>();
    collect(root, texts);
    return texts;
  }

  /**
   * Walks the tree depth first, so texts come out in on-screen order.
   */
  private static void collect(View view, List<String> texts) {
    // A view that is not VISIBLE is skipped together with all its descendants, so hidden labels
    // and gone buttons never count as shown.
    if (view.getVisibility() != View.VISIBLE) {
      return;
    }
    // Buttons and edit fields are TextView subclasses, so their texts are collected too.
    if (view instanceof TextView) {
      texts.add(((TextView) view).getText().toString());
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        collect(((ViewGroup) view).getChildAt(i), texts);
      }
    }
  }

  /** The clickable row that shows the text (the list laid out again at its own size). */
  static View rowShowing(View root, String text) {
    // Lays the list out first so that its rows exist before they are searched.
    texts(root);
    ArrayList<View> views = new ArrayList<>();
    // Only the first match is used; if nothing shows the text, get(0) throws and the test fails
    // there.
    root.findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
    View view = views.get(0);
    // The text usually sits in a child TextView, so the loop climbs parents until it reaches the
    // view carrying the click listener, which is the row itself.
    while (!view.hasOnClickListeners()) {
      view = (View) view.getParent();
    }
    // Asks for a fresh layout so the next real pass sizes the list to its own bounds again instead
    // of the forced 1080 x 4000.
    root.requestLayout();
    return view;
  }

  /** Time off opened after signing in, with the year's requests shown. */
  static ActivityController<TimeOffActivity> open(String email, String password) {
    // Signs in before the activity is built, so the activity starts with that user.
    SignIn.as(email, password);
    // setup() runs create, start and resume, which starts the fragment's first fetch.
    ActivityController<TimeOffActivity> controller = Robolectric.buildActivity(TimeOffActivity.class).setup();
    waitForList(controller.get());
    return controller;
  }

  static void waitForList(TimeOffActivity activity) {
    // The requests fragment is hosted in the R.id.layout container.
    TimeoffFragment fragment = (TimeoffFragment) activity.getSupportFragmentManager().findFragmentById(R.id.layout);
    // The list counts as loaded once the fragment's task field is back to null and an adapter
    // exists; assertTrue fails the test if waitFor reports false.
    assertTrue(SignIn.waitFor(() -> fragment.mPrisaNixAsyncTask == null && fragment.mainRecyclerAdapter != null));
  }

  /** Back from a screen it started: time off resumes and fetches the requests again. */
  static void resume(ActivityController<TimeOffActivity> controller) {
    ((TimeoffFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.layout)).mainRecyclerAdapter = null;
    // The adapter was nulled just above. Without that, the old adapter would satisfy waitForList
    // at once and assertions would read the list from before the pause.
    controller.pause().resume();
    waitForList(controller.get());
  }

  /** Runs the request screen's action and waits for it to close with a result. */
  static void submit(Activity screen, int button) {
    Tap.on(screen.findViewById(button));
    // A screen only starts finishing after its action has gone through, so waiting on isFinishing
    // waits for the request's round trip.
    assertTrue(SignIn.waitFor(screen::isFinishing));
  }

  /**
   * Taps a date field, sets the date on the picker it opens and confirms it.
   */
  private static void pickDate(Activity screen, int field, LocalDate date) {
    Tap.on(screen.findViewById(field));
    DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
    // DatePickerDialog months are zero-based, so June (getMonthValue() 6) is passed as 5.
    picker.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
    Tap.on(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    // Runs work the confirm tap posted to the main looper, so the field shows the date before the
    // next step.
    shadowOf(Looper.getMainLooper()).idle();
  }

  /**
   * Employee 102 files a request, is refused an end date before the start, then submits a valid
   * two-day request.
   */
  @Test
  public void employeeRequestsTimeOffAndSeesItPending() {
    ActivityController<TimeOffActivity> timeOff = open("eli@acme.example", "eli-pass-1");
    Tap.on(timeOff.get().findViewById(R.id.ic_add));
    Intent add = shadowOf(timeOff.get()).getNextStartedActivity();
    AddTimeoffFragment request = Robolectric.buildActivity(AddTimeoffFragment.class, add).setup().get();

    // The all-day switch is tapped before the dates are picked.
    Tap.on(request.findViewById(R.id.switch_enable_allDay));
    ((Spinner) request.findViewById(R.id.spinner_time_off_type)).setSelection(1);
    // Three days ahead keeps the request in the future and, in most cases, inside the year the
    // list shows.
    LocalDate start = LocalDate.now().plusDays(3);
    pickDate(request, R.id.textView_start_time, start);
    // An end date one day before the start must be rejected with an alert, and the empty table
    // proves nothing was sent.
    pickDate(request, R.id.textView_end_time, start.minusDays(1));
    Tap.on(request.findViewById(R.id.save));
    assertEquals("The end date/time value must be late than the start value.",
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    assertTrue(backend.server().store().table("timeOffs").isEmpty());

    // Start plus one day spans two inclusive days, so 2 x 8 = 16.0 hours is expected below.
    pickDate(request, R.id.textView_end_time, start.plusDays(1));
    ((EditText) request.findViewById(R.id.editText_notes)).setText("Family visit");
    submit(request, R.id.save);
    // The table holds exactly this one row, so its first value is the new request.
    JsonObject stored = backend.server().store().table("timeOffs").values().iterator().next();
    // 102 is the id of the employee who signed in.
    assertEquals(102, stored.get("employeeId").getAsInt());
    assertEquals("PAID_PTO", stored.get("requestType").getAsString());
    assertEquals("PENDING", stored.get("requestStatus").getAsString());
    assertEquals(16.0, stored.get("totalHours").getAsDouble(), 0);

    resume(timeOff);
    List<String> shown = texts(timeOff.get().findViewById(R.id.recycler_timeoff));
    // The collected texts are the failure message, so a failing run shows what the list held.
    assertTrue(shown.toString(), shown.contains("Paid Pto") && shown.contains("Pending"));
  }

  /**
   * The employer files a one-day, all-day request for employee 102 with a time zone picked from
   * the spinner.
   */
  @Test
  public void employerFilesAnAllDayRequestInAZoneWestOfTheDevice() {
    ActivityController<TimeOffActivity> timeOff = open("owner@acme.example", "owner-pass-1");
    Tap.on(timeOff.get().findViewById(R.id.ic_add));
    AddTimeoffFragment request = Robolectric.buildActivity(AddTimeoffFragment.class,
        shadowOf(timeOff.get()).getNextStartedActivity()).setup().get();
    Spinner employees = request.findViewById(R.id.spinner_employee_name);
    // The employee is chosen by label, not by position; if no label matches, the selection stays
    // where it was.
    for (int i = 0; i < employees.getCount(); i++) {
      if (employees.getItemAtPosition(i).equals("Eli Employee")) {
        employees.setSelection(i);
      }
    }
    ((Spinner) request.findViewById(R.id.spinner_time_off_type)).setSelection(1);
    ((Spinner) request.findViewById(R.id.spinner_time_zone)).setSelection(5);
    // Only the start date is picked, and a single day is expected, giving 8.0 hours.
    Tap.on(request.findViewById(R.id.switch_enable_allDay));
    LocalDate day = LocalDate.now().plusDays(4);
    pickDate(request, R.id.textView_start_time, day);
    submit(request, R.id.save);

    JsonObject stored = backend.server().store().table("timeOffs").values().iterator().next();
    // The start must be midnight of that day in Pacific/Honolulu, the zone the test expects
    // spinner position 5 to select, not in the device's zone.
    assertEquals(ISO.format(day.atStartOfDay(ZoneId.of("Pacific/Honolulu"))), stored.get("requestStartDateIso").getAsString());
    assertEquals(8.0, stored.get("totalHours").getAsDouble(), 0);
  }

  /**
   * Two pending one-day requests, one for employee 102 and one for 103, are seeded ten days ahead
   * for the employer to act on.
   */
  @Test
  public void employerApprovesOneRequestAndDeniesAnotherAndTheEmployeeSeesThem() {
    Store store = backend.server().store();
    LocalDate start = LocalDate.now().plusDays(10);
    JsonObject eli = timeOff(store, 102, "PAID_PTO", "PENDING", start, 1);
    JsonObject eva = timeOff(store, 103, "PAID_SICK", "PENDING", start, 1);

    ActivityController<TimeOffActivity> timeOff = open("owner@acme.example", "owner-pass-1");
    // Each pass taps the employee's row, opens the request, approves the first and denies the
    // second, then resumes so the list is fetched again before the next tap.
    for (String name : new String[]{"Eli Employee", "Eva Employee"}) {
      Tap.on(rowShowing(timeOff.get().findViewById(R.id.recycler_timeoff), name));
      Intent view = shadowOf(timeOff.get()).getNextStartedActivity();
      AddTimeoffFragment request = Robolectric.buildActivity(AddTimeoffFragment.class, view).setup().get();
      submit(request, name.startsWith("Eli") ? R.id.approve : R.id.deny);
      resume(timeOff);
    }
    // The rows returned at seeding show the statuses the server wrote.
    assertEquals("APPROVED", eli.get("requestStatus").getAsString());
    assertEquals("DENIED", eva.get("requestStatus").getAsString());

    // Signed in again as employee 102, the list must show the approved request and none of the
    // other employee's.
    timeOff = open("eli@acme.example", "eli-pass-1");
    List<String> shown = texts(timeOff.get().findViewById(R.id.recycler_timeoff));
    assertTrue(shown.toString(), shown.contains("Approved") && !shown.contains("Eva Employee"));
  }

  /**
   * Employee 102's own two-day unpaid request is cancelled from the request screen.
   */
  @Test
  public void employeeCancelsTheirOwnPendingRequest() {
    JsonObject own = timeOff(backend.server().store(), 102, "UNPAID_TIME_OFF", "PENDING", LocalDate.now().plusDays(5), 2);
    ActivityController<TimeOffActivity> timeOff = open("eli@acme.example", "eli-pass-1");
    Tap.on(rowShowing(timeOff.get().findViewById(R.id.recycler_timeoff), "Unpaid Time Off"));
    AddTimeoffFragment request = Robolectric.buildActivity(AddTimeoffFragment.class,
        shadowOf(timeOff.get()).getNextStartedActivity()).setup().get();
    // The employee sees no approve button on their own request.
    assertEquals(View.GONE, request.findViewById(R.id.approve).getVisibility());
    submit(request, R.id.cancel_bottom);
    assertEquals("CANCELED", own.get("requestStatus").getAsString());
    resume(timeOff);
    // After the refetch the row shows its new status.
    assertTrue(texts(timeOff.get().findViewById(R.id.recycler_timeoff)).contains("Canceled"));
  }

  /**
   * Three rows across two years and two employees: only employee 102's request from last year
   * should pass the filter.
   */
  @Test
  public void employerFiltersTheRequestsByEmployeeAndYear() {
    Store store = backend.server().store();
    int year = LocalDate.now().getYear();
    timeOff(store, 102, "PAID_PTO", "APPROVED", LocalDate.of(year - 1, 6, 1), 1);
    timeOff(store, 102, "PAID_SICK", "PENDING", LocalDate.of(year, 6, 1), 1);
    timeOff(store, 103, "PAID_PTO", "PENDING", LocalDate.of(year - 1, 6, 1), 1);

    ActivityController<TimeOffActivity> timeOff = open("owner@acme.example", "owner-pass-1");
    Tap.on(timeOff.get().findViewById(R.id.filter_view));
    Intent filterIntent = shadowOf(timeOff.get()).getNextStartedActivity();
    Timeoff_Filter_Activity filter = Robolectric.buildActivity(Timeoff_Filter_Activity.class, filterIntent).setup().get();
    Spinner employees = filter.findViewById(R.id.spinner_employee_name);
    // Position 3 is checked against the expected label on the next line, so a change in the
    // spinner's order fails here.
    employees.setSelection(3);
    assertEquals("Eli Employee", employees.getSelectedItem());
    Spinner years = filter.findViewById(R.id.spinner_year);
    // The year is chosen by its label, so the test holds whatever years the spinner lists.
    for (int i = 0; i < years.getCount(); i++) {
      if (years.getItemAtPosition(i).equals(String.valueOf(year - 1))) {
        years.setSelection(i);
      }
    }
    Tap.on(filter.findViewById(R.id.save));
    assertTrue(filter.isFinishing());
    // The filter screen was built on its own, so its result is handed to the time-off activity by
    // hand before the resume refetches.
    shadowOf(timeOff.get()).receiveResult(filterIntent, Activity.RESULT_OK, shadowOf(filter).getResultIntent());
    resume(timeOff);

    // The header labels show the filter that was applied.
    assertEquals("Eli Employee", ((TextView) timeOff.get().findViewById(R.id.emp_name)).getText().toString());
    assertEquals(String.valueOf(year - 1), ((TextView) timeOff.get().findViewById(R.id.year)).getText().toString());
    List<String> shown = texts(timeOff.get().findViewById(R.id.recycler_timeoff));
    // Only last year's approved request for employee 102 remains; this year's sick request and the
    // other employee's row are filtered out.
    assertTrue(shown.toString(), shown.contains("Paid Pto") && shown.contains("Approved"));
    assertFalse(shown.toString(), shown.contains("Paid Sick") || shown.contains("Eva Employee"));
  }
}
