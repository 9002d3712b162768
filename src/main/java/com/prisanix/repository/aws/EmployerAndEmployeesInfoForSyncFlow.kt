/*
 * Emits Loading, then runs the sync query for one employer through the Amplify API and emits
 * Success with the parsed payload, or Error on failure. The response data is cast to a raw JSON
 * string and parsed with Gson. GraphQL errors and a missing payload are both thrown as exceptions
 * so that they reach the same Error emission.
 */
package com.prisanix.repository.aws

import com.amplifyframework.api.ApiException
import com.amplifyframework.kotlin.core.Amplify
import com.prisanix.common.state.DataState
import com.google.gson.GsonBuilder
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

suspend fun FlowCollector<DataState<GetEmployerAndEmployeesInfoForSync>>.employerAndEmployeesInfoForSyncFlow(
    employerGuid: String
) {
    emit(DataState.Loading)
    try {
        Timber.d("getEmployerAndEmployeesInfoForSync: employerGuid: %s", employerGuid)
        val request = AwsQueries.queryGetUsersForSync(employerGuid)
        val queryResponse = Amplify.API.query(request)

        if (queryResponse.hasErrors()) {
            val errorMsg = "Unable to get Employer Info and Employees Info for sync : ${queryResponse.errors}"
            throw Exception(errorMsg)
        }

        Timber.d("getEmployerAndEmployeesInfoForSync: data: %s", queryResponse.data)

        // A null getEmployeesAndEmployerForSync field is treated as a failure rather than emitted
        // as Success with a null value.
        val result = GsonBuilder()
            .create()
            .fromJson(
                queryResponse.data as String,
                EmployerAndEmployeesInfoForSyncResponse::class.java
            ).getEmployeesAndEmployerForSync
            ?: throw Exception("Employer and Employees info null for given employer id")

        emit(DataState.Success(result))
    } catch (e: ApiException) {
        e.printStackTrace()
        emit(DataState.Error(e))
    } catch (e: Exception) {
        e.printStackTrace()
        emit(DataState.Error(e))
    }
}
