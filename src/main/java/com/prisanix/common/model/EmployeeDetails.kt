/*
 * Describes one employee record mapped to JSON keys by Gson, with every property nullable, and
 * carries errorCode and message in the same object.
 */
package com.prisanix.common.model

import com.prisanix.common.model8.DataTagAssignments
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor;
 * dataTagAssignments then starts as a new DataTagAssignments instead of null, though an explicit
 * JSON null can still clear it.
 */
data class EmployeeDetails(
    @SerializedName("errorCode") var errorCode: Int? = null,
    @SerializedName("message") var message: String? = null,
    @SerializedName("createdIso") var createdIso: String? = null,
    @SerializedName("updatedIso") var updatedIso: String? = null,
    @SerializedName("source") var source: String? = null,
    @SerializedName("employerId") var employerId: Int? = null,
    @SerializedName("pin") var pin: String? = null,
    @SerializedName("teamPin") var teamPin: String? = null,
    @SerializedName("employeeContactEmail") var employeeContactEmail: String? = null,
    @SerializedName("employeeName") var employeeName: String? = null,
    @SerializedName("individualAccount") var individualAccount: Boolean? = null,
    @SerializedName("acceptedInvite") var acceptedInvite: Boolean? = null,
    @SerializedName("primaryJobCode") var primaryJobCode: String? = null,
    @SerializedName("activeTimeEntry") var activeTimeEntry: String? = null,
    @SerializedName("dataTagAssignments") var dataTagAssignments: DataTagAssignments? = DataTagAssignments(),
    @SerializedName("id") var id: Int? = null
)
