/*
 * Drives the employee Clock Time tab in Robolectric, with location permission, GPS on and a
 * simulated fix, against the stub server's timeEntries table. Each test signs in through
 * signInAsEli, which waits until clock-in is enabled. Then it taps buttons and polls with until,
 * which advances the main looper 100 ms per poll so delayed steps run; Team_modeActivityTest uses
 * the same until. Tests seed employer options, job tags and locations before signing in. They
 * cover a plain clock in and out, a break, a job picked through ListTagCodeActivity with notes,
 * the radius restriction and its override for clock-in and clock-out, and a clock-in refused
 * because another request had already clocked in.
 */
package com.prisanix.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.prisanix.stubserver.Request;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** The employee's Clock Time tab, from sign-in as Eli: clock in and out, breaks, notes, refusals. */
@RunWith(RobolectricTestRunner.class)
public class TimeClock_FragmentTest {

  @Rule
  public final Backend backend = new Backend();

  /**
   * Set by signInAsEli; every helper reading it needs that call first.
   */
  private EmployeeMainActivity home;

  /**
   * Inserts an option row for employer 1; it must come before signInAsEli for the session to load
   * it.
   */
  private void option(String name, String value) {
    JsonObject row = new JsonObject();
    row.addProperty("employerId", 1);
    row.addProperty("optionName", name);
    row.addProperty("optionValue", value);
    backend.server().store().insert("employerOptions", row);
  }

  private void signInAsEli() {
    Application app = RuntimeEnvironment.getApplication();
    // Granting both location permissions and enabling GPS lets the app get a fix without any
    // prompt.
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
    shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    // The fix is posted before sign-in, so one exists when clock-in is first tapped.
    freshFix();
    Intent intent = SignIn.as("eli@acme.example", "eli-pass-1");
    home = Robolectric.buildActivity(EmployeeMainActivity.class, intent).setup().get();
    // An enabled clock-in button is taken as the sign that the tab has loaded.
    assertTrue(until(() -> home.findViewById(R.id.btnClockIn).isEnabled()));
  }

  /** A new fix at Eli's place (the app takes none older than 30 s, and waits advance the clock). */
  private void freshFix() {
    Location here = new Location(LocationManager.GPS_PROVIDER);
    here.setLatitude(45.5);
    here.setLongitude(-73.6);
    here.setAccuracy(5);
    // Both the wall-clock time and the elapsed-realtime stamp are set to now, so the fix's age is
    // near zero by either clock.
    here.setTime(System.currentTimeMillis());
    here.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
    LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
    shadowOf(locations).simulateLocation(here);
  }

  private JsonObject clockIn() {
    Tap.on(home.findViewById(R.id.btnClockIn));
    assertTrue(until(() -> !entries().isEmpty()));
    // Takes the first stored entry, which is the new clock-in only while the table started empty.
    return entries().values().iterator().next();
  }

  /** Lets the app's clock run 100 ms at a time (its delayed steps) until the condition holds. */
  static boolean until(BooleanSupplier condition) {
    return SignIn.waitFor(() -> {
      // Each poll advances the main looper's clock by 100 ms and runs what falls due. A long wait
      // therefore also ages the GPS fix, which is why later taps call freshFix first.
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      return condition.getAsBoolean();
    });
  }

  /** How many times the out-of-range refusal has been shown so far. */
  private static long outOfRangeRefusals() {
    // Counts across all dialogs shown so far, so callers compare against an earlier count; the
    // latest dialog alone could be an old refusal.
    return ShadowDialog.getShownDialogs().stream().filter(dialog -> dialog instanceof AlertDialog
        && "You are not within range of your job location.".equals(String.valueOf(shadowOf((AlertDialog) dialog).getMessage()))).count();
  }

  private Map<Integer, JsonObject> entries() {
    // The store's time entries keyed by id.
    return backend.server().store().table("timeEntries");
  }

  @Test
  public void clocksInSeesTheRunningEntryAndClocksOut() {
    signInAsEli();
    JsonObject entry = clockIn();
    assertTrue(entry.get("isActiveClockIn").getAsBoolean());
    // The clock-in records the simulated fix's latitude.
    assertEquals("45.5", entry.getAsJsonArray("locations").get(0).getAsJsonObject().get("gpsLatitude").getAsString());
    TextView shown = home.findViewById(R.id.clockin_textview);
    assertTrue(until(() -> shown.getText().toString().startsWith("Clock In:")));
    assertTrue(home.findViewById(R.id.btnClockOut).isEnabled());

    Tap.on(home.findViewById(R.id.btnClockOut));
    // Clocking out clears the active flag, and clock-in is enabled again.
    assertTrue(until(() -> !entry.get("isActiveClockIn").getAsBoolean()));
    assertTrue(until(() -> home.findViewById(R.id.btnClockIn).isEnabled()));
  }

