/*
 * Builds LoginViewModel instances for Dagger. The constructor keeps four providers. Each get call
 * pulls a value from every provider and passes them to newInstance in the order the LoginViewModel
 * constructor expects.
 */
package com.prisanix.common.login;

import android.app.Application;

import com.prisanix.prefrences.TeamChatInfoData;
import com.prisanix.repository.INetworkRepository;
import com.prisanix.repository.aws.AwsDataRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
    private final Provider<TeamChatInfoData> teamChatInfoDataProvider;

    private final Provider<AwsDataRepository> awsDataRepositoryProvider;

    private final Provider<INetworkRepository> repositoryProvider;

    private final Provider<Application> applicationProvider;

    public LoginViewModel_Factory(Provider<TeamChatInfoData> teamChatInfoDataProvider,
            Provider<AwsDataRepository> awsDataRepositoryProvider,
            Provider<INetworkRepository> repositoryProvider,
            Provider<Application> applicationProvider) {
        this.teamChatInfoDataProvider = teamChatInfoDataProvider;
        this.awsDataRepositoryProvider = awsDataRepositoryProvider;
        this.repositoryProvider = repositoryProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public LoginViewModel get() {
        // Every provider is queried on each call. Whether the view model gets shared or fresh
        // dependencies therefore depends on how each provider is scoped, not on this factory.
        return newInstance(teamChatInfoDataProvider.get(), awsDataRepositoryProvider.get(), repositoryProvider.get(), applicationProvider.get());
    }

    // Static entry point equivalent to the constructor. It creates no view model until get is
    // called.
    public static LoginViewModel_Factory create(Provider<TeamChatInfoData> teamChatInfoDataProvider,
            Provider<AwsDataRepository> awsDataRepositoryProvider,
            Provider<INetworkRepository> repositoryProvider,
            Provider<Application> applicationProvider) {
        return new LoginViewModel_Factory(teamChatInfoDataProvider, awsDataRepositoryProvider, repositoryProvider, applicationProvider);
    }

    // Direct construction path that needs no providers. Its argument order must match the
    // LoginViewModel constructor.
    public static LoginViewModel newInstance(TeamChatInfoData teamChatInfoData,
            AwsDataRepository awsDataRepository, INetworkRepository repository,
            Application application) {
        return new LoginViewModel(teamChatInfoData, awsDataRepository, repository, application);
    }
}
