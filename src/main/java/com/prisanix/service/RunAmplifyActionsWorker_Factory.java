/*
 * Builds RunAmplifyActionsWorker instances from WorkManager's context and parameters plus three
 * dependencies held as providers. The assisted adapter calls get for each worker. get resolves the
 * providers and hands everything to newInstance, which calls the constructor.
 */
package com.prisanix.service;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.prisanix.prefrences.TeamChatInfoData;
import com.prisanix.repository.INetworkRepository;
import com.prisanix.repository.aws.AwsDataRepository;

import javax.inject.Provider;

public final class RunAmplifyActionsWorker_Factory {
  private final Provider<TeamChatInfoData> teamChatInfoDataProvider;

  private final Provider<AwsDataRepository> awsDataRepositoryProvider;

  private final Provider<INetworkRepository> repositoryProvider;

  public RunAmplifyActionsWorker_Factory(Provider<TeamChatInfoData> teamChatInfoDataProvider,
      Provider<AwsDataRepository> awsDataRepositoryProvider,
      Provider<INetworkRepository> repositoryProvider) {
    this.teamChatInfoDataProvider = teamChatInfoDataProvider;
    this.awsDataRepositoryProvider = awsDataRepositoryProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public RunAmplifyActionsWorker get(Context context, WorkerParameters params) {
    // Providers are resolved on every call, so whether workers share a dependency is decided by
    // its binding. Argument order must follow the constructor's.
    return newInstance(context, params, teamChatInfoDataProvider.get(), awsDataRepositoryProvider.get(), repositoryProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get.
   */
  public static RunAmplifyActionsWorker_Factory create(
      Provider<TeamChatInfoData> teamChatInfoDataProvider,
      Provider<AwsDataRepository> awsDataRepositoryProvider,
      Provider<INetworkRepository> repositoryProvider) {
    return new RunAmplifyActionsWorker_Factory(teamChatInfoDataProvider, awsDataRepositoryProvider, repositoryProvider);
  }

  /**
   * Lets a caller that already holds the dependencies build a worker without going through
   * providers.
   */
  public static RunAmplifyActionsWorker newInstance(Context context, WorkerParameters params,
      TeamChatInfoData teamChatInfoData, AwsDataRepository awsDataRepository,
      INetworkRepository repository) {
    return new RunAmplifyActionsWorker(context, params, teamChatInfoData, awsDataRepository, repository);
  }
}
