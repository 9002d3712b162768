/*
 * Base for MainActivity2 that injects its dependencies once the activity's context becomes
 * available. The constructor registers a listener, and that listener calls inject(), which fetches
 * the component from this activity and hands it the MainActivity2 instance.
 */
package com.prisanix.common.business;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.prisanix.common.base_activity.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_MainActivity2 extends BaseActivity {
  private boolean injected = false;

  Hilt_MainActivity2() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  protected void inject() {
    // The flag makes injection run at most once per instance, even if inject() is called again.
    if (!injected) {
      injected = true;
      MainActivity2_GeneratedInjector injector = (MainActivity2_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent();
      injector.injectMainActivity2((MainActivity2) UnsafeCasts.unsafeCast(this));
    }
  }
}
