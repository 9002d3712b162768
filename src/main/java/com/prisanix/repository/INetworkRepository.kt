package com.prisanix.repository

import com.prisanix.common.model.AmplifySyncActionRequest
import com.prisanix.common.model.AmplifySyncActions
import com.prisanix.common.model.FetchEmpListResponse
import com.prisanix.common.model.LicenseResponse
import com.prisanix.common.model.SendPushMessageData
import com.prisanix.common.model.TeamChatInfo
import com.prisanix.common.state.DataState
import kotlinx.coroutines.flow.Flow

/**
 * The backend calls that view models and workers make, each as a cold Flow of DataState.
 */
interface INetworkRepository {
    suspend fun fetchTeamChatInfo(employerId: Int, employeeId: Int?): Flow<DataState<TeamChatInfo>>

    suspend fun fetchEmpList(employerId: Int): Flow<DataState<FetchEmpListResponse>>

    suspend fun sendChatPushNotification(
        employerId: Int,
        messageData: SendPushMessageData
    ): Flow<DataState<*>>

    suspend fun notifyForChatMessage(
        employeeId: Int,
        fromGuid: String,
        toGuid: String,
        channelId: String,
        messageBody: String
    ): Flow<DataState<*>>

    suspend fun fetchAmplifySyncActions(
        employerId: Int,
        actionRequest: AmplifySyncActionRequest
    ): Flow<DataState<AmplifySyncActions>>

    suspend fun fetchLicenses(employerId: Int): Flow<DataState<LicenseResponse>>
}
