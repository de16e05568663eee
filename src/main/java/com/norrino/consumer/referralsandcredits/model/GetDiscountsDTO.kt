/*
 * Gson-mapped discounts response: a list of DiscountsDTO, referral program details, a referral
 * code and an integer credit balance.
 */
package com.norrino.consumer.referralsandcredits.model

import com.google.gson.annotations.SerializedName

data class GetDiscountsDTO(
    @SerializedName("discounts")
    val discounts: List<DiscountsDTO>,
    @SerializedName("referralProgramDetails")
    val referralProgramDetails: ReferralProgramDetailsDTO,
    @SerializedName("referralCode")
    val referralCode: String,
    @SerializedName("creditsBalance")
    val creditsBalance: Int
)
