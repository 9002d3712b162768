/*
 * Robolectric tests for the employer settings screen, the option screens it starts and the
 * account-deletion flow. A test signs in, builds settings through open and starts an option screen
 * with detail. It then edits values and finishes that screen, forwards the result with back and
 * saves with save. Assertions read the employerOptions rows of employer 1 through option and the
 * reopened screen's text through text. Const.enabledFeatures and the User instance are static
 * state that tests set, so an @After hook resets both.
 */
package com.prisanix.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.prisanix.common.business.InitialWizardActivity;
import com.prisanix.common.util.Const;
import com.prisanix.testing.Backend;
import com.prisanix.testing.SignIn;
import com.prisanix.testing.Tap;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The employer's settings against the replacement server: the switches and start day, the option
 * screens it opens, and the account deletion behind a second sign-in.
 */
@RunWith(RobolectricTestRunner.class)
public class EmployerSettingsActivityTest {

  /**
   * The tests read the saved employer options back from the store behind this rule.
   */
  @Rule
  public final Backend backend = new Backend();

  /**
   * Without this reset, a feature list or signed-in user set by one test would carry into the
   * next.
   */
  @After
  public void forgetTheFeaturesAndTheUser() {
    Const.enabledFeatures = new ArrayList<>();
    User.releaseInstance();
  }

  @Test
  public void savedSwitchesAndStartDayComeBackOnReopening() {
    // The returned intent is ignored because the settings are built without one.
    SignIn.as("owner@acme.example", "owner-pass-1");
    EmployerSettingsActivity settings = open();
    // Starting from the defaults, one tap on each of the five switches leaves every one checked,
    // as asserted after reopening.
    for (int id : new int[]{R.id.switch_enable_employee_edit, R.id.switch_enable_push_notification,
        R.id.switch_enable_require_gps, R.id.switch_enable_coworkers, R.id.switch_enable_allow_unpaid_breaks}) {
      Tap.on(settings.findViewById(id));
    }
    Tap.on(settings.findViewById(R.id.textView_set_schedule_start_day_value));
    AlertDialog days = (AlertDialog) ShadowDialog.getLatestDialog();
    // Picking item 2 of the start-day list is saved as "2" and shown again as entry 2 of
    // pref_schedule_start_days.
    days.getListView().performItemClick(null, 2, 2);
    save(settings);

    // Only four of the six edits are checked on the server here, while all five switches are
    // checked on screen below.
    assertEquals("1", option("EMPLOYER_DISABLE_TIME_ENTRY_EDITING"));
    assertEquals("true", option("PUSH_NOTIFICATIONS_ENABLED"));
    assertEquals("1", option("ALLOW_RECORDING_OF_UNPAID_BREAKS"));
    assertEquals("2", option("startDay"));
    EmployerSettingsActivity again = open();
    for (int id : new int[]{R.id.switch_enable_employee_edit, R.id.switch_enable_push_notification,
        R.id.switch_enable_require_gps, R.id.switch_enable_coworkers, R.id.switch_enable_allow_unpaid_breaks}) {
      assertTrue(((Switch) again.findViewById(id)).isChecked());
    }
    assertEquals(again.getResources().getStringArray(R.array.pref_schedule_start_days)[2], text(again, R.id.textView_set_schedule_start_day_value));
  }

