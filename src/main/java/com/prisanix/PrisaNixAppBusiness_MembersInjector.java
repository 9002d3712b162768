/*
 * Injects a PrisaNixAppBusiness instance from three stored providers. injectMembers takes one
 * value from each provider and writes it in turn: TeamChatInfoData and IsInChatModule through
 * PrisaNixApp_MembersInjector's static setters, then HiltWorkerFactory through
 * injectWorkerFactory.
 */
package com.prisanix;

import androidx.hilt.work.HiltWorkerFactory;

import com.prisanix.common.PrisaNixApp_MembersInjector;
import com.prisanix.prefrences.IsInChatModule;
import com.prisanix.prefrences.TeamChatInfoData;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PrisaNixAppBusiness_MembersInjector implements MembersInjector<PrisaNixAppBusiness> {
  /**
   * Supplies the TeamChatInfoData value that is set through PrisaNixApp's injector.
   */
  private final Provider<TeamChatInfoData> teamChatInfoDataProvider;

  private final Provider<IsInChatModule> isInChatModuleProvider;

  /**
   * Supplies the worker factory, which is the only field this class sets directly.
   */
  private final Provider<HiltWorkerFactory> workerFactoryProvider;

  public PrisaNixAppBusiness_MembersInjector(Provider<TeamChatInfoData> teamChatInfoDataProvider,
      Provider<IsInChatModule> isInChatModuleProvider,
      Provider<HiltWorkerFactory> workerFactoryProvider) {
    // The providers are stored without calling get, so no dependency is resolved until
    // injectMembers runs.
    this.teamChatInfoDataProvider = teamChatInfoDataProvider;
    this.isInChatModuleProvider = isInChatModuleProvider;
    this.workerFactoryProvider = workerFactoryProvider;
  }

  /**
   * Static factory that does the same as the constructor, with the arguments in the same order.
   */
  public static MembersInjector<PrisaNixAppBusiness> create(
      Provider<TeamChatInfoData> teamChatInfoDataProvider,
      Provider<IsInChatModule> isInChatModuleProvider,
      Provider<HiltWorkerFactory> workerFactoryProvider) {
    return new PrisaNixAppBusiness_MembersInjector(teamChatInfoDataProvider, isInChatModuleProvider, workerFactoryProvider);
  }

  @Override
  public void injectMembers(PrisaNixAppBusiness instance) {
    // Fields declared on PrisaNixApp are set through its injector first, then the field declared
    // here; each Provider.get() runs on every injection.
    PrisaNixApp_MembersInjector.injectTeamChatInfoData(instance, teamChatInfoDataProvider.get());
    PrisaNixApp_MembersInjector.injectIsInChatModule(instance, isInChatModuleProvider.get());
    injectWorkerFactory(instance, workerFactoryProvider.get());
  }

  public static void injectWorkerFactory(PrisaNixAppBusiness instance,
      HiltWorkerFactory workerFactory) {
    // Assigned directly, so workerFactory must stay non-private on PrisaNixAppBusiness.
    instance.workerFactory = workerFactory;
  }
}
