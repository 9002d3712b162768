/*
 * Maps the getUsersForSync response field onto a differently named property, defaulting to an
 * empty GetEmployerAndEmployeesInfoForSync.
 */
package com.prisanix.repository.aws

import com.google.gson.annotations.SerializedName

data class EmployerAndEmployeesInfoForSyncResponse(
    @SerializedName("getUsersForSync")
    var getEmployeesAndEmployerForSync: GetEmployerAndEmployeesInfoForSync? = GetEmployerAndEmployeesInfoForSync()
)
