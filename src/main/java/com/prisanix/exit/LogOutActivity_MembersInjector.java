/*
 * Sets a LogOutActivity's features and teamChatInfoData fields: injectMembers takes one value from
 * each stored provider and passes it to the matching static setter, which can also be called
 * directly with a ready value.
 */
package com.prisanix.exit;

import com.prisanix.prefrences.EnableFeatures;
import com.prisanix.prefrences.TeamChatInfoData;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class LogOutActivity_MembersInjector implements MembersInjector<LogOutActivity> {
  private final Provider<EnableFeatures> featuresProvider;

  private final Provider<TeamChatInfoData> teamChatInfoDataProvider;

  public LogOutActivity_MembersInjector(Provider<EnableFeatures> featuresProvider,
      Provider<TeamChatInfoData> teamChatInfoDataProvider) {
    this.featuresProvider = featuresProvider;
    this.teamChatInfoDataProvider = teamChatInfoDataProvider;
  }

  public static MembersInjector<LogOutActivity> create(Provider<EnableFeatures> featuresProvider,
      Provider<TeamChatInfoData> teamChatInfoDataProvider) {
    return new LogOutActivity_MembersInjector(featuresProvider, teamChatInfoDataProvider);
  }

  @Override
  public void injectMembers(LogOutActivity instance) {
    // get() is called on every injection, so each activity receives whatever instance the
    // provider's binding yields at that moment.
    injectFeatures(instance, featuresProvider.get());
    injectTeamChatInfoData(instance, teamChatInfoDataProvider.get());
  }

  // Plain field writes, so both fields must be visible to this package, and each call overwrites
  // the previous value.
  public static void injectFeatures(LogOutActivity instance, EnableFeatures features) {
    instance.features = features;
  }

  public static void injectTeamChatInfoData(LogOutActivity instance,
      TeamChatInfoData teamChatInfoData) {
    instance.teamChatInfoData = teamChatInfoData;
  }
}
