package com.prisanix.repository.aws

import com.amplifyframework.datastore.generated.model.Message
import com.google.gson.annotations.SerializedName

/**
 * The data of AwsQueries.queryChatHistorySortedByTime: one page of messages, newest first.
 */
data class ChatHistoryResponse(
    @SerializedName("chatHistory")
    val chatHistory: ChatHistoryPage = ChatHistoryPage()
)

/**
 * A null or empty nextToken means there is no further page.
 */
data class ChatHistoryPage(
    @SerializedName("items")
    val items: List<Message> = emptyList(),
    @SerializedName("nextToken")
    val nextToken: String? = null
)
