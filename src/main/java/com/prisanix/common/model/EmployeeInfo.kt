package com.prisanix.common.model

import com.google.gson.annotations.SerializedName

/**
 * Gson fills guid from either "guid" or "id". Any key left out stays null.
 */
data class EmployeeInfo(
    @SerializedName(value = "guid", alternate=["id"])
    var guid: String? = null,
    @SerializedName("userName")
    var userName : String? = null,
    @SerializedName("email")
    var email : String? =null
)
