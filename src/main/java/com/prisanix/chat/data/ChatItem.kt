/*
 * Two row kinds: a message with an optional sender, or a date header string.
 */
package com.prisanix.chat.data

import com.amplifyframework.datastore.generated.model.Message
import com.amplifyframework.datastore.generated.model.User

sealed class ChatItem {
    data class MessageItem(val user: User?, val message: Message) : ChatItem()
    data class DateHeaderItem(val date: String) : ChatItem()
}
