/*
 * Plain holder pairing a Long user id with a referral link string.
 */
package com.norrino.consumer.referralsandcredits.model

data class GetReferralLinkResponseDTO(val userId: Long, val referralLink: String)
