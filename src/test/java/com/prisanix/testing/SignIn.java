package com.prisanix.testing;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.prisanix.common.LoginActivity;
import com.prisanix.common.R;

import org.robolectric.Robolectric;

import java.util.function.BooleanSupplier;

/**
 * Signs in the way a user does: LoginActivity (Login_Fragment), email and password typed, "Sign in"
 * pressed, against the replacement server that prisanix.server points at. Tests use it to begin
 * from sign-in; run() waits for the app's background calls.
 */
public final class SignIn {

  private SignIn() {
  }

  /** Signs in and answers the home screen intent that the login started (null if none). */
  public static Intent as(String email, String password) {
    LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    ((EditText) login.findViewById(R.id.email)).setText(email);
    ((EditText) login.findViewById(R.id.password)).setText(password);
    Tap.on(login.findViewById(R.id.sign_in_button));
    Intent[] next = new Intent[1];
    waitFor(() -> (next[0] = shadowOf(login).getNextStartedActivity()) != null);
    return next[0];
  }

  /**
   * Runs the main looper and lets background threads (AsyncTask, Retrofit, Rx) answer until the
   * condition holds or 15 s pass; answers the condition.
   */
  public static boolean waitFor(BooleanSupplier condition) {
    for (int i = 0; i < 300; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      if (condition.getAsBoolean()) {
        return true;
      }
      try {
        Thread.sleep(50);
      } catch (InterruptedException e) {
        Thread.currentThread().interrupt();
        return false;
      }
    }
    return false;
  }
}
