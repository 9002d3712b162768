package com.prisanix.common.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Gson reads guid from either "guid" or "id".
 */
data class EmployerInfo(
    @SerializedName(value = "guid" , alternate = ["id"])
    var guid: String? = null,
    @SerializedName("email")
    var email: String?=null,
    @SerializedName("userName")
    var userName: String? = null
):Serializable {
    /**
     * Prints userName before email. The generated form would follow constructor order instead.
     */
    override fun toString(): String {
        return "EmployerInfo(guid=$guid, userName=$userName, email=$email )"
    }
}
