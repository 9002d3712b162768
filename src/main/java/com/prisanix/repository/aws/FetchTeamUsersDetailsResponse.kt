/*
 * Gson stores the response's fetchTeamUsersDetails JSON key in the fetchTeamUsers property.
 */
package com.prisanix.repository.aws

import com.google.gson.annotations.SerializedName

data class FetchTeamUsersDetailsResponse(
    @SerializedName("fetchTeamUsersDetails")
    var fetchTeamUsers: FetchTeamUsersDetails
)
