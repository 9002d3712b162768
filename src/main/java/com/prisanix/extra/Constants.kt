/*
 * Holds the intent action string for a newly received message.
 */
package com.prisanix.extra

object Constants {
    const val ACTION_NEW_MESSAGE_RECEIVED = "action_new_message_received"
}
