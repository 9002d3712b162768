package com.prisanix.repository.aws

import com.amplifyframework.api.aws.GsonVariablesSerializer
import com.amplifyframework.api.graphql.GraphQLRequest
import com.amplifyframework.api.graphql.SimpleGraphQLRequest
import com.amplifyframework.datastore.generated.model.Message
import com.amplifyframework.datastore.generated.model.User
import java.lang.reflect.Type

/**
 * The custom GraphQL operations of the team chat API (AppSync, Lambda authorizer), beside the
 * model-generated ones (ModelQuery/ModelMutation/ModelSubscription on User, Employee, Employer and
 * Message).
 *
 * Requests typed String get the whole `data` object back as JSON text, top-level field included:
 * the callers parse it with Gson into ChatHistoryResponse, ChatUserDetailsResponse,
 * DeleteMessageResponse, EmployerAndEmployeesInfoForSyncResponse, GetTotalUnreadMessageResponse
 * and UpdateViewedMsgMapResponse, whose keys are those field names. Requests typed with a model get
 * the one top-level field's value as that model.
 */
object AwsQueries {

    /** Every field of User the app reads. */
    const val USER_FIELDS = "id userName employeeId employerId viewedMsgMap createdAt updatedAt"

    /** Every field of Message the app reads. */
    const val MESSAGE_FIELDS = "id channelId cdate fromUser toUser body createdAt updatedAt"

    /** Unread count and last message of one conversation. */
    const val CHAT_STATUS_FIELDS = "lastMessage { $MESSAGE_FIELDS } unreadMessageCount"

    private fun <R> request(document: String, variables: Map<String, Any?>, type: Type): GraphQLRequest<R> =
        SimpleGraphQLRequest(document.trimIndent(), HashMap<String, Any>().apply {
            // A null variable is left out, which GraphQL reads as null for a nullable argument.
            variables.forEach { (k, v) -> if (v != null) put(k, v) }
        }, type, GsonVariablesSerializer())

    /**
     * The User row of an employee of an employer; with a null employeeGuid, the employer's own row
     * (the one stored without an employee id). Data: User, or null when there is none.
     */
    @JvmStatic
    fun getUserByEmployerAndEmployee(employerGuid: String, employeeGuid: String?): GraphQLRequest<User> =
        request(
            """
            query GetUserByEmployerAndEmployee(${'$'}employerId: String!, ${'$'}employeeId: String) {
              getUserByEmployerAndEmployee(employerId: ${'$'}employerId, employeeId: ${'$'}employeeId) {
                $USER_FIELDS
              }
            }
            """,
            mapOf("employerId" to employerGuid, "employeeId" to employeeGuid),
            User::class.java
        )

    /**
     * The current user, the company news status and every other user of the team with the status
     * of the conversation with them. Data (String): `{"getChatUserDetails":{"me":User,
     * "teamChatStatus":ChatStatus,"users":[{"user":User,"chatStatus":ChatStatus}]}}`.
     */
    @JvmStatic
    fun queryGetChatUserDetails(employerGuid: String, employeeGuid: String?): GraphQLRequest<String> =
        request(
            """
            query GetChatUserDetails(${'$'}employerId: String!, ${'$'}employeeId: String) {
              getChatUserDetails(employerId: ${'$'}employerId, employeeId: ${'$'}employeeId) {
                me { $USER_FIELDS }
                teamChatStatus { $CHAT_STATUS_FIELDS }
                users {
                  user { $USER_FIELDS }
                  chatStatus { $CHAT_STATUS_FIELDS }
                }
              }
            }
            """,
            mapOf("employerId" to employerGuid, "employeeId" to employeeGuid),
            String::class.java
        )

