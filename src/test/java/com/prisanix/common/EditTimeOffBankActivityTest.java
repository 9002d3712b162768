/*
 * Seeds a PTO bank on the server, signs in as the employer, grants the TIME_OFF feature, and opens
 * the bank screen for employee 102. After the stored value appears in the PTO field, the first
 * test saves new hours and reads back the timeOffBanks rows; the second enters a bare decimal
 * point and checks the refusal.
 */
package com.prisanix.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.prisanix.common.Fragments.TotalsFragmentTest;
import com.prisanix.testing.Backend;
import com.prisanix.testing.SignIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * An employee's yearly PTO and sick banks, set by the employer. The screen edits only with the
 * TIME_OFF feature, so the test begins with the features the licence check leaves for a plan
 * that has it.
 */
@RunWith(RobolectricTestRunner.class)
public class EditTimeOffBankActivityTest {

  /**
   * Provides the server whose timeOffBanks rows are seeded and read back.
   */
  @Rule
  public final Backend backend = new Backend();

  @Test
  public void employerSetsAnEmployeesPtoAndSickBanks() {
    // 20 hours of paid PTO, which the screen should load and show.
    TotalsFragmentTest.bank(backend.server().store(), "PAID_PTO", 20);
    SignIn.as("owner@acme.example", "owner-pass-1");
    // Replaces the signed-in user's feature list with TIME_OFF alone, so the fields can be edited.
    User.getInstance().subscription_enabledFeatures = new ArrayList<>(Collections.singletonList("TIME_OFF"));

    EditTimeOffBankActivity bank = Robolectric.buildActivity(EditTimeOffBankActivity.class,
        new Intent().putExtra("Employee_id", 102)).setup().get();
    EditText ptoHours = bank.findViewById(R.id.edittext_yearly_pto);
    EditText sickHours = bank.findViewById(R.id.edittext_yearly_sick);
    // The stored 20 hours are shown as a double, "20.0"; waiting for it means the load has
    // finished.
    assertTrue(SignIn.waitFor(() -> ptoHours.getText().toString().equals("20.0")));
    assertTrue(ptoHours.isEnabled());
    ptoHours.setText("40");
    // Decimal hours are accepted, and 16.5 must be stored unchanged.
    sickHours.setText("16.5");
    shadowOf(bank).clickMenuItem(R.id.action_button);
    assertTrue(SignIn.waitFor(bank::isFinishing));
    assertEquals("Time Off Updated", ShadowToast.getTextOfLatestToast());

    // Maps each bank type to its hours; if one type appeared in two rows, the later row would win.
    Map<String, Double> banks = new HashMap<>();
    for (JsonObject row : backend.server().store().rows("timeOffBanks", "employeeId", 102)) {
      banks.put(row.get("ezTimeOffBankType").getAsString(), row.get("bankDecimalHours").getAsDouble());
    }
    assertEquals(Double.valueOf(40), banks.get("PAID_PTO"));
    assertEquals(Double.valueOf(16.5), banks.get("PAID_SICK"));
  }

  @Test
  public void aLoneDecimalPointIsRefusedWithAMessage() {
    TotalsFragmentTest.bank(backend.server().store(), "PAID_PTO", 20);
    SignIn.as("owner@acme.example", "owner-pass-1");
    User.getInstance().subscription_enabledFeatures = new ArrayList<>(Collections.singletonList("TIME_OFF"));

    EditTimeOffBankActivity bank = Robolectric.buildActivity(EditTimeOffBankActivity.class,
        new Intent().putExtra("Employee_id", 102)).setup().get();
    EditText ptoHours = bank.findViewById(R.id.edittext_yearly_pto);
    assertTrue(SignIn.waitFor(() -> ptoHours.getText().toString().equals("20.0")));
    // A bare decimal point cannot be read as a number.
    ptoHours.setText(".");
    ((EditText) bank.findViewById(R.id.edittext_yearly_sick)).setText("8");
    shadowOf(bank).clickMenuItem(R.id.action_button);
    // The toast is checked straight after the click with no wait, so the refusal happens before
    // any request is sent.
    assertEquals("Please enter a valid number", ShadowToast.getTextOfLatestToast());
    assertFalse(bank.isFinishing());
  }
}
