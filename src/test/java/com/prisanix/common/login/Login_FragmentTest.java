/*
 * Signs in through LoginActivity against the StubServer that the Backend rule starts, then checks
 * where each role lands, what sign-in writes to the prisanix-Pref preferences and what the
 * server's Store records. SignIn.as fills and submits the form and waits up to 15 s for the
 * started home intent. SignIn.waitFor polls for results that background calls produce later, such
 * as push registrations, dialogs and mail in the server's outbox. One test reaches sign-in through
 * MainActivity2 and PickOptionsActivity instead, and two check the form's refusals and the
 * password-reset request.
 */
package com.prisanix.common.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.JsonObject;
import com.prisanix.common.EmployeeListActivity;
import com.prisanix.common.EmployeeMainActivity;
import com.prisanix.common.LoginActivity;
import com.prisanix.common.R;
import com.prisanix.common.User;
import com.prisanix.common.business.MainActivity2;
import com.prisanix.common.business.PickOptionsActivity;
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

/**
 * Sign in from LoginActivity against the replacement server; each role lands on its home, and the
 * device registers for push. An invited employee joins from the sign-up choice.
 */
@RunWith(RobolectricTestRunner.class)
public class Login_FragmentTest {

  /**
   * Each test gets its own server on a free port; its URL goes into prisanix.server before the
   * test and is cleared after.
   */
  @Rule
  public final Backend backend = new Backend();

  @Test
  public void employeeSignsInToTheEmployeeHome() {
    Intent home = SignIn.as("eli@acme.example", "eli-pass-1");
    assertEquals(EmployeeMainActivity.class.getName(), home.getComponent().getClassName());
    Context context = RuntimeEnvironment.getApplication();
    // The employee id is read with a default of 0, so if sign-in does not store it, the check
    // fails.
    assertEquals(102, context.getSharedPreferences("prisanix-Pref", Context.MODE_PRIVATE).getInt("EmployeeId", 0));
  }

  @Test
  public void employerAndManagerSignInToTheEmployeeList() {
    Intent home = SignIn.as("owner@acme.example", "owner-pass-1");
    assertEquals(EmployeeListActivity.class.getName(), home.getComponent().getClassName());
    // The same test signs in a second time with a manager account, and this role also lands on
    // EmployeeListActivity.
    home = SignIn.as("mia@acme.example", "mia-pass-1");
    assertEquals(EmployeeListActivity.class.getName(), home.getComponent().getClassName());
    Context context = RuntimeEnvironment.getApplication();
    // After the manager's sign-in the stored authorities are exactly "ROLE_MANAGER,", trailing
    // comma included, so nothing from the owner's earlier sign-in remains under that key.
    assertEquals("ROLE_MANAGER,", context.getSharedPreferences("prisanix-Pref", Context.MODE_PRIVATE).getString("userAuthorities", ""));
  }

  @Test
  public void signInRegistersTheDevicesPushToken() {
    SignIn.as("eva@acme.example", "eva-pass-1");
    Store store = backend.server().store();
    Store.Account eva = store.account("eva@acme.example");
    // SignIn.as returns once the home intent has started, and the push registration reaches the
    // server after that, so the store is polled instead of read once.
    assertTrue(SignIn.waitFor(() -> store.pushRegistration(eva.id) != null));
    JsonObject registration = store.pushRegistration(eva.id);
    // The registered token must match the one Firebase Messaging reports here, and the employee id
    // must match the account's first employee record in the store.
    assertEquals(FirebaseMessaging.getInstance().getToken().getResult(), registration.get("deviceToken").getAsString());
    assertEquals(store.employeesOf(eva).get(0).id, registration.get("employeeId").getAsInt());
  }

  @Test
  public void invitedEmployeeJoinsFromTheSignUpChoice() {
    // Released first so the sign-up path starts with no signed-in user.
    User.releaseInstance();
    MainActivity2 choice = Robolectric.buildActivity(MainActivity2.class).setup().get();
    Tap.on(choice.findViewById(R.id.signup));
    PickOptionsActivity options = Robolectric.buildActivity(PickOptionsActivity.class,
        shadowOf(choice).getNextStartedActivity()).setup().get();
    Tap.on(options.findViewById(R.id.joinTeam));
    // Runs what the tap posted so the join screen's message is in place before it is read.
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(((TextView) options.findViewById(R.id.join_screen_message)).getText().toString()
        .startsWith("Enter your username and password that you created after accepting your invite."));
    ((EditText) options.findViewById(R.id.email)).setText("eva@acme.example");
    ((EditText) options.findViewById(R.id.password)).setText("eva-pass-1");
    Tap.on(options.findViewById(R.id.sign_in_button));
    Intent[] home = new Intent[1];
    // A one-element array lets the lambda keep the intent it found, because a lambda can only
    // capture effectively final locals.
    assertTrue(SignIn.waitFor(() -> (home[0] = shadowOf(options).getNextStartedActivity()) != null));
    assertEquals(EmployeeMainActivity.class.getName(), home[0].getComponent().getClassName());
  }

  @Test
  public void wrongPasswordIsRefusedAndAnEmptyFieldIsMarked() {
    LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    EditText email = login.findViewById(R.id.email);
    EditText password = login.findViewById(R.id.password);
    email.setText("eli@acme.example");
    Tap.on(login.findViewById(R.id.sign_in_button));
    // With the email filled and the password empty, the refusal appears at once, with no wait, as
    // the required-field error on the password field.
    assertEquals(login.getString(R.string.error_field_required), password.getError().toString());

    password.setText("not-eli-pass");
    Tap.on(login.findViewById(R.id.sign_in_button));
    SignIn.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
    assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()
        .contains("Email and/or password is incorrect"));
    // After the wrong password no screen was started, so the user stays on LoginActivity.
    assertNull(shadowOf(login).getNextStartedActivity());
  }

  @Test
  public void forgottenPasswordLinkSendsTheResetRequest() {
    LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    Tap.on(login.findViewById(R.id.forgot_password_link));
    // Runs what the link posted so the reset dialog exists before it is looked up.
    shadowOf(Looper.getMainLooper()).idle();
    AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
    EditText emailTo = dialog.findViewById(R.id.email_to);
    emailTo.requestFocus();
    emailTo.setText("eva@acme.example");
    Tap.on(dialog.getButton(AlertDialog.BUTTON_POSITIVE));

    // The server's Success answer shows the "check your mail" dialog.
    assertTrue(SignIn.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.ok1) != null));
    // The reset request puts exactly one message in the server's outbox, and it is addressed to
    // the email typed into the dialog.
    assertEquals(1, backend.server().outbox().size());
    assertEquals("eva@acme.example", backend.server().outbox().get(0).to);
  }
}
