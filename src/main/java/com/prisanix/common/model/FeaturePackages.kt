/*
 * Holds one employer's feature-package subscription record as Gson maps it from JSON, covering
 * trial, billing, cancellation and past-due state. Each annotation repeats its property name, so
 * renaming a Kotlin property leaves its JSON key unchanged.
 */
package com.prisanix.common.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is a nullable var defaulting to null, so Kotlin emits a no-argument constructor,
 * and a key absent from the JSON leaves its field null instead of failing. Flags such as enabled
 * or canceled can therefore be null as well as true or false. Timestamps ending in Iso stay raw
 * strings and are not parsed here. Equals, hashCode and copy cover every property, including the
 * mutable ones.
 */
data class FeaturePackages(
   @SerializedName("employerId")
   var employerId: Int? = null,
   @SerializedName("employerSubscriptionMapId")
   var employerSubscriptionMapId: Int? = null,
   @SerializedName("enabled")
   var enabled: Boolean? = null,
   @SerializedName("quantity")
   var quantity: Int? = null,
   @SerializedName("providerAddOnId")
   var providerAddOnId: String? = null,
   @SerializedName("freeTrial")
   var freeTrial: Boolean? = null,
   @SerializedName("freeTrialTotalDays")
   var freeTrialTotalDays: Int? = null,
   @SerializedName("freeTrialStartIso")
   var freeTrialStartIso: String? = null,
   @SerializedName("freeTrialExpireIso")
   var freeTrialExpireIso: String? = null,
   @SerializedName("subscribed")
   var subscribed: Boolean? = null,
   @SerializedName("subscribedIso")
   var subscribedIso: String? = null,
   @SerializedName("billingAmount")
   var billingAmount: Int? = null,
   @SerializedName("neverExpires")
   var neverExpires: Boolean? = null,
   @SerializedName("expireIso")
   var expireIso: String? = null,
   @SerializedName("graceExpireIso")
   var graceExpireIso: String? = null,
   @SerializedName("nextBillingIso")
   var nextBillingIso: String? = null,
   @SerializedName("nextBillingAmount")
   var nextBillingAmount: Int? = null,
   @SerializedName("canceled")
   var canceled: Boolean? = null,
   @SerializedName("canceledIso")
   var canceledIso: String? = null,
   @SerializedName("pastDue")
   var pastDue: Boolean? = null,
   @SerializedName("pastDueAmount")
   var pastDueAmount: Int? = null,
   @SerializedName("numberOfBillingCycles")
   var numberOfBillingCycles: Int? = null,
   @SerializedName("currentBillingCycle")
   var currentBillingCycle: Int? = null,
   @SerializedName("featurePackageId")
   var featurePackageId: String? = null,
   @SerializedName("billingProviderId")
   var billingProviderId: String? = null,
   @SerializedName("complementary")
   var complementary: Boolean? = null,
   @SerializedName("id")
   var id: Int? = null,
   @SerializedName("createdIso")
   var createdIso: String? = null,
   @SerializedName("updatedIso")
   var updatedIso: String? = null,
   @SerializedName("source")
   var source: String? = null,
)
