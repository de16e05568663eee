package com.norrino.consumer.fixedpricepath.pricedetails.model

/** A booked service in the pricing details: its price, member price, duration (minutes) and frequency. */
data class PricingDetailsLineItem(
    val title: String,
    val amount: Float,
    val duration: String,
    val recurring: String?,
    val memberAmount: Float
)
