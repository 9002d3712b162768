/*
 * Groups EmployeeInfo records into separate inserts, updates and deletes lists, each starting
 * empty when not supplied.
 */
package com.prisanix.common.model

import com.google.gson.annotations.SerializedName

data class AmplifySyncActions(@SerializedName("inserts") var inserts : ArrayList<EmployeeInfo> = arrayListOf(),
                              @SerializedName("updates") var updates: ArrayList<EmployeeInfo> = arrayListOf(),
                              @SerializedName("deletes") var deletes: ArrayList<EmployeeInfo> = arrayListOf())
