/*
 * Sets a job-location radius on the settings activity, checks its 100-meter minimum and the option
 * list it hands back, then writes those options into the test backend's store. An employee then
 * clocks in away from a job that has coordinates. The refusal must quote the radius and leave no
 * time entry. Its positive button must lead to the map screen, whose marker and circle are read
 * back as text lines.
 */
package com.prisanix.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * "Restrict clock in/out to the job location" (RestrictLocationActivity, the employer settings
 * row behind the JOBS check: started as that row starts it once the check has passed), then a
 * clock-in outside the radius, which shows the job on the map screen.
 */
@RunWith(RobolectricTestRunner.class)
public class RestrictLocationActivityTest {

  @Rule
  public final Backend backend = new Backend();

  @Test
  public void aClockInOutsideTheJobRadiusTheEmployerSetShowsTheJobOnTheMap() {
    SignIn.as("owner@acme.example", "owner-pass-1");
    // The screen receives the employer's current options as a serializable list; starting from an
    // empty one means the two options checked below come from this screen's own save.
    Intent fromSettings = new Intent(RuntimeEnvironment.getApplication(), RestrictLocationActivity.class)
        .putExtra("list", new ArrayList<EmployerOption>());
    RestrictLocationActivity restrict = Robolectric.buildActivity(RestrictLocationActivity.class, fromSettings).setup().get();
    // Turns the restriction on; the saved option below records this as "1".
    Tap.on(restrict.findViewById(R.id.switch_enable_restrict_location));
    EditText radius = restrict.findViewById(R.id.edittext_location_radius_distance);

    radius.setText("50");
    // Menu item 1 saves. A radius of 50 is under the minimum, so an error dialog appears and the
    // activity stays open.
    shadowOf(restrict).clickMenuItem(1);
    assertEquals("Job location radius can be 100 meters minimum.",
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.error_text_view)).getText().toString());
    assertFalse(restrict.isFinishing());

    radius.setText("150");
    shadowOf(restrict).clickMenuItem(1);
    // With 150 the save passes, and the activity finishes with RESULT_OK and the updated options
    // in the "list" extra.
    assertTrue(restrict.isFinishing());
    assertEquals(Activity.RESULT_OK, shadowOf(restrict).getResultCode());
    @SuppressWarnings("unchecked")
    List<EmployerOption> options = (List<EmployerOption>) shadowOf(restrict).getResultIntent().getSerializableExtra("list");
    // The options are folded into a name-to-value map so each can be checked by name whatever the
    // list order.
    Map<String, String> saved = new HashMap<>();
    for (EmployerOption option : options) {
      saved.put(option.optionName, option.optionValue);
    }
    assertEquals("1", saved.get("RESTRICT_CLOCK_IN_OUT_TO_RADIUS_WITHIN_JOB_LOCATION"));
    assertEquals("150", saved.get("RESTRICTED_DISTANCE_CLOCK_IN_OUT_WITHIN_JOB_LOCATION"));

    // The settings screen saves them for the employer; Eli's job lies about 11 km north of him.
    Store store = backend.server().store();
    // Each returned option becomes one employerOptions row tied to employer 1.
    saved.forEach((name, value) -> {
      JsonObject option = new JsonObject();
      option.addProperty("employerId", 1);
      option.addProperty("optionName", name);
      option.addProperty("optionValue", value);
      store.insert("employerOptions", option);
    });
    // The job's latitude and longitude are set as strings on its dataTags row; the device below
    // sits 0.1 degree of latitude south at the same longitude.
    JsonObject job = store.table("dataTags").get(JobCodeActivityTest.addJob(store, "Roofing"));
    job.addProperty("latitude", "45.6");
    job.addProperty("longitude", "-73.6");
    EmployeeMainActivity home = JobCodeActivityTest.employeeHomeAt(45.5, -73.6);
    // With "JOBS" enabled, tapping clock-in starts an activity for result; the test waits for it
    // and answers with the job as JSON under "seleDataTag".
    User.getInstance().subscription_enabledFeatures = List.of("JOBS");
    Tap.on(home.findViewById(R.id.btnClockIn));
    assertTrue(TimeClock_FragmentTest.until(() -> shadowOf(home).peekNextStartedActivityForResult() != null));
    shadowOf(home).receiveResult(shadowOf(home).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
        new Intent().putExtra("seleDataTag", "{\"id\":" + job.get("id") + ",\"tagName\":\"Roofing\"}"));
    // The radius appears with two decimals (150 becomes "150.00"), followed by the job name.
    String refusal = "Your GPS location is not within 150.00 meters of Roofing. Make sure you are within the assigned job location.";
    assertTrue(TimeClock_FragmentTest.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null
        && refusal.equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()))));
    // The refused clock-in left the backend with no time entry.
    assertTrue(store.table("timeEntries").isEmpty());

    Tap.on(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
    shadowOf(Looper.getMainLooper()).idle();
    Intent map = shadowOf(home).getNextStartedActivity();
    // Other intents may be queued before the map screen, so the queue is drained until the map's
    // component appears; intents with no component are skipped as well.
    while (map.getComponent() == null || !map.getComponent().getClassName().equals(JobLocationOnMapActivity.class.getName())) {
      map = shadowOf(home).getNextStartedActivity();
    }
    assertEquals("Roofing", map.getStringExtra("jobName"));
    JobLocationOnMapActivity onMap = JobCodeActivityTest.open(JobLocationOnMapActivity.class, map);
    assertEquals("Job Location", onMap.getSupportActionBar().getTitle().toString());
    // The map view's content is checked as text: the marker sits at the job's coordinates and the
    // circle uses the same 150 m radius, printed as 150.0.
    List<String> drawn = JobCodeActivityTest.lines(onMap.findViewById(R.id.userJobMapView));
    assertTrue(drawn.toString(), drawn.contains("Marker: Roofing at 45.600000, -73.600000"));
    assertTrue(drawn.toString(), drawn.contains("Circle: 150.0 m around 45.600000, -73.600000"));
  }
}
