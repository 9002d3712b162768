/*
 * Supplies the login screen with injected repositories, team chat info, a loading flag and a
 * one-shot event that tells observers team chat info has been updated.
 */
package com.prisanix.common.login

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.prisanix.extra.SingleLiveEvent
import com.prisanix.prefrences.TeamChatInfoData
import com.prisanix.repository.INetworkRepository
import com.prisanix.repository.aws.AwsDataRepository

import javax.inject.Inject

class LoginViewModel @Inject constructor(
    val teamChatInfoData: TeamChatInfoData,
    val awsDataRepository: AwsDataRepository,
    val repository: INetworkRepository,
    application: Application
) : AndroidViewModel(application) {

    companion object {
        val TAG = LoginViewModel::class.simpleName
    }

    val teamChatInfoUpdatedEvent: SingleLiveEvent<Void> = SingleLiveEvent()

    val isLoading = MutableLiveData(false)

    fun fetchTeamChatInfo(employerId: Int, fetchForEmployer: Boolean) {
        // call() fires the Void event without a payload, right away, whatever arguments are
        // passed.
        teamChatInfoUpdatedEvent.call()
    }
}
