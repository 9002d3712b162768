/*
 * Registers ActiveDetailsViewModel with Hilt's view model lookup in two halves. KeyModule adds the
 * class-name string to the key set, and BindsModule maps that same string to the view model
 * instance. The two strings must stay identical, or the view model cannot be found by its key.
 */
package com.prisanix.common.activedetails;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.StringKey;

public final class ActiveDetailsViewModel_HiltModules {
  @Module
  public static final class KeyModule {
    /** Returns the key corresponding to the Hilt ViewModel. */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.prisanix.common.activedetails.ActiveDetailsViewModel";
    }

    private KeyModule() {
    }
  }

  @Module
  public abstract static class BindsModule {
    /** Binds ActiveDetailsViewModel into the Hilt ViewModel map under its class-name key. */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.prisanix.common.activedetails.ActiveDetailsViewModel")
    public abstract ViewModel binds(ActiveDetailsViewModel vm);

    private BindsModule() {
    }
  }

  private ActiveDetailsViewModel_HiltModules() {
  }
}
