/*
 * Builds IsInChatModule objects from a PrisaNixPreferenceDataStore: get asks the stored provider
 * for the store and passes it to newInstance, which is the only caller of the IsInChatModule
 * constructor.
 */
package com.prisanix.prefrences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IsInChatModule_Factory implements Factory<IsInChatModule> {
  private final Provider<PrisaNixPreferenceDataStore> preferenceProvider;

  public IsInChatModule_Factory(Provider<PrisaNixPreferenceDataStore> preferenceProvider) {
    this.preferenceProvider = preferenceProvider;
  }

  @Override
  public IsInChatModule get() {
    // The store is requested on every call, so each IsInChatModule gets whatever instance the
    // provider yields at that moment.
    return newInstance(preferenceProvider.get());
  }

  public static IsInChatModule_Factory create(
      Provider<PrisaNixPreferenceDataStore> preferenceProvider) {
    return new IsInChatModule_Factory(preferenceProvider);
  }

  public static IsInChatModule newInstance(PrisaNixPreferenceDataStore preference) {
    return new IsInChatModule(preference);
  }
}
