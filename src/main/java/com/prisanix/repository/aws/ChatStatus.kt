/*
 * Holds a chat's last message and unread count for Gson, with defaults of null and zero.
 */
package com.prisanix.repository.aws

import com.amplifyframework.datastore.generated.model.Message
import com.google.gson.annotations.SerializedName

data class ChatStatus(
    @SerializedName("lastMessage")
    val lastMessage: Message? = null,
    @SerializedName("unreadMessageCount")
    val unreadMessageCount: Int = 0
)