  @Test
  public void optionScreensSaveTheirRulesAndTheSettingsShowThem() {
    SignIn.as("owner@acme.example", "owner-pass-1");
    // The state a licence check with the OVERTIME feature leaves.
    Const.enabledFeatures = new ArrayList<>(Collections.singletonList("OVERTIME"));
    EmployerSettingsActivity settings = open();

    OvertimeActivity overtime = detail(settings, R.id.relativeLayout_overtime, OvertimeActivity.class);
    Tap.on(overtime.findViewById(R.id.switch_weekly_overtime_calculation));
    ((TextView) overtime.findViewById(R.id.edittext_overtime_weekly_hours)).setText("40");
    // A back press finishes the overtime screen with its result, which back then hands to the
    // settings.
    overtime.onBackPressed();
    back(settings, overtime);

    AutoBreakActivity autoBreak = detail(settings, R.id.relativeLayout_autoBreaks, AutoBreakActivity.class);
    Tap.on(autoBreak.findViewById(R.id.switch_enable_auto_breaks));
    // Turning on automatic breaks first asks for agreement in a custom dialog.
    Tap.on(ShadowDialog.getLatestDialog().findViewById(R.id.agree));
    ((TextView) autoBreak.findViewById(R.id.edittext_beak_added)).setText("6");
    ((TextView) autoBreak.findViewById(R.id.edittext_auto_break_duration)).setText("30");
    // Menu item id 1 acts as save on the option screens, as it does in save for the settings
    // themselves.
    shadowOf(autoBreak).clickMenuItem(1);
    back(settings, autoBreak);

    PayPeriodActivity payPeriod = detail(settings, R.id.relativeLayout_pay_period, PayPeriodActivity.class);
    ((Spinner) payPeriod.findViewById(R.id.payPeriodSpinner)).setSelection(1);
    Tap.on(payPeriod.findViewById(R.id.lastClosingDateInfoTextView));
    DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
    // DatePicker months are zero-based, so 5 is the sixth month.
    date.updateDate(2025, 5, 30);
    Tap.on(date.getButton(DialogInterface.BUTTON_POSITIVE));
    // Spinner position 1 shows up on the screen's field as "WEEKLY".
    SignIn.waitFor(() -> "WEEKLY".equals(payPeriod.mSelectedSpinner));
    shadowOf(payPeriod).clickMenuItem(1);
    back(settings, payPeriod);

    RestrictClockInActivity early = detail(settings, R.id.relativeLayout_restrict_early, RestrictClockInActivity.class);
    // Option position 3 saves a 10-minute early window and sets the restriction flag to "1".
    pick(early.findViewById(R.id.optionRecycler), 3);
    back(settings, early);

    TimeClockRoundingActivity rounding = detail(settings, R.id.relativeLayout_time_clock_rounding, TimeClockRoundingActivity.class);
    // Option position 2 saves NEAREST_6, which the settings show as "6 mins".
    pick(rounding.findViewById(R.id.optionRecycler), 2);
    back(settings, rounding);
    save(settings);

    assertEquals("40", option("CALCULATE_WEEKLY_OVERTIME_AFTER_HOURS"));
    assertEquals("6", option("AUTO_BREAK_WORK_HOURS_OPTION"));
    assertEquals("30", option("AUTO_BREAK_WORK_MINUTES_OPTION"));
    assertEquals("WEEKLY", option("SELECTED_PAY_PERIOD"));
    // Only the prefix of the closing date is compared, so neither the day nor any time part is
    // checked.
    assertTrue(option("PAY_PERIOD_LAST_CLOSING_DATE").startsWith("2025-0"));
    assertEquals("10", option("ALLOW_EARLY_CLOCK_AT_MINS_BEFORE_SCHEDULE"));
    assertEquals("1", option("RESTRICT_CLOCK_IN_TO_SCHEDULE"));
    assertEquals("NEAREST_6", option("ROUND_CLOCK_IN_CLOCK_OUT_OPTION"));
    EmployerSettingsActivity again = open();
    assertEquals("ON", text(again, R.id.textView_enable_overtime_decision));
    assertEquals("ON", text(again, R.id.textView_enable_auto_break_decision));
    assertEquals("ON", text(again, R.id.textView_pay_periods));
    assertEquals("10 mins", text(again, R.id.textView_enable_restrict_early_clock));
    assertEquals("6 mins", text(again, R.id.textView_enable_clock_rounding));
    // Reopening the auto-break screen from the fresh settings shows the saved duration.
    AutoBreakActivity autoBreakAgain = detail(again, R.id.relativeLayout_autoBreaks, AutoBreakActivity.class);
    assertEquals("30", text(autoBreakAgain, R.id.edittext_auto_break_duration));
  }

