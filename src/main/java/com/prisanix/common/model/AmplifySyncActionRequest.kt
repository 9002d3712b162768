/*
 * Carries EmployeeInfo records under the JSON key employees, defaulting to empty.
 */
package com.prisanix.common.model

import com.google.gson.annotations.SerializedName

data class AmplifySyncActionRequest(@SerializedName("employees") var employees: ArrayList<EmployeeInfo> = arrayListOf())
