/*
 * Sends a delete mutation for one message through Amplify and reports progress as a Flow of
 * DataState: Loading first, then Success(true) or Error.
 */
package com.prisanix.repository.aws

import com.amplifyframework.api.ApiException
import com.amplifyframework.kotlin.core.Amplify
import com.prisanix.common.state.DataState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import timber.log.Timber

private suspend fun FlowCollector<DataState<Boolean>>.deleteMessageMutation(messageId: String) {
    emit(DataState.Loading)

    Timber.d("deleteMessage: $messageId")

    try {
        val graphQlRequest = AwsQueries.mutationDeleteMessage(messageId)

        val response = Amplify.API.query(graphQlRequest)

        // Unlike deleteMessageFlow, the payload is only logged and never decoded, so success means
        // only that the response carried no GraphQL errors.
        if (response.hasErrors()) {
            throw Exception("Unable to Delete Message ${response.errors}")
        } else {
            Timber.d("deleteMessage: response: ${response.data}")

            emit(DataState.Success(true))
        }
    } catch (e: ApiException) {
        e.printStackTrace()
        emit(DataState.Error(e))
    } catch (ex: Exception) {
        emit(DataState.Error(ex))
        ex.printStackTrace()
    }
}

/**
 * Deletes a message through the model delete mutation: Loading, then Success(true) or Error.
 */
fun deleteMessageMutationFlow(messageId: String): Flow<DataState<Boolean>> = flow {
    deleteMessageMutation(messageId)
}