  @Test
  public void startsABreakAndEndsIt() {
    option("ALLOW_RECORDING_OF_UNPAID_BREAKS", "1");
    signInAsEli();
    JsonObject entry = clockIn();
    View breakButton = home.findViewById(R.id.btnBreak);
    assertTrue(until(() -> breakButton.getVisibility() == View.VISIBLE));
    Tap.on(breakButton);
    // The end-break button appears once the break has started.
    assertTrue(until(() -> home.findViewById(R.id.btnendBreak) != null));
    JsonObject onBreak = entries().values().stream()
        .filter(row -> row.get("timeEntryType").getAsString().equals("BREAK")).findFirst().get();
    // The break is its own BREAK entry that points at the running clock-in.
    assertEquals(entry.get("id"), onBreak.get("parentTimeEntryId"));
    assertTrue(onBreak.get("isActiveBreak").getAsBoolean());

    Tap.on(home.findViewById(R.id.btnendBreak));
    assertTrue(until(() -> !onBreak.get("isActiveBreak").getAsBoolean()));
    assertTrue(until(() -> home.findViewById(R.id.btnClockOut) != null));
    // Ending the break brings back clock-out, and the clock-in stays active.
    assertTrue(entry.get("isActiveClockIn").getAsBoolean());
  }

  @Test
  public void clocksInOnThePickedJobAndNotesTheRunningEntry() {
    JsonObject job = new JsonObject();
    job.addProperty("employerId", 1);
    job.addProperty("ezDataTagType", "JOB_CODE");
    job.addProperty("tagName", "Roofing");
    backend.server().store().insert("dataTags", job);
    JsonObject mapping = new JsonObject();
    // The mapping ties the Roofing tag to employee 102.
    mapping.addProperty("dataTagId", job.get("id").getAsInt());
    mapping.addProperty("assignedEzEntityId", 102);
    mapping.addProperty("assignedEzEntityTypeName", "EMPLOYEE");
    backend.server().store().insert("dataTagMappings", mapping);
    signInAsEli();
    // Behind the licence check: the features it leaves when the plan has JOBS.
    User.getInstance().subscription_enabledFeatures = Collections.singletonList("JOBS");

    Tap.on(home.findViewById(R.id.btnClockIn));
    // peek waits without consuming; the get below takes the request for its intent.
    assertTrue(until(() -> shadowOf(home).peekNextStartedActivityForResult() != null));
    Intent picker = shadowOf(home).getNextStartedActivityForResult().intent;
    assertEquals(ListTagCodeActivity.class.getName(), picker.getComponent().getClassName());
    // Returns RESULT_OK with a "seleDataTag" JSON of the job's id and name, as the picker would;
    // this choice is what triggers the clock-in.
    shadowOf(home).receiveResult(picker, Activity.RESULT_OK,
        new Intent().putExtra("seleDataTag", "{\"id\":" + job.get("id") + ",\"tagName\":\"Roofing\"}"));
    assertTrue(until(() -> !entries().isEmpty()));
    JsonObject entry = entries().values().iterator().next();
    assertEquals("Roofing", entry.getAsJsonArray("dataTags").get(0).getAsJsonObject().get("tagName").getAsString());

    Tap.on(home.findViewById(R.id.menu_notes));
    assertTrue(until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.notes) != null));
    Dialog sheet = ShadowDialog.getLatestDialog();
    ((EditText) sheet.findViewById(R.id.notes)).setText("Fixed the north roof");
    Tap.on(sheet.findViewById(R.id.save));
    assertTrue(until(() -> entry.get("notes").getAsString().equals("Fixed the north roof")));
    // Saving notes keeps the entry's job tag.
    assertEquals("Roofing", entry.getAsJsonArray("dataTags").get(0).getAsJsonObject().get("tagName").getAsString());
  }

  @Test
  public void aClockInOutOfRangeOffersTheOverride() {
    // The restriction is on, with a radius value of "200".
    option("RESTRICT_CLOCK_IN_OUT_TO_RADIUS_WITHIN_JOB_LOCATION", "1");
    option("RESTRICTED_DISTANCE_CLOCK_IN_OUT_WITHIN_JOB_LOCATION", "200");
    JsonObject site = new JsonObject();
    site.addProperty("employerId", 1);
    site.addProperty("name", "Yard");
    // The site is about five and a half degrees of latitude from the fix, hundreds of kilometres
    // away, so the clock-in is out of range.
    site.addProperty("gpsLatitude", 40.0);
    site.addProperty("gpsLongitude", -75.0);
    backend.server().store().insert("locations", site);
    JsonObject assigned = new JsonObject();
    assigned.addProperty("locationId", site.get("id").getAsInt());
    assigned.addProperty("employeeId", 102);
    // Assigns the site to employee 102, so it is the one checked.
    backend.server().store().insert("locationEmployees", assigned);
    signInAsEli();

    Tap.on(home.findViewById(R.id.btnClockIn));
    String refusal = "You are not within range of your job location.";
    assertTrue(until(() -> ShadowAlertDialog.getLatestAlertDialog() != null
        && refusal.equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()))));
    AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals(home.getString(R.string.prompt_override_location_title), String.valueOf(shadowOf(prompt).getTitle()));
    // The refusal creates no entry.
    assertTrue(entries().isEmpty());
    // The negative button takes the override; idling the looper lets its toast show.
    Tap.on(prompt.getButton(DialogInterface.BUTTON_NEGATIVE));
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(home.getString(R.string.toast_overriding_msg), ShadowToast.getTextOfLatestToast());

    // Clocking in again now goes through despite the distance.
    Tap.on(home.findViewById(R.id.btnClockIn));
    assertTrue(until(() -> !entries().isEmpty()));
    assertTrue(until(() -> home.findViewById(R.id.btnClockOut).isEnabled()));
  }

  @Test
  public void theOverrideCoversOnlyTheClockInItWasGivenFor() {
    // Starts from a clocked-in state that used the override.
    aClockInOutOfRangeOffersTheOverride();
    JsonObject restrict = backend.server().store()
        .rows("employerOptions", "optionName", "RESTRICT_CLOCK_IN_OUT_TO_RADIUS_WITHIN_JOB_LOCATION").get(0);
    // The restriction is switched off in the stored row only for this clock-out, then switched
    // back on.
    restrict.addProperty("optionValue", "0");
    Tap.on(home.findViewById(R.id.btnClockOut));
    assertTrue(until(() -> !entries().values().iterator().next().get("isActiveClockIn").getAsBoolean()));
    assertTrue(until(() -> home.findViewById(R.id.btnClockIn).isEnabled()));
    restrict.addProperty("optionValue", "1");

    long before = outOfRangeRefusals();
    // A new fix, since polling has moved the clock and the app rejects a fix older than 30 s.
    freshFix();
    Tap.on(home.findViewById(R.id.btnClockIn));
    // The next clock-in is refused again, because the override covered only the earlier one; the
    // table still holds one entry.
    assertTrue(until(() -> outOfRangeRefusals() > before));
    assertEquals(1, entries().size());
  }

  @Test
  public void aClockOutOutOfRangeGoesThroughOnceOverridden() {
    // Starts from the clocked-in state, with the restriction still on.
    aClockInOutOfRangeOffersTheOverride();
    JsonObject entry = entries().values().iterator().next();
    long before = outOfRangeRefusals();
    freshFix();
    Tap.on(home.findViewById(R.id.btnClockOut));
    // Clock-out is refused out of range, and the entry stays active.
    assertTrue(until(() -> outOfRangeRefusals() > before));
    assertTrue(entry.get("isActiveClockIn").getAsBoolean());
    AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
    // The override applies to the next clock-out attempt, which needs a new fix.
    Tap.on(prompt.getButton(DialogInterface.BUTTON_NEGATIVE));
    shadowOf(Looper.getMainLooper()).idle();

    freshFix();
    Tap.on(home.findViewById(R.id.btnClockOut));
    assertTrue(until(() -> !entry.get("isActiveClockIn").getAsBoolean()));
  }

  @Test
  public void aClockInAfterAClockOutAndAnotherDevicesClockInShowsTheRefusalAndTheRunningEntry() {
    signInAsEli();
    JsonObject first = clockIn();
    assertTrue(until(() -> home.findViewById(R.id.btnClockOut).isEnabled()));
    Tap.on(home.findViewById(R.id.btnClockOut));
    assertTrue(until(() -> !first.get("isActiveClockIn").getAsBoolean()));
    assertTrue(until(() -> home.findViewById(R.id.btnClockIn).isEnabled()));
    Map<String, String> headers = new HashMap<>();
    headers.put("x-prisanix-authToken", User.getInstance().AuthToken);
    headers.put("x-prisanix-employerId", "1");
    // Sends a clock-in for employee 102 straight to the stub's router with this session's token
    // and employer id, as another device would.
    backend.server().router().dispatch(new Request("POST", "/api/v2/timeentry/clock-in", null, headers, "{\"employeeId\":102}"));

    Tap.on(home.findViewById(R.id.btnClockIn));
    // Matches any dialog shown, not only the latest, for the "already clocked in" message.
    assertTrue(until(() -> ShadowDialog.getShownDialogs().stream().anyMatch(dialog -> dialog instanceof AlertDialog
        && "You are already clocked in.".equals(String.valueOf(shadowOf((AlertDialog) dialog).getMessage())))));
    // Two entries, the first closed one and the other device's, and clock-out is enabled for the
    // running entry.
    assertEquals(2, entries().size());
    assertTrue(until(() -> home.findViewById(R.id.btnClockOut).isEnabled()));
  }
}
