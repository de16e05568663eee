package com.norrino.consumer.referralsandcredits.model

/** Creates an account for someone invited by a referral link; like CreateFreeAccountRequestDTO, plus the referral. */
data class CreateReferralUserRequestDTO(
    val email: String,
    val firstName: String,
    val lastName: String,
    val phone: String,
    val referralCode: String,
    val referringUserId: String,
    val marketingOptIn: Boolean = false
)