  @Test
  public void anOptionScreenOpenedAfterStayingWithUnsavedChangesBringsItsRuleBack() {
    // Editing is seeded as "0", so the single tap below checks the switch without saving it.
    JsonObject editing = new JsonObject();
    editing.addProperty("employerId", 1);
    editing.addProperty("optionName", "EMPLOYER_DISABLE_TIME_ENTRY_EDITING");
    editing.addProperty("optionValue", "0");
    backend.server().store().insert("employerOptions", editing);
    SignIn.as("owner@acme.example", "owner-pass-1");
    Const.enabledFeatures = new ArrayList<>(Collections.singletonList("OVERTIME"));
    EmployerSettingsActivity settings = open();
    Tap.on(settings.findViewById(R.id.switch_enable_employee_edit));
    settings.onBackPressed();
    // The framework AlertDialog class is written out in full because the appcompat AlertDialog is
    // the imported one; the negative button keeps the screen open with the change unsaved.
    Tap.on(((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE));

    OvertimeActivity overtime = detail(settings, R.id.relativeLayout_overtime, OvertimeActivity.class);
    Tap.on(overtime.findViewById(R.id.switch_weekly_overtime_calculation));
    overtime.onBackPressed();
    back(settings, overtime);
    // After a round trip through an option screen, both the option's summary and the unsaved
    // switch state hold.
    assertEquals("ON", text(settings, R.id.textView_enable_overtime_decision));
    assertTrue(((Switch) settings.findViewById(R.id.switch_enable_employee_edit)).isChecked());
  }

  @Test
  public void anAutomaticBreakOver30MinutesIsRefusedAndTheScreenStays() {
    SignIn.as("owner@acme.example", "owner-pass-1");
    AutoBreakActivity autoBreak = detail(open(), R.id.relativeLayout_autoBreaks, AutoBreakActivity.class);
    ((TextView) autoBreak.findViewById(R.id.edittext_auto_break_duration)).setText("45");
    shadowOf(autoBreak).clickMenuItem(1);

    Dialog refused = ShadowDialog.getLatestDialog();
    assertEquals("An automatic break can be 30 minutes at most.", ((TextView) refused.findViewById(R.id.error_text_view)).getText().toString());
    Tap.on(refused.findViewById(R.id.ok));
    // OK only closes the error, so the screen stays open for correction.
    assertFalse(refused.isShowing());
    assertFalse(autoBreak.isFinishing());
  }

  @Test
  public void accountIsDeletedAfterTheOwnerSignsInAgainAndTheAppStartsOver() {
    SignIn.as("owner@acme.example", "owner-pass-1");
    EmployerSettingsActivity settings = open();
    Tap.on(settings.findViewById(R.id.relative_delete));
    // The yes button confirms the intent to delete, and the next dialog's ok leads on to the
    // sign-in check.
    Tap.on(ShadowDialog.getLatestDialog().findViewById(R.id.yes));
    Tap.on(ShadowDialog.getLatestDialog().findViewById(R.id.ok));
    // The settings start DeleteAccountActivity, whose result is returned through receiveResult
    // below.
    Intent auth = shadowOf(settings).getNextStartedActivity();
    DeleteAccountActivity verify = Robolectric.buildActivity(DeleteAccountActivity.class, auth).setup().get();

    ((TextView) verify.findViewById(R.id.password)).setText("wrong-pass");
    Tap.on(verify.findViewById(R.id.textView_verify_delete));
    SignIn.waitFor(() -> verify.findViewById(R.id.message_result).getVisibility() == View.VISIBLE);
    assertEquals("The email or password is incorrect.", text(verify, R.id.message_result));
    ((TextView) verify.findViewById(R.id.password)).setText("owner-pass-1");
    Tap.on(verify.findViewById(R.id.textView_verify_delete));
    SignIn.waitFor(verify::isFinishing);
    assertEquals(Activity.RESULT_OK, shadowOf(verify).getResultCode());

    // The verification's OK result is delivered by hand with no data intent.
    shadowOf(settings).receiveResult(auth, Activity.RESULT_OK, null);
    // After verification, the settings show an appcompat dialog whose positive button carries out
    // the deletion.
    SignIn.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
    Tap.on(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
    SignIn.waitFor(settings::isFinishing);
    // Once deleted, the app starts over at InitialWizardActivity.
    assertEquals(InitialWizardActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    assertNull(backend.server().store().employer(1));
    // Both the employer record and the owner's sign-in account are gone from the store.
    assertNull(backend.server().store().account("owner@acme.example"));
  }

  @Test
  public void aManagerCannotDeleteTheAccountAndAStoreSubscriberIsAskedToCancelFirst() {
    // As a manager, the delete row opens a dialog without a yes button.
    SignIn.as("mia@acme.example", "mia-pass-1");
    EmployerSettingsActivity managed = open();
    Tap.on(managed.findViewById(R.id.relative_delete));
    assertNull(ShadowDialog.getLatestDialog().findViewById(R.id.yes));

    SignIn.as("owner@acme.example", "owner-pass-1");
    EmployerSettingsActivity settings = open();
    // The subscription provider is set after the screen opens but before the tap, so only the
    // deletion flow sees it.
    User.getInstance().subscriptionProvider = "GOOGLE_PLAY_SUBSCRIPTION";
    Tap.on(settings.findViewById(R.id.relative_delete));
    Tap.on(ShadowDialog.getLatestDialog().findViewById(R.id.yes));
    AlertDialog cancelFirst = (AlertDialog) ShadowDialog.getLatestDialog();
    assertTrue(((TextView) cancelFirst.findViewById(android.R.id.message)).getText().toString().contains("Google Play"));
    // The negative button closes the cancel-first dialog, and assertSame proves that no further
    // dialog was opened.
    Tap.on(cancelFirst.getButton(DialogInterface.BUTTON_NEGATIVE));
    SignIn.waitFor(() -> !cancelFirst.isShowing());
    assertSame(cancelFirst, ShadowDialog.getLatestDialog());
  }

  private static EmployerSettingsActivity open() {
    // The settings are built without an intent, using whatever user state the previous sign-in
    // left.
    EmployerSettingsActivity settings = Robolectric.buildActivity(EmployerSettingsActivity.class).setup().get();
    // The method returns only once no fragment tagged "show tag" is attached.
    SignIn.waitFor(() -> settings.getSupportFragmentManager().findFragmentByTag("show tag") == null);
    return settings;
  }

  /** Opens the option screen from its settings row as the settings start it. */
  private static <T extends Activity> T detail(EmployerSettingsActivity settings, int row, Class<T> screen) {
    Tap.on(settings.findViewById(row));
    Intent intent = shadowOf(settings).getNextStartedActivity();
    // Checking the started class makes a wrong row id fail here, before any cast.
    assertEquals(screen.getName(), intent.getComponent().getClassName());
    return Robolectric.buildActivity(screen, intent).setup().get();
  }

  /** Hands the option screen's result back to the settings. */
  private static void back(EmployerSettingsActivity settings, Activity detail) {
    // The option screen must already have finished, or it has no result to hand back.
    assertTrue(detail.isFinishing());
    // A new intent naming the option screen's class is used as the request that the result
    // answers.
    shadowOf(settings).receiveResult(new Intent(settings, detail.getClass()), shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
  }

  private static void pick(RecyclerView list, int position) {
    // Idling the main looper lets the RecyclerView bind its rows; otherwise
    // findViewHolderForAdapterPosition can return null.
    shadowOf(Looper.getMainLooper()).idle();
    Tap.on(list.findViewHolderForAdapterPosition(position).itemView);
  }

  private void save(EmployerSettingsActivity settings) {
    // Menu item id 1 is the save action, which asks for confirmation in an appcompat dialog.
    shadowOf(settings).clickMenuItem(1);
    SignIn.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
    Dialog saved = ShadowDialog.getLatestDialog();
    Tap.on(((AlertDialog) saved).getButton(DialogInterface.BUTTON_POSITIVE));
    // waitFor's result is asserted, so a settings screen that never finishes fails the test.
    assertTrue(SignIn.waitFor(settings::isFinishing));
  }

  /**
   * The method scans employer 1's option rows and returns the first value whose name matches, or
   * null when none does.
   */
  private String option(String name) {
    for (JsonObject row : backend.server().store().rows("employerOptions", "employerId", 1)) {
      if (row.get("optionName").getAsString().equals(name)) {
        return row.get("optionValue").getAsString();
      }
    }
    return null;
  }

  private static String text(Activity activity, int id) {
    return ((TextView) activity.findViewById(id)).getText().toString();
  }
}
