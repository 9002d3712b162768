/*
 * Robolectric tests that drive one employee's detail screen, opened from the owner's home list,
 * against the stub server of the Backend rule. openFromHome chains the home-list helper of
 * EmployeeListActivityTest, captures the intent that a row tap starts, builds the detail activity
 * from that intent and slides its pager to the clock tab. Each test then taps buttons and checks
 * both the visible controls and the rows that the server store holds. The clock tests seed store
 * rows, permissions and location state before the screen is opened, so the screen loads with them.
 */
package com.prisanix.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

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

import java.time.Duration;
import java.time.Instant;

/** One employee, opened from the employer's home list: clock them in and out, their break, the invite. */
@RunWith(RobolectricTestRunner.class)
public class EmployeeDetailActivityTest {

  /**
   * The tests seed the stub server's store through this rule and read their results back from it.
   */
  @Rule
  public final Backend backend = new Backend();

  /** Taps the home list's row, opens the employee screen it starts and its "Clock In/Out" tab. */
  static EmployeeDetailActivity openFromHome(int row) {
    // The owner helper returns only after the list has rows, so the row index used below can be
    // read from the adapter.
    EmployeeListActivity home = EmployeeListActivityTest.openHomeAsOwner();
    ListView list = home.findViewById(R.id.employee_listview);
    // A fresh row view from getView stands in for the on-screen child, with the row passed as both
    // position and id.
    list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
    // Robolectric records the started intent instead of launching it, so the test builds the next
    // screen itself.
    Intent detail = shadowOf(home).getNextStartedActivity();
    // setup() takes the activity through create, start, resume and visible.
    EmployeeDetailActivity activity = Robolectric.buildActivity(EmployeeDetailActivity.class, detail).setup().get();
    // Tab index 1 is the "Clock In/Out" tab.
    Tap.on(((TabLayout) activity.findViewById(R.id.tabs_employeeDetail)).getTabAt(1).view);
    // The pager slides to the tab, frame by frame as the screen is drawn.
    ViewPager pager = activity.findViewById(R.id.viewpager_employeeDetail);
    // Thirty frames of 20 ms advance 600 ms of main-looper time, and computeScroll after each idle
    // steps the pager's scroller forward with the clock.
    for (int frame = 0; frame < 30; frame++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
      pager.computeScroll();
    }
    return activity;
  }

  @Test
  public void inviteIsSentAgain() {
    // Row 1 is the employee whose time entries the other tests find under id 102.
    EmployeeDetailActivity eli = openFromHome(1);
    TextView invited = eli.findViewById(R.id.pInvite);
    assertEquals("Eli Employee has accepted the invite.", invited.getText().toString());

    Tap.on(eli.findViewById(R.id.invite_button));
    // The test first waits for the server to record an email, then for the label to change,
    // because the label's final text is only checked after the send.
    SignIn.waitFor(() -> !backend.server().outbox().isEmpty());
    SignIn.waitFor(() -> invited.getText().toString().startsWith("An invitation"));

    assertEquals("An invitation email to download the app has been sent to Eli Employee", invited.getText().toString());
    // Only the first outbox entry is checked, so the test assumes the tap sends exactly one
    // message before the assertion.
    assertEquals("eli@acme.example", backend.server().outbox().get(0).to);
  }

