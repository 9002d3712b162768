/*
 * Builds EnableFeatures objects around a PrisaNixPreferenceDataStore: get fetches the store from
 * the provider given at construction and hands it to newInstance, the single spot that calls the
 * EnableFeatures constructor.
 */
package com.prisanix.prefrences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EnableFeatures_Factory implements Factory<EnableFeatures> {
  private final Provider<PrisaNixPreferenceDataStore> preferenceProvider;

  public EnableFeatures_Factory(Provider<PrisaNixPreferenceDataStore> preferenceProvider) {
    this.preferenceProvider = preferenceProvider;
  }

  @Override
  public EnableFeatures get() {
    // Each call makes a separate EnableFeatures; they share one store only if the provider returns
    // the same instance each time.
    return newInstance(preferenceProvider.get());
  }

  public static EnableFeatures_Factory create(
      Provider<PrisaNixPreferenceDataStore> preferenceProvider) {
    return new EnableFeatures_Factory(preferenceProvider);
  }

  public static EnableFeatures newInstance(PrisaNixPreferenceDataStore preference) {
    return new EnableFeatures(preference);
  }
}
