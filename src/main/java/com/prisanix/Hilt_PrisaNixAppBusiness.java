/*
 * Holds one ApplicationComponentManager whose supplier builds the Dagger singleton component,
 * passing this application to ApplicationContextModule. generatedComponent and hiltInternalInject
 * both go through that manager, so the application is injected from the same component the rest of
 * the app uses.
 */
package com.prisanix;

import androidx.annotation.CallSuper;

import com.prisanix.common.PrisaNixApp;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Builds the singleton component on first use and injects the application before its own
 * onCreate code runs.
 */
public abstract class Hilt_PrisaNixAppBusiness extends PrisaNixApp implements GeneratedComponentManagerHolder {
  private boolean injected = false;

  /**
   * The supplier is only invoked by the manager, so the component is not built while this field is
   * being initialised.
   */
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return DaggerPrisaNixAppBusiness_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_PrisaNixAppBusiness.this))
          .build();
    }
  });

  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    // Injection comes before super.onCreate so that fields injected into the subclass, such as its
    // worker factory, are set before PrisaNixApp's onCreate runs.
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    if (!injected) {
      // Flag set first, so a repeated call to hiltInternalInject does not inject a second time.
      injected = true;
      ((PrisaNixAppBusiness_GeneratedInjector) generatedComponent()).injectPrisaNixAppBusiness(UnsafeCasts.<PrisaNixAppBusiness>unsafeCast(this));
    }
  }
}
