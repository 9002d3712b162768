/*
 * Builds AwsDataRepositoryImp objects that depend on TeamChatInfoData: get takes that dependency
 * from the provider captured at construction and passes it to newInstance, the only caller of the
 * AwsDataRepositoryImp constructor.
 */
package com.prisanix.repository.aws;

import com.prisanix.prefrences.TeamChatInfoData;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AwsDataRepositoryImp_Factory implements Factory<AwsDataRepositoryImp> {
  private final Provider<TeamChatInfoData> teamChatInfoDataProvider;

  public AwsDataRepositoryImp_Factory(Provider<TeamChatInfoData> teamChatInfoDataProvider) {
    this.teamChatInfoDataProvider = teamChatInfoDataProvider;
  }

  @Override
  public AwsDataRepositoryImp get() {
    // Every call creates a new repository; whether those repositories share one TeamChatInfoData
    // depends on the provider's scope.
    return newInstance(teamChatInfoDataProvider.get());
  }

  public static AwsDataRepositoryImp_Factory create(
      Provider<TeamChatInfoData> teamChatInfoDataProvider) {
    return new AwsDataRepositoryImp_Factory(teamChatInfoDataProvider);
  }

  public static AwsDataRepositoryImp newInstance(TeamChatInfoData teamChatInfoData) {
    return new AwsDataRepositoryImp(teamChatInfoData);
  }
}
