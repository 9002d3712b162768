/*
 * Wraps each ApiHelper call in a cold Flow that reports progress as DataState values: Loading
 * first, then either Success holding the response body or Error holding the caught exception.
 * Every method follows the same path: emit Loading, make the call, throw when the status is
 * unsuccessful or the body is null, and turn anything thrown in the try block into an Error
 * emission instead of letting it propagate. Nothing runs until a caller collects the returned
 * flow, and each new collection repeats the network call. The methods share no state beyond the
 * injected apiHelper.
 */
package com.prisanix.repository

import android.util.Log
import com.prisanix.common.model.AmplifySyncActionRequest
import com.prisanix.common.model.AmplifySyncActions
import com.prisanix.common.model.FetchEmpListResponse
import com.prisanix.common.model.LicenseResponse
import com.prisanix.common.model.SendPushMessageData
import com.prisanix.common.model.TeamChatInfo
import com.prisanix.common.state.DataState
import com.prisanix.network.ApiHelper
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import timber.log.Timber

class NetworkRepository @Inject constructor(
    val apiHelper: ApiHelper
) : INetworkRepository {
    override suspend fun fetchTeamChatInfo(
        employerId: Int,
        employeeId: Int?
    ): Flow<DataState<TeamChatInfo>> = flow {
        emit(DataState.Loading)
        try {
            val response = apiHelper.fetchTeamChatInfo(employerId, employeeId)
            Timber.d("fetchTeamChatInfo: $response")
            // Both checks are needed because a successful status can still come with a null body,
            // which would make the !! below throw; throwing here instead sends the failure through
            // the catch as an Error.
            if (response.isSuccessful && response.body() != null) {
                Timber.d("fetchTeamChatInfo: body ${response.body()}")
                emit(DataState.Success(response.body()!!))
            } else {
                throw Exception("Unable to fetch Team Chat info! ${response.errorBody()}")
            }
        } catch (e: Exception) {
            // The stack trace is printed and the exception is emitted as an Error rather than
            // rethrown, so a collector learns of the failure only through the emitted DataState.
            e.printStackTrace()
            emit(DataState.Error(e))
        }
    }

    override suspend fun fetchEmpList(employerId: Int): Flow<DataState<FetchEmpListResponse>> =
        flow {
            emit(DataState.Loading)
            try {
                val response = apiHelper.fetchEmpList(employerId)
                if (response.isSuccessful && response.body() != null) {
                    Log.d(NetworkRepository::class.simpleName, "fetchEmpList: body ${response.body()}")
                    emit(DataState.Success(response.body()!!))
                } else {
                    throw Exception("Unable to fetch employees list!")
                }
            } catch (e: Exception) {
                e.printStackTrace()
                emit(DataState.Error(e))
            }
        }

    override suspend fun sendChatPushNotification(
        employerId: Int,
        messageData: SendPushMessageData
    ): Flow<DataState<*>> = flow {
        emit(DataState.Loading)
        try {
            val response = apiHelper.sendPushNotification(employerId, messageData)
            if (response.isSuccessful && response.body() != null) {
                Log.d(NetworkRepository::class.simpleName, "sendChatPushNotification: body ${response.body()}")
                emit(DataState.Success(response.body()!!))
            } else {
                throw Exception("Unable to send push notification!")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            emit(DataState.Error(e))
        }
    }

    override suspend fun notifyForChatMessage(
        employeeId: Int,
        fromGuid: String,
        toGuid: String,
        channelId: String,
        messageBody: String
    ): Flow<DataState<*>> =
        flow {
            emit(DataState.Loading)
            try {
                // The sender is treated as the employer when its GUID equals the channel ID, for
                // example fromGuid "A" with channelId "A" goes to notifyEmployee, while fromGuid
                // "B" with channelId "A" goes to notifyEmployer.
                val isEmployer = fromGuid == channelId
                val pushMessageData = SendPushMessageData(
                    fromGuid = fromGuid,
                    toGuid = toGuid,
                    body = messageBody,
                    channelID = channelId
                )
                Timber.d("notifyForChatMessage: pushMessageData: $pushMessageData")
                // Both branches pass the same employeeId; only the endpoint changes with the
                // sender's role.
                val response = if (isEmployer) {
                    apiHelper.notifyEmployee(employeeId, pushMessageData)
                } else {
                    apiHelper.notifyEmployer(employeeId, pushMessageData)
                }
                if (response.isSuccessful && response.body() != null) {
                    Timber.d("notifyForChatMessage: body ${response.body()}")
                    emit(DataState.Success(response.body()!!))
                } else {
                    throw Exception("Unable to send push notification!")
                }
            } catch (e: Exception) {
                e.printStackTrace()
                emit(DataState.Error(e))
            }
        }

    override suspend fun fetchAmplifySyncActions(
        employerId: Int,
        actionRequest: AmplifySyncActionRequest
    ): Flow<DataState<AmplifySyncActions>> = flow {
        emit(DataState.Loading)
        try {
            val response = apiHelper.syncEmployees(employerId, actionRequest)
            if (response.isSuccessful && response.body() != null) {
                Timber.d("fetchAmplifySyncActions: body ${response.body()}")
                emit(DataState.Success(response.body()!!))
            } else {
                // The HTTP status code is logged here because the thrown exception's message does
                // not carry it.
                Timber.e("fetchAmplifySyncActions: error code: ${response.code()}")
                throw Exception("Unable to fetch sync actions for employees!")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            emit(DataState.Error(e))
        }
    }

    override suspend fun fetchLicenses(employerId: Int): Flow<DataState<LicenseResponse>> = flow {
        emit(DataState.Loading)
        try {
            val response = apiHelper.fetchLicenses(employerId)
            // This logs before the success check, so it can print a null body for a failed
            // response.
            Log.d(TAG, "fetchLicenses: response: ${response.body()}")
            if (response.isSuccessful && response.body() != null) {
                Log.d(NetworkRepository::class.simpleName, "fetLicenses: body ${response.body()}")
                emit(DataState.Success(response.body()!!))
            } else {
                Log.e(TAG, "fetLicenses: error code: ${response.code()}")
                throw Exception("Unable to fetch Licenses!")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            emit(DataState.Error(e))
        }
    }

    companion object {
        /**
         * Only fetchLicenses logs with this tag; the other methods log through Timber or the
         * class's simple name.
         */
        val TAG = "NetworkRepository"
    }
}