  @Test
  public void employerClocksTheEmployeeInTakesTheirBreakAndClocksThemOut() {
    // An employerOptions row with value "1" for employer 1 switches on the recording of unpaid
    // breaks.
    JsonObject breaks = new JsonObject();
    breaks.addProperty("employerId", 1);
    breaks.addProperty("optionName", "ALLOW_RECORDING_OF_UNPAID_BREAKS");
    breaks.addProperty("optionValue", "1");
    backend.server().store().insert("employerOptions", breaks);
    Application app = RuntimeEnvironment.getApplication();
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    Location here = new Location(LocationManager.GPS_PROVIDER);
    // Stamping both the wall-clock and the elapsed-realtime time makes the simulated fix read as
    // current whichever clock its age is measured against.
    here.setTime(System.currentTimeMillis());
    here.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
    LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
    shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    // The fix is simulated before the screen opens, so a location is already available when
    // clocking in asks for one.
    shadowOf(locations).simulateLocation(here);

    EmployeeDetailActivity eli = openFromHome(1);
    Button clockIn = eli.findViewById(R.id.button_fragmentEmployeeDetail_clockIn);
    Button clockOut = eli.findViewById(R.id.button_fragmentEmployeeDetail_clockOut);
    View breakIn = eli.findViewById(R.id.button_fragmentEmployeeDetail_breakIn);
    View breakEnd = eli.findViewById(R.id.button_fragmentEmployeeDetail_breakEnd);
    TextView clockedIn = eli.findViewById(R.id.textView_employeeDetail_clockIn);
    // The screen shows the employee's state once the server has answered.
    SignIn.waitFor(() -> clockedIn.getText().toString().startsWith("Clock In:"));
    // Before any tap, the employee is clocked out and so cannot be clocked out.
    assertFalse(clockOut.isEnabled());

    Tap.on(clockIn);
    // The break button appearing is the sign that the clock-in completed; until returns whether
    // the condition came true.
    assertTrue(TimeClock_FragmentTest.until(() -> breakIn.getVisibility() == View.VISIBLE));
    assertFalse(clockIn.isEnabled());
    // get(0) assumes that the store held no entries for employee 102 before the tap.
    JsonObject entry = backend.server().store().rows("timeEntries", "employeeId", 102).get(0);
    assertTrue(entry.get("isActiveClockIn").getAsBoolean());

    Tap.on(breakIn);
    assertTrue(TimeClock_FragmentTest.until(() -> breakEnd.getVisibility() == View.VISIBLE));
    // The break is found by its entry type rather than by employee, and the first row is taken.
    JsonObject rest = backend.server().store().rows("timeEntries", "timeEntryType", "BREAK").get(0);
    assertTrue(rest.get("isActiveBreak").getAsBoolean());
    Tap.on(breakEnd);
    assertTrue(TimeClock_FragmentTest.until(() -> breakIn.getVisibility() == View.VISIBLE));
    // This reads the same object fetched before the tap, so the assertion relies on the store
    // updating its rows in place.
    assertFalse(rest.get("isActiveBreak").getAsBoolean());

    Tap.on(clockOut);
    // A re-enabled clock-in button marks the clock-out as finished, and entry is again the object
    // read earlier.
    assertTrue(TimeClock_FragmentTest.until(clockIn::isEnabled));
    assertFalse(entry.get("isActiveClockIn").getAsBoolean());
  }

  @Test
  public void aBreakTakenBeforeTheFirstLocationFixWaitsInTheAcquiringDialog() {
    // This starts with the employee already clocked in for an hour and no location fix at all, so
    // the first fix arrives only after the break tap.
    JsonObject breaks = new JsonObject();
    breaks.addProperty("employerId", 1);
    breaks.addProperty("optionName", "ALLOW_RECORDING_OF_UNPAID_BREAKS");
    breaks.addProperty("optionValue", "1");
    backend.server().store().insert("employerOptions", breaks);
    // One timestamp, an hour before now, fills both clock-in and clock-out.
    String clockedIn = Store.iso(Instant.now().minus(Duration.ofHours(1)));
    JsonObject entry = new JsonObject();
    entry.addProperty("employerId", 1);
    entry.addProperty("employeeId", 102);
    entry.addProperty("timeEntryType", "NORMAL");
    entry.addProperty("clockInIso8601", clockedIn);
    entry.addProperty("clockOutIso8601", clockedIn);
    entry.addProperty("isActiveClockIn", true);
    entry.addProperty("isActiveBreak", false);
    entry.add("dataTags", new JsonArray());
    entry.add("locations", new JsonArray());
    backend.server().store().insert("timeEntries", entry);
    Application app = RuntimeEnvironment.getApplication();
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
    // The provider is enabled but nothing has been simulated yet, so the break tap finds no fix.
    shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);

    EmployeeDetailActivity eli = openFromHome(1);
    View breakIn = eli.findViewById(R.id.button_fragmentEmployeeDetail_breakIn);
    View breakEnd = eli.findViewById(R.id.button_fragmentEmployeeDetail_breakEnd);
    assertTrue(TimeClock_FragmentTest.until(() -> breakIn.getVisibility() == View.VISIBLE));
    Tap.on(breakIn);
    // The waiting dialog is looked up as a fragment by its tag.
    assertTrue(TimeClock_FragmentTest.until(() -> eli.getSupportFragmentManager().findFragmentByTag("acquiring location tag") != null));

    Location here = new Location(LocationManager.GPS_PROVIDER);
    here.setTime(System.currentTimeMillis());
    here.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
    // The fix is delivered while the dialog is showing; the break then goes through and the dialog
    // is removed.
    shadowOf(locations).simulateLocation(here);
    assertTrue(TimeClock_FragmentTest.until(() -> breakEnd.getVisibility() == View.VISIBLE));
    assertTrue(backend.server().store().rows("timeEntries", "timeEntryType", "BREAK").get(0).get("isActiveBreak").getAsBoolean());
    assertNull(eli.getSupportFragmentManager().findFragmentByTag("acquiring location tag"));
  }
}
