/*
 * Records, in the user's comma-separated viewedMsgMap, the last message viewed from each source,
 * then saves the user through the repository and emits the updated copy. Entries take the form
 * source~messageId, and every broadcast message (toUser "*") shares the single source "*". A
 * message the user sent, or a failed save, ends in Error after Loading.
 */
package com.prisanix.repository.aws

import com.amplifyframework.api.ApiException
import com.amplifyframework.datastore.generated.model.Message
import com.amplifyframework.datastore.generated.model.User
import com.prisanix.common.state.DataState
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

suspend fun FlowCollector<DataState<User>>.updateRecentlyViewedMessageFlow(
    user: User,
    message: Message,
    imp: AwsDataRepositoryImp
) {

    Timber.d("updateRecentlyViewedMessage: user: %s messageId: %s", user.id, message.id)
    emit(DataState.Loading)

    try {
        if (user.id != message.fromUser) {

            val msgSrc = if (message.toUser == "*") {
                "*"
            } else {
                message.fromUser
            }

            // add or replace the sender id to user table message table mapped with message id
            Timber.d("updateRecentlyViewedMessage: viewedMsgMap: %s", user.viewedMsgMap)
            // Blank pieces are dropped, so an empty map or one with a trailing comma yields no
            // stray entries.
            val messages: MutableList<String> = user.viewedMsgMap?.split(",")?.filter { it.isNotBlank() }?.toMutableList()
                ?: mutableListOf()
            // Matches on the text before the first tilde. For example, "A~1,*~5" with broadcast
            // message 9 becomes "A~1,*~9", while message 9 from new sender B gives "A~1,*~5,B~9".
            val idx = messages.indexOfFirst { it.substringBefore("~") == msgSrc }

            if (idx != -1) {
                messages[idx] = "$msgSrc~${message.id}"
            } else {
                messages.add("$msgSrc~${message.id}")
            }

            Timber.d("updateRecentlyViewedMessage: updatedMessages Map: %s", messages)

            val updatedUser = user.copyOfBuilder().viewedMsgMap(messages.joinToString(",")).build()

            Timber.d("updateRecentlyViewedMessage: updated viewedMsgMap: %s", updatedUser.viewedMsgMap)

            // A false result from updateUser is turned into an exception so it reaches the same
            // Error emission.
            if (imp.updateUser(updatedUser)) {
                emit(DataState.Success(updatedUser))
            } else {
                throw Exception("Failed to update recently viewed messages.")
            }
        } else {
            throw Exception("No need to update message id to user table! because message is already from user him self")
        }
    } catch (e: ApiException) {
        emit(DataState.Error(e))
    } catch (e: Exception) {
        emit(DataState.Error(e))
    }
}
