package com.prisanix.common.model

import com.google.gson.annotations.SerializedName

/**
 * One add-on of the billed subscription. Nothing reads it yet.
 */
data class SubscriptionAddOns(
    @SerializedName("id") var id: String? = null,
    @SerializedName("name") var name: String? = null
)
