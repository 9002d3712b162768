/*
 * Each test signs in as the employer and opens EmailTimeSheetActivity, either from an employee's
 * detail screen or directly with the all-time-sheets flag. send types a recipient, taps Send,
 * waits for the "sent" alert and returns the one mail the server kept, so the tests can check its
 * recipient and the start of its body. The body begins with the report kind, whose employees it
 * covers, and today's date as the range start.
 */
package com.prisanix.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.prisanix.stubserver.Mail;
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

import java.time.LocalDate;

/**
 * The employer e-mails time sheet reports; the replacement server keeps each report mail in its
 * outbox. The employee list (where "Email time sheets" and the employee rows are) sits behind
 * the licence check, which the server always refuses: these begin on the screens it leads to.
 */
@RunWith(RobolectricTestRunner.class)
public class EmailTimeSheetActivityTest {

  /**
   * Provides the server whose outbox collects each mail it sends.
   */
  @Rule
  public final Backend backend = new Backend();

  /** Types the recipient, presses Send, waits for "sent" and answers the mail the server kept. */
  static Mail send(EmailTimeSheetActivity screen, String to, Backend backend) {
    ((EditText) screen.findViewById(R.id.email_to)).setText(to);
    // Sending makes a server call, so the alert below appears only once the answer arrives.
    Tap.on(screen.findViewById(R.id.button_emailTimeSheet_send));
    // The sent message is read from the app's string resource, so the comparison follows its text.
    String sent = screen.getString(R.string.email_time_sheet);
    assertTrue(SignIn.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
        && sent.equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString())));
    // Exactly one mail is in the outbox, so get(0) is the mail this call sent.
    assertEquals(1, backend.server().outbox().size());
    return backend.server().outbox().get(0);
  }

  @Test
  public void employerEmailsOneEmployeesTimeSheetFromTheirDetails() {
    SignIn.as("owner@acme.example", "owner-pass-1");
    // The extras stand in for a tap on an employee row, which the licence check blocks.
    Intent row = new Intent(RuntimeEnvironment.getApplication(), EmployeeDetailActivity.class)
        .putExtra("employee_id", 102).putExtra("employee_name", "Eli").putExtra("employee_email", "eli@acme.example");
    EmployeeDetailActivity details = Robolectric.buildActivity(EmployeeDetailActivity.class, row).setup().get();
    // The menu item starts the e-mail screen, and that intent is used to build it.
    shadowOf(details).clickMenuItem(R.id.menu_timeSheet_send);
    Intent email = shadowOf(details).getNextStartedActivity();
    EmailTimeSheetActivity screen = Robolectric.buildActivity(EmailTimeSheetActivity.class, email).setup().get();
    // The recipient field is filled in ahead of time with the employee's email from the extras.
    assertEquals("eli@acme.example", ((EditText) screen.findViewById(R.id.email_to)).getText().toString());

    Mail mail = send(screen, "eli@acme.example", backend);
    assertEquals("eli@acme.example", mail.to);
    // A single employee gets a PDF report that names them, and the range starts today; the body is
    // passed as the failure message so a mismatch shows it.
    assertTrue(mail.body, mail.body.startsWith("Time sheet report (pdf) of Eli Employee, " + LocalDate.now() + " to "));
  }

  @Test
  public void employerEmailsAllTimeSheetsButNotToAnEmptyRecipient() {
    SignIn.as("owner@acme.example", "owner-pass-1");
    Intent all = new Intent(RuntimeEnvironment.getApplication(), EmailTimeSheetActivity.class)
        .putExtra(ProgramConstants.EMAIL_ALL_TIME_SHEETS, true);
    EmailTimeSheetActivity screen = Robolectric.buildActivity(EmailTimeSheetActivity.class, all).setup().get();

    // Sending with an empty recipient must set an error on the field and send nothing.
    Tap.on(screen.findViewById(R.id.button_emailTimeSheet_send));
    assertEquals("This field is required", ((EditText) screen.findViewById(R.id.email_to)).getError().toString());
    assertTrue(backend.server().outbox().isEmpty());

    Mail mail = send(screen, "payroll@acme.example", backend);
    assertEquals("payroll@acme.example", mail.to);
    // Sending all employees at once gives a CSV report.
    assertTrue(mail.body, mail.body.startsWith("Time sheet report (CSV) of all employees, " + LocalDate.now() + " to "));
  }

  @Test
  public void backOnTheSentMessageClosesTheScreen() {
    SignIn.as("owner@acme.example", "owner-pass-1");
    Intent all = new Intent(RuntimeEnvironment.getApplication(), EmailTimeSheetActivity.class)
        .putExtra(ProgramConstants.EMAIL_ALL_TIME_SHEETS, true);
    EmailTimeSheetActivity screen = Robolectric.buildActivity(EmailTimeSheetActivity.class, all).setup().get();
    send(screen, "payroll@acme.example", backend);

    // Back on the "sent" alert is posted to the main thread, so the looper is drained before
    // checking that the screen is finishing.
    ShadowAlertDialog.getLatestAlertDialog().onBackPressed();
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(screen.isFinishing());
  }
}
