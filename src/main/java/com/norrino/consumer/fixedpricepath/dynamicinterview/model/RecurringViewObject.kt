/*
 * Bundles a choice with its selection state, click callback, discount-tag loading state and
 * display order.
 */
package com.norrino.consumer.fixedpricepath.dynamicinterview.model

data class RecurringViewObject(
    val choices: Choices,
    val isSelected: Boolean,
    val onClick: (choice: Choices) -> Unit,
    val discountLoadingState: DiscountTagLoadingState = DiscountTagLoadingState.INITIAL,
    val order: Int,
)
