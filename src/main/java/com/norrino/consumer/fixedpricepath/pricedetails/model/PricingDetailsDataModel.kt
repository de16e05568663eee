package com.norrino.consumer.fixedpricepath.pricedetails.model

/**
 * The price details sheet: the savings lines, the taxes and fees lines, the service price, the
 * total, what is due now and (date, amount) due later.
 */
data class PricingDetailsDataModel(
    val savings: List<ServiceSingleLine>,
    val taxesAndFees: List<ServiceSingleLine>,
    val servicePrice: Double,
    val total: Double,
    val dueNow: Double,
    val dueOnDate: Pair<String, Double>
)
