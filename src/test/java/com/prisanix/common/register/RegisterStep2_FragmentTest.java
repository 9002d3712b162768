/*
 * Covers sign-up from MainActivity2's "sign up" button through the "create account" form on
 * PickOptionsActivity, against a per-test StubServer. openSignUp builds both screens and opens the
 * form. signUp then fills in a fixed company name, the given email and password and the industry
 * at spinner index 2, and taps register without waiting. The tests check the started home screen
 * and the User singleton, a server refusal shown in a dialog, a local password-length refusal, and
 * the demo video page.
 */
package com.prisanix.common.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Spinner;

import com.prisanix.common.EmployeeListActivity;
import com.prisanix.common.R;
import com.prisanix.common.User;
import com.prisanix.common.VideoPlayerActivity;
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
import org.robolectric.shadows.ShadowAlertDialog;

/** Sign-up: the sign-in choice's "sign up", then "create account" on PickOptionsActivity. */
@RunWith(RobolectricTestRunner.class)
public class RegisterStep2_FragmentTest {

  @Rule
  public final Backend backend = new Backend();

  /**
   * Releases the User singleton so each test starts signed out, and idles the main looper after
   * "create account" so everything that tap posted has run before the caller touches the form.
   */
  private PickOptionsActivity openSignUp() {
    User.releaseInstance();
    MainActivity2 choice = Robolectric.buildActivity(MainActivity2.class).setup().get();
    Tap.on(choice.findViewById(R.id.signup));
    Intent next = shadowOf(choice).getNextStartedActivity();
    PickOptionsActivity options = Robolectric.buildActivity(PickOptionsActivity.class, next).setup().get();
    Tap.on(options.findViewById(R.id.createAccount));
    shadowOf(Looper.getMainLooper()).idle();
    return options;
  }

  /** Fills the sign-up form and sends it. */
  private PickOptionsActivity signUp(String email, String password) {
    PickOptionsActivity options = openSignUp();
    ((EditText) options.findViewById(R.id.name)).setText("Bolt Builders");
    ((EditText) options.findViewById(R.id.email)).setText(email);
    ((EditText) options.findViewById(R.id.password)).setText(password);
    ((Spinner) options.findViewById(R.id.industry)).setSelection(2);
    // Returns right after the tap; each caller waits for the outcome it expects, either a started
    // screen, a dialog or a field error.
    Tap.on(options.findViewById(R.id.register_button));
    return options;
  }

  @Test
  public void newEmployerSignsUpAndIsSignedIn() {
    PickOptionsActivity options = signUp("bo@bolt.example", "bolt-pass-1");
    Intent[] home = new Intent[1];
    // Polls until the register call starts a screen; the array holds the intent the lambda found.
    SignIn.waitFor(() -> (home[0] = shadowOf(options).getNextStartedActivity()) != null);
    assertEquals(EmployeeListActivity.class.getName(), home[0].getComponent().getClassName());
    Store store = backend.server().store();
    Store.Employer employer = store.employersOf(store.account("bo@bolt.example")).get(0);
    // Spinner index 2, chosen in signUp, is stored on the server as the business type
    // "Construction Company".
    assertEquals("Construction Company", employer.businessType);
    User user = User.getInstance();
    assertEquals(employer.id, user.employer.getEmployerID());
    assertEquals("employer", user.UserType);
    // The User singleton holds the new employer's id, the type "employer" and a non-empty token,
    // so a successful sign-up also signs the user in.
    assertFalse(user.AuthToken.isEmpty());
  }

  @Test
  public void aTakenEmailIsRefusedWithTheServersMessage() {
    PickOptionsActivity options = signUp("owner@acme.example", "bolt-pass-1");
    assertTrue(SignIn.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
    assertEquals("An account with this email address already exists.",
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    assertNull(shadowOf(options).getNextStartedActivity());
    // The existing account still has exactly one employer, so the refused sign-up added none.
    assertEquals(1, backend.server().store().employersOf(backend.server().store().account("owner@acme.example")).size());
  }

  @Test
  public void aPasswordShorterThanEightIsRefusedWithTheRule() {
    // "bolt-p1" has 7 characters, one short of the 8 the form requires, so the form refuses it
    // without waiting on the server.
    PickOptionsActivity options = signUp("bo@bolt.example", "bolt-p1");
    assertEquals("The password must be at least 8 characters",
        ((EditText) options.findViewById(R.id.password)).getError().toString());
    // No account exists for the email afterwards, so the refused form created nothing in the
    // server's store.
    assertNull(backend.server().store().account("bo@bolt.example"));
  }

  @Test
  public void watchADemoPlaysTheVideoPage() {
    PickOptionsActivity options = openSignUp();
    Tap.on(options.findViewById(R.id.watch_a_demo));
    Intent next = shadowOf(options).getNextStartedActivity();
    assertEquals(VideoPlayerActivity.class.getName(), next.getComponent().getClassName());
    VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class, next).setup().get();
    // The player's WebView is the first child of main_content, and the check reads the last URL
    // that WebView loaded.
    WebView web = (WebView) ((ViewGroup) player.findViewById(R.id.main_content)).getChildAt(0);
    assertEquals("https://player.vimeo.com/video/1057262074?h=96b8fdd940", shadowOf(web).getLastLoadedUrl());
  }
}
