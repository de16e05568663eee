/*
 * Gson-mapped referral program terms; get and give parse as Doubles, and JSON key minimumGiveSpend
 * fills the Int minimumGiveSpendInCents.
 */
package com.norrino.consumer.referralsandcredits.model

import com.google.gson.annotations.SerializedName

data class ReferralProgramDetailsDTO(
    @SerializedName("referralCode")
    val referralCode: String,
    @SerializedName("get")
    val get: Double,
    @SerializedName("give")
    val give: Double,
    @SerializedName("minimumGiveSpend")
    val minimumGiveSpendInCents: Int
)
