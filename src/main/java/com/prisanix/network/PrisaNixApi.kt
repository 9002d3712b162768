/*
 * Retrofit interface that describes the backend endpoints. Each method's annotations set the HTTP
 * verb, path, headers and body, and Retrofit generates the implementation that ApiHelperImpl uses.
 * Identifiers travel mostly in custom x-prisanix headers rather than in the path.
 */
package com.prisanix.network

import com.prisanix.common.model.AmplifySyncActionRequest
import com.prisanix.common.model.AmplifySyncActions
import com.prisanix.common.model.FetchEmpListResponse
import com.prisanix.common.model.LicenseResponse
import com.prisanix.common.model.SendPushMessageData
import com.prisanix.common.model.TeamChatInfo

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface PrisaNixApi {

    /**
     * The three teamchat/info calls share one path and differ only in which header or query
     * identifies the caller. This employer variant returns a raw ResponseBody, which ApiHelperImpl
     * parses itself. Paths starting with a slash resolve against the host root of the base URL.
     */
    @GET("/api/v1/teamchat/info")
    suspend fun fetchTeamChatInfoForEmployer(
        @Header("x-prisanix-employerId") employerId: Int
    ): Response<ResponseBody>

    @GET("/api/v1/teamchat/info")
    suspend fun fetchTeamChatInfoForEmployee(
        @Header("x-prisanix-employerId") employerId: Int,
        @Query("employeeId") employeeId: Int
    ): Response<TeamChatInfo>

    @GET("/api/v1/teamchat/info")
    suspend fun fetchTeamChatInfoForManager(
        @Header("x-prisanix-manager-id") employeeId: Int
    ): Response<TeamChatInfo>

    @GET("/api/v1/thin/employee")
    suspend fun fetchEmpList(
        @Header("x-prisanix-employerId") employerId: Int
    ): Response<FetchEmpListResponse>

    @POST("/api/v1/teamchat/pushNotify")
    suspend fun sendPushNotification(
        @Header("x-prisanix-employerId") employerId: Int,
        @Body messageData: SendPushMessageData
    ): Response<Any>

    /**
     * notifyEmployer and notifyEmployee post to the same endpoint and differ only in the header
     * that carries the id.
     */
    @POST("/api/v1/teamchat/send-notification")
    suspend fun notifyEmployer(
        @Header("x-prisanix-employee-id") employeeId: Int,
        @Body messageData: SendPushMessageData
    ): Response<Any>

    @POST("/api/v1/teamchat/send-notification")
    suspend fun notifyEmployee(
        @Header("x-prisanix-employerid")  employerId: Int,
        @Body messageData: SendPushMessageData
    ): Response<Any>

    @POST("/api/v1/teamchat/sync")
    suspend fun syncEmployees(
        @Header("x-prisanix-employerId") employerId: Int,
        @Body actionRequest: AmplifySyncActionRequest
    ): Response<AmplifySyncActions>

    @GET("/api/v1/licenses")
    suspend fun fetchLicenses(
        @Header("x-prisanix-employerId") employerId: Int
    ): Response<LicenseResponse>
}
