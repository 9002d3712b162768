/*
 * Checks sign-out. After sign-in, choosing logout in EmployeeMainActivity's popup finishes the
 * home screen and starts LogOutActivity. LogOutActivity removes the session keys from
 * prisanix-Pref and the token from the User singleton, then, after the clock advances, starts
 * LoginActivity as a cleared new task. A second test signs in, runs LogOutActivity and signs in
 * again, and expects the server's push registration to carry a new token equal to Firebase's
 * current one.
 */
package com.prisanix.exit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.PopupMenu;

import com.google.firebase.messaging.FirebaseMessaging;
import com.prisanix.common.EmployeeMainActivity;
import com.prisanix.common.LoginActivity;
import com.prisanix.common.R;
import com.prisanix.common.User;
import com.prisanix.stubserver.Store;
import com.prisanix.testing.Backend;
import com.prisanix.testing.SignIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;

import java.time.Duration;
import java.util.Set;

/** Sign out from the employee home's overflow: session cleared, then the sign-in screen. */
@RunWith(RobolectricTestRunner.class)
public class LogOutActivityTest {

  @Rule
  public final Backend backend = new Backend();

  @Test
  public void signOutClearsTheSessionAndShowsSignIn() {
    Intent homeIntent = SignIn.as("eli@acme.example", "eli-pass-1");
    EmployeeMainActivity home = Robolectric.buildActivity(EmployeeMainActivity.class, homeIntent).setup().get();
    // showPopup needs an anchor view, and the content root serves as one.
    home.showPopup(home.findViewById(android.R.id.content));
    PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
    // Calls the popup's listener with the logout item, as a tap on that menu entry would.
    shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(R.id.menu_logout));
    assertTrue(home.isFinishing());

    Intent next = shadowOf(home).getNextStartedActivity();
    LogOutActivity logout = Robolectric.buildActivity(LogOutActivity.class, next).setup().get();
    Context context = RuntimeEnvironment.getApplication();
    // The key set is checked, so the session keys must be removed, not just emptied.
    Set<String> kept = context.getSharedPreferences("prisanix-Pref", Context.MODE_PRIVATE).getAll().keySet();
    assertFalse(kept.contains("AuthToken") || kept.contains("EmployeeId") || kept.contains("EmployerId"));
    assertNull(User.getInstance().AuthToken);

    // Moves the main looper's clock 2 s ahead so LogOutActivity's pending start of LoginActivity
    // runs.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    Intent login = shadowOf(logout).getNextStartedActivity();
    assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
    // The flags must be exactly new task plus clear task, which leaves LoginActivity alone in its
    // task.
    assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getFlags());
  }

  @Test
  public void signOutDeletesThePushTokenSoTheNextSignInRegistersANewOne() {
    Store store = backend.server().store();
    int eli = store.account("eli@acme.example").id;
    SignIn.as("eli@acme.example", "eli-pass-1");
    assertTrue(SignIn.waitFor(() -> store.pushRegistration(eli) != null));
    // The token from the first sign-in is kept so the next registration can be compared with it.
    String first = store.pushRegistration(eli).get("deviceToken").getAsString();

    // LogOutActivity is built directly here, without going through the home screen's menu.
    Robolectric.buildActivity(LogOutActivity.class).setup();
    SignIn.as("eli@acme.example", "eli-pass-1");
    // Polls until the registered token differs from the first; a changed token shows a new one was
    // issued and registered between the two sign-ins.
    assertTrue(SignIn.waitFor(() -> !first.equals(store.pushRegistration(eli).get("deviceToken").getAsString())));
    assertEquals(FirebaseMessaging.getInstance().getToken().getResult(),
        store.pushRegistration(eli).get("deviceToken").getAsString());
  }
}
