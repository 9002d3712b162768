/*
 * Wraps a delete-message GraphQL request in a cold Flow of DataState. The public flow builder
 * hands off to a private collector extension, which emits Loading and sends the request through
 * Amplify. It then decodes the JSON payload with Gson and emits Success(true) or Error.
 */
package com.prisanix.repository.aws

import com.amplifyframework.api.ApiException
import com.amplifyframework.kotlin.core.Amplify
import com.prisanix.common.model.DeleteMessageResponse
import com.prisanix.common.state.DataState
import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import timber.log.Timber

private suspend fun FlowCollector<DataState<Boolean>>.deleteMessage(messageId: String) {
    Timber.d("deleteMessage: $messageId")

    emit(DataState.Loading)

    try {
        val graphQlRequest = AwsQueries.queryDeleteMessage(messageId)

        val response = Amplify.API.query(graphQlRequest)

        // GraphQL errors arrive inside a normal response, so they are turned into an exception
        // here to reach the shared Error branch below.
        if (response.hasErrors()) {
            throw Exception("Unable to Delete Message ${response.errors}")
        }

        val deleteMessageResponse =
            Gson().fromJson(response.data, DeleteMessageResponse::class.java)

        Timber.d("deleteMessage: response: ${deleteMessageResponse.deleteMessageAndUpdateViewedMsgMap}")

        // A response without errors can still report false in its boolean field, and that case
        // also ends as Error.
        if (!deleteMessageResponse.deleteMessageAndUpdateViewedMsgMap) {
            throw Exception("Unable to delete message!")
        }

        emit(DataState.Success(true))
    } catch (e: ApiException) {
        e.printStackTrace()
        emit(DataState.Error(e))
    } catch (ex: Exception) {
        emit(DataState.Error(ex))
        ex.printStackTrace()
    }
}

/**
 * Deletes a message through deleteMessageAndUpdateViewedMsgMap: Loading, then Success(true) or
 * Error.
 */
fun deleteMessageFlow(messageId: String): Flow<DataState<Boolean>> = flow {
    deleteMessage(messageId)
}
