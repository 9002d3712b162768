/*
 * Implements ApiHelper by delegating each call to the Retrofit PrisaNixApi, mostly unchanged and
 * sometimes with a debug log. Only fetchTeamChatInfo adds logic: it picks the employee or employer
 * endpoint and, for the employer one, reads the raw body, parses it with Gson and rebuilds a typed
 * Response. It turns empty bodies and thrown exceptions into HTTP 500 errors.
 */
package com.prisanix.network

import com.prisanix.common.model.AmplifySyncActionRequest
import com.prisanix.common.model.AmplifySyncActions
import com.prisanix.common.model.FetchEmpListResponse
import com.prisanix.common.model.LicenseResponse
import com.prisanix.common.model.SendPushMessageData
import com.prisanix.common.model.TeamChatInfo
import com.google.gson.Gson

import javax.inject.Inject

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.ResponseBody.Companion.toResponseBody

import retrofit2.Response

import timber.log.Timber

class ApiHelperImpl @Inject constructor(
    val prisaNixApi: PrisaNixApi
) : ApiHelper {

    override suspend fun fetchTeamChatInfo(employerId: Int, employeeId: Int?): Response<TeamChatInfo> {
        return try {
            // The employee path returns the Retrofit response as is; because it sits inside the
            // try, a network exception here still becomes the 500 error below.
            if (employeeId != null) {
                Timber.d("Fetching TeamChatInfo for EmployerId: $employerId, EmployeeId: $employeeId")
                return prisaNixApi.fetchTeamChatInfoForEmployee(employerId, employeeId)
            }
            Timber.d("Fetching TeamChatInfo for EmployerId: $employerId (Employer Only)")
            val response = prisaNixApi.fetchTeamChatInfoForEmployer(employerId)

            if (response.isSuccessful) {
                // The employer endpoint yields a raw ResponseBody, so the JSON is read to a string
                // once here and parsed by hand; the body cannot be read a second time.
                val rawBody = response.body()?.string() // Read raw JSON
                Timber.d("Raw JSON Response: ${rawBody ?: "Empty Response"}")

                if (rawBody != null) {
                    // Manually parse JSON to TeamChatInfo
                    val teamChatInfo = Gson().fromJson(rawBody, TeamChatInfo::class.java)
                    Timber.d("Parsed TeamChatInfo: $teamChatInfo")

                    return Response.success(teamChatInfo)
                } else {
                    Timber.e("Empty response body")
                    return Response.error(500, "Empty response".toResponseBody("application/json".toMediaTypeOrNull()))
                }
            } else {
                // The error body can only be read once
                val errorText = response.errorBody()?.string() ?: "Unknown error"
                Timber.e("API Error: $errorText")
                // Keeps the server's status code and error text. Retrofit's Response.error rejects
                // codes below 400, so a non-2xx code such as 304 throws here, and the catch turns
                // it into a 500.
                return Response.error(
                    response.code(),
                    errorText.toResponseBody("application/json".toMediaTypeOrNull())
                )
            }
        } catch (e: Exception) {
            Timber.e(e, "Exception occurred while fetching TeamChatInfo")
            // Any exception, including network failures and Gson parsing errors, is reported as a
            // 500 whose body is the exception message.
            Response.error(500, (e.localizedMessage ?: "Unknown error").toResponseBody("application/json".toMediaTypeOrNull()))
        }
    }



    /**
     * Unlike fetchTeamChatInfo, this and the remaining methods pass exceptions through to the
     * caller.
     */
    override suspend fun fetchTeamChatInfoForManager(employeeId: Int): Response<TeamChatInfo> {
        return prisaNixApi.fetchTeamChatInfoForManager(employeeId)
    }

    override suspend fun fetchEmpList(employerId: Int): Response<FetchEmpListResponse> {
        return prisaNixApi.fetchEmpList(employerId)
    }

    override suspend fun sendPushNotification(employerId: Int, messageData: SendPushMessageData): Response<Any> {
        return prisaNixApi.sendPushNotification(employerId, messageData)
    }

    override suspend fun notifyEmployer(employeeId: Int, messageData: SendPushMessageData): Response<Any> {
        Timber.d("Notifying Employer")
        return prisaNixApi.notifyEmployer(employeeId, messageData)
    }

    override suspend fun notifyEmployee(employerId: Int, messageData: SendPushMessageData): Response<Any> {
        Timber.d("Notifying Employee")
        return prisaNixApi.notifyEmployee(employerId, messageData)
    }

    override suspend fun syncEmployees(employerId: Int, actionRequest: AmplifySyncActionRequest): Response<AmplifySyncActions> {
        return prisaNixApi.syncEmployees(employerId, actionRequest)
    }

    override suspend fun fetchLicenses(employerId: Int): Response<LicenseResponse> {
        return prisaNixApi.fetchLicenses(employerId)
    }
}
