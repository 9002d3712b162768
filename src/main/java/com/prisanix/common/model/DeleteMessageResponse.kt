/*
 * Holds a single Boolean result; without SerializedName, Gson uses the property name as the JSON
 * key.
 */
package com.prisanix.common.model

data class DeleteMessageResponse (val deleteMessageAndUpdateViewedMsgMap: Boolean)
