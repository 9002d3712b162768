/*
 * Holds a license and subscription status reply as a flat Gson-mapped record, with no logic of its
 * own. Each Kotlin property is bound to a JSON key by @SerializedName, so a property can be
 * renamed without changing the wire format. The inViolation key fills inEzViolation, while
 * isInViolation fills a separate property, so the two never overwrite each other. Dates arrive
 * twice, as the Iso and the Date keys, and amounts arrive as text, all kept as unparsed strings.
 * Readers must turn these into numbers or times themselves, and must handle null for any key the
 * server omits.
 */
package com.prisanix.common.model

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor that
 * Gson can call, and keys missing from the JSON keep those defaults. Those defaults are null,
 * empty lists, or fresh SubscriptionPlan and EzNovaBillingInformation objects. An explicit JSON
 * null is still written into a field by reflection, even where the Kotlin type is a non-null
 * ArrayList. subscriptionAddOns is typed Any, so Gson fills it with its generic values: an object
 * becomes a map and a number becomes a Double, so 3 reads back as 3.0. Equality and hashCode cover
 * every var, so mutating an instance changes its hash.
 */
data class LicenseResponseOld(
        @SerializedName("errorCode")
        var errorCode: Int? = null,
        @SerializedName("message")
        var message: String? = null,
        @SerializedName("employerId")
        var employerId: Int? = null,
        @SerializedName("employeeId")
        var employeeId: String? = null,
        @SerializedName("subscriptionProvider")
        var subscriptionProvider: String? = null,
        @SerializedName("numberOfEmployees")
        var numberOfEmployees: Int? = null,
        @SerializedName("availableEmployeeSlots")
        var availableEmployeeSlots: Int? = null,
        @SerializedName("isFreeAccount")
        var isFreeAccount: Boolean? = null,
        @SerializedName("isDeveloperAccount")
        var isDeveloperAccount: Boolean? = null,
        @SerializedName("isFutureSubscription")
        var isFutureSubscription: Boolean? = null,
        @SerializedName("freePlanActive")
        var freePlanActive: Boolean? = null,
        @SerializedName("hasPaymentInformation")
        var hasPaymentInformation: Boolean? = null,
        @SerializedName("hasPaidPlan")
        var hasPaidPlan: Boolean? = null,
        @SerializedName("valid")
        var valid: Boolean? = null,
        @SerializedName("validMessage")
        var validMessage: String? = null,
        @SerializedName("freeTrialDaysLeft")
        var freeTrialDaysLeft: Int? = null,
        @SerializedName("freeTrialStartIso")
        var freeTrialStartIso: String? = null,
        @SerializedName("freeTrialExpireIso")
        var freeTrialExpireIso: String? = null,
        @SerializedName("mustPayOrDowngrade")
        var mustPayOrDowngrade: Boolean? = null,
        @SerializedName("payOrDowngradeMessage")
        var payOrDowngradeMessage: String? = null,
        @SerializedName("planStartIso")
        var planStartIso: String? = null,
        @SerializedName("paidPlanActive")
        var paidPlanActive: Boolean? = null,
        @SerializedName("currentBillingAmount")
        var currentBillingAmount: String? = null,
        @SerializedName("billingAmount")
        var billingAmount: String? = null,
        @SerializedName("nextBillingIso")
        var nextBillingIso: String? = null,
        @SerializedName("nextBillingAmount")
        var nextBillingAmount: String? = null,
        @SerializedName("gracePeriod")
        var gracePeriod: Int? = null,
        @SerializedName("planExpireIso")
        var planExpireIso: String? = null,
        @SerializedName("subscriptionCreditDays")
        var subscriptionCreditDays: Int? = null,
        @SerializedName("canceledIso")
        var canceledIso: String? = null,
        @SerializedName("creditCardExpired")
        var creditCardExpired: Boolean? = null,
        @SerializedName("creditCardImageUrl")
        var creditCardImageUrl: String? = null,
        @SerializedName("subscriptionPlan")
        var subscriptionPlan: SubscriptionPlan? = SubscriptionPlan(),
        @SerializedName("features")
        var features: ArrayList<String> = ArrayList(),
        @SerializedName("ezNovaBillingInformation")
        var ezNovaBillingInformation: EzNovaBillingInformation? = EzNovaBillingInformation(),
        @SerializedName("discountId")
        var discountId: String? = null,
        @SerializedName("activeDiscounts")
        var activeDiscounts: ArrayList<String> = ArrayList(),
        @SerializedName("featurePackages")
        var featurePackages: ArrayList<FeaturePackages> = ArrayList(),

        @SerializedName("subscriptionPlanId")
        var subscriptionPlanId: String? = null,
        @SerializedName("subscriptionAddOns")
        var subscriptionAddOns: ArrayList<Any> = ArrayList(),
        @SerializedName("inViolation")
        var inEzViolation: Boolean? = null,
        @SerializedName("canceled")
        var canceled: Boolean? = null,
        @SerializedName("nextBillingDate")
        var nextBillingDate: String? = null,
        @SerializedName("isInViolation")
        var isInViolation: Boolean? = null,
        @SerializedName("realPlanExpireIso")
        var realPlanExpireIso: String? = null,
        @SerializedName("brainTreeResponse")
        var brainTreeResponse: String? = null,
        @SerializedName("canceledDate")
        var canceledDate: String? = null,
        @SerializedName("freeTrialExpireDateIso8601")
        var freeTrialExpireDateIso8601: String? = null,
        @SerializedName("planExpireDate")
        var planExpireDate: String? = null,
        @SerializedName("planProvider")
        var planProvider: String? = null,
        @SerializedName("planStartDate")
        var planStartDate: String? = null,
        @SerializedName("realPlanExpireDate")
        var realPlanExpireDate: String? = null,
        @SerializedName("braintreeDiscountIds")
        var braintreeDiscountIds: ArrayList<String> = ArrayList()
    )
