/*
 * Delays field injection of MainActivity2 until the activity's context is available. The
 * constructor registers a listener that calls inject(), and inject() asks the activity's generated
 * component to fill the fields.
 */
package com.prisanix;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.prisanix.common.base_activity.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_MainActivity2 extends BaseActivity {
  private boolean injected = false;

  Hilt_MainActivity2() {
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
    // The flag makes injection happen once, so any later call to inject(), from the listener or
    // elsewhere, does nothing.
    if (!injected) {
      injected = true;
      ((MainActivity2_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectMainActivity2(UnsafeCasts.<MainActivity2>unsafeCast(this));
    }
  }
}
