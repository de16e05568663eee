/*
 * Groups four float amounts, for once, weekly, biweekly and monthly.
 */
package com.norrino.consumer.fixedpricepath.dynamicinterview.model

data class DiscountAmountTypes(
	val amountOnce: Float,
	val amountWeekly: Float,
	val amountBiWeekly: Float,
	val amountMonthly: Float,
)
