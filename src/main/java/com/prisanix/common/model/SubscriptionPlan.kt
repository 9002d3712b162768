package com.prisanix.common.model

import com.google.gson.annotations.SerializedName

/**
 * The plan in the licence reply. Only its feature names are read.
 */
data class SubscriptionPlan(
    @SerializedName("enabledFeatures")
    var enabledFeatures: ArrayList<String> = arrayListOf()
)
