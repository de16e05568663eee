/*
 * Discount and referral state whose fields all default, so DiscountInfo() holds zero credits and
 * empty values.
 */
package com.norrino.consumer.referralsandcredits.model

data class DiscountInfo(
    val creditsBalance: Int = 0,
    val discounts: List<Discount> = emptyList(),
    val referralProgramDetails: ReferralProgramDetails = ReferralProgramDetails(),
    val referralCode: String = ""
)
