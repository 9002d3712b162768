/*
 * Holds the boolean returned under the deleteMessageAndUpdateViewedMsgMap response field.
 */
package com.prisanix.repository.aws

data class DeleteMessageResponse(
    val deleteMessageAndUpdateViewedMsgMap: Boolean
)
