/*
 * Holds parsed sync data, pairing a list of employee records with a single employer record.
 */
package com.prisanix.repository.aws

import com.prisanix.common.model.EmployeeInfo
import com.prisanix.common.model.EmployerInfo
import com.google.gson.annotations.SerializedName

data class GetEmployerAndEmployeesInfoForSync(
    @SerializedName("employeeInfo")
    var employeeInfo: ArrayList<EmployeeInfo> = arrayListOf(),
    @SerializedName("employerInfo")
    var employerInfo: EmployerInfo? = EmployerInfo()
)
