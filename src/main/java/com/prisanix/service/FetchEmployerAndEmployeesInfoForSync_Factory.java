/*
 * Builds FetchEmployerAndEmployeesInfoForSync workers by combining per-call runtime values with
 * injected ones. The Context and WorkerParameters come from the assisted factory at creation time,
 * while TeamChatInfoData, an AwsDataRepository and an INetworkRepository come from three providers
 * captured in the constructor. get resolves those three and hands all five values to newInstance,
 * which passes them to the worker constructor unchanged and in the same order.
 */
package com.prisanix.service;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.prisanix.prefrences.TeamChatInfoData;
import com.prisanix.repository.INetworkRepository;
import com.prisanix.repository.aws.AwsDataRepository;

import javax.inject.Provider;

public final class FetchEmployerAndEmployeesInfoForSync_Factory {
  private final Provider<TeamChatInfoData> teamChatInfoDataProvider;

  private final Provider<AwsDataRepository> awsDataRepositoryProvider;

  private final Provider<INetworkRepository> repositoryProvider;

  public FetchEmployerAndEmployeesInfoForSync_Factory(
      Provider<TeamChatInfoData> teamChatInfoDataProvider,
      Provider<AwsDataRepository> awsDataRepositoryProvider,
      Provider<INetworkRepository> repositoryProvider) {
    this.teamChatInfoDataProvider = teamChatInfoDataProvider;
    this.awsDataRepositoryProvider = awsDataRepositoryProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public FetchEmployerAndEmployeesInfoForSync get(Context appContext, WorkerParameters params) {
    // Providers are queried left to right: team chat data first, then the AWS repository, then the
    // network repository. This happens on every worker creation, so nothing is cached between
    // workers here.
    return newInstance(appContext, params, teamChatInfoDataProvider.get(), awsDataRepositoryProvider.get(), repositoryProvider.get());
  }

  /**
   * Keeps the same argument order as the constructor; swapping the two repository providers would
   * not compile because their types differ.
   */
  public static FetchEmployerAndEmployeesInfoForSync_Factory create(
      Provider<TeamChatInfoData> teamChatInfoDataProvider,
      Provider<AwsDataRepository> awsDataRepositoryProvider,
      Provider<INetworkRepository> repositoryProvider) {
    return new FetchEmployerAndEmployeesInfoForSync_Factory(teamChatInfoDataProvider, awsDataRepositoryProvider, repositoryProvider);
  }

  /**
   * Static entry point for building a worker directly from already resolved dependencies,
   * bypassing the providers.
   */
  public static FetchEmployerAndEmployeesInfoForSync newInstance(Context appContext,
      WorkerParameters params, TeamChatInfoData teamChatInfoData,
      AwsDataRepository awsDataRepository, INetworkRepository repository) {
    return new FetchEmployerAndEmployeesInfoForSync(appContext, params, teamChatInfoData, awsDataRepository, repository);
  }
}
