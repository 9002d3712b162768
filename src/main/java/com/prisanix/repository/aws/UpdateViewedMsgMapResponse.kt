/*
 * Holds the Boolean result returned under the updateViewedMsgMap key.
 */
package com.prisanix.repository.aws

data class UpdateViewedMsgMapResponse(
    val updateViewedMsgMap: Boolean
)
