package com.prisanix.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import com.prisanix.testing.Backend;
import com.prisanix.testing.SignIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** One employee, opened from the employer's home list: clock them in and out, resend the invite. */
@RunWith(RobolectricTestRunner.class)
public class EmployeeDetailActivityTest {

  @Rule
  public final Backend backend = new Backend();

  /** Taps the home list's row, opens the employee screen it starts and its "Clock In/Out" tab. */
  static EmployeeDetailActivity openFromHome(int row) {
    EmployeeListActivity home = EmployeeListActivityTest.openHomeAsOwner();
    ListView list = home.findViewById(R.id.employee_listview);
    list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
    Intent detail = shadowOf(home).getNextStartedActivity();
    EmployeeDetailActivity activity = Robolectric.buildActivity(EmployeeDetailActivity.class, detail).setup().get();
    ((TabLayout) activity.findViewById(R.id.tabs_employeeDetail)).getTabAt(1).select();
    return activity;
  }

  @Test
  public void inviteIsSentAgain() {
    EmployeeDetailActivity eli = openFromHome(1);
    TextView invited = eli.findViewById(R.id.pInvite);
    assertEquals("Eli Employee has accepted the invite.", invited.getText().toString());

    eli.findViewById(R.id.invite_button).performClick();
    SignIn.waitFor(() -> !backend.server().outbox().isEmpty());
    SignIn.waitFor(() -> invited.getText().toString().startsWith("An invitation"));

    assertEquals("An invitation email to download the app has been sent to Eli Employee", invited.getText().toString());
    assertEquals("eli@acme.example", backend.server().outbox().get(0).to);
  }

  /** Taps the button; the screen acts a second later and the server answers. */
  static void tap(EmployeeDetailActivity activity, int button) {
    activity.findViewById(button).performClick();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
  }

  @Test
  public void employerClocksTheEmployeeInAndOut() {
    EmployeeDetailActivity eli = openFromHome(1);
    Button clockIn = eli.findViewById(R.id.button_fragmentEmployeeDetail_clockIn);
    Button clockOut = eli.findViewById(R.id.button_fragmentEmployeeDetail_clockOut);
    TextView clockedIn = eli.findViewById(R.id.textView_employeeDetail_clockIn);
    // The screen shows the employee's state once the server has answered.
    SignIn.waitFor(() -> clockedIn.getText().toString().startsWith("Clock In:"));
    assertFalse(clockOut.isEnabled());

    tap(eli, R.id.button_fragmentEmployeeDetail_clockIn);
    SignIn.waitFor(() -> !clockIn.isEnabled());
    assertTrue(clockOut.isEnabled());
    JsonObject entry = backend.server().store().rows("timeEntries", "employeeId", 102).get(0);
    assertTrue(entry.get("isActiveClockIn").getAsBoolean());

    tap(eli, R.id.button_fragmentEmployeeDetail_clockOut);
    SignIn.waitFor(clockIn::isEnabled);
    assertFalse(clockOut.isEnabled());
    assertFalse(entry.get("isActiveClockIn").getAsBoolean());
  }
}
