package com.prisanix.common.model

import com.google.gson.annotations.SerializedName

/**
 * A missing key leaves an empty SubscriptionPlan rather than null.
 */
data class LicenseResponse(
    @SerializedName("subscriptionPlan")
    var subscriptionPlan: SubscriptionPlan? = SubscriptionPlan()
)
