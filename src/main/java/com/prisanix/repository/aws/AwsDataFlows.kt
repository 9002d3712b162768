package com.prisanix.repository.aws

import com.amplifyframework.api.ApiException
import com.amplifyframework.kotlin.core.Amplify
import com.prisanix.common.model.AmplifySyncActions
import com.prisanix.common.state.DataState
import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import timber.log.Timber

// The cold flows AwsDataRepositoryImp hands out; each emits Loading first, then one Success or Error.

/**
 * Applies the inserts, then the updates, then the deletes of a sync to the chat side's Employee and
 * User rows of employerGuid's team.
 */
fun doAmplifySyncActionsFlow(
    amplifySyncActions: AmplifySyncActions,
    awsDataRepository: AwsDataRepositoryImp,
    employerGuid: String,
): Flow<DataState<Boolean>> = flow {
    emitAmplifySyncActions(amplifySyncActions, awsDataRepository, employerGuid)
}

/**
 * The team's Employer and Employee info as the chat side holds it (getUsersForSync).
 */
fun getEmployerAndEmployeesInfoForSyncFlow(
    employerGuid: String
): Flow<DataState<GetEmployerAndEmployeesInfoForSync>> = flow {
    employerAndEmployeesInfoForSyncFlow(employerGuid)
}

/**
 * The number of messages the user with this User id has not seen, all conversations together.
 */
fun fetchUnreadMessagesFlow(userId: String): Flow<DataState<Int>> = flow {
    emit(DataState.Loading)
    try {
        val response = Amplify.API.query(AwsQueries.queryGetTotalUnreadMessages(userId))
        if (response.hasErrors()) {
            throw Exception("Unable to fetch unread messages count ${response.errors}")
        }
        Timber.d("fetchUnreadMessages: data: %s", response.data)
        val count = Gson().fromJson(response.data, GetTotalUnreadMessageResponse::class.java)
            ?.getTotalUnreadMessages ?: 0
        emit(DataState.Success(count))
    } catch (e: ApiException) {
        e.printStackTrace()
        emit(DataState.Error(e))
    } catch (e: Exception) {
        e.printStackTrace()
        emit(DataState.Error(e))
    }
}

/**
 * The unread count of the User row of employeeGuid (or of the employer itself when employeeGuid is
 * empty): looks the row up first, and emits Error when there is none.
 */
fun fetchUnreadMessagesFlow(
    employerGuid: String,
    employeeGuid: String?,
    awsDataRepository: AwsDataRepository,
): Flow<DataState<Int>> = flow {
    val user = try {
        awsDataRepository.getUser(employerGuid, employeeGuid?.takeIf { it.isNotEmpty() })
    } catch (e: Exception) {
        null
    }
    if (user == null) {
        emit(DataState.Loading)
        emit(DataState.Error(Exception("User not found for employer $employerGuid, employee $employeeGuid")))
        return@flow
    }
    emitAll(fetchUnreadMessagesFlow(user.id))
}

/**
 * Records messageId as the last message userId has seen from chatUserId ("*" for company news):
 * Success(true) when the server says it did.
 */
fun updateRecentlyViewedMessageFlow(
    chatUserId: String,
    messageId: String,
    userId: String,
): Flow<DataState<Boolean>> = flow {
    emit(DataState.Loading)
    try {
        val response = Amplify.API.mutate(
            AwsQueries.mutationUpdateViewedMsgMap(chatUserId, messageId, userId)
        )
        if (response.hasErrors()) {
            throw Exception("Unable to update viewed message map ${response.errors}")
        }
        val updated = Gson().fromJson(response.data, UpdateViewedMsgMapResponse::class.java)
            ?.updateViewedMsgMap ?: false
        if (!updated) throw Exception("Viewed message map was not updated")
        emit(DataState.Success(true))
    } catch (e: ApiException) {
        e.printStackTrace()
        emit(DataState.Error(e))
    } catch (e: Exception) {
        e.printStackTrace()
        emit(DataState.Error(e))
    }
}
