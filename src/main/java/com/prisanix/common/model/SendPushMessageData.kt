package com.prisanix.common.model

import com.google.gson.annotations.SerializedName

/**
 * All four fields are required, and "channelID" keeps its exact casing.
 */
data class SendPushMessageData(
    @SerializedName("fromGuid")
    val fromGuid : String,
    @SerializedName("toGuid")
    val toGuid: String,
    @SerializedName("body")
    val body: String,
    @SerializedName("channelID")
    val channelID : String,
)
