package com.prisanix.di;

import com.prisanix.network.ApiHelper;
import com.prisanix.repository.INetworkRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Written by hand in the form dagger-compiler gives: Dagger in javac makes no factory for a
 * Kotlin object module compiled by kotlinc. Each get() calls RepositoryModule.provideRepository again.
 */
public final class RepositoryModule_ProvideRepositoryFactory implements Factory<INetworkRepository> {
  private final Provider<ApiHelper> remoteDataSourceProvider;

  public RepositoryModule_ProvideRepositoryFactory(Provider<ApiHelper> remoteDataSourceProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public INetworkRepository get() {
    return provideRepository(remoteDataSourceProvider.get());
  }

  public static RepositoryModule_ProvideRepositoryFactory create(Provider<ApiHelper> remoteDataSourceProvider) {
    return new RepositoryModule_ProvideRepositoryFactory(remoteDataSourceProvider);
  }

  public static INetworkRepository provideRepository(ApiHelper remoteDataSource) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideRepository(remoteDataSource));
  }
}
