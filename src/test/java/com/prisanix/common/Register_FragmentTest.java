package com.prisanix.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.prisanix.MainActivity;
import com.prisanix.testing.Backend;
import com.prisanix.testing.SignIn;
import com.prisanix.testing.Tap;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * The account check that MainActivity (a notification tap's screen) shows when nobody is signed
 * in: a known email goes on to sign in with it, a new one to the employer sign-up.
 */
@RunWith(RobolectricTestRunner.class)
public class Register_FragmentTest {

  @Rule
  public final Backend backend = new Backend();

  /** Types the email on the account check, sends it and answers the screen it leads to. */
  private static MainActivity check(String email) {
    // Nobody signed in on this device yet: no user and no employer.
    User.releaseInstance();
    Employer.getInstance().setEmployerID(0);
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    ((EditText) main.findViewById(R.id.email)).setText(email);
    Tap.on(main.findViewById(R.id.register_button));
    SignIn.waitFor(() -> main.findViewById(R.id.rb_employer_yes) == null);
    assertEquals(email, ((EditText) main.findViewById(R.id.email)).getText().toString());
    return main;
  }

  @Test
  public void knownEmailGoesToSignInAndANewOneToSignUp() {
    assertNotNull(check("owner@acme.example").findViewById(R.id.sign_in_button));
    assertNotNull(check("bo@bolt.example").findViewById(R.id.industry));
  }

  @Test
  public void aShortEmailIsMarkedInvalid() {
    User.releaseInstance();
    Employer.getInstance().setEmployerID(0);
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    EditText email = main.findViewById(R.id.email);
    email.setText("bo");
    Tap.on(main.findViewById(R.id.register_button));
    assertEquals(main.getString(R.string.error_invalid_email), email.getError().toString());
  }

  @Test
  public void turningTheDeviceWhileTheEmailIsCheckedKeepsTheAccountCheck() {
    User.releaseInstance();
    Employer.getInstance().setEmployerID(0);
    PausedExecutorService background = new PausedExecutorService();
    ShadowPausedAsyncTask.overrideExecutor(background);
    ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
    shadowOf(Looper.getMainLooper()).idle();
    ((EditText) screen.get().findViewById(R.id.email)).setText("owner@acme.example");
    Tap.on(screen.get().findViewById(R.id.register_button));
    screen.recreate();
    assertTrue(background.runAll() > 0);
    shadowOf(Looper.getMainLooper()).idle();
    assertNotNull(screen.get().findViewById(R.id.rb_employer_yes));
  }
}
