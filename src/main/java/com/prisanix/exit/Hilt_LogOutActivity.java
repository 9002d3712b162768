package com.prisanix.exit;

import com.prisanix.common.base_activity.Hilt_BaseActivity;

import dagger.hilt.internal.UnsafeCasts;

/**
 * LogOutActivity is an AppCompatActivity: its base only holds the activity's component (Hilt_BaseActivity,
 * which injects once the context is available), without BaseActivity's observers.
 */
public abstract class Hilt_LogOutActivity extends Hilt_BaseActivity {
  private boolean injected = false;

  @Override
  protected void inject() {
    // The flag makes injection run once even if inject() is called again.
    if (!injected) {
      injected = true;
      ((LogOutActivity_GeneratedInjector) generatedComponent()).injectLogOutActivity(UnsafeCasts.<LogOutActivity>unsafeCast(this));
    }
  }
}
