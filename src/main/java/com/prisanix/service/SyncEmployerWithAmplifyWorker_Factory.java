/*
 * Builds SyncEmployerWithAmplifyWorker instances from WorkManager's context and parameters plus
 * three dependencies kept as providers. The assisted adapter calls get for each worker. get
 * resolves the providers at that point and passes everything to newInstance, which calls the
 * constructor.
 */
package com.prisanix.service;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.prisanix.prefrences.TeamChatInfoData;
import com.prisanix.repository.INetworkRepository;
import com.prisanix.repository.aws.AwsDataRepository;

import javax.inject.Provider;

public final class SyncEmployerWithAmplifyWorker_Factory {
  private final Provider<TeamChatInfoData> teamChatInfoDataProvider;

  private final Provider<AwsDataRepository> awsDataRepositoryProvider;

  private final Provider<INetworkRepository> repositoryProvider;

  public SyncEmployerWithAmplifyWorker_Factory(
      Provider<TeamChatInfoData> teamChatInfoDataProvider,
      Provider<AwsDataRepository> awsDataRepositoryProvider,
      Provider<INetworkRepository> repositoryProvider) {
    this.teamChatInfoDataProvider = teamChatInfoDataProvider;
    this.awsDataRepositoryProvider = awsDataRepositoryProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public SyncEmployerWithAmplifyWorker get(Context context, WorkerParameters params) {
    // All three providers are asked on every call, so sharing of a dependency between workers
    // follows its binding. The arguments must stay in the constructor's order.
    return newInstance(context, params, teamChatInfoDataProvider.get(), awsDataRepositoryProvider.get(), repositoryProvider.get());
  }

  /**
   * Only stores the providers; none is resolved before get.
   */
  public static SyncEmployerWithAmplifyWorker_Factory create(
      Provider<TeamChatInfoData> teamChatInfoDataProvider,
      Provider<AwsDataRepository> awsDataRepositoryProvider,
      Provider<INetworkRepository> repositoryProvider) {
    return new SyncEmployerWithAmplifyWorker_Factory(teamChatInfoDataProvider, awsDataRepositoryProvider, repositoryProvider);
  }

  /**
   * Lets a caller that already has the dependencies build a worker without providers.
   */
  public static SyncEmployerWithAmplifyWorker newInstance(Context context, WorkerParameters params,
      TeamChatInfoData teamChatInfoData, AwsDataRepository awsDataRepository,
      INetworkRepository repository) {
    return new SyncEmployerWithAmplifyWorker(context, params, teamChatInfoData, awsDataRepository, repository);
  }
}
