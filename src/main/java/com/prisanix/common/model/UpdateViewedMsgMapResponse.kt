/*
 * Holds one Boolean result, updateViewedMsgMap, as a response model.
 */
package com.prisanix.common.model

data class UpdateViewedMsgMapResponse(
    val updateViewedMsgMap: Boolean
)
