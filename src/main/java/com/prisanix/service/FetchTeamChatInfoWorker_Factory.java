/*
 * Builds FetchTeamChatInfoWorker instances from runtime and injected inputs. The Context and
 * WorkerParameters come per call from the assisted factory, and TeamChatInfoData, an
 * AwsDataRepository and an INetworkRepository come from providers stored at construction. get
 * resolves the three providers and passes all five values to newInstance, which forwards them to
 * the worker constructor in the same order.
 */
package com.prisanix.service;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.prisanix.prefrences.TeamChatInfoData;
import com.prisanix.repository.INetworkRepository;
import com.prisanix.repository.aws.AwsDataRepository;

import javax.inject.Provider;

public final class FetchTeamChatInfoWorker_Factory {
  private final Provider<TeamChatInfoData> teamChatInfoDataProvider;

  private final Provider<AwsDataRepository> awsDataRepositoryProvider;

  private final Provider<INetworkRepository> repositoryProvider;

  public FetchTeamChatInfoWorker_Factory(Provider<TeamChatInfoData> teamChatInfoDataProvider,
      Provider<AwsDataRepository> awsDataRepositoryProvider,
      Provider<INetworkRepository> repositoryProvider) {
    this.teamChatInfoDataProvider = teamChatInfoDataProvider;
    this.awsDataRepositoryProvider = awsDataRepositoryProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public FetchTeamChatInfoWorker get(Context appContext, WorkerParameters params) {
    // The three providers are called left to right on each worker creation: team chat data, then
    // the AWS repository, then the network repository. Any sharing between workers comes from the
    // providers, not from this class.
    return newInstance(appContext, params, teamChatInfoDataProvider.get(), awsDataRepositoryProvider.get(), repositoryProvider.get());
  }

  public static FetchTeamChatInfoWorker_Factory create(
      Provider<TeamChatInfoData> teamChatInfoDataProvider,
      Provider<AwsDataRepository> awsDataRepositoryProvider,
      Provider<INetworkRepository> repositoryProvider) {
    return new FetchTeamChatInfoWorker_Factory(teamChatInfoDataProvider, awsDataRepositoryProvider, repositoryProvider);
  }

  /**
   * Static, so a worker can be built straight from resolved dependencies. The parameter names
   * differ from the fields, but the argument order is the same as in get.
   */
  public static FetchTeamChatInfoWorker newInstance(Context appContext, WorkerParameters params,
      TeamChatInfoData teamChatInfoData, AwsDataRepository repositoryImpl,
      INetworkRepository networkRepository) {
    return new FetchTeamChatInfoWorker(appContext, params, teamChatInfoData, repositoryImpl, networkRepository);
  }
}
