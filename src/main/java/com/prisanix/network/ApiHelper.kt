/*
 * Declares the suspend calls the app makes to the backend, each returning a Retrofit Response so
 * callers check the status and body themselves. ApiHelperImpl implements it over PrisaNixApi, and
 * the repository module hands it to NetworkRepository.
 */
package com.prisanix.network

import com.prisanix.common.model.AmplifySyncActionRequest
import com.prisanix.common.model.AmplifySyncActions
import com.prisanix.common.model.FetchEmpListResponse
import com.prisanix.common.model.LicenseResponse
import com.prisanix.common.model.SendPushMessageData
import com.prisanix.common.model.TeamChatInfo

import retrofit2.Response

interface ApiHelper {
    /**
     * A null employeeId asks for the employer-wide info; a non-null one asks for that employee's
     * view.
     */
    suspend fun fetchTeamChatInfo(employerId: Int, employeeId: Int?): Response<TeamChatInfo>
    suspend fun fetchTeamChatInfoForManager(employeeId: Int): Response<TeamChatInfo>
    suspend fun fetchEmpList(employerId: Int): Response<FetchEmpListResponse>
    suspend fun sendPushNotification(employerId: Int, messageData: SendPushMessageData): Response<Any>
    suspend fun notifyEmployer(employeeId: Int, messageData: SendPushMessageData): Response<Any>
    suspend fun notifyEmployee(employerId: Int, messageData: SendPushMessageData): Response<Any>
    suspend fun syncEmployees(employerId: Int, actionRequest: AmplifySyncActionRequest): Response<AmplifySyncActions>
    suspend fun fetchLicenses(employerId: Int): Response<LicenseResponse>
}
