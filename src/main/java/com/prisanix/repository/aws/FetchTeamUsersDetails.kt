/*
 * Holds a team's employee list, its optional employer and the user stored under me, as parsed by
 * Gson.
 */
package com.prisanix.repository.aws

import com.amplifyframework.datastore.generated.model.User
import com.google.gson.annotations.SerializedName

data class FetchTeamUsersDetails(
  @SerializedName("employees")
  var employees: ArrayList<User> = arrayListOf(),

  @SerializedName("employer")
  var employer: User? = null,

  @SerializedName("me")
  var me: User
)
