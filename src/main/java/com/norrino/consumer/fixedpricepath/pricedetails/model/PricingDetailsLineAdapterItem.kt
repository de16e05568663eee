package com.norrino.consumer.fixedpricepath.pricedetails.model

/** A pricing details row with what its layout depends on: the member flag and the list's size. */
data class PricingDetailsLineAdapterItem(
    val lineItem: PricingDetailsLineItem,
    val isMember: Boolean,
    val size: Int
)
