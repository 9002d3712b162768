/*
 * Supplies ActiveDetailsViewModel instances to Dagger. The three providers are stored when the
 * factory is built, and each get() call draws a repository, team chat info and Application from
 * them and passes them to the view model constructor through newInstance. create builds the
 * factory from providers. newInstance lets a caller that already holds the three dependencies
 * build the view model without providers.
 */
package com.prisanix.common.activedetails;

import android.app.Application;

import com.prisanix.prefrences.TeamChatInfoData;
import com.prisanix.repository.aws.AwsDataRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActiveDetailsViewModel_Factory implements Factory<ActiveDetailsViewModel> {
  private final Provider<AwsDataRepository> awsDataRepositoryProvider;

  private final Provider<TeamChatInfoData> teamChatInfoProvider;

  private final Provider<Application> applicationProvider;

  public ActiveDetailsViewModel_Factory(Provider<AwsDataRepository> awsDataRepositoryProvider,
      Provider<TeamChatInfoData> teamChatInfoProvider, Provider<Application> applicationProvider) {
    this.awsDataRepositoryProvider = awsDataRepositoryProvider;
    this.teamChatInfoProvider = teamChatInfoProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ActiveDetailsViewModel get() {
    // Every call asks each provider again, so whether instances are shared between view models
    // depends on how the providers are scoped, not on this factory.
    return newInstance(awsDataRepositoryProvider.get(), teamChatInfoProvider.get(), applicationProvider.get());
  }

  public static ActiveDetailsViewModel_Factory create(
      Provider<AwsDataRepository> awsDataRepositoryProvider,
      Provider<TeamChatInfoData> teamChatInfoProvider, Provider<Application> applicationProvider) {
    return new ActiveDetailsViewModel_Factory(awsDataRepositoryProvider, teamChatInfoProvider, applicationProvider);
  }

  public static ActiveDetailsViewModel newInstance(AwsDataRepository awsDataRepository,
      TeamChatInfoData teamChatInfo, Application application) {
    return new ActiveDetailsViewModel(awsDataRepository, teamChatInfo, application);
  }
}
