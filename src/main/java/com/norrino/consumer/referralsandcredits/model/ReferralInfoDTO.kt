/*
 * Gson-mapped referral info keyed by property names; give, get and minimumGiveSpend are Ints,
 * while ReferralProgramDetailsDTO reads get and give as Doubles.
 */
package com.norrino.consumer.referralsandcredits.model

import com.google.gson.annotations.SerializedName

data class ReferralInfoDTO(
    @SerializedName("referralCode")
    val referralCode: String,
    @SerializedName("give")
    val give: Int,
    @SerializedName("get")
    val get: Int,
    @SerializedName("minimumGiveSpend")
    val minimumGiveSpend: Int,
    @SerializedName("referrerFirstName")
    val referrerFirstName: String
)
