package com.prisanix.chat.data

import com.amplifyframework.datastore.generated.model.User
import com.prisanix.repository.aws.ChatStatus

/**
 * Status defaults to a fresh ChatStatus, so it is null only when null is passed.
 */
data class CompanyNews(
    val users: List<User>,
    override val chatStatus: ChatStatus? = ChatStatus(),
) : Chat {
    // Equality and hash depend only on the chat status, not on the user list.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as CompanyNews
        return chatStatus == other.chatStatus
    }

    /**
     * A null status hashes to 0, consistent with equals.
     */
    override fun hashCode(): Int = chatStatus?.hashCode() ?: 0
}
