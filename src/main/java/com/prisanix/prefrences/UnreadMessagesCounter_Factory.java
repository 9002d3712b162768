/*
 * Builds UnreadMessagesCounter objects on top of a PrisaNixPreferenceDataStore: get pulls the
 * store from the provider given to the constructor and passes it to newInstance, the one place the
 * UnreadMessagesCounter constructor is invoked.
 */
package com.prisanix.prefrences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UnreadMessagesCounter_Factory implements Factory<UnreadMessagesCounter> {
  private final Provider<PrisaNixPreferenceDataStore> preferenceProvider;

  public UnreadMessagesCounter_Factory(Provider<PrisaNixPreferenceDataStore> preferenceProvider) {
    this.preferenceProvider = preferenceProvider;
  }

  @Override
  public UnreadMessagesCounter get() {
    // A new counter object is built per call, but counters reading the same store instance see the
    // same stored values.
    return newInstance(preferenceProvider.get());
  }

  public static UnreadMessagesCounter_Factory create(
      Provider<PrisaNixPreferenceDataStore> preferenceProvider) {
    return new UnreadMessagesCounter_Factory(preferenceProvider);
  }

  public static UnreadMessagesCounter newInstance(PrisaNixPreferenceDataStore preference) {
    return new UnreadMessagesCounter(preference);
  }
}
