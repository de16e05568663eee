package com.norrino.consumer.referralsandcredits.model

/** One discount or credit the consumer holds (the domain form of DiscountsDTO). */
data class Discount(
    val category: String = "",
    val displayName: String = "",
    val amountInCents: Double = 0.0
)
