package com.prisanix.common.business;

import com.prisanix.common.base_activity.Hilt_BaseActivity;

import dagger.hilt.internal.UnsafeCasts;

/**
 * PickOptionsActivity is an AppCompatActivity: its base only holds the activity's component (Hilt_BaseActivity,
 * which injects once the context is available), without BaseActivity's observers.
 */
public abstract class Hilt_PickOptionsActivity extends Hilt_BaseActivity {
  private boolean injected = false;

  @Override
  protected void inject() {
    // The flag makes injection run once even if inject() is called again.
    if (!injected) {
      injected = true;
      ((PickOptionsActivity_GeneratedInjector) generatedComponent()).injectPickOptionsActivity(UnsafeCasts.<PickOptionsActivity>unsafeCast(this));
    }
  }
}
