package com.prisanix.di;

import com.prisanix.prefrences.TeamChatInfoData;
import com.prisanix.repository.aws.AwsDataRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Written by hand in the form dagger-compiler gives: Dagger in javac makes no factory for a
 * Kotlin object module compiled by kotlinc. Each get() calls RepositoryModule.provideAwsDataRepository again.
 */
public final class RepositoryModule_ProvideAwsDataRepositoryFactory implements Factory<AwsDataRepository> {
  private final Provider<TeamChatInfoData> teamChatInfoDataProvider;

  public RepositoryModule_ProvideAwsDataRepositoryFactory(Provider<TeamChatInfoData> teamChatInfoDataProvider) {
    this.teamChatInfoDataProvider = teamChatInfoDataProvider;
  }

  @Override
  public AwsDataRepository get() {
    return provideAwsDataRepository(teamChatInfoDataProvider.get());
  }

  public static RepositoryModule_ProvideAwsDataRepositoryFactory create(Provider<TeamChatInfoData> teamChatInfoDataProvider) {
    return new RepositoryModule_ProvideAwsDataRepositoryFactory(teamChatInfoDataProvider);
  }

  public static AwsDataRepository provideAwsDataRepository(TeamChatInfoData teamChatInfoData) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideAwsDataRepository(teamChatInfoData));
  }
}
