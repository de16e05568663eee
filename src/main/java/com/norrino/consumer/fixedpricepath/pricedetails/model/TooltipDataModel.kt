package com.norrino.consumer.fixedpricepath.pricedetails.model

/** The explanation a price line offers behind its info icon. */
data class TooltipDataModel(
    val showTooltipIcon: Boolean,
    val title: String,
    val message: String
)
