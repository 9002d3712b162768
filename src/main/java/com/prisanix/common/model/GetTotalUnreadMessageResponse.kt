package com.prisanix.common.model

data class GetTotalUnreadMessageResponse(
    val getTotalUnreadMessages: Int
)
