/*
 * Holds registration screen state for a UI to observe: a loading flag and one-shot events, some
 * with a String payload and some with none. The injected preference store, AWS repository and
 * network repository are public fields, so callers can reach them directly. Neither action here
 * makes a network call.
 */
package com.prisanix.common.register

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.prisanix.common.User
import com.prisanix.common.model.TeamChatInfo
import com.prisanix.extra.SingleLiveEvent
import com.prisanix.prefrences.TeamChatInfoData
import com.prisanix.repository.INetworkRepository
import com.prisanix.repository.aws.AwsDataRepository
import javax.inject.Inject

class RegisterViewModel @Inject constructor(
    val teamChatInfoData: TeamChatInfoData,
    val awsDataRepository: AwsDataRepository,
    val repository: INetworkRepository,
    application: Application
) : AndroidViewModel(application) {
    /**
     * Starts at false, and no method in this class changes it.
     */
    val isLoading: MutableLiveData<Boolean> = MutableLiveData(false)
    val teamChatInfoUpdatedEvent: SingleLiveEvent<Void> = SingleLiveEvent()
    val userCreatedEvent: SingleLiveEvent<Void> = SingleLiveEvent()
    val unableToFetchTeamChatInfoError: SingleLiveEvent<String> = SingleLiveEvent()
    val unableToCreateEmployerAndUserOnAmplify: SingleLiveEvent<String> = SingleLiveEvent()

    fun createEmployerOnAmplify() {
        // Only reads the current user and the stored Company News info; nothing is created
        User.getInstance()
        // Only reads the stored value into a local variable.
        val teamChatInfo: TeamChatInfo? = teamChatInfoData.value
    }

    fun fetchTeamChatInfo(employerId: Int, fetchForEmployer: Boolean) {
        Log.d(TAG, "fetchTeamChatInfo: skip Company News info on registration")
        // Fires the event right away with no fetch, so anything waiting for team chat info goes on
        // at once.
        teamChatInfoUpdatedEvent.call()
    }

    companion object {
        val TAG = RegisterViewModel::class.simpleName
    }
}
