/*
 * A Gson model that pairs a user with that user's chat status and implements Chat, so it can be
 * handled wherever a Chat is expected.
 */
package com.prisanix.repository.aws

import com.amplifyframework.datastore.generated.model.User
import com.prisanix.chat.data.Chat
import com.google.gson.annotations.SerializedName

data class ChatUser(
    @SerializedName("chatStatus")
    override val chatStatus: ChatStatus? = ChatStatus(),

    @SerializedName("user")
    val user: User? = null
) : Chat
