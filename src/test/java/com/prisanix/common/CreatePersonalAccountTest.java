/*
 * Signs the employee in, sets a generated login on the User singleton, fills and submits the
 * personal account form, and waits until the screen either finishes or shows an alert. The
 * server's store then confirms whether the account and name changed. The success test also opens
 * EmployeePersonalInfo to see the new name and email shown.
 */
package com.prisanix.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.widget.TextView;

import com.prisanix.testing.Backend;
import com.prisanix.testing.SignIn;
import com.prisanix.testing.Tap;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * A generated login becomes a personal account (name, email, password) on the replacement server,
 * and EmployeePersonalInfo shows it; the generated login's password must match.
 */
@RunWith(RobolectricTestRunner.class)
public class CreatePersonalAccountTest {

  /**
   * Provides the server whose store holds the accounts checked after each submit.
   */
  @Rule
  public final Backend backend = new Backend();

  @Test
  public void generatedLoginGetsNameAndCredentialsShownInPersonalInfo() {
    // The generated password matches the employee's real password, so the request succeeds.
    CreatePersonalAccount create = create("eli-pass-1");
    assertTrue(create.isFinishing());
    // The new email and password now sign in on the server.
    assertNotNull(backend.server().store().signIn("eli.personal@example.com", "new-pass-9"));
    // The employee's name on the server is replaced by the one typed in the form.
    assertEquals("Eli Personal", backend.server().store().employee(102).employeeName);
    EmployeePersonalInfo info = Robolectric.buildActivity(EmployeePersonalInfo.class).setup().get();
    assertEquals("Name: Eli Personal", ((TextView) info.findViewById(R.id.user_name_info)).getText().toString());
    assertEquals("Email: eli.personal@example.com", ((TextView) info.findViewById(R.id.user_email_info)).getText().toString());
  }

  @Test
  public void aWrongGeneratedPasswordIsRefusedAndNothingChanges() {
    // A generated password that does not match must be refused.
    CreatePersonalAccount create = create("not-the-password");
    assertFalse(create.isFinishing());
    // The refusal is shown as an alert and the screen stays open.
    assertEquals("Email and/or password is incorrect.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    assertEquals("Eli Employee", backend.server().store().employee(102).employeeName);
    // No account exists under the new email, so nothing was created.
    assertNull(backend.server().store().account("eli.personal@example.com"));
  }

  /** Signs Eli in with the generated login the personal app uses and asks for the personal account. */
  private static CreatePersonalAccount create(String generatedPassword) {
    SignIn.as("eli@acme.example", "eli-pass-1");
    // The screen takes the generated credentials from the User singleton, so they are set before
    // it is built.
    User.getInstance().UsernameGenerate = "eli@acme.example";
    User.getInstance().PasswordGenerate = generatedPassword;
    CreatePersonalAccount create = Robolectric.buildActivity(CreatePersonalAccount.class).setup().get();
    ((TextView) create.findViewById(R.id.name)).setText("Eli Personal");
    ((TextView) create.findViewById(R.id.email)).setText("eli.personal@example.com");
    ((TextView) create.findViewById(R.id.password)).setText("new-pass-9");
    // Submitting sends the request; the screen then shows a progress dialog until the answer
    // arrives.
    Tap.on(create.findViewById(R.id.create_button));
    // The answer ends the screen or shows an alert over the progress dialog.
    SignIn.waitFor(() -> create.isFinishing() || ShadowAlertDialog.getLatestAlertDialog() != null
        && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
    // The wait's result is not asserted here; each test checks its own outcome.
    return create;
  }
}
