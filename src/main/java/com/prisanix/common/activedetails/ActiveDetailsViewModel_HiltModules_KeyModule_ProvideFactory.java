/*
 * Exposes KeyModule's key string as a Dagger Factory. Both get and provide return
 * KeyModule.provide() after a non-null check. create returns one shared instance kept in a nested
 * holder class, which the JVM initialises the first time create is called.
 */
package com.prisanix.common.activedetails;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActiveDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ActiveDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ActiveDetailsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ActiveDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ActiveDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
