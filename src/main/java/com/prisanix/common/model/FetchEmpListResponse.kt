package com.prisanix.common.model

import com.google.gson.annotations.SerializedName

/**
 * Both lists start empty when their key is missing. An explicit JSON null still stores null.
 */
data class FetchEmpListResponse(
    @SerializedName("errorCode")
    var errorCode: Int? = null,
    @SerializedName("message")
    var message: String?=null,
    @SerializedName("employees")
    var employeeDetails: ArrayList<EmployeeDetails> = ArrayList(),
    @SerializedName("employerOptions")
    var employerOptions: ArrayList<EmployerOptions> = ArrayList()
)
