/*
 * Builds FetchAmplifySyncActions workers from two kinds of input. The Context and WorkerParameters
 * arrive per call through the assisted factory, while an AwsDataRepository and an
 * INetworkRepository come from providers fixed at construction. get resolves both repositories and
 * passes everything to newInstance, which calls the worker constructor in that argument order.
 */
package com.prisanix.service;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.prisanix.repository.INetworkRepository;
import com.prisanix.repository.aws.AwsDataRepository;

import javax.inject.Provider;

public final class FetchAmplifySyncActions_Factory {
  private final Provider<AwsDataRepository> awsDataRepositoryProvider;

  private final Provider<INetworkRepository> repositoryProvider;

  public FetchAmplifySyncActions_Factory(
      Provider<AwsDataRepository> awsDataRepositoryProvider,
      Provider<INetworkRepository> repositoryProvider) {
    this.awsDataRepositoryProvider = awsDataRepositoryProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public FetchAmplifySyncActions get(Context appContext, WorkerParameters params) {
    // Java evaluates arguments left to right, so the AWS repository is requested before the
    // network repository. Each worker gets whatever instances those providers return at that
    // moment.
    return newInstance(appContext, params, awsDataRepositoryProvider.get(), repositoryProvider.get());
  }

  public static FetchAmplifySyncActions_Factory create(
      Provider<AwsDataRepository> awsDataRepositoryProvider,
      Provider<INetworkRepository> repositoryProvider) {
    return new FetchAmplifySyncActions_Factory(awsDataRepositoryProvider, repositoryProvider);
  }

  /**
   * Static so that callers holding ready-made repositories can build a worker without any
   * providers.
   */
  public static FetchAmplifySyncActions newInstance(Context appContext, WorkerParameters params,
      AwsDataRepository awsDataRepository, INetworkRepository repository) {
    return new FetchAmplifySyncActions(appContext, params, awsDataRepository, repository);
  }
}
