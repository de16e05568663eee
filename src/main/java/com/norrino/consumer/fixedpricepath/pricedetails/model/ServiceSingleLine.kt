package com.norrino.consumer.fixedpricepath.pricedetails.model

/** A line of the price details sheet: its title, amount in dollars, line-item category and order. */
data class ServiceSingleLine(
    val title: String,
    val price: Double,
    val category: String,
    val order: Long,
    val tooltipDataModel: TooltipDataModel? = null
)
