/*
 * String referral terms, each defaulting empty; DiscountInfo uses this blank instance by default.
 */
package com.norrino.consumer.referralsandcredits.model

data class ReferralProgramDetails(
    val get: String = "",
    val give: String = "",
    val minimumGiveSpend: String = "",
    val referralCode: String = ""
)
