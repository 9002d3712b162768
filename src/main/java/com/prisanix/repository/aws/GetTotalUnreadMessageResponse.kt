/*
 * Holds the total unread message count, read from the getTotalUnreadMessages key.
 */
package com.prisanix.repository.aws

data class GetTotalUnreadMessageResponse(
    val getTotalUnreadMessages: Int
)
