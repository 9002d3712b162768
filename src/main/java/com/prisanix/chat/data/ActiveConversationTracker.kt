/*
 * Holds one process-wide mutable chat reference, null when unset.
 */
package com.prisanix.chat.data

object ActiveConversationTracker {
    var activeChat: Chat? = null
}
