/*
 * Checks the time-off totals tab: each test seeds banks with bank and requests with
 * TimeoffFragmentTest.timeOff into the same store, signs in, opens TimeOffActivity, switches to
 * its second tab and reads the totals views once they appear. The expected strings follow from the
 * seeded numbers. Approved requests from the current year are set against the matching bank, while
 * pending requests and last year's rows do not count.
 */
package com.prisanix.common.Fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.google.gson.JsonObject;
import com.prisanix.common.R;
import com.prisanix.common.TimeOffActivity;
import com.prisanix.stubserver.Store;
import com.prisanix.testing.Backend;
import com.prisanix.testing.SignIn;
import com.prisanix.testing.Tap;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.util.List;

/** The totals tab of time off (opened behind the TIME_OFF licence check): the year's hours against the banks. */
@RunWith(RobolectricTestRunner.class)
public class TotalsFragmentTest {

  /**
   * Gives each test its own server and store.
   */
  @Rule
  public final Backend backend = new Backend();

  /** Employee 102's bank of the type, as the server keeps it. */
  public static void bank(Store store, String type, double hours) {
    JsonObject bank = new JsonObject();
    bank.addProperty("employerId", 1);
    bank.addProperty("employeeId", 102);
    bank.addProperty("ezTimeOffBankType", type);
    bank.addProperty("ezTimeOffBankAccrualType", "MANUAL");
    bank.addProperty("bankDecimalHours", hours);
    store.insert("timeOffBanks", bank);
  }

  @Test
  public void employeeSeesTheYearsTotalsAgainstTheBanks() {
    Store store = backend.server().store();
    // A 40-hour PTO bank and a 16-hour sick bank.
    bank(store, "PAID_PTO", 40);
    bank(store, "PAID_SICK", 16);
    int year = LocalDate.now().getYear();
    // Counted: approved PTO for 2 days this year (16 hours) and approved unpaid for 1 day (8
    // hours). Not counted: the pending PTO day, and the approved sick day, which falls last year.
    TimeoffFragmentTest.timeOff(store, 102, "PAID_PTO", "APPROVED", LocalDate.of(year, 3, 2), 2);
    TimeoffFragmentTest.timeOff(store, 102, "PAID_PTO", "PENDING", LocalDate.of(year, 4, 6), 1);
    TimeoffFragmentTest.timeOff(store, 102, "PAID_SICK", "APPROVED", LocalDate.of(year - 1, 5, 4), 1);
    TimeoffFragmentTest.timeOff(store, 102, "UNPAID_TIME_OFF", "APPROVED", LocalDate.of(year, 7, 1), 1);

    SignIn.as("eli@acme.example", "eli-pass-1");
    TimeOffActivity timeOff = Robolectric.buildActivity(TimeOffActivity.class).setup().get();
    // Tab index 1 is the totals tab; tapping its view switches to it.
    Tap.on(((com.google.android.material.tabs.TabLayout) timeOff.findViewById(R.id.tablayout1)).getTabAt(1).view);
    // The totals view only exists once the tab's fragment has loaded, hence the wait.
    assertTrue(SignIn.waitFor(() -> timeOff.findViewById(R.id.emp_pto_value) != null));
    // Called only to lay the totals list out so its rows bind; the texts it returns are not
    // needed.
    TimeoffFragmentTest.texts(timeOff.findViewById(R.id.recycler_total_timeOff));
    // 16 approved PTO hours against a 40-hour bank leaves 40 - 16 = 24.
    assertEquals("16.00 hrs, 24.00 left", ((TextView) timeOff.findViewById(R.id.emp_pto_value)).getText().toString());
    // The only sick request is from last year, so none is taken and the whole 16-hour bank is
    // left.
    assertEquals("0.00 hrs, 16.00 left", ((TextView) timeOff.findViewById(R.id.emp_sick_value)).getText().toString());
    assertEquals("8.00 hrs", ((TextView) timeOff.findViewById(R.id.emp_unpaid_value)).getText().toString());
    assertEquals("0.00 hrs", ((TextView) timeOff.findViewById(R.id.emp_holiday_value)).getText().toString());
  }

  /**
   * The employer's view lists each employee with their taken and remaining hours.
   */
  @Test
  public void employerSeesEachEmployeesTakenAndLeftHours() {
    Store store = backend.server().store();
    bank(store, "PAID_PTO", 40);
    // One approved PTO day this year: 8 hours against the 40-hour bank.
    TimeoffFragmentTest.timeOff(store, 102, "PAID_PTO", "APPROVED", LocalDate.of(LocalDate.now().getYear(), 3, 2), 1);

    SignIn.as("owner@acme.example", "owner-pass-1");
    TimeOffActivity timeOff = Robolectric.buildActivity(TimeOffActivity.class).setup().get();
    Tap.on(((com.google.android.material.tabs.TabLayout) timeOff.findViewById(R.id.tablayout1)).getTabAt(1).view);
    assertTrue(SignIn.waitFor(() -> timeOff.findViewById(R.id.pto_left_value) != null));
    List<String> shown = TimeoffFragmentTest.texts(timeOff.findViewById(R.id.recycler_total_timeOff));
    // The eight texts that follow the employee's name are that employee's label and value pairs.
    int eli = shown.indexOf("Eli Employee");
    // 40 - 8 = 32 PTO hours left. No sick bank was seeded, so Sick Left shows "-" rather than a
    // number.
    assertEquals(List.of("PTO Taken", "8.00 hrs", "PTO Left", "32.00 of 40.00 hrs", "Sick Taken", "0.00 hrs", "Sick Left", "-"),
        shown.subList(eli + 1, eli + 9));
  }
}
