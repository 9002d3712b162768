/*
 * Common type for chat entries, exposing only a nullable status.
 */
package com.prisanix.chat.data

import com.prisanix.repository.aws.ChatStatus

interface Chat {
    val chatStatus: ChatStatus?
}