    /**
     * One page of a conversation, newest first. chatWithUserId is the other user's id, or "*" for
     * company news (every message of the channel sent to "*"). nextToken is null for the first
     * page. Data (String): `{"chatHistory":{"items":[Message],"nextToken":String?}}`.
     */
    @JvmStatic
    fun queryChatHistorySortedByTime(
        channelId: String,
        currentUserId: String,
        chatWithUserId: String,
        limit: Int,
        nextToken: String?
    ): GraphQLRequest<String> =
        request(
            """
            query ChatHistorySortedByTime(${'$'}channelId: String!, ${'$'}currentUserId: String!, ${'$'}chatWithUserId: String!, ${'$'}limit: Int, ${'$'}nextToken: String) {
              chatHistory(channelId: ${'$'}channelId, currentUserId: ${'$'}currentUserId, chatWithUserId: ${'$'}chatWithUserId, sortDirection: DESC, limit: ${'$'}limit, nextToken: ${'$'}nextToken) {
                items { $MESSAGE_FIELDS }
                nextToken
              }
            }
            """,
            mapOf(
                "channelId" to channelId,
                "currentUserId" to currentUserId,
                "chatWithUserId" to chatWithUserId,
                "limit" to limit,
                "nextToken" to nextToken
            ),
            String::class.java
        )

    /**
     * Deletes a message and takes it out of every user's viewedMsgMap. Data (String):
     * `{"deleteMessageAndUpdateViewedMsgMap":Boolean}`.
     */
    @JvmStatic
    fun queryDeleteMessage(messageId: String): GraphQLRequest<String> =
        request(
            """
            mutation DeleteMessageAndUpdateViewedMsgMap(${'$'}id: ID!) {
              deleteMessageAndUpdateViewedMsgMap(id: ${'$'}id)
            }
            """,
            mapOf("id" to messageId),
            String::class.java
        )

    /**
     * The model delete of a Message (what onDeleteMessage subscribers get). Data (String):
     * `{"deleteMessage":Message}`.
     */
    @JvmStatic
    fun mutationDeleteMessage(messageId: String): GraphQLRequest<String> =
        request(
            """
            mutation DeleteMessage(${'$'}input: DeleteMessageInput!) {
              deleteMessage(input: ${'$'}input) {
                $MESSAGE_FIELDS
              }
            }
            """,
            mapOf("input" to mapOf("id" to messageId)),
            String::class.java
        )

    /** Every deleted Message (the subscription of the model delete). Data: Message. */
    @JvmStatic
    fun deleteMessageSubscriptionRequest(): GraphQLRequest<Message> =
        request(
            """
            subscription OnDeleteMessage {
              onDeleteMessage {
                $MESSAGE_FIELDS
              }
            }
            """,
            emptyMap(),
            Message::class.java
        )

    /**
     * What the chat side holds of an employer's team, for the sync with the REST employee table.
     * Data (String): `{"getUsersForSync":{"employerInfo":{guid,userName,email},
     * "employeeInfo":[{guid,userName,email}]}}`.
     */
    @JvmStatic
    fun queryGetUsersForSync(employerGuid: String): GraphQLRequest<String> =
        request(
            """
            query GetUsersForSync(${'$'}employerId: String!) {
              getUsersForSync(employerId: ${'$'}employerId) {
                employerInfo { guid userName email }
                employeeInfo { guid userName email }
              }
            }
            """,
            mapOf("employerId" to employerGuid),
            String::class.java
        )

    /**
     * The number of messages a user has not seen yet, all conversations together. Data (String):
     * `{"getTotalUnreadMessages":Int}`.
     */
    @JvmStatic
    fun queryGetTotalUnreadMessages(userId: String): GraphQLRequest<String> =
        request(
            """
            query GetTotalUnreadMessages(${'$'}userId: ID!) {
              getTotalUnreadMessages(userId: ${'$'}userId)
            }
            """,
            mapOf("userId" to userId),
            String::class.java
        )

    /**
     * Records messageId as the last message userId has seen in the conversation with chatUserId
     * ("*" for company news), in that user's viewedMsgMap. Data (String):
     * `{"updateViewedMsgMap":Boolean}`.
     */
    @JvmStatic
    fun mutationUpdateViewedMsgMap(chatUserId: String, messageId: String, userId: String): GraphQLRequest<String> =
        request(
            """
            mutation UpdateViewedMsgMap(${'$'}userId: ID!, ${'$'}chatUserId: String!, ${'$'}messageId: ID!) {
              updateViewedMsgMap(userId: ${'$'}userId, chatUserId: ${'$'}chatUserId, messageId: ${'$'}messageId)
            }
            """,
            mapOf("userId" to userId, "chatUserId" to chatUserId, "messageId" to messageId),
            String::class.java
        )
}
