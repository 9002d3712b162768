package com.prisanix.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.prisanix.testing.Backend;
import com.prisanix.testing.SignIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A generated login becomes a personal account (name, email, password) on the replacement server,
 * and EmployeePersonalInfo shows it.
 */
@RunWith(RobolectricTestRunner.class)
public class CreatePersonalAccountTest {

  @Rule
  public final Backend backend = new Backend();

  @Test
  public void generatedLoginGetsNameAndCredentialsShownInPersonalInfo() {
    SignIn.as("eli@acme.example", "eli-pass-1");
    // The generated login the personal app signs in with.
    User.getInstance().UsernameGenerate = "eli@acme.example";
    User.getInstance().PasswordGenerate = "eli-pass-1";
    CreatePersonalAccount create = Robolectric.buildActivity(CreatePersonalAccount.class).setup().get();
    ((TextView) create.findViewById(R.id.name)).setText("Eli Personal");
    ((TextView) create.findViewById(R.id.email)).setText("eli.personal@example.com");
    ((TextView) create.findViewById(R.id.password)).setText("new-pass-9");
    create.findViewById(R.id.create_button).performClick();
    SignIn.waitFor(create::isFinishing);

    assertTrue(create.isFinishing());
    assertNotNull(backend.server().store().signIn("eli.personal@example.com", "new-pass-9"));
    assertEquals("Eli Personal", backend.server().store().employee(102).employeeName);
    EmployeePersonalInfo info = Robolectric.buildActivity(EmployeePersonalInfo.class).setup().get();
    assertEquals("Name: Eli Personal", ((TextView) info.findViewById(R.id.user_name_info)).getText().toString());
    assertEquals("Email: eli.personal@example.com", ((TextView) info.findViewById(R.id.user_email_info)).getText().toString());
  }
}
