/*
 * Builds RefreshUnreadMessagesCount workers by combining the two run-time arguments from
 * WorkManager with four dependencies pulled from providers. The assisted adapter calls get once
 * per worker. get resolves every provider at that moment and passes the results to newInstance,
 * which calls the constructor.
 */
package com.prisanix.service;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.prisanix.prefrences.TeamChatInfoData;
import com.prisanix.prefrences.UnreadMessagesCounter;
import com.prisanix.repository.INetworkRepository;
import com.prisanix.repository.aws.AwsDataRepository;

import javax.inject.Provider;

public final class RefreshUnreadMessagesCount_Factory {
  private final Provider<TeamChatInfoData> teamChatInfoDataProvider;

  private final Provider<UnreadMessagesCounter> unreadMessagesCounterProvider;

  private final Provider<AwsDataRepository> awsDataRepositoryProvider;

  private final Provider<INetworkRepository> repositoryProvider;

  public RefreshUnreadMessagesCount_Factory(Provider<TeamChatInfoData> teamChatInfoDataProvider,
      Provider<UnreadMessagesCounter> unreadMessagesCounterProvider,
      Provider<AwsDataRepository> awsDataRepositoryProvider,
      Provider<INetworkRepository> repositoryProvider) {
    this.teamChatInfoDataProvider = teamChatInfoDataProvider;
    this.unreadMessagesCounterProvider = unreadMessagesCounterProvider;
    this.awsDataRepositoryProvider = awsDataRepositoryProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public RefreshUnreadMessagesCount get(Context context, WorkerParameters params) {
    // Each call asks all four providers afresh. Whether a dependency is new or shared across
    // workers depends on how its provider is bound, not on this class. The argument order must
    // match the worker constructor's parameters.
    return newInstance(context, params, teamChatInfoDataProvider.get(), unreadMessagesCounterProvider.get(), awsDataRepositoryProvider.get(), repositoryProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get runs.
   */
  public static RefreshUnreadMessagesCount_Factory create(
      Provider<TeamChatInfoData> teamChatInfoDataProvider,
      Provider<UnreadMessagesCounter> unreadMessagesCounterProvider,
      Provider<AwsDataRepository> awsDataRepositoryProvider,
      Provider<INetworkRepository> repositoryProvider) {
    return new RefreshUnreadMessagesCount_Factory(teamChatInfoDataProvider, unreadMessagesCounterProvider, awsDataRepositoryProvider, repositoryProvider);
  }

  /**
   * Static, so a caller that already holds the dependencies can build a worker without any
   * providers.
   */
  public static RefreshUnreadMessagesCount newInstance(Context context, WorkerParameters params,
      TeamChatInfoData teamChatInfoData, UnreadMessagesCounter unreadMessagesCounter,
      AwsDataRepository awsDataRepository, INetworkRepository repository) {
    return new RefreshUnreadMessagesCount(context, params, teamChatInfoData, unreadMessagesCounter, awsDataRepository, repository);
  }
}
