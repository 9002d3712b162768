package com.prisanix.service

/**
 * A team chat push (the data of a FCM message, see RemoteMessage.toRemoteChatNotification): who
 * sent it to whom (ids, guids and names; toGuid is "*" for company news), its text and channel.
 */
data class RemoteChatNotification(
    val fromId: String,
    val fromGuid: String,
    val fromUser: String,
    val toGuid: String,
    val toUser: String,
    val toId: String,
    val message: String,
    val channelId: String,
)
