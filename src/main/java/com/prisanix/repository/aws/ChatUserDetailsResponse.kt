/*
 * Wraps the getChatUserDetails response field and defaults it to an empty GetChatUserDetails.
 */
package com.prisanix.repository.aws

import com.google.gson.annotations.SerializedName

data class ChatUserDetailsResponse(

    @SerializedName("getChatUserDetails")
    var getChatUserDetails: GetChatUserDetails? = GetChatUserDetails()
)
