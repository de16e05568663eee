package com.norrino.consumer.referralsandcredits.model

/** The answer to creating a referred account; callers only wait for it to succeed. */
class CreateReferralUserResponseDTO
