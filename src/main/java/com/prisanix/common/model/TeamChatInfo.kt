package com.prisanix.common.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The team chat identities of the signed-in user (GET /api/v1/teamchat/info): the employer's, the
 * employee's when an employee is signed in, the employer's chat token and the chat API's key.
 */
data class TeamChatInfo(
    @SerializedName("employerInfo")
    var employerInfo: EmployerInfo? = null,
    @SerializedName("employeeInfo")
    var employeeInfo: EmployeeInfo? = null,
    @SerializedName("employerToken")
    var employerToken: String? = null,
    @SerializedName("awsApiKey")
    var awsApiKey: String? = null
) : Serializable
