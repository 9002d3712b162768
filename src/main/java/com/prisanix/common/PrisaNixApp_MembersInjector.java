/*
 * Sets a PrisaNixApp's TeamChatInfoData and IsInChatModule fields from providers. injectMembers
 * takes one object from each provider per call, in that order, and passes it to the static
 * setters. Callers can also use those setters on their own to set a single field.
 */
package com.prisanix.common;

import com.prisanix.prefrences.IsInChatModule;
import com.prisanix.prefrences.TeamChatInfoData;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns PrisaNixApp's injected fields directly, so those fields must stay non-private.
 */
public final class PrisaNixApp_MembersInjector implements MembersInjector<PrisaNixApp> {
  private final Provider<TeamChatInfoData> teamChatInfoDataProvider;

  private final Provider<IsInChatModule> isInChatModuleProvider;

  public PrisaNixApp_MembersInjector(Provider<TeamChatInfoData> teamChatInfoDataProvider,
      Provider<IsInChatModule> isInChatModuleProvider) {
    this.teamChatInfoDataProvider = teamChatInfoDataProvider;
    this.isInChatModuleProvider = isInChatModuleProvider;
  }

  /**
   * Returns a new injector, the same as calling the constructor.
   */
  public static MembersInjector<PrisaNixApp> create(
      Provider<TeamChatInfoData> teamChatInfoDataProvider,
      Provider<IsInChatModule> isInChatModuleProvider) {
    return new PrisaNixApp_MembersInjector(teamChatInfoDataProvider, isInChatModuleProvider);
  }

  @Override
  public void injectMembers(PrisaNixApp instance) {
    // Whether get() returns a new object or a shared one depends on how the provider is scoped.
    injectTeamChatInfoData(instance, teamChatInfoDataProvider.get());
    injectIsInChatModule(instance, isInChatModuleProvider.get());
  }

  public static void injectTeamChatInfoData(PrisaNixApp instance,
      TeamChatInfoData teamChatInfoData) {
    instance.teamChatInfoData = teamChatInfoData;
  }

  public static void injectIsInChatModule(PrisaNixApp instance, IsInChatModule isInChatModule) {
    instance.isInChatModule = isInChatModule;
  }
}
