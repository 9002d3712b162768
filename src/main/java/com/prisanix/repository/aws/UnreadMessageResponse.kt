/*
 * Holds an unread message count, which is carried as a String rather than a number.
 */
package com.prisanix.repository.aws

data class UnreadMessageResponse(
    val countUnreadMessage: String
)
