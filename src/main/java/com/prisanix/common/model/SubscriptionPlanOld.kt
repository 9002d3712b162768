/*
 * Holds one subscription plan record that Gson reads from or writes to JSON, with each property
 * bound through @SerializedName to a JSON key spelled the same as the property. The class does no
 * computation of its own; fees, discounts, flags and timestamps are carried as given.
 */
package com.prisanix.common.model

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor, which
 * Gson can use; keys absent from the JSON then keep these defaults, null for each nullable
 * property and an empty list for enabledFeatures. Fee fields are whole numbers while the two store
 * fees are Double, and bulletPointsJson is kept as a raw string rather than parsed. equals,
 * hashCode and copy cover all properties.
 */
data class SubscriptionPlanOld(
    @SerializedName("name")
    var name: String? = null,

    @SerializedName("planId")
    var planId: String? = null,

    @SerializedName("brainTreePlanName")
    var brainTreePlanName: String? = null,

    @SerializedName("applePlanName")
    var applePlanName: String? = null,

    @SerializedName("andriodPlanName")
    var andriodPlanName: String? = null,

    @SerializedName("enabled")
    var enabled: Boolean? = null,

    @SerializedName("apiAccess")
    var apiAccess: Boolean? = null,

    @SerializedName("isFreePlan")
    var isFreePlan: Boolean? = null,

    @SerializedName("isDeveloperPlan")
    var isDeveloperPlan: Boolean? = null,

    @SerializedName("planLevel")
    var planLevel: Int? = null,

    @SerializedName("planIteration")
    var planIteration: Int? = null,

    @SerializedName("planVersion")
    var planVersion: Int? = null,

    @SerializedName("maximumEmployees")
    var maximumEmployees: Int? = null,

    @SerializedName("dailyFee")
    var dailyFee: Int? = null,

    @SerializedName("monthlyFee")
    var monthlyFee: Int? = null,

    @SerializedName("yearlyFee")
    var yearlyFee: Int? = null,

    @SerializedName("appleStoreFee")
    var appleStoreFee: Double? = null,

    @SerializedName("googlePlayStoreFee")
    var googlePlayStoreFee: Double? = null,

    @SerializedName("cashDiscount")
    var cashDiscount: Int? = null,

    @SerializedName("percentDiscount")
    var percentDiscount: Int? = null,

    @SerializedName("description")
    var description: String? = null,

    @SerializedName("bulletPointsJson")
    var bulletPointsJson: String? = null,

    @SerializedName("detail")
    var detail: String? = null,

    @SerializedName("adjustedDailyFee")
    var adjustedDailyFee: Int? = null,

    @SerializedName("adjustedMonthlyFee")
    var adjustedMonthlyFee: Int? = null,

    @SerializedName("adjustedYearlyFee")
    var adjustedYearlyFee: Int? = null,

    @SerializedName("enabledFeatures")
    var enabledFeatures: ArrayList<String> = arrayListOf(),

    @SerializedName("billingFrequency")
    var billingFrequency: String? = null,

    @SerializedName("id")
    var id: Int? = null,

    @SerializedName("createdIso")
    var createdIso: String? = null,

    @SerializedName("updatedIso")
    var updatedIso: String? = null,

    @SerializedName("source")
    var source: String? = null
)
