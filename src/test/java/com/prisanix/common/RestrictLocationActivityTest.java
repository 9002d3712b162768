package com.prisanix.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import com.prisanix.testing.Backend;
import com.prisanix.testing.SignIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * "Restrict clock in/out to the job location" (RestrictLocationActivity, the employer settings
 * row behind the JOBS check: started as that row starts it once the check has passed).
 */
@RunWith(RobolectricTestRunner.class)
public class RestrictLocationActivityTest {

  @Rule
  public final Backend backend = new Backend();

  @Test
  public void employerTurnsOnTheJobRadiusOfAtLeast100Meters() {
    SignIn.as("owner@acme.example", "owner-pass-1");
    Intent fromSettings = new Intent(RuntimeEnvironment.getApplication(), RestrictLocationActivity.class)
        .putExtra("list", new ArrayList<EmployerOption>());
    RestrictLocationActivity restrict = Robolectric.buildActivity(RestrictLocationActivity.class, fromSettings).setup().get();
    ((Switch) restrict.findViewById(R.id.switch_enable_restrict_location)).setChecked(true);
    EditText radius = restrict.findViewById(R.id.edittext_location_radius_distance);

    radius.setText("50");
    shadowOf(restrict).clickMenuItem(1);
    assertEquals("Job location radius can be 100 meters minimum.",
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.error_text_view)).getText().toString());
    assertFalse(restrict.isFinishing());

    radius.setText("150");
    shadowOf(restrict).clickMenuItem(1);
    assertTrue(restrict.isFinishing());
    assertEquals(Activity.RESULT_OK, shadowOf(restrict).getResultCode());
    @SuppressWarnings("unchecked")
    List<EmployerOption> options = (List<EmployerOption>) shadowOf(restrict).getResultIntent().getSerializableExtra("list");
    Map<String, String> saved = new HashMap<>();
    for (EmployerOption option : options) {
      saved.put(option.optionName, option.optionValue);
    }
    assertEquals("1", saved.get("RESTRICT_CLOCK_IN_OUT_TO_RADIUS_WITHIN_JOB_LOCATION"));
    assertEquals("150", saved.get("RESTRICTED_DISTANCE_CLOCK_IN_OUT_WITHIN_JOB_LOCATION"));
  }
}
