package com.norrino.consumer.onboarding.v2.account

/**
 * Membership terms page; the part after # targets one section within it.
 */
private const val MEMBERSHIP_TERMS_LINK = "https://www.homepros.example/terms#contract-hyw8hbrag"
