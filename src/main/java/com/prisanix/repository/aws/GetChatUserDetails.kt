/*
 * Holds parsed chat data: the current user, the team chat status and the list of chat users.
 */
package com.prisanix.repository.aws

import com.amplifyframework.datastore.generated.model.User
import com.google.gson.annotations.SerializedName

data class GetChatUserDetails(
    @SerializedName("me")
    var me: User? = null,
    @SerializedName("teamChatStatus")
    var teamChat: ChatStatus? = ChatStatus(),
    @SerializedName("users")
    var users: ArrayList<ChatUser> = ArrayList()
)
