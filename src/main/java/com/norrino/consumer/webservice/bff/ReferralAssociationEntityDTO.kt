/*
 * Maps one side of a referral from snake_case JSON keys.
 */
package com.norrino.consumer.webservice.bff

import com.google.gson.annotations.SerializedName

/**
 * Both fields are nullable, so either key may be absent.
 */
data class ReferralAssociationEntityDTO(
    @SerializedName("referral_code")
    val referralCode: String?,
    @SerializedName("user_id")
    val userId: String?
)
