package com.norrino.consumer.referralsandcredits.model

/** The answer to creating a free account; callers only wait for it to succeed. */
class CreateFreeAccountResponseDTO
