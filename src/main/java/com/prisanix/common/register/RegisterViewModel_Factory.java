/*
 * Builds RegisterViewModel instances for dependency injection from four providers, each asked for
 * a value only when get() runs. create wraps providers it is given, and both it and get() end in
 * newInstance, the direct constructor call.
 */
package com.prisanix.common.register;

import android.app.Application;

import com.prisanix.prefrences.TeamChatInfoData;
import com.prisanix.repository.INetworkRepository;
import com.prisanix.repository.aws.AwsDataRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava",
        "cast",
        "deprecation",
        "nullness:initialization.field.uninitialized"
})
public final class RegisterViewModel_Factory implements Factory<RegisterViewModel> {
  // One provider per constructor argument, kept in constructor order.
  private final Provider<TeamChatInfoData> teamChatInfoDataProvider;

  private final Provider<AwsDataRepository> awsDataRepositoryProvider;

  private final Provider<INetworkRepository> repositoryProvider;

  private final Provider<Application> applicationProvider;

  public RegisterViewModel_Factory(Provider<TeamChatInfoData> teamChatInfoDataProvider,
      Provider<AwsDataRepository> awsDataRepositoryProvider,
      Provider<INetworkRepository> repositoryProvider,
      Provider<Application> applicationProvider) {
    this.teamChatInfoDataProvider = teamChatInfoDataProvider;
    this.awsDataRepositoryProvider = awsDataRepositoryProvider;
    this.repositoryProvider = repositoryProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public RegisterViewModel get() {
    // Pulls a value from every provider on each call, so each call yields a new view model built
    // from whatever the providers return at that moment.
    return newInstance(teamChatInfoDataProvider.get(), awsDataRepositoryProvider.get(), repositoryProvider.get(), applicationProvider.get());
  }

  public static RegisterViewModel_Factory create(
      Provider<TeamChatInfoData> teamChatInfoDataProvider,
      Provider<AwsDataRepository> awsDataRepositoryProvider,
      Provider<INetworkRepository> repositoryProvider,
      Provider<Application> applicationProvider) {
    return new RegisterViewModel_Factory(teamChatInfoDataProvider, awsDataRepositoryProvider, repositoryProvider, applicationProvider);
  }

  // Passes the arguments straight to the constructor in the same order: chat data, the two
  // repositories, then the application.
  public static RegisterViewModel newInstance(TeamChatInfoData teamChatInfoData,
      AwsDataRepository awsDataRepository, INetworkRepository repository,
      Application application) {
    return new RegisterViewModel(teamChatInfoData, awsDataRepository, repository, application);
  }
}
