package com.prisanix.common.model

import com.google.gson.annotations.SerializedName

/**
 * optionValue is always kept as a string, whatever the option means.
 */
data class EmployerOptions(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("employerId")
    var employerId: Int? = null,
    @SerializedName("optionName")
    var optionName: String? = null,
    @SerializedName("optionValue")
    var optionValue: String? = null
)
