/*
 * Registers MessagesViewModel with Hilt's view model support through two Dagger modules:
 * BindsModule puts the instance into the view model map, and KeyModule adds its key to the key
 * set.
 */
package com.prisanix.chat.messages;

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
public final class MessagesViewModel_HiltModules {
  // Only a holder of the nested modules, so it has no instances.
  private MessagesViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Puts MessagesViewModel into the view model map, keyed by its fully qualified class name.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.prisanix.chat.messages.MessagesViewModel")
    public abstract ViewModel binds(MessagesViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must be the same string as BindsModule's @StringKey, the class's fully qualified name.
      return "com.prisanix.chat.messages.MessagesViewModel";
    }
  }
}
