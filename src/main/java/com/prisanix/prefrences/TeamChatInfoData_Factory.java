/*
 * Builds TeamChatInfoData objects backed by a PrisaNixPreferenceDataStore: get obtains the store
 * from the provider captured at construction and forwards it to newInstance, which calls the
 * TeamChatInfoData constructor.
 */
package com.prisanix.prefrences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TeamChatInfoData_Factory implements Factory<TeamChatInfoData> {
  private final Provider<PrisaNixPreferenceDataStore> preferenceProvider;

  public TeamChatInfoData_Factory(Provider<PrisaNixPreferenceDataStore> preferenceProvider) {
    this.preferenceProvider = preferenceProvider;
  }

  @Override
  public TeamChatInfoData get() {
    // Nothing is cached here, so every call produces a new TeamChatInfoData; any singleton
    // behaviour has to come from the provider's scope.
    return newInstance(preferenceProvider.get());
  }

  public static TeamChatInfoData_Factory create(
      Provider<PrisaNixPreferenceDataStore> preferenceProvider) {
    return new TeamChatInfoData_Factory(preferenceProvider);
  }

  public static TeamChatInfoData newInstance(PrisaNixPreferenceDataStore preference) {
    return new TeamChatInfoData(preference);
  }
}
