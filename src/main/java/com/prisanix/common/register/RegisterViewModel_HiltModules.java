/*
 * Registers RegisterViewModel with Hilt's view-model lookup: BindsModule adds it to the ViewModel
 * map and KeyModule adds its key to the key set, both under the class's full name.
 */
package com.prisanix.common.register;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.StringKey;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class RegisterViewModel_HiltModules {
  private RegisterViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key and the string KeyModule provides are the same class name.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.prisanix.common.register.RegisterViewModel")
    public abstract ViewModel binds(RegisterViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.prisanix.common.register.RegisterViewModel";
    }
  }
}
