/*
 * Dagger module that binds the network and AWS data repositories to their interface types as
 * singletons. Each is built from an injected dependency, so consumers ask for the interface and
 * never name the implementation.
 */
package com.prisanix.di

import com.prisanix.network.ApiHelper
import com.prisanix.prefrences.TeamChatInfoData
import com.prisanix.repository.INetworkRepository
import com.prisanix.repository.NetworkRepository
import com.prisanix.repository.aws.AwsDataRepository
import com.prisanix.repository.aws.AwsDataRepositoryImp

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
object RepositoryModule {
    @Singleton
    @Provides
    fun provideRepository(
        remoteDataSource: ApiHelper
    ) = NetworkRepository(remoteDataSource) as INetworkRepository

    @Singleton
    @Provides
    fun provideAwsDataRepository(
        teamChatInfoData: TeamChatInfoData
    ) = AwsDataRepositoryImp(teamChatInfoData) as AwsDataRepository
}
