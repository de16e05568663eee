/*
 * Holds the pricing figures for one task as an immutable value: money amounts as nullable
 * BigDecimal values, integer ids that default to zero, range and address flags, a unit and
 * quantity, and a nested list of job pricing entries.
 */
package com.norrino.consumer.webservice.prepriced.model

import java.math.BigDecimal

/**
 * Every property has a default, so an instance can be built with no arguments; `copy` can then
 * change single fields, and `equals` compares all fields, including the nested list element by
 * element.
 */
data class TaskPricingDto(

    val priceDetailsId: Int = 0,
    val finalPrice: BigDecimal? = null,
    val quotedPrice: BigDecimal? = null,
    val haTakeTotal: BigDecimal? = null,
    val estimatedTaxTotal: BigDecimal? = null,
    val priceRangeMultiplier: BigDecimal? = null,
    val taskOid: Int = 0,
    val basePrice: BigDecimal? = null,
    val priceMultiplier: BigDecimal? = null,
    val haTakeRatePctDB: BigDecimal? = null,
    val haTakeRatePct: BigDecimal? = null,
    val downPaymentPct: BigDecimal? = null,
    val downPayment: BigDecimal? = null,
    val jobTotal: BigDecimal? = null,
    val dueOnCompletion: BigDecimal? = null,
    val proJobTotal: BigDecimal? = null,
    val lowRangePrice: BigDecimal? = null,
    val highRangePrice: BigDecimal? = null,
    val lowHaTake: BigDecimal? = null,
    val highHaTake: BigDecimal? = null,
    val pricingTypeId: Int = 0,
    val isPriceRange: Boolean = false,
    val isExactAddressPricing: Boolean = false,

    val unitOfMeasure: String? = null,
    val quantity: Int? = null,

    val jobPricingDtos: List<JobPricingDto>? = null

)
