/*
 * Supplies the service's Hilt component through a lazily made ServiceComponentManager and uses
 * that component to run the generated injector once on the concrete service.
 */
package com.prisanix;

import androidx.annotation.CallSuper;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Injects the service in onCreate, before the service's own code runs.
 */
public abstract class Hilt_EzFirebaseMessagingService extends FirebaseMessagingService implements GeneratedComponentManagerHolder {
  /**
   * Volatile, so a thread taking the unlocked fast path in componentManager sees a fully
   * constructed manager.
   */
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  @CallSuper
  @Override
  public void onCreate() {
    inject();
    super.onCreate();
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  /**
   * Hook for subclasses to supply the manager; componentManager calls it at most once per service.
   */
  protected ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  public final ServiceComponentManager componentManager() {
    // First check skips the lock once set; the second, under the lock, stops two racing threads
    // from each creating a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      // Set before the injector runs, so a nested or repeated inject call does nothing.
      injected = true;
      ((EzFirebaseMessagingService_GeneratedInjector) this.generatedComponent()).injectEzFirebaseMessagingService(UnsafeCasts.<EzFirebaseMessagingService>unsafeCast(this));
    }
  }
}
