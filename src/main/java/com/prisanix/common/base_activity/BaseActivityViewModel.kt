/*
 * Holds activity-wide state by storing the enabled feature names and checking the employer's
 * license subscription. checkSubscription starts a coroutine in viewModelScope, reads the employer
 * ID from the User singleton and collects the repository's license flow. Each DataState it
 * receives updates the isLoading LiveData and the one-shot checkSubscriptionEvent. Success
 * publishes the response and Error publishes null, so observers must read null as a failed check.
 */
package com.prisanix.common.base_activity

import android.app.Application
import android.util.Log

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.prisanix.common.User
import com.prisanix.common.model.LicenseResponse
import com.prisanix.common.state.DataState
import com.prisanix.extra.SingleLiveEvent
import com.prisanix.prefrences.EnableFeatures
import com.prisanix.prefrences.TeamChatInfoData
import com.prisanix.repository.INetworkRepository

import javax.inject.Inject

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class BaseActivityViewModel @Inject constructor(
    val repository: INetworkRepository,
    val teamChatInfo: TeamChatInfoData,
    val enableFeatures: EnableFeatures,
    application: Application
) : AndroidViewModel(application) {

    companion object {
        val TAG  = BaseActivityViewModel::class.simpleName
    }

    val checkSubscriptionEvent: SingleLiveEvent<LicenseResponse?> = SingleLiveEvent<LicenseResponse?>()

    val isLoading: MutableLiveData<Boolean> = MutableLiveData(false)


    fun updateEnableFeatures(features: ArrayList<String>) {
        Log.d(TAG, "updateEnableFeatures: features:$features")

        // Assignment replaces the whole stored list, so features from earlier calls are not kept.
        enableFeatures.value = features
    }

    fun checkSubscription() {
        viewModelScope.launch {
            // The ID is read once, when the coroutine starts, so the check uses whichever employer
            // the User singleton holds at that moment.
            val employerId = User.getInstance().employer.employerID
            repository.fetchLicenses(employerId)
                .onEach {
                    Log.d(TAG, "checkSubscription: state:$it")
                    when (it) {
                        is DataState.Loading -> {
                            Log.d(TAG, "checkSubscription: loading")
                            // Loading raises the flag, and Success and Error both clear it, so a
                            // bound progress indicator always turns off after the fetch ends.
                            isLoading.value = true
                        }
                        is DataState.Success -> {
                            Log.d(TAG, "checkSubscription: success")
                            User.getInstance()
                            checkSubscriptionEvent.value = it.data
                            isLoading.value = false
                        }
                        is DataState.Error -> {
                            Log.e(TAG, "checkSubscription: error: ${it.exception}")
                            checkSubscriptionEvent.value = null
                            isLoading.value = false
                        }
                    }
                }
                .launchIn(this)
        }
    }
}
